/*
 * Shows a paged list of comments for one article and lets the user write comments or replies to
 * them. On creation it builds the two Retrofit services, wires the adapter over the shared list
 * and starts an automatic refresh. Refresh resets to page 1 and clears the list, while load-more
 * advances the page; both go through getComment, which appends each returned page. Writing opens a
 * bottom dialog whose text can be sent with sendComment or passed to translate, which swaps
 * Chinese input for English. rePlayId and editHint are set by the write button or by myItemClicK
 * and decide whether the next send is a top-level comment or a reply.
 */
package com.zaldenix.headnews.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldenix.configation.ConfigManager;
import com.zaldenix.configation.Constant;
import com.zaldenix.core.activity.LoginLibActivity;
import com.zaldenix.core.util.TextAttr;
import com.zaldenix.core.util.ToastUtil;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.adapter.ReadCommentAdapter;
import com.zaldenix.headnews.application.HeadNewsApplication;
import com.zaldenix.headnews.event.ReadCommentEvent;
import com.zaldenix.headnews.model.Comment;
import com.zaldenix.headnews.model.CommentNew;
import com.zaldenix.headnews.model.TranslateBean;
import com.zaldenix.headnews.network.ArticleCommentApi;
import com.zaldenix.headnews.network.RetrofitUtils;
import com.zaldenix.headnews.network.TranslateApi;
import com.zaldenix.headnews.utils.Text;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.materialdialog.MaterialDialog;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 评论页
 */
public class CommentActivityNew extends AppBaseActivity implements OnRefreshListener,OnLoadMoreListener
        ,ReadCommentAdapter.CommentCallBack {

    RecyclerView recyclrview;

    SmartRefreshLayout swiperefresh;

    TextView tv_write;

    ImageButton iv_title_back;

    TextView titlebar_title;

    RelativeLayout re_no_data;

    ImageButton titlebar_overflow_button;

    private ArticleCommentApi articleCommentApi;
    /**
     * Backing list shared with the adapter. getComment appends pages to it, onRefresh clears it,
     * and a successful send replaces its contents; each change is followed by
     * notifyDataSetChanged.
     */
    private List<Comment> list=new ArrayList();
    private ReadCommentAdapter adapter;
    /**
     * 1-based page index sent with each fetch. onLoadMore increments it before fetching, and a
     * failed fetch rolls it back when above 1, so the same page is requested again on the next
     * load-more.
     */
    private int pageNumber=1;
    /**
     * Set once the server reports pageNumber past its last page. While it is true, onLoadMore only
     * ends the loading animation instead of fetching. Refresh and a successful send reset it.
     */
    private boolean isEndData=false;
    /**
     * Article id as a string, built from the integer intent extra; it becomes "0" when the extra
     * is absent, because that is the default passed to getIntExtra.
     */
    private String newsId;
    /**
     * Blocks a second sendComment request while one is in flight; both callbacks clear it.
     */
    private boolean isSending=false;
    private ProgressDialog waitDialog;
    private EditText editComment;
    private String content;
    /**
     * Together with contentCH, holds the last translation and the Chinese text it came from. Both
     * are cleared each time the dialog opens.
     */
    private String contentEnglish;
    private String contentCH;
    private String editHint="添加评论";
    /**
     * Id of the comment being replied to, sent as the last argument of sendComment; it is empty
     * for a top-level comment.
     */
    private String rePlayId="";
    private AlertDialog commentDialog;
    private TranslateApi translateApi;
    /**
     * Becomes true after any successful translation and is never reset. For that reason translate
     * also compares the field with contentEnglish before restoring the Chinese text.
     */
    private boolean isTranslate = false;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_comment_read;
    }

    @Override
    protected void initVariables() {

    }

    private void initView(){
        recyclrview=(RecyclerView)findViewById(R.id.recyclrview);
        swiperefresh=(SmartRefreshLayout)findViewById(R.id.swiperefresh);
        tv_write=(TextView)findViewById(R.id.tv_write);
        iv_title_back=(ImageButton)findViewById(R.id.iv_title_back);
        titlebar_title=(TextView)findViewById(R.id.titlebar_title);
        re_no_data=(RelativeLayout)findViewById(R.id.re_no_data);
        titlebar_overflow_button=(ImageButton) findViewById(R.id.titlebar_overflow_button);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initView();
        initToolBar();
        // The integer extra is turned into a string by concatenation; for example, 42 becomes
        // "42".
        newsId=getIntent().getIntExtra("articleId",0)+"";
        articleCommentApi=RetrofitUtils.getInstance().getApiService("http://daxue."+ Constant.ZALDENIX_CN+"appApi/", ArticleCommentApi.class);
        translateApi = RetrofitUtils.getInstance().getApiService("http://speech.example:9001/test/", TranslateApi.class);
        //设置布局样式
        recyclrview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter=new ReadCommentAdapter(list,mContext);
        adapter.setCommentCallBack(this);
        recyclrview.setAdapter(adapter);
        swiperefresh.setOnLoadMoreListener(this);
        swiperefresh.setOnRefreshListener(this);
        // autoRefresh triggers onRefresh, which loads page 1, so no separate first fetch is needed
        // here.
        swiperefresh.autoRefresh();
        waitDialog=new ProgressDialog(mContext);
        // The write button clears the reply target and resets the hint, so it opens a top-level
        // comment. A user id of "0" is treated as not signed in, and the user is sent to the login
        // screen instead.
        tv_write.setOnClickListener(view -> {
            rePlayId="";
            editHint="添加评论";
            if("0".equals(ConfigManager.Instance().getUserId())){
                startActivity(new Intent(mContext, LoginLibActivity.class));
            }else{
                initEditDialog();
            }

        });
    }

    /**
     * 编辑评论窗口
     */
    private void initEditDialog() {
        // Clearing the translation pair stops translate from restoring text that belonged to an
        // earlier dialog.
        contentEnglish = "";
        contentCH = "";

        LayoutInflater inflaterTest = LayoutInflater.from(mContext);
        View viewDialog = inflaterTest.inflate(R.layout.comment_input_dialog, null);
        AlertDialog.Builder builderTest = new AlertDialog.Builder(mContext, R.style.MyDialogStyle);
        builderTest.setView(viewDialog);
        // Each call builds a new dialog and reassigns editComment, so sendComment and translate
        // read the field of the dialog most recently opened.
        commentDialog = builderTest.create();
        commentDialog.show();
        // Stretches the dialog window to full width and anchors it to the bottom of the screen.
        commentDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);//设置大小
        commentDialog.getWindow().setGravity(Gravity.BOTTOM);
        editComment = viewDialog.findViewById(R.id.comment_et);
        TextView send_btn = viewDialog.findViewById(R.id.send_btn);
        ImageView translateView = viewDialog.findViewById(R.id.img_translate);

        editComment.setHint(editHint);
        //实现 弹出键盘
        commentDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        //强制调起键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Forces the keyboard open along with the dialog, in addition to the soft input mode
            // set above.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }

        editComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                // The text is trimmed first, so whitespace-only input such as "   " keeps the
                // button grey. This only changes the colour; the click handler checks for empty
                // text on its own.
                String contentTemp = editable.toString().trim();
                if (TextUtils.isEmpty(contentTemp)) {
                    send_btn.setBackgroundColor(Color.parseColor("#cacaca"));
                } else {
                    send_btn.setBackgroundColor(getResources().getColor(R.color.blue_comment));
                }
            }
        });

        // The keyboard send action or an Enter key-down submits the text. The handler returns true
        // only when it sends; empty input or input containing Chinese leaves the event unconsumed,
        // and Chinese input also puts an error on the field.
        editComment.setOnEditorActionListener((textView, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND ||
                    (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
                content = editComment.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    return false;
                } else if (Text.isContainChinese(content)) {
                    editComment.setError("推荐输入英文评论");
                    return false;
                } else {
                    sendComment();
                    commentDialog.dismiss();
                    return true;
                }
            }
            return false;
        });
        // On a button click, empty input is ignored silently, and Chinese input shows a toast
        // rather than the field error. In this path the dialog is dismissed before sending.
        send_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                content = editComment.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    if (Text.isContainChinese(content)) {
                        ToastUtil.showToast(HeadNewsApplication.getContext(), "推荐输入英文评论");
                    } else {
                        commentDialog.dismiss();
                        sendComment();
                    }
                }
            }
        });
        translateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                translate();
            }
        });
    }

    private void initToolBar(){
        titlebar_title.setText("最新评论");
        titlebar_overflow_button.setVisibility(View.GONE);
        iv_title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Requests page pageNumber of newsId with a page size of 10. Result code "511" is handled as
     * success. Example: with lastPage 3, a request for page 4 shows the no-more toast, sets
     * isEndData and returns without adding anything. Any other code, or a null body, leaves the
     * list unchanged.
     */
    private void getComment(){
        articleCommentApi.getComment("60001","cmsnews","android",newsId,pageNumber,10,"240","0","")
                .enqueue(new Callback<CommentNew>() {
                    @Override
                    public void onResponse(Call<CommentNew> call, Response<CommentNew> response) {
                        // Skips all view work if the activity was destroyed while the request was
                        // in flight.
                        if (isDestroyed()) return;
                        // Both finish calls are made because this one callback serves both refresh
                        // and load-more.
                        swiperefresh.finishLoadMore();
                        swiperefresh.finishRefresh();
                        CommentNew cn=response.body();
                        if(cn!=null){
                            if("511".equals(cn.getResultCode())){
                                if(pageNumber>cn.getLastPage()){
                                    ToastUtil.showToast(HeadNewsApplication.getContext(),"没有更多评论了！");
                                    isEndData=true;
                                    return;
                                }
                                list.addAll(cn.getData());
                                adapter.notifyDataSetChanged();
                            }
                        }
                        // The empty view follows the list size after each response, except the
                        // early return for a page past the end.
                        if(list.size()==0){
                            re_no_data.setVisibility(View.VISIBLE);
                        }else{
                            re_no_data.setVisibility(View.GONE);
                        }
                    }
                    @Override
                    public void onFailure(Call<CommentNew> call, Throwable t) {
                        if (isDestroyed()) return;
                        // Undoes the increment made by onLoadMore so the failed page is fetched
                        // again; page 1 is never decremented.
                        if (pageNumber > 1) {
                            pageNumber--;
                        }
                        swiperefresh.finishLoadMore();
                        swiperefresh.finishRefresh();
                        if(list.size()==0){
                            re_no_data.setVisibility(View.VISIBLE);
                        }else{
                            re_no_data.setVisibility(View.GONE);
                        }
                        ToastUtil.showToast(HeadNewsApplication.getContext(),getString(com.zaldenix.lib.R.string.network_error));
                    }
                });
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Paging is reset and the list cleared and notified before fetching, so old items
        // disappear even if the request fails.
        pageNumber = 1;
        isEndData = false;
        list.clear();
        adapter.notifyDataSetChanged();
        getComment();
    }

    /**
     * Reads the text from editComment again and returns at once if a send is already pending. On
     * result code "501" the list is replaced by the returned data and paging returns to page 1, as
     * if refreshed. Any other code only closes the progress dialog, with no message.
     */
    private void sendComment(){
        content=editComment.getText().toString().trim();
        if(isSending){
            return;
        }
        isSending=true;
        waitDialog.show();
        // The content goes through TextAttr.encode, and rePlayId is sent last to mark the comment
        // as a reply or a top-level comment.
        articleCommentApi.sendComment("60002","cmsnews","android",newsId,
                ConfigManager.Instance().getUserId(), TextAttr.encode(content),"240","yes","0",rePlayId)
                .enqueue(new Callback<CommentNew>() {
                    @Override
                    public void onResponse(Call<CommentNew> call, Response<CommentNew> response) {
                        if (isDestroyed()) return;
                        isSending=false;
                        waitDialog.dismiss();
                        CommentNew cn=response.body();
                        if(cn!=null&&"501".equals(cn.getResultCode())){
                            ToastUtil.showToast(HeadNewsApplication.getContext(),"发送成功");
                            list.clear();
                            pageNumber=1;
                            isEndData=false;
                            list.addAll(cn.getData());
                            adapter.notifyDataSetChanged();
                            re_no_data.setVisibility(View.GONE);
                            // Tells EventBus subscribers that the comments for this article have
                            // changed.
                            EventBus.getDefault().post(new ReadCommentEvent());
                        }
                    }
                    @Override
                    public void onFailure(Call<CommentNew> call, Throwable t) {
                        if (isDestroyed()) return;
                        isSending=false;
                        waitDialog.dismiss();
                        ToastUtil.showToast(mContext,getString(com.zaldenix.lib.R.string.network_error));
                    }
                });
    }

    /**
     * Chinese text is sent for translation with "toenglish". Result "1" stores the translation and
     * replaces the field text; result "2" lists the banned words, one "word：type" line each, in a
     * tip dialog. For non-Chinese text, the original Chinese is restored if the field still equals
     * the last translation, and the toast is shown in either case. Example: Chinese is typed and
     * tapped into English, then a second tap brings the Chinese back.
     */
    private void translate() {
        content = editComment.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        if (Text.isContainChinese(content)) {
            contentCH = content;
            translateApi.getTranslate(contentCH, "toenglish")
                    .enqueue(new Callback<TranslateBean>() {
                        @Override
                        public void onResponse(Call<TranslateBean> call, Response<TranslateBean> response) {
                            if (isDestroyed()) return;
                            TranslateBean translateBean = response.body();
                            if (translateBean != null) {
                                if ("1".equals(translateBean.getResult())) {
                                    isTranslate = true;
                                    contentEnglish = translateBean.getSen();
                                    editComment.setText(contentEnglish);
                                } else if ("2".equals(translateBean.getResult())) {
                                    try {
                                        StringBuilder stringBuilder = new StringBuilder();
                                        stringBuilder.append("以下词语属于违禁词：\n");
                                        ArrayList<TranslateBean.Ban> bans = translateBean.getBans();
                                        // Any exception while building the banned-word message,
                                        // for example from a null list, is caught and shows a
                                        // failure toast instead of the tip.
                                        if (!TextUtils.isEmpty(bans.toString()) && bans.size() > 0) {
                                            for (int i = 0; i < bans.size(); i++) {
                                                TranslateBean.Ban ban = bans.get(i);
                                                stringBuilder.append(ban.getWord()).append("：").append(ban.getType()).append("\n");
                                            }
                                        }
                                        initTip(stringBuilder);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        ToastUtil.showToast(mContext, "翻译失败");
                                    }
                                }
                            }

                        }

                        @Override
                        public void onFailure(Call<TranslateBean> call, Throwable t) {
                            ToastUtil.showToast(mContext, getString(com.zaldenix.lib.R.string.network_error));
                        }
                    });
        } else {
            if (isTranslate && content.equals(contentEnglish)) {
                editComment.setText(contentCH);
            }
            ToastUtil.showToast(mContext, "只可翻译中文");
        }
    }

    @Override
    public void myItemClicK(String userName,String userNickName,String rePlayId) {
        this.rePlayId=rePlayId;
        if(TextUtils.isEmpty(userName)||"0".equals(userName)){
            return;
        }
        if(TextUtils.isEmpty(userNickName)){
            editHint="回复："+userName;
        }else{
            editHint="回复："+userNickName;
        }
        initEditDialog();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Once the end has been reached, the loading animation is only stopped, so pageNumber does
        // not grow past the last page.
        if(!isEndData){
            pageNumber++;
            getComment();
        }else{
            refreshlayout.finishLoadMore();
        }
    }

    /**
     * Shows the given message in a MaterialDialog whose only button closes it.
     */
    private void initTip(StringBuilder stringBuilder) {
        final MaterialDialog dialog_share = new MaterialDialog(mContext);
        dialog_share.setTitle("提示");
        dialog_share.setMessage(stringBuilder);
        dialog_share.setPositiveButton("确定", new View.OnClickListener() {
            public void onClick(View v) {
                dialog_share.dismiss();
            }
        });
        dialog_share.show();
    }
}
