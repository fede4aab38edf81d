/*
 * Drives the VIP centre, the newer VIP page and the coin shop from a logged-in start, then follows
 * each order into the pay screens and checks what the app stores afterwards. Two shadows replace
 * Robolectric's TabHost handling for the whole class. PaidPayTask replaces the Alipay SDK's payV2
 * only in the test that names it, so the other tests run the real SDK and end unpaid. The helpers
 * chain: startLoggedIn waits for account info, openVipCentre reaches the centre, orderSixMonths
 * submits the six-month term, and tryWeChatFirst works the method list before paying.
 */
package com.zaldenix.headnews;

import static com.zaldenix.headnews.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TabHost;
import android.widget.TextView;

import com.zaldenix.configation.ConfigManager;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.core.activity.BuyIyubiActivity;
import com.zaldenix.core.me.pay.IyubiPayOrderActivity;
import com.zaldenix.core.me.pay.PayOrderActivity;
import com.zaldenix.core.setting.SettingConfig;
import com.zaldenix.headnews.activity.MainContainerActivity;
import com.zaldenix.headnews.activity.NewVipCenterActivity;
import com.zaldenix.headnews.activity.Vip2Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.alipay.sdk.app.PayTask;

import java.util.HashMap;
import java.util.Map;

/** Jobs: the VIP centre and paying an order (billing answers unpaid). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {VipPurchaseTest.RealTabHost.class, VipPurchaseTest.RealTabSpec.class})
public class VipPurchaseTest {
    /** Robolectric's TabHost shadow puts tab indicators outside the TabWidget, where the VIP centre colours
     * them: this shadow lets the real TabHost run. */
    @Implements(TabHost.class)
    public static class RealTabHost extends org.robolectric.shadows.ShadowViewGroup {
    }

    // Like RealTabHost it declares no implementations, so it displaces Robolectric's TabSpec
    // shadow and the real TabSpec code runs.
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    /** Test only: Alipay answers "paid". */
    @Implements(PayTask.class)
    public static class PaidPayTask {
        /**
         * Returns result status "9000" with the order info echoed back as the result; with this in
         * place the paid test expects a shown dialog and isvip stored as 1.
         */
        @Implementation
        public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", "9000");
            result.put("result", orderInfo);
            return result;
        }
    }

    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    /** The demo user logged in at start, as an earlier password login leaves it. */
    static MainContainerActivity startLoggedIn() {
        // Hides AppDriver.startLoggedIn within this class and adds a wait until AccountManager
        // holds userInfo; later reads of userInfo.vipStatus depend on it not being null.
        MainContainerActivity main = AppDriver.startLoggedIn();
        assertTrue(waitFor(() -> AccountManager.Instace(main).userInfo != null, 10000));
        return main;
    }

    static NewVipCenterActivity openVipCentre(MainContainerActivity main) {
        // TABS[5] is the tab whose page holds rr_vip_center; the settle lets that page show before
        // the click.
        main.findViewById(TABS[5]).performClick();
        settle(200);
        main.findViewById(R.id.rr_vip_center).performClick();
        return follow(main, NewVipCenterActivity.class);
    }

    @Test
    public void vipCentreOrdersTheChosenTerm() {
        NewVipCenterActivity vip = openVipCentre(startLoggedIn());
        // The user name fills in after loading, so it is polled; the plain-user label and a coin
        // count of 0 follow for the non-VIP demo user.
        assertTrue(waitFor(() -> "demo".contentEquals(((TextView) vip.findViewById(com.zaldenix.lib.R.id.tv_username)).getText()), 5000));
        shot(vip, "vip_centre");
        assertEquals("普通用户", ((TextView) vip.findViewById(com.zaldenix.lib.R.id.tv_vipendtime)).getText().toString());
        assertEquals("0", ((TextView) vip.findViewById(com.zaldenix.lib.R.id.tv_iyucoin)).getText().toString());
        // the rights grid explains a right
        android.widget.GridView rights = vip.findViewById(com.zaldenix.lib.R.id.view3);
        // Clicking grid item 0 must open a dialog whose text is entry 0 of vip_function_tips, the
        // same index as the item.
        rights.performItemClick(rights.getChildAt(0), 0, 0);
        android.app.Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals(vip.getResources().getStringArray(com.zaldenix.lib.R.array.vip_function_tips)[0],
                ((TextView) tip.findViewById(com.zaldenix.lib.R.id.tv_message_web)).getText().toString());
        tip.dismiss();
        // the support menu opens a chat with the content editor's QQ the server gave
        vip.findViewById(com.zaldenix.lib.R.id.btn_serve).performClick();
        android.widget.PopupMenu menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        // Menu item 1 is the chat entry; calling its listener directly skips showing the popup,
        // and the started intent carries the server's QQ number in an mqqwpa chat URI.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(1));
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=100000001", next(vip).getDataString());
        // all_app_re_3 selects the six-month term; submit then starts PayOrderActivity with month
        // 6, type 0, the subject and body, and a price of 198.0.
        vip.findViewById(com.zaldenix.lib.R.id.all_app_re_3).performClick();
        vip.findViewById(com.zaldenix.lib.R.id.tv_submit).performClick();
        Intent order = next(vip);
        assertEquals(PayOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(6, order.getIntExtra("month", 0));
        assertEquals(0, order.getIntExtra("type", -1));
        assertEquals("全站VIP", order.getStringExtra("subject"));
        assertEquals("购买6个月全站VIP", order.getStringExtra("body"));
        assertEquals("198.0", order.getStringExtra("price"));
    }

    // Repeats the first test's term choice and submit, then returns the started pay screen; the
    // settle lets the click's work run before follow.
    static PayOrderActivity orderSixMonths() {
        NewVipCenterActivity vip = openVipCentre(startLoggedIn());
        vip.findViewById(com.zaldenix.lib.R.id.all_app_re_3).performClick();
        vip.findViewById(com.zaldenix.lib.R.id.tv_submit).performClick();
        settle(100);
        return follow(vip, PayOrderActivity.class);
    }

    /** Picks WeChat (not installed here) and pays, then picks Alipay again: the button still answers. */
    static void tryWeChatFirst(android.app.Activity pay) {
        // Position 1 of the method list is WeChat and position 0 is Alipay; taking a plain
        // Activity lets both PayOrderActivity and IyubiPayOrderActivity use this helper.
        android.widget.ListView methods = pay.findViewById(com.zaldenix.lib.R.id.payorder_methods_lv);
        methods.performItemClick(methods.getChildAt(1), 1, 1);
        pay.findViewById(com.zaldenix.lib.R.id.payorder_submit_btn).performClick();
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        // Selecting Alipay again after the WeChat toast checks that the failed attempt left the
        // method list and submit button usable.
        methods.performItemClick(methods.getChildAt(0), 0, 0);
    }

    @Test
    public void alipayOrderEndsUnpaid() {
        // With the real Alipay SDK and no client installed, payment ends with the cancelled toast,
        // and both isvip in ConfigManager and userInfo.vipStatus stay 0.
        PayOrderActivity pay = orderSixMonths();
        tryWeChatFirst(pay);
        pay.findViewById(com.zaldenix.lib.R.id.payorder_submit_btn).performClick();
        assertTrue(waitFor(() -> "您已取消支付".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(0, ConfigManager.Instance().loadInt("isvip"));
        assertEquals("0", AccountManager.Instace(pay).userInfo.vipStatus);
    }

    @Test
    @Config(shadows = PaidPayTask.class, instrumentedPackages = "com.alipay.sdk")
    public void paidOrderRunsTheSuccessPath() {
        PayOrderActivity pay = orderSixMonths();
        pay.findViewById(com.zaldenix.lib.R.id.payorder_submit_btn).performClick();
        // The shadowed payV2 reports success, so a dialog appears and isvip is already stored as
        // 1.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000));
        assertEquals(1, ConfigManager.Instance().loadInt("isvip"));
        // the server is told, and the user info is fetched again
        assertTrue(waitFor(() -> !ConfigManager.Instance().loadString("vipdeadline").isEmpty(), 10000));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        settle(100);
        // After the dialog's negative button, the refetched user info has vipStatus "1" and the
        // pay screen is finishing.
        assertEquals("1", AccountManager.Instace(pay).userInfo.vipStatus);
        assertTrue(pay.isFinishing());
    }

    // The newer VIP page offers a first-month price. Choosing it yields an order with aliSign set,
    // price 9.9 and one month, and paying that order without Alipay installed shows the
    // not-installed toast and leaves isvip at 0.
    @Test
    public void newerVipPageOffersTheFirstMonthAndSigningEndsWithoutAlipay() {
        startLoggedIn();
        Vip2Activity vip = launch(Vip2Activity.class).get();
        TextView buy = vip.findViewById(com.zaldenix.lib.R.id.text_buy);
        assertTrue(waitFor(() -> "立即开通9.9元首月".contentEquals(buy.getText()), 10000));
        buy.performClick();
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        androidx.recyclerview.widget.RecyclerView prices = sheet.findViewById(R.id.recycler);
        // The sheet's list gets no layout pass from a window here, so it is measured and laid out
        // by hand at 480 by 800; this creates row 0 before it is clicked.
        prices.measure(480, 800);
        prices.layout(0, 0, 480, 800);
        prices.getChildAt(0).performClick();
        sheet.findViewById(com.zaldenix.lib.R.id.text_buy).performClick();
        Intent order = next(vip);
        assertTrue(order.getBooleanExtra("aliSign", false));
        assertEquals("9.9", order.getStringExtra("price"));
        assertEquals(1, order.getIntExtra("month", 0));
        // The pay screen is built from the captured order intent, so it sees the same extras the
        // VIP page set.
        PayOrderActivity pay = org.robolectric.Robolectric.buildActivity(PayOrderActivity.class, order).setup().get();
        pay.findViewById(com.zaldenix.lib.R.id.payorder_submit_btn).performClick();
        assertTrue(waitFor(() -> "尚未安装支付宝客户端".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(0, ConfigManager.Instance().loadInt("isvip"));
    }

    @Test
    public void buyingCoinsEndsUnpaid() {
        NewVipCenterActivity vip = openVipCentre(startLoggedIn());
        vip.findViewById(com.zaldenix.lib.R.id.btn_buyiyuba).performClick();
        BuyIyubiActivity coins = follow(vip, BuyIyubiActivity.class);
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        // The 300-coin option is found by its text anywhere in the window, and the first match is
        // clicked.
        coins.getWindow().getDecorView().findViewsWithText(found, "300爱语币", android.view.View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        IyubiPayOrderActivity pay = follow(coins, IyubiPayOrderActivity.class);
        tryWeChatFirst(pay);
        pay.findViewById(com.zaldenix.lib.R.id.payorder_submit_btn).performClick();
        assertTrue(waitFor(() -> "您已取消支付".equals(ShadowToast.getTextOfLatestToast()), 10000));
        settle(200);
        // After the cancelled payment the centre still shows 0 coins.
        assertEquals("0", ((TextView) vip.findViewById(com.zaldenix.lib.R.id.tv_iyucoin)).getText().toString());
    }
}
