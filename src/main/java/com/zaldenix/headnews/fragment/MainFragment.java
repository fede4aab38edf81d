/*
 * Runs the news home screen: a ViewPager linked to tabs, with one HeadlinesFragment per news
 * category, plus a drag-to-reorder category list that can replace the pager, a title-bar popup of
 * shortcuts, and a full-screen dialog for picking a reading difficulty. Categories come from
 * NewsDBHelper; if the table is empty they are built from resource arrays and saved on a
 * background handler. The same mTypes list feeds the pager and, minus its first entry, the sort
 * list. onCreateView must bind the views before changeUIData builds the pager, and must load
 * mTypes before it builds the sort adapter. Dragging a row rewrites the stored ids, and closing
 * the sort view rebuilds the pager so the new order shows.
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
import com.zaldenix.configation.Constant;
import com.zaldenix.configation.RuntimeManager;
import com.zaldenix.core.LibInit;
import com.zaldenix.core.activity.CrashApplication;
import com.zaldenix.core.activity.LoginLibActivity;
import com.zaldenix.core.event.LoginEventbus;
import com.zaldenix.core.listener.OnRecyclerViewItemClickListener;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.core.manager.DataManager;
import com.zaldenix.core.setting.SettingConfig;
import com.zaldenix.core.widget.dialog.CustomToast;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.activity.DiscoverActivity;
import com.zaldenix.headnews.activity.FeedbackActivity;
import com.zaldenix.headnews.activity.MainContainerActivity;
import com.zaldenix.headnews.activity.MySpaceActivity;
import com.zaldenix.headnews.activity.RankActivity;
import com.zaldenix.headnews.activity.SearchActivity;
import com.zaldenix.headnews.activity.SettingActivity;
import com.zaldenix.headnews.activity.WelcomeActivity;
import com.zaldenix.headnews.adapter.CourseDiffAdapter;
import com.zaldenix.headnews.adapter.MainPagerAdapter;
import com.zaldenix.headnews.adapter.TypeEditAdapter;
import com.zaldenix.headnews.application.HeadNewsApplication;
import com.zaldenix.headnews.application.LogUtil;
import com.zaldenix.headnews.dao.NewsDBHelper;
import com.zaldenix.headnews.model.CourseDeffDetail;
import com.zaldenix.headnews.model.Type;
import com.zaldenix.headnews.widget.popup.ActionItem;
import com.zaldenix.headnews.widget.popup.TitlePopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MainFragment extends BaseFragment {
    private static final String TAG = "MainFragment";
    private View mRootView;
    private ImageButton search_btn;
    private ImageButton sign_btn;
    private TitlePopup titlePopup;// 右上角弹出标题
    private TextView title;
    private ImageButton overflow_btn;
    private Context mContext;
    private List<Fragment> fragmentList;
    private ArrayList<Type> mTypes;


    /**
     * Static, so every instance of this fragment shares it; it changes only when onCreate picks
     * night or one of the four named skins.
     */
    private static boolean isNight;
    /**
     * Maps pager index to how often that page has been selected, so onPageSelected knows when to
     * ask the adapter to update. The values start as Integers and later become Strings, which is
     * why every check compares toString().
     */
    private Map map = new HashMap();
    /**
     * Pager index shared by the page listener, the sort-list click handler and changeUIData, so
     * that a rebuilt pager reopens on the same page.
     */
    private int currentPostion;
    private boolean flag = false;
    private String userName, userPwd;
    private MainPagerAdapter pagerAdapter;
    private AlertDialog dialog;

    private String userId = "0";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * The theme is set on the host activity before super.onCreate. Night mode takes priority over
     * the stored skin colour. An unrecognised skin value leaves both the theme and isNight as they
     * were.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 底色主题
        if (SettingConfig.Instance().isNight()) {
            // 夜间模式单独处理
            this.getActivity().setTheme(com.zaldenix.lib.R.style.ThemeNight);
            isNight = true;
        } else {
            switch (ConfigManager.Instance().loadString("skinColor")) {
                case "green":
                    this.getActivity().setTheme(com.zaldenix.lib.R.style.ThemeGreen);
                    isNight = false;
                    break;
                case "red":
                    this.getActivity().setTheme(com.zaldenix.lib.R.style.ThemeRed);
                    isNight = false;
                    break;
                case "blue":
                    // 默认主题
                    this.getActivity().setTheme(com.zaldenix.lib.R.style.ThemeDefault);
                    isNight = false;
                    break;
                case "black":
                    this.getActivity().setTheme(com.zaldenix.lib.R.style.ThemeBlack);
                    isNight = false;
                    break;
                default:
                    break;
            }
        }
        super.onCreate(savedInstanceState);

    }

    /**
     * 控件
     */
    LinearLayout ll_srot_view;
    ImageButton ib_sort_news_up;
    RecyclerView rv_sort_list;
    TabLayout tabs;
    ViewPager view_pager;
    ImageButton ib_sort_news;
    LinearLayout ll_indicator;
    ImageButton titlebar_overflow_button;
    /**
     * 排序view初始化
     */
    private void initView(View view) {
        // Binds the sort panel, tabs, pager and title-bar buttons. onCreateView needs these fields
        // filled before it calls changeUIData or configures rv_sort_list.
        ll_srot_view = (LinearLayout) view.findViewById(R.id.ll_srot_view);
        ib_sort_news_up = (ImageButton) view.findViewById(R.id.ib_sort_news_up);
        rv_sort_list = (RecyclerView) view.findViewById(R.id.rv_sort_list);
        tabs = (TabLayout) view.findViewById(R.id.tabs);
        view_pager = (ViewPager) view.findViewById(R.id.view_pager);
        ib_sort_news = (ImageButton) view.findViewById(R.id.ib_sort_news);
        ll_indicator = (LinearLayout) view.findViewById(R.id.ll_indicator);
        titlebar_overflow_button = (ImageButton) view.findViewById(R.id.titlebar_overflow_button);
        if ("daily".equals("headline")) {
            ll_indicator.setVisibility(View.GONE);
        }
        ib_sort_news_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortListViewGoneClick();
            }
        });

        ib_sort_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newsViewGoneClick();
            }
        });
        // The overflow button opens the difficulty dialog through SingIn, not the title popup.
        titlebar_overflow_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SingIn();
            }
        });

    }

    void sortListViewGoneClick() {
        sortViewGone();
    }

    void newsViewGoneClick() {
        newsViewGone();
    }

    private TypeEditAdapter mAdapter;
    private ItemTouchHelper itemTouchHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The steps below must stay in this order. initMap resets the page counters, changeUIData
        // fills mTypes, and only then can the sort list copy from mTypes.
        mRootView = inflater.inflate(R.layout.activity_main, container, false);

        initMap();
        initView(mRootView);

        initTitlebar();
        changeUIData();

        rv_sort_list.setLayoutManager(new LinearLayoutManager(mContext));
        ArrayList<Type> datas = new ArrayList<>();
        // Starts at 1, so the first category never appears in the sort list and cannot be dragged.
        // If mTypes has at most one entry, the sort list is empty.
        for (int i = 1; i < mTypes.size(); i++) {
            datas.add(mTypes.get(i));
        }

        mAdapter = new TypeEditAdapter(datas);
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
        itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(rv_sort_list);
        itemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);

        // 设置单一holder拖动使能
        mAdapter.enableDragItem(itemTouchHelper);
        mAdapter.setOnItemDragListener(onItemDragListener);

        mAdapter.setListener(recyclerViewItemClickListener());

        rv_sort_list.setAdapter(mAdapter);
        // Fills mDatas, which searchName and the difficulty dialog read later.
        this.initDataDegree();

        return mRootView;
    }

    private OnRecyclerViewItemClickListener recyclerViewItemClickListener()  {
        return new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                Log.e("-----", "" + pos);
                // Sort rows sit one place behind pager pages because row 0 of the list is mTypes
                // index 1. For example, tapping row 2 opens page 3, and sortViewGone then rebuilds
                // the pager at that page.
                view_pager.setCurrentItem(pos + 1);
                currentPostion = pos + 1;
                sortViewGone();
            }

            @Override
            public void onItemLongClick(View view, int pos) {
                //没开。。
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

    OnItemDragListener onItemDragListener = new OnItemDragListener() {
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            //无用
        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            //无用
        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
            // The database rewrite runs here on the UI thread, so it reads the adapter's list
            // in the order the drag left it.
            // Rows above the drop place moved too, so every row gets its new index.
            updateIndex(0);
        }
    };


    /**
     * Page 0 starts at 1 and pages 1 to 10 start at 0, so the first selection of page 0 already
     * triggers an adapter update. Pages above 10 have no entry, so they never do.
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

    /**
     * 设置语言
     */
    private void setLanguage() {
        // Stored value 1 selects Simplified Chinese and 2 selects English. Value 0 and any other
        // value fall back to the system default locale.
        int language = ConfigManager.Instance().loadInt("applanguage");
        Resources resources = getResources();//获得res资源对象
        Configuration config = resources.getConfiguration();//获得设置对象
        DisplayMetrics dm = resources.getDisplayMetrics();//获得屏幕参数：主要是分辨率，像素等。
        switch (language) {
            case 0:
                config.locale = Locale.getDefault(); // 系统语言
                break;
            case 1:
                config.locale = Locale.SIMPLIFIED_CHINESE; // 中文
                break;

            case 2:
                config.locale = Locale.ENGLISH; // 英文
                break;
            default:
                config.locale = Locale.getDefault();
                break;
        }
        // Pushes the changed locale into the shared Resources object, so strings loaded from it
        // afterwards use the new language.
        resources.updateConfiguration(config, dm);
    }

    private void initTitlebar() {
        search_btn = (ImageButton) mRootView.findViewById(R.id.button_show_searchlayout);
        search_btn.setOnClickListener(ocl);
        search_btn.setVisibility(View.VISIBLE);
        // right
        overflow_btn = (ImageButton) mRootView.findViewById(R.id.titlebar_overflow_button);

        // The -2 arguments are passed as the popup's width and height. initPopupData must run
        // before the listener is used, because the click handler matches items by their add order.
        titlePopup = new TitlePopup(mContext, -2, -2);
        initPopupData();
        titlePopup.setItemOnClickListener(itemOnClickListener);
    }

    private void changeUIData() {
        // Reloads categories from the database, builds a new pager adapter, and reopens the
        // remembered page. sortViewGone calls this too, so a drag-sorted order becomes visible.
        initData();
        initViewPager();
        view_pager.setCurrentItem(currentPostion);
        tabs.setupWithViewPager(view_pager);
    }

    private List<CourseDeffDetail> mDatas = new ArrayList<>();

    /**
     * app 开启时， 进行数据库缓存
     */
    private List<Type> initData() {
        // Returns the stored category rows. Every later step, including the pager, the tabs and
        // the sort list, depends on this list.
        mTypes = NewsDBHelper.getInstance(mContext).getTypeList();

        if (mTypes.size() == 0) {
            // Clears the table on the sub handler before the defaults are saved. Both tasks go to
            // the same handler, with the clear posted first.
            HeadNewsApplication.getSubHandler().post(() -> {
                Log.e(TAG, "NewsDBHelper deleteAll: " + NewsDBHelper.getInstance(mContext).deleteAll());
            });


            // The three arrays are read in parallel by index. category_id and category_icon need
            // at least as many entries as category_title. Each default type gets its array index
            // as its id.
            String[] arr1 = RuntimeManager.getContext().getResources().getStringArray(R.array.category_title);
            int[] arr2 = RuntimeManager.getContext().getResources().getIntArray(R.array.category_id);
            String[] arr3 = RuntimeManager.getContext().getResources().getStringArray(R.array.category_icon);
            Type typeData;
            for (int i = 0; i < arr1.length; i++) {
                typeData = new Type();
                typeData.id = i;
                typeData.newsName = arr1[i];
                typeData.category_id = arr2[i];
                typeData.icon = arr3[i];
                mTypes.add(typeData);
            }

            // A separate copy goes to the background save, so the filtering below and later UI
            // changes to mTypes do not alter what gets written.
            final ArrayList<Type> saveTypes = new ArrayList<>(mTypes);
            HeadNewsApplication.getSubHandler().post(() -> {
                boolean saveResultErr = NewsDBHelper.getInstance(mContext).saveData(saveTypes);
                Log.e(TAG, "NewsDBHelper saveData: " + saveResultErr);
            });
        }
        if ("daily".equals("headline")) {
            for (int i = 0; i < mTypes.size(); ) {
                if (!"头条".equals(mTypes.get(i).newsName)) {
                    mTypes.remove(i);
                } else {
                    i++;
                }
            }
        } else {
            // Removes the Politics category under either language from the list on screen only;
            // the stored rows keep it. The index advances only when nothing is removed, so two
            // matches in a row are both dropped.
            for (int i = 0; i < mTypes.size(); ) {
                Type t = mTypes.get(i);
                if ("政治".equals(t.newsName) || "Politics".equals(t.newsName)) {
                    mTypes.remove(i);
                } else {
                    i++;
                }
            }
        }
        return mTypes;
    }

    /**
     * 标题上的右上角显示内容
     */
    private void initPopupData() {
        // The order of these five items sets the index that itemOnClickListener switches on: 0
        // rank, 1 personal centre, 2 discover, 3 settings, 4 feedback.
        titlePopup.addAction(new ActionItem(mContext, getResources().getString(R.string.rank), R.drawable.rank));
        titlePopup.addAction(new ActionItem(mContext, getResources().getString(R.string.personalcenter), R.drawable.personalcenter));
        titlePopup.addAction(new ActionItem(mContext, getResources().getString(R.string.discover_title), R.drawable.discover_grey));
        titlePopup.addAction(new ActionItem(mContext, getResources().getString(R.string.setting_title), R.drawable.setting_grey));
        titlePopup.addAction(new ActionItem(mContext, getResources().getString(R.string.feedback_title), R.drawable.feedback_icon));
    }

    public class ChangeLanguageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Starts a fresh MainContainerActivity and then clears the application's tracked
            // activity list, so the screen is rebuilt with the new locale.
            Intent mainIntent = new Intent(mContext, MainContainerActivity.class);
            startActivity(mainIntent);
            CrashApplication.getInstance().clearActivityList();

        }
    }

    private void initViewPager() {
        // Each category gets its own HeadlinesFragment, keyed by its category_id. The pager and
        // tabs therefore follow the same order as mTypes.
        view_pager.setOffscreenPageLimit(1);
        fragmentList = new ArrayList<Fragment>();
        for (int i = 0; i < mTypes.size(); i++) {
            fragmentList.add(HeadlinesFragment.newInstance(mTypes.get(i).category_id));
        }
        pagerAdapter = new MainPagerAdapter(getChildFragmentManager(), fragmentList, mTypes);
        view_pager.setAdapter(pagerAdapter);

        // Turns 8 dp into pixels. For example, at a display density of 2.0 the margin is 16 px.
        int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        view_pager.setPageMargin(pageMargin);
        // changeUIData runs again each time the sort view closes, so old listeners are removed
        // first; otherwise they would pile up and each fire once per selection.
        view_pager.clearOnPageChangeListeners();
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                currentPostion = position;
                // Publishes the visible page's category id through the shared DataManager for
                // other code to read.
                DataManager.Instance().categoryId = mTypes.get(view_pager.getCurrentItem()).category_id;
                LogUtil.e("categoryid ", mTypes.get(view_pager.getCurrentItem()).category_id + "");

                // For pages 1 to 10, the first selection only marks the page as "1". The second
                // selection calls pagerAdapter.update and marks it "2", and after that nothing
                // happens. Page 0 starts at 1, so its first selection updates it straight away.
                if (map.get(view_pager.getCurrentItem()) != null && map.get(view_pager.getCurrentItem()).toString().equals("0")) {
                    // 更新map中值--默认第一次显示时为1
                    map.put(view_pager.getCurrentItem(), "1");

                } else if (map.get(view_pager.getCurrentItem()) != null && map.get(view_pager.getCurrentItem()).toString().equals("1")) {
                    pagerAdapter.update(currentPostion);
                    // 更新map中值为2
                    map.put(view_pager.getCurrentItem(), "2");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 重新排序
     *
     * @param pos
     */
    private void updateIndex(int pos) {
        // Reads the adapter's list in its current order after a drag. Each row gets id position +
        // 1, so the sort-list row at position 0 is stored with id 1, matching the pager index it
        // opens. Each row is written with its own database call.
        List<Type> datas = mAdapter.getData();
        for (int i = pos; i < datas.size(); i++) {
            Type bean = datas.get(i);
            bean.id = i + 1;
            NewsDBHelper.getInstance(mContext).upDateTypeId(bean);
        }
    }

    TitlePopup.OnItemOnClickListener itemOnClickListener = new TitlePopup.OnItemOnClickListener() {
        @Override
        public void onItemClick(ActionItem item, int index) {

            Intent intent = new Intent();
            // The index must follow the order in initPopupData.
            switch (index) {
                case 0:
                    // A user who is not logged in is sent to a login screen, and targetActivity
                    // names the rank screen to open afterwards. Constant.BREAK_WECHAT chooses
                    // which login screen is used.
                    if (AccountManager.Instace(mContext).checkUserLogin()) {
                        intent.setClass(getActivity(), RankActivity.class);
                    } else {
                        intent.setClass(getActivity(), Constant.BREAK_WECHAT ? WelcomeActivity.class : LoginLibActivity.class);
                        intent.putExtra("targetActivity", RankActivity.class.getName());
                    }
                    startActivity(intent);
                    break;
                case 1:
                    if (AccountManager.Instace(mContext).checkUserLogin()) {
                        intent.setClass(getActivity(), MySpaceActivity.class);
                        startActivity(intent);
                    } else {
                        // Instead of opening a screen directly, a LoginEventbus event is posted
                        // for whatever subscriber handles login.
                        EventBus.getDefault().post(new LoginEventbus());
                    }
                    break;
                case 2:
                    startActivity(new Intent(mContext, DiscoverActivity.class));
                    break;
                case 3:
                    startActivity(new Intent(mContext, SettingActivity.class));
                    break;
                case 4:
                    intent.setClass(getActivity(), FeedbackActivity.class);
                    startActivity(intent);
                    break;
            }
        }
    };

    View.OnClickListener ocl = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Picks the action by the clicked view's id, so one listener can serve several
            // buttons.
            int id = v.getId();
            if (id == R.id.titlebar_overflow_button) {
                titlePopup.show(v);
            } else if (id == R.id.button_show_searchlayout) {
                startActivity(new Intent(getActivity(), SearchActivity.class));
            }
        }
    };

    public void sortViewGone() {
        // Does nothing unless the sort panel is showing. The panel slides up by its own height
        // over 500 ms, then the indicator and pager come back. The pager is rebuilt so that any
        // reordering made while the panel was open shows.
        if (ll_srot_view != null && ll_srot_view.getVisibility() == View.VISIBLE) {
            Animation mHiddenAction = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, -1.0f);
            mHiddenAction.setDuration(500);
            ll_srot_view.setVisibility(View.GONE);
            ll_srot_view.startAnimation(mHiddenAction);

            if (ll_indicator != null) {
                ll_indicator.setVisibility(View.VISIBLE);
            }
            if (view_pager != null) {
                view_pager.setVisibility(View.VISIBLE);
            }
            changeUIData();
        }
    }

    private TextView dialogTit;

    void SingIn() {
        // The dialog is built once, on the first call. The title is then set again from the stored
        // id, because setReadGreed may have changed the stored id since the last show.
        readDialog();
        dialogTit.setText(searchName(ConfigManager.Instance().loadString("courseName")));
        dialog.show();
        // The window is sized after show(), once the dialog has created its window, so that it
        // covers the whole screen.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Does a linear search of mDatas by id and returns the matching label; for example, "cet4"
     * gives "英语四级" and "0" gives "全部". An id with no match is returned as it is.
     */
    public String searchName(String cId) {
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).id.equals(cId)) {
                return mDatas.get(i).courseName;
            }
        }

        return cId;
    }

    private void newsViewGone() {
        // Shows the sort panel and hides the tabs and the pager. No animation runs here, unlike in
        // sortViewGone.
        ll_srot_view.setVisibility(View.VISIBLE);
        ll_indicator.setVisibility(View.GONE);
        view_pager.setVisibility(View.GONE);
    }

    private void initDataDegree() {
        // Clears mDatas first so that the list is not duplicated when the view is created again.
        // The entries are added in dialog row order, which setReadGreed relies on. One template
        // object is refilled, and each entry is added as new CourseDeffDetail(cd) once its fields
        // are set.
        mDatas.clear();
        CourseDeffDetail cd = new CourseDeffDetail();
        cd.id = "xiaoxue";
        cd.imageSrc = getRes("xiaoxue");
        cd.courseName = "小学";
        cd.courseDiff = "难度系数1~5";
        mDatas.add(new CourseDeffDetail(cd));
        cd.id = "zhongkao";
        cd.imageSrc = getRes("chuzhong");
        cd.courseName = "初中";
        cd.courseDiff = "难度系数5~9";
        mDatas.add(new CourseDeffDetail(cd));
        cd.id = "gaokao";
        cd.imageSrc = getRes("gaozhong");
        cd.courseName = "高中";
        cd.courseDiff = "难度系数6~11";
        mDatas.add(new CourseDeffDetail(cd));
        cd.id = "cet3";
        cd.imageSrc = getRes("sanji");
        cd.courseName = "英语三级";
        cd.courseDiff = "难度系数9~11";
        mDatas.add(new CourseDeffDetail(cd));
        cd.id = "cet4";
        cd.imageSrc = getRes("siji");
        cd.courseName = "英语四级";
        cd.courseDiff = "难度系数8~12";
        mDatas.add(new CourseDeffDetail(cd));
        cd.id = "cet6";
        cd.imageSrc = getRes("liuji");
        cd.courseName = "英语六级";
        cd.courseDiff = "难度系数10~15";
        mDatas.add(new CourseDeffDetail(cd));
        cd.id = "kaoyan";
        cd.imageSrc = getRes("kaoyan");
        cd.courseName = "考研";
        cd.courseDiff = "难度系数9~16";
        mDatas.add(new CourseDeffDetail(cd));
        cd.id = "toefl";
        cd.imageSrc = getRes("tuofu");
        cd.courseName = "托福";
        cd.courseDiff = "难度系数12~18";
        mDatas.add(new CourseDeffDetail(cd));
        cd.id = "ielts";
        cd.imageSrc = getRes("yasi");
        cd.courseName = "雅思";
        cd.courseDiff = "难度系数12~18";
        mDatas.add(new CourseDeffDetail(cd));
        cd.id = "zhuan4";
        cd.imageSrc = getRes("zhuansi");
        cd.courseName = "专业四级";
        cd.courseDiff = "难度系数10~16";
        mDatas.add(new CourseDeffDetail(cd));
        cd.id = "zhuan8";
        cd.imageSrc = getRes("zhuanba");
        cd.courseName = "专业八级";
        cd.courseDiff = "难度系数10~16";
        mDatas.add(new CourseDeffDetail(cd));
        cd.id = "business";
        cd.imageSrc = getRes("shangwu");
        cd.courseName = "商务英语";
        cd.courseDiff = "难度系数12~20";
        mDatas.add(new CourseDeffDetail(cd));
        // Id "0" marks the entry covering the whole difficulty range, and it is the last row.
        cd.id = "0";
        cd.imageSrc = getRes("zonghe");
        cd.courseName = "全部";
        cd.courseDiff = "难度系数1~20";
        mDatas.add(new CourseDeffDetail(cd));
    }

    public Bitmap getRes(String name) {
        ApplicationInfo appInfo = mContext.getApplicationInfo();
        // Looks up a drawable id by name in the app's own package, then decodes it into a Bitmap
        // for the course list.
        int resID = getResources().getIdentifier(name, "drawable",
                appInfo.packageName);
        return BitmapFactory.decodeResource(getResources(), resID);

    }

    private void readDialog() {
        // Returns early once the dialog exists, so the layout, adapter and listeners are set up
        // only once per fragment instance.
        if (dialog != null)
            return;
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.MyDialogStyle);
        LayoutInflater mLayoutInflater = LayoutInflater.from(mContext);
        View layout = mLayoutInflater.inflate(R.layout.course_diff, null);
        ImageButton iv = (ImageButton) layout.findViewById(R.id.iv_title_back);
        dialogTit = (TextView) layout.findViewById(R.id.chosn_degree);
        ListView lv = (ListView) layout.findViewById(R.id.course_difflist);
        CourseDiffAdapter adapter = new CourseDiffAdapter(mContext, mDatas);
        dialogTit.setText(searchName(ConfigManager.Instance().loadString("courseName")));

        lv.setAdapter(adapter);
        // Passes the tapped row position to setReadGreed, which reads mDatas at that index, so the
        // list and mDatas must stay in the same order.
        lv.setOnItemClickListener((adapterView, view, i, l) -> {setReadGreed(i);});

        builder.setView(layout);
        dialog = builder.create();
        dialog.getWindow().setWindowAnimations(com.zaldenix.lib.R.style.DialogAnimal);

        iv.setOnClickListener(view -> {dialog.dismiss();});
    }

    private void setReadGreed(int i) {
        CourseDeffDetail cd = mDatas.get(i);
        // Stores the chosen entry's id, not its label, under "courseName"; searchName turns it
        // back into a label when the dialog is shown.
        ConfigManager.Instance().putString("courseName", cd.id);
        dialog.dismiss();
        // The toast stays up for 3000 ms and says the new difficulty applies only after the list
        // is refreshed; nothing here reloads it.
        CustomToast.showToast(LibInit.getContext(), "阅读难度已设置为：" + cd.courseName + "，刷新列表后生效!", 3000);
    }

    @Override
    protected void lazyload() {

    }


}
