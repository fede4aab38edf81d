/*
 * Shows the current user's shop_cart rows and their summed price, reloading them from the database
 * on every resume. Pressing the buy button hands the whole list to OrderConfirmActivity. The books
 * list is shared by the loader, the adapter and the click listener, so the button sends whatever
 * was last loaded.
 */
package com.zaldenix.headnews.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.core.util.ToastUtil;
import com.zaldenix.headnews.adapter.ShopCartAdapter;
import com.zaldenix.headnews.dao.DBHelper;
import com.zaldenix.headnews.databinding.ShopCartBinding;
import com.zaldenix.headnews.model.BookDetail;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The shopping cart: the user's shop_cart rows with the total; buying goes to the order
 * confirmation with every item.
 */
public class ShopCartActivity extends FragmentActivity {

    private ShopCartBinding binding;
    private final ArrayList<BookDetail> books = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ShopCartBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The select-all box is fixed on and disabled: every cart row is bought, with no per-item
        // selection.
        binding.cbCartAll.setChecked(true);
        binding.cbCartAll.setEnabled(false);
        binding.tvCartBuyOrDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (books.isEmpty()) {
                    ToastUtil.showToast(ShopCartActivity.this, "购物车是空的");
                    return;
                }
                Bundle bundle = new Bundle();
                // The list travels as a Serializable inside a nested Bundle, so the receiver reads
                // the "books" bundle extra first and then its "books" entry.
                bundle.putSerializable("books", books);
                startActivity(new Intent(ShopCartActivity.this, OrderConfirmActivity.class).putExtra("books", bundle));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared first so that returning to the screen does not append the rows a second time.
        books.clear();
        // Only rows whose uid matches the logged-in user are read, and the columns are read by
        // position in this array's order.
        Cursor cursor = DBHelper.getInstance(this).getReadableDatabase().query("shop_cart",
                new String[]{"id", "name", "totalPrice", "number", "editImg"}, "uid=?",
                new String[]{AccountManager.Instace(this).userId}, null, null, null);
        double total = 0;
        while (cursor.moveToNext()) {
            BookDetail book = new BookDetail();
            book.id = cursor.getString(0);
            book.name = cursor.getString(1);
            book.totalPrice = cursor.getString(2);
            book.num = cursor.getInt(3);
            book.editImg = cursor.getString(4);
            books.add(book);
            // Line total is unit price times quantity: a totalPrice of "12.5" with number 2 adds
            // 25.0, shown as 合计：¥25.00 below.
            total += Double.parseDouble(book.totalPrice) * book.num;
        }
        cursor.close();
        // A new adapter is made on each resume, over the same list object.
        binding.listViewCart.setAdapter(new ShopCartAdapter(this, books, 1));
        binding.tvCartAllprice.setText(String.format(Locale.CHINA, "合计：¥%.2f", total));
    }
}
