/*
 * Shows the detail page for one book. onCreate first picks a theme from saved settings, then binds
 * the views through initView. It counts the current user's rows in the local shop_cart table to
 * show on the cart badge, and requests the book named by the intent's "bookId". The network
 * callback stores the returned BookDetail and posts message 0, and the handler then fills the text
 * and image views. Header tabs scroll to sections, and the bottom buttons open the add-to-cart
 * pop-up, order confirmation for this single book, the cart screen or a chat intent.
 */
package com.zaldenix.headnews.activity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zaldenix.headnews.R;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * Extends SwipeBackActivity, so the screen can also be closed with a swipe gesture.
 */
public class BookDetailActivity extends SwipeBackActivity {

    private Context mContext;
    private com.zaldenix.headnews.dao.DBHelper mDBHelper;
    private SQLiteDatabase mDB;
    /**
     * Number of rows found for this user in shop_cart during onCreate; the badge shows this row
     * count, not a sum of the number column.
     */
    private int goodsNum = 0;
    /**
     * Static, so the value from the most recent onCreate is shared across instances of this
     * activity; it is true for the night theme and false for the four named skin colours.
     */
    private static boolean isNight;
    private com.zaldenix.headnews.view.BadgeView commentBadge;
    private com.zaldenix.headnews.view.BabyPopWindow popWindow;
    /**
     * Stays null until a detail request succeeds; the handler and the buy and add-to-cart
     * listeners read it.
     */
    private com.zaldenix.headnews.model.BookDetail bookDetail;
    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity. Message
     * 0 therefore updates views on that thread after the network callback has set bookDetail.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // The five image views load through the GitHubImageLoader singleton from
                    // bookDetail's image fields, each call passing failed_image as the third
                    // argument.
                    com.zaldenix.core.thread.GitHubImageLoader.Instace(mContext).setRawPic(bookDetail.getEditImg(), edit_img, R.drawable.failed_image);
                    edit_info.setText(bookDetail.editInfo);
                    // The price is prefixed by string concatenation, e.g. totalPrice 39.8 gives
                    // "¥39.8".
                    total_price.setText("¥" + bookDetail.totalPrice);
                    book_name.setText(bookDetail.name);
                    author_name.setText(bookDetail.bookAuthor);
                    press_name.setText(bookDetail.publishHouse);
                    desc.setText(bookDetail.desc);
                    com.zaldenix.core.thread.GitHubImageLoader.Instace(mContext).setRawPic(bookDetail.contentImg, content_img, R.drawable.failed_image);
                    content_info.setText(bookDetail.contentInfo);
                    com.zaldenix.core.thread.GitHubImageLoader.Instace(mContext).setRawPic(bookDetail.authorImg, author_img, R.drawable.failed_image);
                    com.zaldenix.core.thread.GitHubImageLoader.Instace(mContext).setRawPic(bookDetail.classImg, class_img, R.drawable.failed_image);
                    com.zaldenix.core.thread.GitHubImageLoader.Instace(mContext).setRawPic(bookDetail.appImg, app_img, R.drawable.failed_image);
                default:
                    break;
            }
        }
    };

    /**
     * setStatusBarColor needs API 21; the annotation silences the lint check for that call.
     */
    @android.annotation.SuppressLint("NewApi")
    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        // 根据全局变量中的夜间模式的值 设置主题
        if (com.zaldenix.core.setting.SettingConfig.Instance().isNight()) {
            this.setTheme(com.zaldenix.lib.R.style.ThemeNight);
            isNight = true;
        } else {
            // In day mode the saved skinColor string picks one of four themes; any other value
            // matches no case and leaves the theme unchanged. Only blue also recolours the status
            // bar with colorPrimary.
            switch (com.zaldenix.configation.ConfigManager.Instance().loadString("skinColor")) {
                case "blue":
                    this.setTheme(com.zaldenix.lib.R.style.ThemeDefault);
                    isNight = false;
                    this.getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
                    break;
                case "green":
                    this.setTheme(com.zaldenix.lib.R.style.ThemeGreen);
                    isNight = false;
                    break;
                case "red":
                    this.setTheme(com.zaldenix.lib.R.style.ThemeRed);
                    isNight = false;
                    break;
                case "black":
                    this.setTheme(com.zaldenix.lib.R.style.ThemeBlack);
                    isNight = false;
                    break;
            }
        }
        // super.onCreate and setContentView come after setTheme because a theme must be applied
        // before the layout is inflated.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.book_detail);
        mContext = this;
        initView();
        mDBHelper = com.zaldenix.headnews.dao.DBHelper.getInstance(mContext);
        mDB = mDBHelper.getWritableDatabase();
        // 读取数据库几件了几件商品
        android.database.Cursor cursor = null;
        try {
            // Selects the current user's rows by uid; the chosen columns are not read, since the
            // loop only counts rows.
            cursor = mDB.query("shop_cart", new java.lang.String[] { "editImg", "editInfo", "totalPrice", "number" }, "uid=?", new java.lang.String[] { com.zaldenix.core.manager.AccountManager.Instace(mContext).userId }, null, null, null);
            // On an empty result isAfterLast is already true, so goodsNum stays 0; with three cart
            // rows the loop runs three times and goodsNum becomes 3.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                goodsNum++;
                cursor.moveToNext();
            } 
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // cursor stays null if query threw, hence the null check before close.
            if (cursor != null) {
                cursor.close();
            }
        }
        // 读取完毕
        // 初始化购物车小红点
        commentBadge = new com.zaldenix.headnews.view.BadgeView(mContext);
        commentBadge.setTextSize(8);
        commentBadge.setBackground(7, android.graphics.Color.parseColor("#d3321b"));
        // The badge text is the row count; the badge is attached to the shop_cart icon at the end
        // of onCreate.
        commentBadge.setText(java.lang.String.valueOf(goodsNum));
        // 为原价加中划线
        origin_price.getPaint().setFlags(origin_price.getPaint().getFlags() | android.graphics.Paint.STRIKE_THRU_TEXT_FLAG);
        // 初始化popWindow
        popWindow = new com.zaldenix.headnews.view.BabyPopWindow(this, com.zaldenix.core.manager.AccountManager.Instace(mContext).userId);
        // 得到详情数据
        java.lang.String bookId = getIntent().getStringExtra("bookId");
        // The original price comes from the intent extra "bookorg" rather than from the detail
        // response, so it is shown before the request finishes.
        java.lang.String originPrice = getIntent().getStringExtra("bookorg");
        origin_price.setText(originPrice);
        // finish touches no views itself: it stores the result and posts message 0, leaving the
        // view updates to handler.
        com.zaldenix.http.toolbox.ExeProtocol.exe(new com.zaldenix.headnews.protocol.BookDetailRequest(bookId), new com.zaldenix.http.toolbox.ProtocolResponse() {
            @Override
            public void finish(com.zaldenix.http.BaseHttpResponse bhr) {
                com.zaldenix.headnews.protocol.BookDetailResponse response = ((com.zaldenix.headnews.protocol.BookDetailResponse) (bhr));
                // Only a result string equal to "1" counts as success; other results leave
                // bookDetail unset and the detail views unfilled.
                if (response.result.equals("1"))
                {
                    bookDetail = response.bookDetail;
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void error() {
            }
        });
        // 顶部Button点击事件：
        book.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Uses the section title's getY as the scroll offset. It enlarges the tapped tab
                // to 21sp and sets the other two to 18sp, and the other two tabs below repeat this
                // for their own sections.
                book_scroll.scrollTo(0, ((int) (book_introduction.getY())));
                book.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, 21);
                micro_class.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, 18);
                app.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, 18);
            }
        });
        micro_class.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                book_scroll.scrollTo(0, ((int) (micro_class_introduction.getY())));
                book.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, 18);
                micro_class.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, 21);
                app.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, 18);
            }
        });
        app.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                book_scroll.scrollTo(0, ((int) (app_introduction.getY())));
                book.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, 18);
                micro_class.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, 18);
                app.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, 21);
            }
        });
        add_goods.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // setValue receives back_ground, the layer made visible here, before the window
                // drops down below re_root.
                popWindow.setValue(bookDetail, back_ground);
                back_ground.setVisibility(android.view.View.VISIBLE);
                popWindow.showAsDropDown(re_root);
            }
        });
        // 立即购买点击事件
        buy_now.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Taps do nothing until the detail has loaded.
                if (bookDetail == null) {
                    return;
                }
                // Sets the quantity to 1 on the shared bookDetail, so the pop-up later sees num 1
                // as well. The one-element list goes into a Bundle under "books", which is stored
                // under the intent extra "books", so the receiver reads the bundle first, then the
                // list.
                bookDetail.num = 1;
                java.util.ArrayList<com.zaldenix.headnews.model.BookDetail> books = new java.util.ArrayList<>();
                books.add(bookDetail);
                android.os.Bundle bundle = new android.os.Bundle();
                bundle.putSerializable("books", books);
                android.content.Intent it = new android.content.Intent();
                it.putExtra("books", bundle);
                it.setClass(mContext, com.zaldenix.headnews.activity.OrderConfirmActivity.class);
                startActivity(it);
            }
        });
        // 跳转购物车Button点击事件：
        shop_cart.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // The badge count is read only in onCreate.
                android.content.Intent it = new android.content.Intent(mContext, com.zaldenix.headnews.activity.ShopCartActivity.class);
                startActivity(it);
            }
        });
        // 返回Button点击事件：
        iv_title_back.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                finish();
            }
        });
        // 联系客服：
        customer_service.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                try {
                    // If no installed app handles the mqqwpa scheme, startActivity throws
                    // ActivityNotFoundException, which is caught here and logged.
                    startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(("mqqwpa://im/chat?chat_type=wpa&uin=" + 123456789))));
                } catch (java.lang.Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The badge is attached last, after initView has bound shop_cart.
        commentBadge.setTargetView(shop_cart);
    }

    /**
     * The view fields below are package-private and set by initView; they are null before it runs.
     */
    ScrollView book_scroll;

    ImageButton iv_title_back;

    TextView book;

    TextView micro_class;

    TextView app;

    /**
     * The layer made visible when the pop-up opens; the pop-up receives it through setValue.
     */
    LinearLayout back_ground;

    // 中间介绍部分：
    ImageView edit_img;

    TextView edit_info;

    TextView total_price;

    TextView origin_price;

    TextView book_name;

    TextView author_name;

    TextView press_name;

    TextView desc;

    ImageView content_img;

    TextView content_info;

    ImageView author_img;

    ImageView class_img;

    ImageView app_img;

    /**
     * Section titles whose Y positions the header tabs scroll to.
     */
    TextView book_introduction;

    TextView micro_class_introduction;

    TextView app_introduction;

    ImageView customer_service;

    ImageView shop_cart;

    TextView add_goods;

    TextView buy_now;

    RelativeLayout re_root;

    /**
     * Binds the view fields from the book_detail layout, so it must run after setContentView. Each
     * cast throws ClassCastException if the layout's view type differs from the field type.
     */
    private void initView() {
        buy_now = ((TextView) (findViewById(R.id.buy_now)));
        back_ground = ((LinearLayout) (findViewById(R.id.back_ground)));
        book_introduction = ((TextView) (findViewById(R.id.book_introduction)));
        micro_class_introduction = ((TextView) (findViewById(R.id.micro_class_introduction)));
        app_introduction = ((TextView) (findViewById(R.id.app_introduction)));
        customer_service = ((ImageView) (findViewById(R.id.customer_service)));
        
        shop_cart = ((ImageView) (findViewById(R.id.shop_cart)));
        
        add_goods = ((TextView) (findViewById(R.id.add_goods)));
        re_root = ((RelativeLayout) (findViewById(R.id.re_root)));
        book_scroll = ((ScrollView) (findViewById(R.id.book_scroll)));
        iv_title_back = ((ImageButton) (findViewById(R.id.iv_title_back)));
        book = ((TextView) (findViewById(R.id.book)));
        micro_class = ((TextView) (findViewById(R.id.micro_class)));
        app = ((TextView) (findViewById(R.id.app)));
        // 中间介绍部分：
        edit_img = ((ImageView) (findViewById(R.id.edit_img)));
        edit_info = ((TextView) (findViewById(R.id.edit_info)));
        total_price = ((TextView) (findViewById(R.id.total_price)));
        origin_price = ((TextView) (findViewById(R.id.origin_price)));
        book_name = ((TextView) (findViewById(R.id.book_name)));
        author_name = ((TextView) (findViewById(R.id.author_name)));
        press_name = ((TextView) (findViewById(R.id.press_name)));
        desc = ((TextView) (findViewById(R.id.desc)));
        content_img = ((ImageView) (findViewById(R.id.content_img)));
        content_info = ((TextView) (findViewById(R.id.content_info)));
        author_img = ((ImageView) (findViewById(R.id.author_img)));
        class_img = ((ImageView) (findViewById(R.id.class_img)));
        app_img = ((ImageView) (findViewById(R.id.app_img)));
    }
}
