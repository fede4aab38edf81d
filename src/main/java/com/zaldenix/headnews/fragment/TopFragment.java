/*
 * Builds the app's top screen: a ViewPager with a tab strip, plus a panel where categories can be
 * dragged into a new order. Categories come from a database, which is seeded from resource arrays
 * when it is empty. onCreate picks a theme before anything is inflated. onCreateView then binds
 * the views, title bar, pager and sort list in that order. Closing the sort panel runs
 * changeUIData again, so the pager is rebuilt from the reordered database rows. A fixed list of
 * reading-difficulty levels backs a dialog that stores the chosen level's id under the
 * "courseName" key.
 */
package com.zaldenix.headnews.fragment;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.google.android.material.tabs.TabLayout;
import com.zaldenix.configation.ConfigManager;
import com.zaldenix.configation.RuntimeManager;
import com.zaldenix.core.LibInit;
import com.zaldenix.core.activity.CrashApplication;
import com.zaldenix.core.listener.OnRecyclerViewItemClickListener;
import com.zaldenix.core.manager.DataManager;
import com.zaldenix.core.setting.SettingConfig;
import com.zaldenix.core.widget.dialog.CustomToast;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.activity.MainContainerActivity;
import com.zaldenix.headnews.activity.MySpaceActivity;
import com.zaldenix.headnews.activity.SearchActivity;
import com.zaldenix.headnews.adapter.CourseDiffAdapter;
import com.zaldenix.headnews.adapter.MainPagerAdapter;
import com.zaldenix.headnews.adapter.TypeEditAdapter;
import com.zaldenix.headnews.application.HeadNewsApplication;
import com.zaldenix.headnews.application.LogUtil;
import com.zaldenix.headnews.dao.NewsDBHelper;
import com.zaldenix.headnews.model.CourseDeffDetail;
import com.zaldenix.headnews.model.Type;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import personal.iyuba.personalhomelibrary.ui.video.list.VideoListFragment;

public class TopFragment extends BaseFragment {

    private static final String TAG = "MainFragment";
    private ImageButton search_btn;
    private ImageButton overflow_btn;
    private View mRootView;

    /**
     * Static, so it is shared by every instance. It is only written when night mode is on or a
     * known skin color is stored.
     */
    private static boolean isNight;

    private MainPagerAdapter pagerAdapter;

    /**
     * Visit state per page index. Page 0 starts at Integer 1 and pages 1–10 at Integer 0.
     * onPageSelected later stores the Strings "1" and "2", which is why values are compared
     * through toString(). Indexes above 10 have no entry and never trigger a refresh.
     */
    private Map map = new HashMap();

    /**
     * Number of pages initViewPager creates; with 1, a single video list fragment is built
     * whatever the category count.
     */
    private int Tab_Size = 1;

    private boolean flag = false;


    private ImageButton sign_btn;
    /**
     * Restored by changeUIData after each rebuild. Sort-list clicks set it to position + 1 because
     * the sort list leaves out the first category.
     */
    private int currentPostion;//当前位置
    private String userId = "0";
    private String userName;
    private String userPwd;
    RecyclerView rv_sort_list;
    private TypeEditAdapter mAdapter;
    private ItemTouchHelper itemTouchHelper;

    private List<Fragment> fragmentList;

    /**
     * Category list as loaded and filtered by initData; index 0 is kept out of the sort list.
     */
    private ArrayList<Type> mTypes;
    private Context mContext;

    /**
     * Handles both the overflow and search ids, but initTitlebar attaches it only to the search
     * button. The overflow button gets its own listener in initView, which opens the same
     * MySpaceActivity.
     */
    View.OnClickListener toolbarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            //设置
            if (id == R.id.titlebar_overflow_button) {
                Intent settingIntent = new Intent(mContext, MySpaceActivity.class);
                startActivity(settingIntent);
                return;
            }
            if (id == R.id.button_show_searchlayout) {
                startActivity(new Intent(getActivity(), SearchActivity.class));
            }
        }
    };
    private AlertDialog dialog;
    /**
     * Only the end of a drag does anything; start and move are left to the adapter's own drag
     * handling.
     */
    OnItemDragListener onItemDragListener = new OnItemDragListener() {
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
            // The database rewrite runs here on the UI thread, so it reads the adapter's list
            // in the order the drag left it.
            updateIndex(pos);
        }
    };
    private TextView dialogTit;
    /**
     * Difficulty levels filled by initDataDegree. searchName and the dialog's click handler look
     * them up.
     */
    private List<CourseDeffDetail> mDatas=new ArrayList();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext=context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setTheme runs before super.onCreate and before onCreateView inflates the layout, so the
        // inflated views pick up the chosen theme's attributes.
        if (SettingConfig.Instance().isNight()) {
            getActivity().setTheme(com.zaldenix.lib.R.style.ThemeNight);
            isNight = true;
        } else {
            String colorString = ConfigManager.Instance().loadString("skinColor");
            switch (colorString) {
                case "red":
                    getActivity().setTheme(com.zaldenix.lib.R.style.ThemeRed);
                    isNight = false;
                    break;
                case "black":
                    getActivity().setTheme(com.zaldenix.lib.R.style.ThemeBlack);
                    isNight = false;
                    break;
                case "green":
                    getActivity().setTheme(com.zaldenix.lib.R.style.ThemeGreen);
                    isNight = false;
                    break;
                case "blue":
                    getActivity().setTheme(com.zaldenix.lib.R.style.ThemeDefault);
                    isNight = false;
                    break;
                // An unknown skin value leaves both the activity theme and isNight as they were.
                default:
                    break;
            }
        }
        super.onCreate(savedInstanceState);
    }


    TabLayout tabs;
    ViewPager view_pager;
    ImageButton ib_sort_news;
    LinearLayout ll_indicator;
    LinearLayout ll_srot_view;
    ImageButton ib_sort_news_up;

    /**
     * Must run before initTitlebar and changeUIData, which use ib_sort_news, ll_indicator,
     * view_pager and tabs bound here.
     */
    private void initView(View view) {
        tabs = view.findViewById(R.id.tabs);
        view_pager = view.findViewById(R.id.view_pager);
        ib_sort_news = view.findViewById(R.id.ib_sort_news);
        ll_indicator = view.findViewById(R.id.ll_indicator);
        ll_srot_view = view.findViewById(R.id.ll_srot_view);
        ib_sort_news_up = view.findViewById(R.id.ib_sort_news_up);
        rv_sort_list = view.findViewById(R.id.rv_sort_list);

        // The up arrow closes the sort panel and rebuilds the pager.
        ib_sort_news_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortListViewGoneClick();
            }
        });

        // Opens the sort panel.
        ib_sort_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newsViewGoneClick();
            }
        });

        ((ImageButton) view.findViewById(R.id.titlebar_overflow_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SingIn();
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mRootView = inflater.inflate(R.layout.activity_top, null);
        // changeUIData fills mTypes, which the sort-list copy below reads, so it must stay ahead
        // of that loop.
        initMap();
        initView(mRootView);
        initTitlebar();
        changeUIData();

        rv_sort_list.setLayoutManager(new LinearLayoutManager(mContext));
        ArrayList<Type> ts = new ArrayList<>();
        // Starting at 1 keeps the first category fixed. For example, types [A, B, C] give a sort
        // list [B, C], and clicking B selects pager page 1.
        for (int i=1;i<mTypes.size();i++){
            ts.add(mTypes.get(i));
        }
        mAdapter = new TypeEditAdapter(ts);
        // The callback lets ItemTouchHelper move items inside mAdapter's list. enableDragItem lets
        // the adapter start drags from its rows.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
        itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(rv_sort_list);
        itemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        mAdapter.enableDragItem(itemTouchHelper);
        mAdapter.setOnItemDragListener(onItemDragListener);
        mAdapter.setListener(recyclerViewItemClickListener());
        rv_sort_list.setAdapter(mAdapter);

        initDataDegree();
        return mRootView;
    }

    /**
     * Maps a sort-list position to a pager index by adding 1, then closes the panel. Closing
     * rebuilds the pager, which is why the index is also saved in currentPostion: changeUIData
     * re-selects it on the new adapter.
     */
    private OnRecyclerViewItemClickListener recyclerViewItemClickListener() {
        return new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.e("-----",position+"");
                view_pager.setCurrentItem(position+1);
                currentPostion = position+1;
                sortViewGone();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * On a language-change broadcast, opens MainContainerActivity and then clears the
     * application's activity list. As an inner class it uses this fragment's mContext and
     * startActivity, so the fragment must be attached.
     */
    public class ChangeLanguageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            //改变语言
            Intent intent1 = new Intent(mContext, MainContainerActivity.class);
            startActivity(intent1);
            CrashApplication.getInstance().clearActivityList();

        }

    }


    /**
     * ViewPager does not call onPageSelected for the page shown first. Page 0 therefore starts at
     * 1, so returning to it later refreshes it right away, while other pages need two selections.
     */
    private void initMap() {
        map.clear();
        map.put(0, 1);
        map.put(1, 0);
        map.put(2, 0);
        map.put(3, 0);
        map.put(4, 0);
        map.put(5, 0);
        map.put(6, 0);
        map.put(7, 0);
        map.put(8, 0);
        map.put(9, 0);
        map.put(10, 0);
    }

    @Override
    protected void lazyload() {

    }

    /**
     * Stored value 1 selects simplified Chinese, 2 selects English, and 0 or any other value
     * selects the device default. updateConfiguration applies the locale to later resource
     * lookups.
     */
    private void setLanguage() {
        //根据语言标识符切换语言
        int language = ConfigManager.Instance().loadInt("applanguage");
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        switch (language) {
            case 0:
                configuration.locale = Locale.getDefault();
                break;
            case 1:
                //简体中文
                configuration.locale = Locale.SIMPLIFIED_CHINESE;
                break;
            case 2:
                //英文
                configuration.locale = Locale.ENGLISH;
                break;
            default:
                configuration.locale = Locale.getDefault();
        }
        resources.updateConfiguration(configuration, metrics);


    }

    /**
     * Uses views bound in initView. It hides the button that opens the sort panel, along with the
     * indicator row.
     */
    private void initTitlebar() {

        search_btn = (ImageButton) mRootView
                .findViewById(R.id.button_show_searchlayout);
        search_btn.setOnClickListener(toolbarClickListener);
        overflow_btn = (ImageButton) mRootView
                .findViewById(R.id.titlebar_overflow_button);
        overflow_btn.setImageResource(R.drawable.my_space_title);

        ib_sort_news.setVisibility(View.GONE);
        ll_indicator.setVisibility(View.GONE);
    }


    /**
     * Called at creation and each time the sort panel closes. It reloads categories, builds a
     * fresh pager adapter, restores the saved page, and rebinds the tabs to that adapter.
     */
    private void changeUIData() {
        initData();
        initViewPager();
        view_pager.setCurrentItem(currentPostion);
        tabs.setupWithViewPager(view_pager);
    }


    /**
     * Returns the same list it stores in mTypes.
     */
    private List<Type> initData() {

        mTypes = NewsDBHelper.getInstance(mContext).getTypeList();

        // An empty table is treated as first run: the table is cleared in the background, then
        // rows are seeded from three parallel resource arrays.
        if (mTypes.size() == 0) {
            HeadNewsApplication.getSubHandler().post(()->{
                Log.e("MainFragment", "NewsDBHelper deleteAll: " + NewsDBHelper.getInstance(mContext).deleteAll());
            });

            // The loop runs over category.length and indexes id and icons with the same i, so
            // those two arrays must be at least as long as the titles.
            String[] category = RuntimeManager.getContext().getResources().getStringArray(R.array.category_title);
            int[] id = RuntimeManager.getContext().getResources().getIntArray(R.array.category_id);
            String[] icons = RuntimeManager.getContext().getResources().getStringArray(R.array.category_icon);
            for (int i = 0; i < category.length; i++) {
                Type type = new Type();
                // Seeded ids start at 0, while updateIndex later writes ids starting at 1.
                type.id = i;
                type.newsName = category[i];
                type.category_id = id[i];
                type.icon = icons[i];
                mTypes.add(type);
            }
            //需要子线程中，冲击时间
            final ArrayList<Type> seeded = new ArrayList<>(mTypes);
            // The save is posted after the delete on the same handler. It gets a copy, so removing
            // the politics category below does not affect the saved rows.
            HeadNewsApplication.getSubHandler().post(()->{
                Log.e("MainFragment", "NewsDBHelper saveData: " + NewsDBHelper.getInstance(mContext).saveData(seeded));
            });

        }

        // Drops the category named 政治 or Politics from the in-memory list only; its database row
        // is kept.
        for (int i=0;i<mTypes.size();i++){
            Type data = mTypes.get(i);
            if ("政治".equals(data.newsName) || "Politics".equals(data.newsName)){
                mTypes.remove(i);
            }
        }
        return mTypes;
    }


    private void initViewPager() {

        // Keeps one page on each side of the current page alive.
        view_pager.setOffscreenPageLimit(1);
        fragmentList = new ArrayList<>();
        Log.e("大小",""+mTypes.size());
        for (int i = 0; i < Tab_Size; i++) {
            fragmentList.add(VideoListFragment.newInstance("smallvideo"));
        }
        pagerAdapter = new MainPagerAdapter(
                getChildFragmentManager(), fragmentList,mTypes);
        view_pager.setAdapter(pagerAdapter);

        //设置间距
        int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        view_pager.setPageMargin(pageMargin);


        // changeUIData reruns on the same ViewPager, so old listeners are cleared first. Otherwise
        // each rebuild would add another one.
        view_pager.clearOnPageChangeListeners();
        view_pager
                .addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                    @Override
                    public void onPageSelected(int position) {
                        // getCurrentItem() below equals this position, and it must be a valid
                        // index into mTypes.
                        currentPostion = position;

                        // Publishes the selected category's category_id through the DataManager
                        // singleton.
                        DataManager.Instance().categoryId = mTypes.get(
                                view_pager.getCurrentItem()).category_id;
                        LogUtil.e("categoryid ", mTypes.get(
                                view_pager.getCurrentItem()).category_id + "");
                        // First selection of a page: "0" becomes "1". Second selection: the page
                        // is refreshed through pagerAdapter.update and marked "2", after which
                        // later selections do nothing more.
                        if (map.get(view_pager.getCurrentItem()) != null
                                && map.get(view_pager.getCurrentItem()).toString().equals("0")) {
                            map.put(view_pager.getCurrentItem(), "1");
                        } else if (map.get(view_pager.getCurrentItem()) != null
                                && map.get(view_pager.getCurrentItem()).toString().equals("1")) {
                            pagerAdapter.update(currentPostion);
                            map.put(view_pager.getCurrentItem(), "2");
                        }

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }
                });
    }



    /**
     * 拖动改变了条目顺序，按当前列表顺序重写所有条目在数据库中的序号
     */
    private void updateIndex(int pos){
        // The adapter's list leaves out mTypes' first category, so that category's stored id is
        // never rewritten. For example, after dragging to [C, B], C gets id 1 and B gets id 2, one
        // upDateTypeId call each.
        List<Type> datas = mAdapter.getData();

        for (int i = 0;i<datas.size();i++){
            Type data = datas.get(i);
            // Stored ids start at 1 and follow list order. Every row is rewritten, because a drag
            // shifts all rows between its start and drop positions.
            data.id= i+1;
            NewsDBHelper.getInstance(mContext).upDateTypeId(data);
        }
    }

    //分栏显示ListView（已关闭）
    public void sortViewGone() {
        // Null checks let this public method be called before onCreateView has bound the views. It
        // does nothing if the panel is already hidden.
        if (ll_srot_view != null && ll_srot_view.getVisibility() == View.VISIBLE) {

            // Slides the panel from its place to one full height above it, over 500 ms.
            TranslateAnimation animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, -1.0f);

            // 设置动画时间
            animation.setDuration(500);
            ll_srot_view.setVisibility(View.GONE);
            ll_srot_view.startAnimation(animation);

            if (ll_indicator != null)
                ll_indicator.setVisibility(View.VISIBLE);
            if (view_pager != null)
                view_pager.setVisibility(View.VISIBLE);
            // Reloads categories from the database, so the pager reflects the ids updateIndex
            // rewrote during dragging.
            changeUIData();

        }
    }


    void sortListViewGoneClick() {
        sortViewGone();
    }

    void newsViewGoneClick() {
        newsViewGone();
    }

    void SingIn() {
        Intent intent = new Intent(mContext, MySpaceActivity.class);
        startActivity(intent);
    }


    /**
     * Linear search over mDatas by level id. An id with no match is returned unchanged, so "cet4"
     * gives "英语四级" and "abc" gives "abc".
     */
    public String searchName(String id){
        for (int i=0;i<mDatas.size();i++){
            if (mDatas.get(i).id.equals(id)){
                return mDatas.get(i).courseName;
            }
        }
        return id;

    }

    //分栏显示grid（已关闭）
    private void newsViewGone() {
        ll_srot_view.setVisibility(View.VISIBLE);
        ll_indicator.setVisibility(View.GONE);
        view_pager.setVisibility(View.GONE);

    }

    /**
     * One template object is refilled for each level and handed to the CourseDeffDetail
     * constructor. setReadGreed indexes mDatas by the clicked list position, so the list must show
     * entries in this order. The last entry has id "0".
     */
    private void initDataDegree(){
        mDatas.clear();
        CourseDeffDetail txtbookDegree=new CourseDeffDetail();
        txtbookDegree.id="xiaoxue";
        txtbookDegree.imageSrc =getRes("xiaoxue");
        txtbookDegree.courseName="小学";
        txtbookDegree.courseDiff="难度系数1~5";
        mDatas.add(new CourseDeffDetail(txtbookDegree));

        txtbookDegree.id="zhongkao";
        txtbookDegree.imageSrc =getRes("chuzhong");
        txtbookDegree.courseName="初中";
        txtbookDegree.courseDiff="难度系数5~9";
        mDatas.add(new CourseDeffDetail(txtbookDegree));

        txtbookDegree.id="gaokao";
        txtbookDegree.imageSrc =getRes("gaozhong");
        txtbookDegree.courseName="高中";
        txtbookDegree.courseDiff="难度系数6~11";
        mDatas.add(new CourseDeffDetail(txtbookDegree));

        txtbookDegree.id="cet3";
        txtbookDegree.imageSrc =getRes("sanji");
        txtbookDegree.courseName="英语三级";
        txtbookDegree.courseDiff="难度系数9~11";
        mDatas.add(new CourseDeffDetail(txtbookDegree));

        txtbookDegree.id="cet4";
        txtbookDegree.imageSrc =getRes("siji");
        txtbookDegree.courseName="英语四级";
        txtbookDegree.courseDiff="难度系数8~12";
        mDatas.add(new CourseDeffDetail(txtbookDegree));

        txtbookDegree.id="cet6";
        txtbookDegree.imageSrc =getRes("liuji");
        txtbookDegree.courseName="英语六级";
        txtbookDegree.courseDiff="难度系数10~15";
        mDatas.add(new CourseDeffDetail(txtbookDegree));

        txtbookDegree.id="kaoyan";
        txtbookDegree.imageSrc =getRes("kaoyan");
        txtbookDegree.courseName="考研";
        txtbookDegree.courseDiff="难度系数9~16";
        mDatas.add(new CourseDeffDetail(txtbookDegree));

        txtbookDegree.id="toefl";
        txtbookDegree.imageSrc =getRes("tuofu");
        txtbookDegree.courseName="托福";
        txtbookDegree.courseDiff="难度系数12~18";
        mDatas.add(new CourseDeffDetail(txtbookDegree));


        txtbookDegree.id="ielts";
        txtbookDegree.imageSrc =getRes("yasi");
        txtbookDegree.courseName="雅思";
        txtbookDegree.courseDiff="难度系数12~18";
        mDatas.add(new CourseDeffDetail(txtbookDegree));

        txtbookDegree.id="zhuan4";
        txtbookDegree.imageSrc =getRes("zhuansi");
        txtbookDegree.courseName="专业四级";
        txtbookDegree.courseDiff="难度系数10~16";
        mDatas.add(new CourseDeffDetail(txtbookDegree));

        txtbookDegree.id="zhuan8";
        txtbookDegree.imageSrc =getRes("zhuanba");
        txtbookDegree.courseName="专业八级";
        txtbookDegree.courseDiff="难度系数10~16";
        mDatas.add(new CourseDeffDetail(txtbookDegree));

        txtbookDegree.id="business";
        txtbookDegree.imageSrc =getRes("shangwu");
        txtbookDegree.courseName="商务英语";
        txtbookDegree.courseDiff="难度系数12~20";
        mDatas.add(new CourseDeffDetail(txtbookDegree));

        txtbookDegree.id="0";
        txtbookDegree.imageSrc =getRes("zonghe");
        txtbookDegree.courseName="全部";
        txtbookDegree.courseDiff="难度系数1~20";
        mDatas.add(new CourseDeffDetail(txtbookDegree));

    }

    /**
     * Looks up a drawable by name in the app's own package. getIdentifier returns 0 when no
     * drawable has that name.
     */
    public Bitmap getRes(String resName){
        ApplicationInfo appInfo = mContext.getApplicationInfo();
        int resID=getResources().getIdentifier(resName , "drawable" , appInfo.packageName);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(),resID);
        return bitmap;
    }

    private void readDialog() {
        // The dialog is built only once. Later calls return here, so the title keeps the level
        // that was stored when the dialog was first built.
        if(dialog!=null)
            return;
        AlertDialog.Builder libBuilder = new AlertDialog.Builder(mContext,R.style.MyDialogStyle);
        View viewLib = LayoutInflater.from(mContext).inflate(R.layout.course_diff, null);
        ImageButton ib_back = viewLib.findViewById(R.id.iv_title_back);
        dialogTit = viewLib.findViewById(R.id.chosn_degree);
        ListView course_difflist = (ListView) viewLib.findViewById(R.id.course_difflist);
       CourseDiffAdapter adapter=new CourseDiffAdapter(mContext,mDatas);
        // The stored value is a level id, which searchName turns into a display name.
        dialogTit.setText(searchName(ConfigManager.Instance().loadString("courseName")));
        course_difflist.setAdapter(adapter);
        course_difflist.setOnItemClickListener((parent, view, position, id) -> setReadGreed(position));
        libBuilder.setView(viewLib);
        dialog = libBuilder.create();
        dialog.getWindow().setWindowAnimations(com.zaldenix.lib.R.style.DialogAnimal);
        ib_back.setOnClickListener(view -> dialog.dismiss());

    }


    /**
     * Needs readDialog to have built the dialog. It stores the level's id under the "courseName"
     * key and shows a confirmation toast for 3000 ms.
     */
    private void setReadGreed(int position){
        CourseDeffDetail detail = mDatas.get(position);
        ConfigManager.Instance().putString("courseName", detail.id);
        dialog.dismiss();
        CustomToast.showToast(LibInit.getContext(),"阅读难度已设置为：" + detail.courseName + "，刷新列表后生效!" , 3000);
    }
}
