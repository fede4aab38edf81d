/*
 * Follows a logged-in user from the fifth main tab through the book market. The list must load two
 * books, and the first one's detail page must show its name and original price. Buy-now builds an
 * order intent for one copy, and the add-to-cart sheet puts the book in the cart. From the cart
 * the order is confirmed and then submitted on the pay page, where the billing answer ends in a
 * payment-cancelled toast.
 */
package com.zaldenix.headnews;

import static com.zaldenix.headnews.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zaldenix.headnews.activity.BookDetailActivity;
import com.zaldenix.headnews.activity.BookMarketActivity;
import com.zaldenix.headnews.activity.BookMarketOrderPayActivity;
import com.zaldenix.headnews.activity.MainContainerActivity;
import com.zaldenix.headnews.activity.OrderConfirmActivity;
import com.zaldenix.headnews.activity.ShopCartActivity;
import com.zaldenix.headnews.model.BookDetail;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Job: the book market, from the discover tab to paying for the cart (billing answers unpaid). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BookMarketTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    @Test
    public void booksInTheCartArePaidForAndEndUnpaid() {
        MainContainerActivity main = VipPurchaseTest.startLoggedIn();
        main.findViewById(TABS[4]).performClick();
        settle(200);
        // isShown also needs every parent to be visible, so this checks that the tab's page is
        // really on screen.
        assertTrue(main.findViewById(R.id.rl_discover_media_book).isShown());
        main.findViewById(R.id.rl_discover_media_book).performClick();
        BookMarketActivity market = follow(main, BookMarketActivity.class);
        ListView books = ((PullToRefreshListView) market.findViewById(R.id.book_list)).getRefreshableView();
        assertTrue(waitFor(() -> books.getAdapter().getCount() == 2, 10000));
        settle(300);
        shot(market, "book_market");
        books.performItemClick(null, 0, 0);
        BookDetailActivity detail = follow(market, BookDetailActivity.class);
        assertTrue(waitFor(() -> "English News Reading".contentEquals(((TextView) detail.findViewById(R.id.book_name)).getText()), 10000));
        settle(300);
        shot(detail, "book_detail");
        assertEquals("59.00", ((TextView) detail.findViewById(R.id.origin_price)).getText().toString());
        // buying now orders this one book
        detail.findViewById(R.id.buy_now).performClick();
        // The buy-now intent is only inspected, not followed, so the detail page stays current for
        // the cart steps below.
        Intent buyNow = next(detail);
        assertEquals(OrderConfirmActivity.class.getName(), buyNow.getComponent().getClassName());
        // The books travel in a bundle under "books" holding a serializable list of BookDetail;
        // buy-now puts in one copy of this book.
        ArrayList<?> one = (ArrayList<?>) buyNow.getBundleExtra("books").getSerializable("books");
        assertEquals(1, ((BookDetail) one.get(0)).num);
        detail.findViewById(R.id.add_goods).performClick();
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(sheet.isShowing());
        // Confirming the sheet closes it. The cart total checked below, 39.90, differs from the
        // 59.00 original price checked above.
        sheet.getContentView().findViewById(R.id.confirm).performClick();
        assertFalse(sheet.isShowing());
        detail.findViewById(R.id.shop_cart).performClick();
        ShopCartActivity cart = follow(detail, ShopCartActivity.class);
        settle(200);
        shot(cart, "shop_cart");
        assertEquals("合计：¥39.90", ((TextView) cart.findViewById(R.id.tv_cart_Allprice)).getText().toString());
        cart.findViewById(R.id.tv_cart_buy_or_del).performClick();
        OrderConfirmActivity confirm = follow(cart, OrderConfirmActivity.class);
        settle(200);
        shot(confirm, "order_confirm");
        assertEquals("合计：¥39.90", ((TextView) confirm.findViewById(R.id.price)).getText().toString());
        confirm.findViewById(R.id.confirm).performClick();
        BookMarketOrderPayActivity pay = follow(confirm, BookMarketOrderPayActivity.class);
        settle(200);
        shot(pay, "book_pay");
        pay.findViewById(R.id.payorder_submit_btn).performClick();
        // Submitting goes to billing; the test ends once the cancelled-payment toast appears,
        // within 10 s.
        assertTrue(waitFor(() -> "您已取消支付".equals(ShadowToast.getTextOfLatestToast()), 10000));
    }
}
