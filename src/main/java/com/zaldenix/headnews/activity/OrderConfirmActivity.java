/*
 * Shows an order before payment. The "books" bundle from the intent supplies a BookDetail list,
 * whose counts and prices are summed into the shown quantity and total. Confirm passes the same
 * bundle on to BookMarketOrderPayActivity and closes this screen.
 */
package com.zaldenix.headnews.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.headnews.adapter.ShopCartAdapter;
import com.zaldenix.headnews.databinding.OrderConfirmBinding;
import com.zaldenix.headnews.model.BookDetail;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Confirm an order of books (bundle extra "books"): the items, their count and total price;
 * confirm goes on to payment.
 */
public class OrderConfirmActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OrderConfirmBinding binding = OrderConfirmBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        final Bundle bundle = getIntent().getBundleExtra("books");
        ArrayList<BookDetail> books = (ArrayList<BookDetail>) bundle.getSerializable("books");

        int count = 0;
        double total = 0;
        for (BookDetail book : books) {
            count += book.num;
            // totalPrice is parsed as a decimal and multiplied by num. E.g. one entry "12.50" × 2
            // and one "8" × 1 give count 3 and total 33.0, shown as "合计：¥33.00".
            total += Double.parseDouble(book.totalPrice) * book.num;
        }
        binding.orderList.setAdapter(new ShopCartAdapter(this, books, 1));
        binding.userName.setText(AccountManager.Instace(this).userName);
        binding.goodsAmount.setText("共" + count + "件");
        binding.sendWay.setText("配送方式：快递");
        binding.sendFee.setText("运费：¥0.00");
        binding.price.setText(String.format(Locale.CHINA, "合计：¥%.2f", total));
        binding.editUser.setVisibility(View.GONE);
        binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bundle is passed on as received, so the payment screen reads the same
                // "books" list; finish removes the confirmation from the back stack.
                startActivity(new Intent(OrderConfirmActivity.this, BookMarketOrderPayActivity.class)
                        .putExtra("books", bundle));
                finish();
            }
        });
    }
}
