/*
 * Shows one course pack from the packId and desc extras set by buildIntent. The lessons come from
 * SimpleCourseContentRequest through ExeProtocol, and whether the pack is bought comes from
 * CourseApi.purchases. Both answers arrive asynchronously and in either order, so each stores its
 * own part (price and items, or purchased) and calls showState, which renders from whatever is
 * known so far. onResume rechecks purchases only when IMooc's purchase counter has moved. Buy and
 * VIP requests are posted on EventBus for the app to handle.
 */
package com.zaldenix.imooclib.ui.content;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldenix.core.activity.SimpleScreen;
import com.zaldenix.core.protocol.mob.SimpleCourseContentRequest;
import com.zaldenix.core.protocol.mob.SimpleCourseContentResponse;
import com.zaldenix.core.sqlite.mode.mob.CourseContent;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.ExeProtocol;
import com.zaldenix.http.toolbox.ProtocolResponse;
import com.zaldenix.imooclib.CourseApi;
import com.zaldenix.imooclib.IMooc;
import com.zaldenix.imooclib.event.ImoocBuyVIPEvent;
import com.zaldenix.imooclib.event.ImoocPayCourseEvent;
import com.zaldenix.module.toolbox.ItemListAdapter;
import com.zaldenix.module.toolbox.Screens;
import com.zaldenix.module.user.IyuUserManager;
import com.zaldenix.module.user.RequestLoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * One course pack: its description, its lessons, and buying it (or the golden VIP).
 */
public class ContentActivity extends FragmentActivity {

    /** Product id of a course purchase on the app's payment screen. */
    private static final int COURSE_PRODUCT_ID = 200;

    /**
     * Pack id from the intent; 0 when the extra is missing.
     */
    private int packId;
    private String desc;
    /**
     * Sum of the lesson costs rounded to cents; stays 0 until the lesson list has arrived.
     */
    private double price;
    private boolean purchased;
    /**
     * The counter starts at 0 and only increments, so -1 never matches and the first onResume
     * always loads purchases.
     */
    private int seenPurchaseVersion = -1;
    private TextView state;
    private Button buy;
    private ItemListAdapter<CourseContent> adapter;

    public static Intent buildIntent(Context context, int packId, String desc) {
        return new Intent(context, ContentActivity.class).putExtra("packId", packId).putExtra("desc", desc);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        packId = getIntent().getIntExtra("packId", 0);
        desc = getIntent().getStringExtra("desc");
        // A missing desc becomes empty, so neither the hint nor the payment event gets null.
        if (desc == null) desc = "";
        LinearLayout root = SimpleScreen.page(this, "课程");
        Screens.hint(this, root, desc);
        state = Screens.hint(this, root, "加载中...");
        LinearLayout buttons = new LinearLayout(this);
        buy = new Button(this);
        buy.setText("购买课程");
        buy.setOnClickListener(v -> buy());
        buttons.addView(buy);
        Button vip = new Button(this);
        vip.setText("开通黄金会员");
        vip.setOnClickListener(v -> EventBus.getDefault().post(new ImoocBuyVIPEvent()));
        buttons.addView(vip);
        root.addView(buttons);
        RecyclerView list = Screens.list(this, root);
        adapter = new ItemListAdapter<>(new ItemListAdapter.Binder<CourseContent>() {
            @Override
            public String pic(CourseContent item) {
                return null;
            }

            @Override
            public String title(CourseContent item) {
                return item.titleName;
            }

            @Override
            public String subtitle(CourseContent item) {
                return item.lesson;
            }
        });
        list.setAdapter(adapter);
        loadLessons();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // True on the first resume and again after IMooc.notifyCoursePurchased, for example when
        // returning from payment with the version moved from 0 to 1.
        if (seenPurchaseVersion != IMooc.getPurchaseVersion()) {
            seenPurchaseVersion = IMooc.getPurchaseVersion();
            loadPurchased();
        }
    }

    private void loadLessons() {
        ExeProtocol.exe(new SimpleCourseContentRequest(packId), new ProtocolResponse() {
            @Override
            public void finish(BaseHttpResponse bhr) {
                final List<CourseContent> lessons = ((SimpleCourseContentResponse) bhr).courseList;
                // finish runs on a background thread, so price and adapter are changed on the UI
                // thread, where showState also reads them.
                runOnUiThread(() -> {
                    price = 0;
                    for (CourseContent c : lessons) price += c.cost;
                    // Rounds to two decimals: costs 0.1 and 0.2 sum to 0.30000000000000004,
                    // Math.round(30.000000000000004) is 30, and 30 / 100.0 gives 0.3.
                    price = Math.round(price * 100) / 100.0;
                    adapter.setItems(lessons);
                    showState();
                });
            }

            @Override
            public void error() {
                runOnUiThread(() -> state.setText("加载失败，请检查网络"));
            }
        });
    }

    private void loadPurchased() {
        // A logged-out user owns nothing, so no request is sent; showState still lets a VIP see
        // the pack as open.
        if (!IyuUserManager.getInstance().checkUserLogin()) {
            purchased = false;
            showState();
            return;
        }
        // CourseApi delivers on the main thread, so fields and views are set directly; a failed
        // request (null data) counts as not bought.
        CourseApi.purchases(IyuUserManager.getInstance().getUserId(), data -> {
            purchased = contains(data, packId);
            showState();
        });
    }

    /**
     * True when any object in the purchase list has a packId equal to this pack; entries that are
     * not objects are skipped, and a missing packId reads as 0 through optInt.
     */
    private static boolean contains(JSONArray data, int packId) {
        if (data == null) return false;
        for (int i = 0; i < data.length(); i++) {
            JSONObject o = data.optJSONObject(i);
            if (o != null && o.optInt("packId") == packId) return true;
        }
        return false;
    }

    private void showState() {
        // A purchase or VIP status opens the pack and hides the buy button; otherwise the lesson
        // count and summed price are shown.
        if (purchased || IyuUserManager.getInstance().isVip()) {
            state.setText(adapter.getItemCount() + "课时  已开通");
            buy.setVisibility(View.GONE);
        } else {
            state.setText(adapter.getItemCount() + "课时  ¥" + price);
            buy.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A logged-out user gets RequestLoginEvent instead of payment; the payment event carries the
     * pack id as courseId, the fixed product id, desc as body and the summed price.
     */
    private void buy() {
        if (!IyuUserManager.getInstance().checkUserLogin()) {
            EventBus.getDefault().post(new RequestLoginEvent());
            return;
        }
        EventBus.getDefault().post(new ImoocPayCourseEvent(packId, COURSE_PRODUCT_ID, desc, price));
    }
}
