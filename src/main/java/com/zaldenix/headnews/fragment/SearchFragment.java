/*
 * Drives a keyword search screen whose query comes from the search box's send/Enter action or from
 * a "word" argument, and whose work runs through the Handler below. Its message codes split a
 * search into steps: 0 hides the keyboard and sends the request, 1 and 2 show and dismiss the
 * waiting dialog, 3 redraws the list or the empty view, and 4 reports a connection error. Each
 * response is flattened into the list shared with the adapter, where dataType marks a row as a
 * word entry (0), a text article (1), a title article (2) or a section header (3). Text articles
 * are added only for VIP users, and their ids then go out in a second request whose articles are
 * stored in the local database, not shown.
 */
package com.zaldenix.headnews.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldenix.configation.ConfigManager;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.core.setting.SettingConfig;
import com.zaldenix.core.util.ToastUtil;
import com.zaldenix.core.widget.dialog.Dialog;
import com.zaldenix.core.widget.dialog.WaittingDialog;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.adapter.SearchWordAdapter;
import com.zaldenix.headnews.application.HeadNewsApplication;
import com.zaldenix.headnews.dao.ArticleDao;
import com.zaldenix.headnews.model.RecycleViewItemData;
import com.zaldenix.headnews.model.SearchBean;
import com.zaldenix.headnews.model.Word;
import com.zaldenix.headnews.protocol.GetArticlesByIdsRequest;
import com.zaldenix.headnews.protocol.GetArticlesByIdsResponse;
import com.zaldenix.headnews.protocol.SearchRequest;
import com.zaldenix.headnews.protocol.SearcheResponse;
import com.zaldenix.headnews.utils.GsonUtils;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.ExeProtocol;
import com.zaldenix.http.toolbox.ProtocolResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchFragment extends Fragment {

    private Context mContext;

    //    搜索内容
    EditText edit_search;
    //    搜索结果内容
    RecyclerView recycleview;
    ImageView clear;
    /**
     * Query the request is built from; set by the editor listener or the "word" argument, and read
     * only when message 0 is handled.
     */
    private String keyWord;
    /**
     * Backing list of the adapter; it is cleared and refilled on each successful response, and the
     * adapter is only told of the change when message 3 runs.
     */
    private List<RecycleViewItemData> list = new ArrayList<>();
    private SearchWordAdapter searchWordAdapter;
    private static boolean isNight;
    /**
     * Comma-joined voaIds of the text articles in the latest result, with the trailing comma
     * removed before it is passed to getIdDetail.
     */
    private String newsList;
    //    暂无数据的情况
    RelativeLayout re_empty;
    TextView empty_text;

    private Dialog mWaittingDialog;
    private TextView tv_title;

    ImageView iv_title_back;

    /**
     * Binds the view fields; it must run before initview, which attaches listeners to these same
     * views.
     */
    private void initView(View fragment) {
        iv_title_back = fragment.findViewById(R.id.iv_title_back);
        edit_search = fragment.findViewById(R.id.edit_search);
        recycleview = fragment.findViewById(R.id.recycleview);
        clear = fragment.findViewById(R.id.clear);
        re_empty = fragment.findViewById(R.id.re_empty);
        empty_text = fragment.findViewById(R.id.empty_text);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    /**
     * The theme is applied to the host context before super.onCreate so that views inflated later
     * use it; a skin value other than the four listed leaves the theme unchanged.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 设置主题

        boolean isNigh = SettingConfig.Instance().isNight();

        if (!isNigh) {
            String currentSkinColor = ConfigManager.Instance().loadString("skinColor");
            switch (currentSkinColor) {
                case "red":
                    mContext.setTheme(com.zaldenix.lib.R.style.ThemeRed);
                    isNight = false;
                    break;
                case "green":
                    mContext.setTheme(com.zaldenix.lib.R.style.ThemeGreen);
                    isNight = false;
                    break;
                case "blue":
                    mContext.setTheme(com.zaldenix.lib.R.style.ThemeDefault);
                    isNight = false;
                    break;
                case "black":
                    mContext.setTheme(com.zaldenix.lib.R.style.ThemeBlack);
                    isNight = false;
                    break;
            }
        } else {
            mContext.setTheme(com.zaldenix.lib.R.style.ThemeNight);
            isNight = true;
        }
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root view's layout params come from the container that
        // adds it.
        View fragment = inflater.inflate(R.layout.fragment_search, null);
        initView(fragment);
        initview(fragment);
        return fragment;
    }

    /**
     * 初始化数据 搜索结果标题 搜索框
     */
    private void initview(View view) {

        // Looks up the back button by id and hides it, so its empty click listener below is never
        // reached.
        view.findViewById(R.id.iv_title_back).setVisibility(View.GONE);
        tv_title = view.findViewById(com.zaldenix.lib.R.id.tv_nav_title);
        tv_title.setText(R.string.main_table_search);

        // One dialog instance is created per view and reused by messages 1 and 2, which check
        // isShowing so that repeated messages neither stack nor fail.
        mWaittingDialog = new WaittingDialog.Builder(this.mContext).create();

        iv_title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        /******************************************搜索输入点击监听软键盘切换搜索点击事件***************************************/
        edit_search.setFilters(new InputFilter[]{typeFilter});
        // A search starts on the IME send action or on a hardware Enter key; every other action
        // returns false so the default handling still runs.
        edit_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                    // An Enter press delivers both a DOWN and an UP event; DOWN is consumed
                    // without searching, so one press starts only one search.
                    if (event != null && event.getAction() != KeyEvent.ACTION_UP) {
                        return true;
                    }

                    keyWord = edit_search.getText().toString().trim();

                    if (TextUtils.isEmpty(keyWord)) {
                        ToastUtil.showToast(mContext, "查询内容不能为空");
                        return true;
                    }

                    // The message is only queued, so the adapter gets its new keyword on the next
                    // line before message 0 builds the request.
                    handler.sendEmptyMessage(0);

                    searchWordAdapter.setKeyWord(keyWord);
                    return true;
                }
                return false;
            }
        });

        recycleview.setLayoutManager(new LinearLayoutManager(mContext));

        recycleview.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));

        searchWordAdapter = new SearchWordAdapter(mContext, list);
        recycleview.setAdapter(searchWordAdapter);
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit_search.setText("");
            }
        });

        // A "word" argument fills the box and starts a search at once, without waiting for the
        // user to press send.
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            keyWord = arguments.getString("word");
            this.edit_search.setText(keyWord);
        }

        if (TextUtils.isEmpty(this.keyWord)) {
            return;
        } else {
            searchWordAdapter.setKeyWord(keyWord);
            handler.sendEmptyMessage(0);
        }

    }


    /**
     * Message 0 chains into the other codes: it posts 1 before sending the request, and the
     * callback posts 2 and then either 3 on finish or 4 on error.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:

                    try {
                        // Any exception while hiding the keyboard is printed and ignored, so the
                        // search request is still sent.
                        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        //强制隐藏键盘
                        imm.hideSoftInputFromWindow(edit_search.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    handler.sendEmptyMessage(1);
                    String uid = AccountManager.Instace(mContext).userId;
                    // The uid is read from AccountManager at send time, so a login change between
                    // two searches is picked up by the next one.
                    ExeProtocol.exe(new SearchRequest(keyWord, 1, 3, 0, uid), new ProtocolResponse() {
                        @Override
                        public void finish(BaseHttpResponse bhr) {
                            // The dialog is dismissed first, so it closes even when the response
                            // holds no JSON.
                            handler.sendEmptyMessage(2);
                            SearcheResponse res = (SearcheResponse) bhr;
                            if (res != null && res.jsonRoot != null) {

                                SearchBean bean = GsonUtils.toObject(res.jsonRoot.toString(), SearchBean.class);


                                // The old rows are only cleared once a response with a JSON root
                                // arrives; after an error the previous results stay on screen.
                                list.clear();

                                // A word row is added only when the result is English and carries
                                // a non-empty word, and it always sits at index 0.
                                if (bean.isEnglish() && bean.getWord() != null && !"".equals(bean.getWord())) {
                                    Word word = new Word();
                                    word.setWord(bean.getWord());
                                    word.setWordCn(bean.getWordCn());
                                    word.setPh_en(bean.getPh_en());
                                    word.setPh_en_mp3(bean.getPh_en_mp3());
                                    word.setPh_am(bean.getPh_am());
                                    word.setPh_am_mp3(bean.getPh_am_mp3());
                                    word.setDef(bean.getDef());
                                    RecycleViewItemData item = new RecycleViewItemData();
                                    item.setT(word);
                                    item.setDataType(0);
                                    list.add(item);
                                }

                                // The header's T depends on the total, not on the rows sent back:
                                // a titleToal of 5 gives T=1, and one of 2 gives T=0.
                                if (bean.getTitleToal() > 0) {  //标题文章
                                    RecycleViewItemData header = new RecycleViewItemData();
                                    if (bean.getTitleToal() >= 3) {
                                        header.setT(1);
                                    } else {
                                        header.setT(0);
                                    }
                                    header.setDataType(3);
                                    list.add(header);
                                    // One row per title item returned, placed after its header;
                                    // their count can differ from titleToal.
                                    for (int i = 0; i < bean.getTitleData().size(); i++) {
                                        RecycleViewItemData item = new RecycleViewItemData();
                                        item.setT(bean.getTitleData().get(i));
                                        item.setDataType(2);
                                        list.add(item);
                                    }
                                }

                                boolean isVip;
                                // Any positive VIP value counts as VIP; zero or a negative value
                                // hides the text-article section entirely.
                                if (ConfigManager.Instance().getIsVip() > 0) {
                                    isVip = true;
                                } else {
                                    isVip = false;
                                }
                                // Same rule as the title header, with T=3 when textToal is 3 or
                                // more and T=2 otherwise.
                                if (bean.getTextToal() > 0 && isVip) {    //文章
                                    RecycleViewItemData header = new RecycleViewItemData();
                                    if (bean.getTextToal() >= 3) {
                                        header.setT(3);
                                    } else {
                                        header.setT(2);
                                    }
                                    header.setDataType(3);
                                    list.add(header);
                                    //设置可以点击修改UI的position
                                    searchWordAdapter.clilcPosition = list.size();

                                    // 修改文本内容实际显示位置
                                    StringBuilder listBuild = new StringBuilder(64);
                                    for (int i = 0; i < bean.getTextData().size(); i++) {
                                        RecycleViewItemData item = new RecycleViewItemData();
                                        SearchBean.TextDataBean textDataBean = bean.getTextData().get(i);
                                        // realPosition is 1-based within the text section, so the
                                        // first text article gets 1 whatever its index in the
                                        // list.
                                        textDataBean.setRealPostion(  i+1);
                                        item.setT(bean.getTextData().get(i));
                                        item.setDataType(1);
                                        list.add(item);
                                        // Two articles with voaIds 12 and 34 give "12,34,", which
                                        // the trim below turns into "12,34".
                                        listBuild.append(bean.getTextData().get(i).getVoaId()).append(",");
                                    }
                                    newsList = listBuild.toString();
                                    Log.e("SearchFragment", "getTextToal newsList " + newsList);
                                    //按查询结果文章id列表获取文章详情并存储
                                    if (!TextUtils.isEmpty(newsList) && newsList.length() > 1) {
                                        if (newsList.endsWith(",")) {
                                            newsList = newsList.substring(0, newsList.length() - 1);
                                        }
                                        getIdDetail(newsList);
                                    }
                                }

                                // Message 3 both toggles the empty view and notifies the adapter,
                                // so rows added above become visible only here.
                                handler.sendEmptyMessage(3);

                            } else {
                                Log.e("SearchFragment", "SearchRequest response is null. ");
                                // A missing response still posts message 3, which shows the empty
                                // text when the list is empty and otherwise redraws the current
                                // rows.
                                handler.sendEmptyMessage(3);
                            }

                        }

                        @Override
                        public void error() {
                            // On error the dialog is closed before the toast, and the list is left
                            // untouched.
                            handler.sendEmptyMessage(2);
                            handler.sendEmptyMessage(4);
                        }
                    });
                    break;
                case 1:
                    if (mWaittingDialog != null && !mWaittingDialog.isShowing()) {
                        mWaittingDialog.show();
                    }
                    break;
                case 2:
                    if (mWaittingDialog != null && mWaittingDialog.isShowing()) {
                        mWaittingDialog.dismiss();
                    }
                    break;
                case 3:
                    // An empty list, including a response with no word, titles or VIP text, shows
                    // the empty-result panel.
                    if (list.size() > 0) {
                        re_empty.setVisibility(View.GONE);
                    } else {
                        re_empty.setVisibility(View.VISIBLE);
                        empty_text.setText("搜索不到任何内容");
                    }
                    searchWordAdapter.notifyDataSetChanged();
                    break;
                case 4:
                    // The application context is used for the toast.
                    ToastUtil.showToast(HeadNewsApplication.getContext(), "与服务器连接异常，请稍后再试");

                    break;
            }
        }

    };


    /**
     * 过滤中文字符
     */
    InputFilter typeFilter = new InputFilter() {
        @Override

        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The pattern must match the whole inserted text, so a paste mixing Latin letters and
            // CJK ideographs passes through unchanged.
            String speChat = "[\\u4E00-\\u9FA5]+";
            Pattern pattern = Pattern.compile(speChat);
            Matcher matcher = pattern.matcher(source.toString());
            // An empty source, as when text is deleted, does not match the "+" pattern and is
            // returned as is, so deletions still work.
            if (matcher.matches()) {
                return "";
            } else {
                return source;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Redraws rows when the fragment comes back to the foreground; the adapter is null only
        // before the view has been created.
        if (searchWordAdapter != null)
            searchWordAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending handler messages are dropped, so queued steps no longer touch views after
        // destroy; the dialog and the adapter's players are then stopped.
        handler.removeCallbacksAndMessages(null);
        if (mWaittingDialog != null && mWaittingDialog.isShowing()) {
            mWaittingDialog.dismiss();
        }
        if (searchWordAdapter != null)
            searchWordAdapter.stopAllPlayer();
    }

    /**
     * 查询文章详情并存入数据库
     */
    private void getIdDetail(String newsList) {
        // The ids are sent as one comma-separated string in a single request.
        GetArticlesByIdsRequest request = new GetArticlesByIdsRequest(newsList);
        ExeProtocol.exe(request, new ProtocolResponse() {
            @Override
            public void finish(BaseHttpResponse bhr) {
                GetArticlesByIdsResponse article = (GetArticlesByIdsResponse) bhr;
                // Articles are stored only when the response reports legal data; an empty or
                // failed response writes nothing and is only logged on error.
                if (article != null && article.hasLegalData()) {
                    new ArticleDao(HeadNewsApplication.getContext()).insertAndRefreshArticles(article.articles);
                }
            }

            @Override
            public void error() {
                Log.e("SearchFragment", "getIdDetail error. ");
            }
        });


    }

}
