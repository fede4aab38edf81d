/*
 * Search screen that first shows saved search history and a row of hot keywords, then runs a
 * keyword search and lists the results. Every step goes through two Handlers: handler drives the
 * flow by message code (0 history list, 4 record the word and start, 5 search request, 6 and 7
 * fetch and draw hot keywords, 8 search a word carried in msg.obj, 1 fetch articles by id list),
 * while handlerToast shows toasts and refreshes the result adapter. searchWord, searchCurrPages,
 * articles and the shared writable database carry state between these steps, so a search must set
 * searchWord before posting 4.
 */
package com.zaldenix.headnews.search.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.flyco.roundview.RoundTextView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zaldenix.core.activity.CrashApplication;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.core.widget.dialog.CustomToast;
import com.zaldenix.core.widget.pulltorefresh.PullToRefreshView;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.activity.ReadActivity;
import com.zaldenix.headnews.adapter.HistorySimpleAdapter;
import com.zaldenix.headnews.application.HeadNewsApplication;
import com.zaldenix.headnews.dao.DBHelper;
import com.zaldenix.headnews.manager.NightModeManager;
import com.zaldenix.headnews.model.Article;
import com.zaldenix.headnews.protocol.HotContentRequest;
import com.zaldenix.headnews.protocol.HotContentResponse;
import com.zaldenix.headnews.search.adapter.SearchAdapter;
import com.zaldenix.headnews.search.protocol.GetArticlesByIdsRequest1;
import com.zaldenix.headnews.search.protocol.GetArticlesByIdsResponse1;
import com.zaldenix.headnews.search.protocol.SearchRequest;
import com.zaldenix.headnews.search.protocol.SearchResponse;
import com.zaldenix.headnews.view.AutoNextLineLinearlayout;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.ExeProtocol;
import com.zaldenix.http.toolbox.ProtocolResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import org.json.JSONArray;
import org.json.JSONException;

public class SearchNewsActivity extends SwipeBackActivity implements
        PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

    private final static String TAG = "SearchNewsActivity";
    /**
     * Article ids sent by message 1; dealIdList builds a list of this shape from a comma-separated
     * string.
     */
    private ArrayList<Integer> newsidlist;
    /**
     * Page number sent with each search; message 4 resets it to 1 and every finished search or id
     * request adds 1.
     */
    private int searchCurrPages = 1;
    private WindowManager mWindowManager;
    private NightModeManager nightModeManager;
    /**
     * Backing list handed to each new SearchAdapter and read by position in the item click
     * listener, so it must stay aligned with the adapter rows.
     */
    private List<Article> articles = new ArrayList<Article>();

    /**
     * Stored with each history row as uid; onCreate replaces a null account id with "0".
     */
    private String userId = "";
    private View back_button;
    private TextView textViewSearchInfo;

    private DBHelper dbHelper;
    private SQLiteDatabase sqLiteDatabase;
    private SearchAdapter articleAdapter;
    /**
     * Hot keywords from the server, set by message 6 and read by message 7 and the click listeners
     * it installs.
     */
    private JSONArray hotContent;
    private AutoNextLineLinearlayout hotContentLinearLayout;
    private RoundTextView button_complete;

    private EditText searchEditText;
    private PullToRefreshListView newsListView;
    private ListView searchListView;
    /**
     * Word searched by messages 4 and 5; set by searchAppointArticle, a hot keyword click or
     * message 8 before message 4 is posted.
     */
    private String searchWord;
    private TextView textView2;
    private TextView searchHistory;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.search_newlist);
        CrashApplication.getInstance().addActivity(this);
        mWindowManager = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
        nightModeManager = new NightModeManager(mWindowManager, mContext);
        userId = AccountManager.Instace(mContext).userId;
        if (userId == null) {
            userId = "0";
        }

        dbHelper = new DBHelper(mContext);
        // One writable database is held for the activity's lifetime. finish() closes it and then
        // the helper, and onDestroy() closes the helper, which closes it.
        sqLiteDatabase = dbHelper.getWritableDatabase();

        // initView ends by posting messages 0 and 6, so the history list and hot keywords load
        // once the handler runs.
        initView();
    }

    private void initView() {
        hotContentLinearLayout = (AutoNextLineLinearlayout) findViewById(R.id.hot_content);
        textView2 = (TextView) findViewById(R.id.textView2);
        searchHistory = (TextView) findViewById(R.id.search_history);
        textViewSearchInfo = (TextView) findViewById(R.id.textView_search_info);
        searchEditText = (EditText) findViewById(R.id.editText_search);
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // Only the keyboard's search action starts a search and consumes the event; other
                // actions return false so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchAppointArticle();
                    return true;
                }
                return false;
            }
        });
        //添加文本修改监听器
        searchEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field restores the hot keyword and history headings hidden by
                // message 4 and swaps the list back to the history adapter via message 0.
                if (s.toString().equals("")) {
                    textView2.setVisibility(View.VISIBLE);
                    hotContentLinearLayout.setVisibility(View.VISIBLE);
                    searchHistory.setVisibility(View.VISIBLE);
                    handler.sendEmptyMessage(0);
                }
            }
        });
        back_button = (View)findViewById(R.id.back_button);
        back_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        button_complete = (RoundTextView) findViewById(R.id.button_complete);
        button_complete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                searchAppointArticle();
            }
        });
        searchListView = (ListView) findViewById(R.id.search_list);
        DefaultListView();
    }

    /**
     * 显示没有搜索关键词之前listview的内容
     */
    private void DefaultListView() {
        // onCreate replaced a null userId with "0", so this branch is not taken when called from
        // initView.
        if (userId == null) {
            textViewSearchInfo.setText("还没有登录哦");
        } else {
            textViewSearchInfo.setText("最近阅读的文章");
            handler.sendEmptyMessage(0);
        }
        // Hot keywords are requested regardless of sign-in state.
        handler.sendEmptyMessage(6);

    }

    /**
     * 触发搜索动作
     */
    protected void searchAppointArticle() {

        String searchStr = searchEditText.getText().toString();
        // An empty query only shows a toast; the prompt text below is still updated and the
        // keyboard still hidden.
        if (searchStr.equals("")) {
            handlerToast.sendEmptyMessage(2);
        } else {
            // searchWord is set before posting 4 because message 4 writes it back into the field
            // and records it.
            searchWord = searchStr;
            handler.sendEmptyMessage(4);
        }
        textViewSearchInfo.setText(mContext.getString(R.string.category_search_info_1)
                + "\"" + searchStr + "\"" + mContext.getString(R.string.category_search_info_2));
        InputMethodManager imm = (InputMethodManager)
                mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(textViewSearchInfo.getWindowToken(),0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        nightModeManager.checkMode();
    }


    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
    }

    /**
     * Anonymous Handlers created with the activity run on the thread that built it, the main
     * thread; network callbacks reach the views by posting here, and code 8 redraws the result
     * list after replaceData.
     */
    Handler handlerToast = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    CustomToast.showToast(HeadNewsApplication.getContext(), com.zaldenix.lib.R.string.check_network);
                    break;
                case 1:
                    CustomToast.showToast(HeadNewsApplication.getContext(), com.zaldenix.lib.R.string.action_fail);
                    break;
                case 2:
                    Toast.makeText(HeadNewsApplication.getContext(), R.string.category_no_search_text, Toast.LENGTH_LONG).show();
                    break;
                case 8:
                    articleAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    };
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Reads every saved search word, with no uid filter and no ordering argument, and
                // shows each with a delete icon; the handler itself is passed to the adapter, and
                // code 8 below takes a String in msg.obj to rerun that word.
                case 0:
                    Cursor cursor = sqLiteDatabase.query("search_history", new String[]{"content"},
                            null, null, null, null, null);
                    ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
                    if (cursor.moveToFirst()) {
                        do {
                            HashMap<String, Object> map = new HashMap<String, Object>();
                            map.put("content", cursor.getString(0));
                            map.put("img", R.drawable.history_delete);
                            list.add(map);
                        } while (cursor.moveToNext());
                    }
                    // Closed before the adapter is built because the rows were already copied into
                    // maps.
                    cursor.close();
                    HistorySimpleAdapter historySimpleAdapter = new HistorySimpleAdapter(mContext,
                            list,
                            R.layout.search_history_item,
                            new String[]{"content", "img"},
                            new int[]{R.id.history_content, R.id.history_delete},
                            handler
                    );
                    searchListView.setAdapter(historySimpleAdapter);
                    break;
                case 1:
                    // Requests the articles for the ids in newsidlist; a non-empty result replaces
                    // the adapter data, and an error posts code 2 to handler.
                    ExeProtocol.exe(new GetArticlesByIdsRequest1(newsidlist), new ProtocolResponse() {
                        @Override
                        public void finish(BaseHttpResponse bhr) {
                            GetArticlesByIdsResponse1 sr = (GetArticlesByIdsResponse1) bhr;
                            if (articleAdapter != null) {
                                if (sr.articles != null && sr.articles.size() != 0) {
                                    Log.v(TAG, "sr.articleList != null");
                                    articleAdapter.replaceData(sr.articles);
                                    handlerToast.sendEmptyMessage(8);
                                } else
                                    Log.v(TAG, "sr.articleList = null");
                            } else {
                                Log.v(TAG, "listAdapter = null");
                            }
                            // Incremented whether or not articles arrived, and code 8 is posted
                            // again so the adapter is notified at least once.
                            searchCurrPages++;
                            handlerToast.sendEmptyMessage(8);
                        }

                        @Override
                        public void error() {
                            handler.sendEmptyMessage(2);
                        }
                    });
                    break;
                case 4:
                    // A new search always starts at page 1 and hides the hot keyword and history
                    // sections shown in the empty-field state.
                    searchCurrPages = 1;
                    textView2.setVisibility(View.GONE);
                    hotContentLinearLayout.setVisibility(View.GONE);
                    searchHistory.setVisibility(View.GONE);
                    // Writing the word back keeps the field in step when the search came from a
                    // hot keyword or history row; a non-empty word does not enter the empty-text
                    // branch of the watcher.
                    searchEditText.setText(searchWord);

                    //记录搜索历史
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("uid", userId);
                    contentValues.put("content", searchWord);
                    // A failed insert is printed and ignored, so the search still proceeds.
                    try {
                        sqLiteDatabase.insert("search_history", null, contentValues);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    handler.sendEmptyMessage(5);
                    break;
                case 5:
                    // A fresh adapter wraps articles, and the list is then emptied so old results
                    // are not shown; removeAll called with the list itself leaves it empty.
                    articleAdapter = new SearchAdapter(mContext, articles);
                    articles.removeAll(articles);
                    searchListView.setAdapter(articleAdapter);
                    searchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view,
                                                int position, long id) {
                            // The same ListView also shows the history adapter, and this listener
                            // stays installed after the list is switched back, so only clicks on
                            // SearchAdapter rows open ReadActivity.
                            if (parent.getAdapter().getClass().getName()
                                    .equals("com.zaldenix.headnews.search.adapter.SearchAdapter")) {
                                Intent intent = new Intent(mContext, ReadActivity.class);

                                // The row position indexes articles directly, so the click relies
                                // on the adapter showing that same list.
                                intent.putExtra("article", articles.get(position));
                                Bundle bundle = new Bundle();
                                // flag 1 is passed to ReadActivity in a separate Bundle alongside
                                // the article extra.
                                bundle.putInt("flag", 1);
                                intent.putExtras(bundle);
                                startActivity(intent);

                            }
                        }
                    });
                    // Searches searchWord at the current page; a non-empty result replaces the
                    // adapter data, and the adapter is notified through handlerToast code 8.
                    ExeProtocol.exe(new SearchRequest(searchWord, searchCurrPages, mContext), new ProtocolResponse() {
                        @Override
                        public void finish(BaseHttpResponse bhr) {
                            SearchResponse sr = (SearchResponse) bhr;
                            if (articleAdapter != null) {
                                if (sr.articleList != null && sr.articleList.size() != 0) {
                                    articleAdapter.replaceData(sr.articleList);
                                    handlerToast.sendEmptyMessage(8);
                                }

                            }
                            // The page advances after every finished response, including empty
                            // ones; a later message 4 sets it back to 1.
                            searchCurrPages++;
                            handlerToast.sendEmptyMessage(8);
                        }

                        @Override
                        public void error() {
                            handlerToast.sendEmptyMessage(0);
                            handlerToast.sendEmptyMessage(6);
                        }
                    });
                    break;
                case 6:
                    // Fetches the hot keywords; success stores the JSONArray and posts 7 to draw
                    // them, failure shows the network toast.
                    ExeProtocol.exe(new HotContentRequest(), new ProtocolResponse() {
                        @Override
                        public void finish(BaseHttpResponse bhr) {
                            HotContentResponse hotContentResponse = (HotContentResponse) bhr;
                            hotContent = hotContentResponse.content;
                            handler.sendEmptyMessage(7);
                        }

                        @Override
                        public void error() {
                            handlerToast.sendEmptyMessage(0);
                            handlerToast.sendEmptyMessage(6);
                        }
                    });
                    break;
                case 7:
                    // One LayoutParams instance is shared by all keyword views: no left margin and
                    // 20 on top, right and bottom.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0,20,20,20);
                    // Views are appended without clearing hotContentLinearLayout, so each run of
                    // message 7 adds another full set of keywords.
                    for (int i = 0; i < hotContent.length(); i++) {
                        TextView textView = new TextView(mContext);
                        textView.setTextColor(Color.GRAY);
                        textView.setTextSize(13);
                        textView.setLayoutParams(layoutParams);
                        textView.setPadding(15, 10, 15, 10);
                        // A JSONException leaves the view with empty text, but it is still added
                        // and clickable.
                        try {
                            textView.setText(hotContent.get(i).toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The loop index is copied into a final local so the click listener can
                        // read the entry for this view.
                        final int index = i;
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    // The word is read from hotContent at click time, so it comes
                                    // from the array current then, and message 4 runs the search.
                                    searchWord = hotContent.get(index).toString();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                handler.sendEmptyMessage(4);
                            }
                        });
                        ViewGroup parent = (ViewGroup) textView.getParent();
                        try {
                            parent.removeAllViews();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        hotContentLinearLayout.addView(textView);
                    }
                    break;
                case 8:
                    // Expects msg.obj to be a String; any other type throws ClassCastException.
                    searchWord = (String) msg.obj;
                    handler.sendEmptyMessage(4);
                    break;
            }
        }
    };

    @Override
    public void finish() {
        // 夜间模式
        nightModeManager.remove();
        sqLiteDatabase.close();
        dbHelper.close();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        dbHelper.close();
        super.onDestroy();
    }

    /**
     * Splits a comma-separated id string and walks it from the end, keeping each id the first time
     * it is seen from that side; for example "1,2,3,2" is read as 2,3,2,1 and gives [2,3,1]. A
     * non-numeric piece throws NumberFormatException, and contains makes the duplicate check
     * linear for each id.
     */
    private ArrayList<Integer> dealIdList(String ids) {
        ArrayList<Integer> newsidlist = new ArrayList<>();
        String[] idlist = ids.split(",");
        for (int i = idlist.length - 1; i >= 0; i--) {
            int id = Integer.parseInt(idlist[i]);
            if (!newsidlist.contains(id)) {
                newsidlist.add(id);
            }
        }
        return newsidlist;
    }
}
