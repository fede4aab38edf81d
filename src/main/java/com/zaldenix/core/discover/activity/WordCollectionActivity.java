/*
 * Shows the user's saved vocabulary, read from the local word database, as an expandable grouped
 * list, and lets the user open exercise screens, sync from the server, export a PDF and delete
 * words. The flat list wordArrayList is the working data: it is loaded from the database, extended
 * page by page during sync, then deduplicated, sorted and regrouped into wordParents, which each
 * newly built adapter receives. The deleteMode flag switches the top-right button between sync and
 * delete and makes back leave delete mode instead of closing the screen. Each resume reloads the
 * database and rebuilds the adapter, so every path that replaces wordParents must be followed by
 * buildAdapter.
 */
package com.zaldenix.core.discover.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter;
import com.google.gson.Gson;
import com.zaldenix.configation.ConfigManager;
import com.zaldenix.core.LibInit;
import com.zaldenix.core.LibRequestFactory;
import com.zaldenix.core.activity.BaseActivity;
import com.zaldenix.core.adapter.WordExpandableAdapter;
import com.zaldenix.core.entity.WordCollect;
import com.zaldenix.core.entity.WordParentEntity;
import com.zaldenix.core.entity.WordSycnhroResult;
import com.zaldenix.core.event.WordSearchEvent;
import com.zaldenix.core.listener.OnExpandableRecycleViewClickListener;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.core.setting.SettingConfig;
import com.zaldenix.core.sqlite.HeadNewsWordHelper;
import com.zaldenix.core.util.DateFormat;
import com.zaldenix.core.util.ToastUtil;
import com.zaldenix.core.widget.DividerItemDecoration;
import com.zaldenix.core.widget.dialog.LoginDialog;
import com.zaldenix.core.wordpdf.WordPdfExport;
import com.zaldenix.http.LogUtils;
import com.zaldenix.lib.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;

import me.drakeet.materialdialog.MaterialDialog;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * 生词
 */
public class WordCollectionActivity extends BaseActivity implements OnExpandableRecycleViewClickListener, ExpandableRecyclerAdapter.ExpandCollapseListener {

    private static final String TAG = WordCollectionActivity.class.getSimpleName();
    private Context mContext;

    private WordExpandableAdapter wordExpandableAdapter;
    /**
     * Grouped form of wordArrayList made by WordParentEntity.generateWordParent; it is reassigned
     * rather than mutated, so an existing adapter only sees a new grouping after buildAdapter.
     */
    private ArrayList<WordParentEntity> wordParents;
    /**
     * Flat word list that is loaded from the database, extended during sync and serialized for the
     * exercise screens.
     */
    private ArrayList<WordCollect.Word> wordArrayList;
    /**
     * Words picked for removal; when delete is confirmed it is replaced by the adapter's own list.
     */
    private ArrayList<WordCollect.Word> deleteList = new ArrayList<>();
    private Button wl_but_jp2cn;
    private Button wl_but_cn2jp;
    private Button wl_but_listen;
    private TextView tv_word_statistic;
    private TextView tv_word_set;
    /**
     * Bound to R.id.tv_web_more; tapping it syncs in normal mode and deletes in delete mode.
     */
    private TextView tv_sync;
    private TextView tv_word_edit;
    private TextView tv_word_pdf;
    private RecyclerView rv_wordlist;
    private RelativeLayout rl_status_bar;
    private ImageView iv_title_back;

    //标识
    private boolean deleteMode;
    /**
     * Preferences file "SEND_DATA", whose "DATAS" key carries the JSON word list to the exercise
     * and listening screens.
     */
    private SharedPreferences dataSp;
    private WordPdfExport wordPdfExport;
    /**
     * Running total of words received in the current sync, reset on page 1 and shown in the
     * continue dialog.
     */
    private int syncedCount;

    /**
     * Formatted once when the activity is created, so every synced word lacking a createDate gets
     * this same timestamp.
     */
    private String time = DateFormat.formatTime(Calendar.getInstance().getTime());

    @Override
    protected int getLayoutResId() {
        return R.layout.act_lib_wordcollection;
    }

    @Override
    protected void initVariables() {
        mContext = this;
        wordParents = new ArrayList<>();
        wordArrayList = new ArrayList<>();
        deleteList = new ArrayList<>();
        deleteMode = false;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        wl_but_jp2cn = (Button) findView(R.id.wl_but_jp2cn);
        wl_but_cn2jp = (Button) findView(R.id.wl_but_cn2jp);
        wl_but_listen = (Button) findView(R.id.wl_but_listen);
        tv_word_statistic = (TextView) findView(R.id.tv_word_statistic);
        tv_word_set = (TextView) findView(R.id.tv_word_set);
        tv_word_edit = (TextView) findView(R.id.tv_word_edit);
        rv_wordlist = (RecyclerView) findView(R.id.rv_wordlist);
        tv_sync = (TextView) findView(R.id.tv_web_more);
        rl_status_bar = (RelativeLayout) findView(R.id.rl_status_bar);
        iv_title_back = (ImageView) findView(R.id.iv_title_back);
        tv_word_pdf = (TextView) findView(R.id.tv_word_pdf);

        wordPdfExport = new WordPdfExport(this);

        // Exercises need more than 4 words, so at least 5; with exactly 4 only the toast appears.
        wl_but_jp2cn.setOnClickListener(view -> {
            if (wordArrayList.size() > 4) {
                // commit writes synchronously, so the JSON is stored before the target screen
                // starts and reads it.
                dataSp.edit().putString("DATAS", new Gson().toJson(wordArrayList)).commit();
                Intent intent = new Intent("com.zaldenix.headnews.activity.word.WordExerciseActivity");
                Bundle bundle = new Bundle();
                bundle.putInt("QUESTION_TYPE", 0);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                Toast.makeText(WordCollectionActivity.this, "单词数量必须大于4个", Toast.LENGTH_SHORT).show();
            }

        });

        // Same flow as the button above but with QUESTION_TYPE 1.
        wl_but_cn2jp.setOnClickListener(view -> {
            if (wordArrayList.size() > 4) {
                dataSp.edit().putString("DATAS", new Gson().toJson(wordArrayList)).commit();
                Intent intent = new Intent("com.zaldenix.headnews.activity.word.WordExerciseActivity");
                Bundle bundle = new Bundle();
                bundle.putInt("QUESTION_TYPE", 1);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                Toast.makeText(WordCollectionActivity.this, "单词数量必须大于4个", Toast.LENGTH_SHORT).show();
            }
        });

        // Opens the listening screen through the same stored list, with QUESTION_TYPE 0.
        wl_but_listen.setOnClickListener(view -> {
            if (wordArrayList.size() > 4) {
                dataSp.edit().putString("DATAS", new Gson().toJson(wordArrayList)).commit();
                Intent intent = new Intent("com.zaldenix.headnews.activity.word.WordListenActivity");
                Bundle bundle = new Bundle();
                bundle.putInt("QUESTION_TYPE", 0);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                Toast.makeText(WordCollectionActivity.this, "单词数量必须大于4个", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void loadData() {
        tv_sync.setVisibility(View.VISIBLE);
        tv_sync.setOnClickListener(syncViewClickListener());
        tv_sync.setText("同步");
        // The status bar is visible in normal mode and hidden in delete mode, as normalToDelete
        // and deleteToNormal keep it.
        rl_status_bar.setVisibility(View.VISIBLE);
        tv_word_edit.setOnClickListener(editButtonClickListener());
        tv_word_set.setOnClickListener(setViewClickListener());
        rv_wordlist.setLayoutManager(new LinearLayoutManager(this));
        rv_wordlist.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

        iv_title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        tv_word_pdf.setOnClickListener(pdfClickListener());
    }

    private View.OnClickListener setViewClickListener(){
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, WordSetActivity.class));
            }
        };
    }

    private View.OnClickListener pdfClickListener(){
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the user id from ConfigManager, while the rest of this screen uses
                // AccountManager's userId.
                wordPdfExport.getPDFResult(ConfigManager.Instance().getUserId(), 1,1000);
            }
        };
    }

    private View.OnClickListener editButtonClickListener(){
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //更改状态
                normalToDelete();
                //recycler的马甲
                buildDeleteAdapter();
            }
        };
    }

    private View.OnClickListener syncViewClickListener(){
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (deleteMode){
                    //点击delete，需要做的事情
                    //获取需要删除的数据，并刷新
                    //1.获取删除的数据
                    deleteList = wordExpandableAdapter.getTryTodeleteList();
                    //2.数据库删除
                    HeadNewsWordHelper headNewsWordHelper = HeadNewsWordHelper.getInstance(mContext);
                    // Builds one comma-joined string for the server; words "a" and "b" give "a,b,"
                    // with a trailing comma, and with no selection an empty string is still sent.
                    StringBuffer sbwords = new StringBuffer();
                    for (WordCollect.Word word : deleteList) {
                        // Each word goes through tryToDeleteWord locally before the server
                        // request, and a failed request does not undo these calls.
                        headNewsWordHelper.tryToDeleteWord(word.Word, AccountManager.Instace(mContext).userId);
                        sbwords.append(word.Word).append(',');
                    }
                    //3.同步删除
                    synchroYun(sbwords.toString());


                } else {
                    //点击同步，需要做的事情
                    if (AccountManager.Instace(mContext).checkUserLogin()) {
                        ToastUtil.showToast(LibInit.getContext(), "同步中请稍后...");
                        synchroFromNet(1);
                    } else {
                        LoginDialog.showDialog(mContext);
                    }

                }
            }
        };
    }


    //删除模式和非删除模式的切换
    private void normalToDelete() {
        // Only flips state and labels; the caller rebuilds the list with buildDeleteAdapter.
        deleteMode = true;
        tv_sync.setText(R.string.delete);
        rl_status_bar.setVisibility(View.GONE);
    }

    //更换recycler的马甲
    private void buildAdapter() {
        // Only the normal adapter gets the item click listener, so tapping a word in delete mode
        // posts no search event.
        wordExpandableAdapter = new WordExpandableAdapter(mContext, wordParents);
        wordExpandableAdapter.setExpandCollapseListener(this);
        wordExpandableAdapter.setItemClickListener(this);
        rv_wordlist.setAdapter(wordExpandableAdapter);
    }

    private void buildDeleteAdapter() {
        // The extra true argument builds the selectable variant used for deletion.
        wordExpandableAdapter = new WordExpandableAdapter(mContext, true, wordParents);
        wordExpandableAdapter.setExpandCollapseListener(this);
        rv_wordlist.setAdapter(wordExpandableAdapter);
    }

    //生词的点击事件
    @Override
    public void onItemClick(View v, Object item) {
        // Publishes the tapped item's text as a WordSearchEvent for whichever subscriber handles
        // lookups.
        EventBus.getDefault().post(new WordSearchEvent(item.toString()));
    }

    //单词同步的问题
    private void synchroYun(String deleteWord) {

        //调用http
        Timber.tag("单词").e("%s", deleteWord);
        // Captured as final so the callback uses the id from when the request was made.
        final String userid = AccountManager.Instace(mContext).userId;
        new LibRequestFactory();
        Call<WordSycnhroResult> call = LibRequestFactory.getDicUpdateApi().dictUpdateApi("Zaldenix", deleteWord, "delete", userid);
        call.enqueue(new Callback<WordSycnhroResult>() {
            @Override
            public void onResponse(Call<WordSycnhroResult> call, Response<WordSycnhroResult> response) {
                // Success requires a non-null body whose result equals 1; any other reply leaves
                // the screen in delete mode.
                if (response.body() != null && response.body().result == 1) {
                    ToastUtil.showToast(mContext, "单词已经从生词本中删除");
                    // The UI steps run in order: leave delete mode, reload from the database, then
                    // rebuild the adapter so the reloaded wordParents is shown.
                    HeadNewsWordHelper.getInstance(mContext).deleteWord(userid);
                    //UI的刷新
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            deleteToNormal();
                            getDataList();
                            buildAdapter();
                            ToastUtil.showToast(mContext, "删除成功");
                        }
                    });

                } else {
                    ToastUtil.showToast(mContext, "单词删除失败");
                }
            }

            @Override
            public void onFailure(Call<WordSycnhroResult> call, Throwable t) {
                // Network failure also keeps delete mode, so the user can retry with the same
                // selection.
                ToastUtil.showToast(mContext, "单词删除失败:" + t.toString());
            }
        });
    }

    //删除模式到非删除模式的切换
    private void deleteToNormal() {
        // Resets labels only; callers reload data and rebuild the adapter themselves.
        deleteMode = false;
        tv_sync.setText("同步");
        rl_status_bar.setVisibility(View.VISIBLE);
    }


    //将单词列表排序，-1表示使用设置中的排序方式
    private void sortWordList(int sort) {
        // -1 means read the order from SettingConfig, and 1 means newest first, while any other
        // value sorts alphabetically.
        if (sort == -1) {
            sort = SettingConfig.Instance().getWordOrder();
        }
        if (sort == 1) {
            //根据时间排序
            Collections.sort(wordArrayList, new Comparator<WordCollect.Word>() {
                @Override
                public int compare(WordCollect.Word lhs, WordCollect.Word rhs) {
                    // createDate is compared as text in descending order, so the result is
                    // chronological only as far as the stored format sorts that way.
                    return rhs.createDate.compareTo(lhs.createDate);
                }
            });
        } else {
            Collections.sort(wordArrayList, new Comparator<WordCollect.Word>() {
                @Override
                public int compare(WordCollect.Word lhs, WordCollect.Word rhs) {
                    // String.compareTo is case-sensitive and goes by UTF-16 code units, so "Zeta"
                    // sorts before "apple".
                    return lhs.Word.compareTo(rhs.Word);
                }
            });
        }
    }

    //请求数据库的数据
    private void getDataList() {
        //1.从数据库中获取数据
        getPersonalDataList();

        //2.没有数据时清空列表
        if (wordArrayList.size() == 0) {
            // With no adapter yet, nothing is cleared here and the later buildAdapter uses the
            // existing wordParents.
            if (wordExpandableAdapter != null) {
                wordParents.clear();
                wordExpandableAdapter.getTryTodeleteList().clear();
                wordExpandableAdapter.notifyDataSetChanged();
            }
            ToastUtil.showToast(mContext, getResources().getString(R.string.word_no_collect));
        } else {
            //3.数据排序，转化成WordParentEntity数据
            sortWordList(-1);
            // Replaces wordParents with a new list, which is why every caller follows with
            // buildAdapter.
            wordParents = WordParentEntity.generateWordParent(wordArrayList);
        }

    }

    //获取用户个人的收藏的生词
    private void getPersonalDataList() {
        // Words saved without an account are stored under user id "0" and shown when nobody is
        // logged in.
        if (AccountManager.Instace(mContext).checkUserLogin()) {
            wordArrayList = HeadNewsWordHelper.getInstance(mContext).findDataByAll(AccountManager.Instace(mContext).userId);
        } else {
            wordArrayList = HeadNewsWordHelper.getInstance(mContext).findDataByAll("0");
        }

        Log.e("数据库单词", wordArrayList.toString());
        // After a removal i steps back so the shifted element is checked; for [a, "", b], "" is
        // removed at i=1 and b, now at index 1, is checked next.
        for(int i = 0;i<wordArrayList.size();i++){
            Log.e("数据库单词", wordArrayList.get(i).Word+"--");
            if(wordArrayList.get(i)==null||TextUtils.isEmpty(wordArrayList.get(i).Word)){
                wordArrayList.remove(i);
                i--;
            }
        }
        Log.e("数据库单词", wordArrayList.toString());
    }


    //数据同步
    private void synchroFromNet(final int pageNum) {
        new LibRequestFactory();
        // Requests up to 300 words for the given page for the logged-in user.
        Call<WordCollect> call = LibRequestFactory.getDicDynchroApi().dictSynchroApi(AccountManager.Instace(mContext).userId, 300, pageNum);
        call.enqueue(new Callback<WordCollect>() {
            @Override
            public void onResponse(Call<WordCollect> call, Response<WordCollect> response) {
                // A null body or an empty page ends the sync. Words already appended from
                // earlier pages are saved first.
                if (response.body() == null || response.body().wordList.size() <= 0) {
                    // An empty later page still saves the words gathered so far, while an empty
                    // first page only shows a toast.
                    if (pageNum > 1) {
                        saveData();
                    } else {
                        ToastUtil.showToast(mContext, "暂时没有数据，请稍后再试。");
                    }
                    return;
                }
                ArrayList<WordCollect.Word> word_list = response.body().wordList;
                if (pageNum == 1) {
                    syncedCount = 0;
                }
                syncedCount += word_list.size();
                Log.e("数据库单词", wordArrayList.toString());
                //1.将数据添加到wordArrayList
                for (int i = 0; i < word_list.size(); i++) {
                    WordCollect.Word word_square = word_list.get(i);
                    // Server entries with a null Word are skipped; accepted ones are stamped with
                    // the current user, a default date, a viewCount of "1" when one is present,
                    // and isdelete "0".
                    if (word_list.get(i).Word != null) {
                        word_square.user = AccountManager.Instace(mContext).userId;
                        if (null == word_square.createDate) {
                            word_square.createDate = time;
                        }
                        if (null != word_square.viewCount && !word_square.viewCount.equals("1")) {
                            word_square.viewCount = "1";
                        }
                        word_square.isdelete = "0";
                        wordArrayList.add(word_square);
                    }
                }
                Log.e("数据库单词", wordArrayList.toString());
                //2.如果数据没有同步完毕，询问是否同步，如果同步完毕
                if (!(response.body().totalPage == response.body().pageNumber)) {
                    final MaterialDialog dialog = new MaterialDialog(mContext);
                    dialog.setTitle("单词本");
                    dialog.setMessage(mContext.getString(R.string.word_synchro_finish, "" + syncedCount, "" + (response.body().counts - syncedCount)));
                    dialog.setPositiveButton(R.string.word_synchro_continue, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Continues from the server's own pageNumber plus one, and syncedCount
                            // keeps growing across pages.
                            synchroFromNet(response.body().pageNumber + 1);
                            dialog.dismiss();
                        }
                    });
                    dialog.setNegativeButton(R.string.cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cancelling stores what has been fetched so far, just as reaching the
                            // last page does.
                            saveData();
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else {
                    saveData();
                    ToastUtil.showToast(mContext, getResources().getString(R.string.word_synchro_final));
                }
            }

            @Override
            public void onFailure(Call<WordCollect> call, Throwable t) {
                // Words appended from earlier pages are not saved here, and the next database load
                // on resume replaces them.
                ToastUtil.showToast(mContext, "暂时没有数据，请稍后再试。");
                if (t != null) {
                    LogUtils.e("WordCollectionActivity", "onFailure " + t.getMessage());
                }
            }
        });
    }

    private void saveData() {
        // Order matters: dedupe, sort, show the count, regroup, rebuild the adapter, then write
        // the list to the database.
        removeRepeated();
        sortWordList(-1);
        tv_word_statistic.setText(mContext.getString(R.string.word_statistic, "" + wordArrayList.size()));
        wordParents = WordParentEntity.generateWordParent(wordArrayList);
        buildAdapter();
        HeadNewsWordHelper.getInstance(mContext).saveData(wordArrayList);
    }

    /**
     * Duplicates are judged by List.contains, so by the word type's equals, and the first copy is
     * kept, which favours database entries over synced ones.
     */
    private void removeRepeated() {
        ArrayList<WordCollect.Word> array = new ArrayList<>();
        for (int i = 0; i < wordArrayList.size(); i++) {
            if (wordArrayList.get(i) == null) {
                // A null entry or a null Word abandons deduplication entirely and leaves
                // wordArrayList as it was.
                return;
            }
            if (wordArrayList.get(i).Word == null) {
                return;
            }
            if (!array.contains(wordArrayList.get(i))) {
                array.add(wordArrayList.get(i));
            }
        }
        wordArrayList = new ArrayList<>();
        wordArrayList.addAll(array);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned after super.onCreate; the exercise buttons only read it when clicked, by which
        // point it is set.
        dataSp = getSharedPreferences("SEND_DATA", Context.MODE_PRIVATE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means the list always reflects the database and the current
        // sort setting when the screen returns.
        changeUIResumeByPara();
    }

    protected void changeUIResumeByPara(){
        getDataList();
        buildAdapter();
        // tv_nav_title is not bound in this class, and the statistic uses the list size after
        // empty entries are dropped.
        tv_nav_title.setText(getResources().getString(R.string.word_title));
        tv_word_statistic.setText(mContext.getString(R.string.word_statistic, "" + wordArrayList.size()));
    }

    //返回时先退出删除模式
    @Override
    public void onBackPressed() {
        // Leaving delete mode reloads the normal list and stays on the screen.
        if (deleteMode) {
            deleteToNormal();
            getDataList();
            buildAdapter();
            deleteMode = false;
            return;
        }
        super.onBackPressed();
    }

    /**
     * Expand and collapse events need no handling here; the methods exist to satisfy the adapter's
     * listener interface.
     */
    @Override
    public void onListItemExpanded(int position) {
    }

    @Override
    public void onListItemCollapsed(int position) {
    }
}
