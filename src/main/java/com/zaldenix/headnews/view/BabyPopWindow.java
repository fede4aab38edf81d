/*
 * Builds the sheet from a view binding and fills it through setValue. On confirm it writes the
 * book into shop_cart through DBHelper, then dismisses. setValue supplies both the book and the
 * overlay that the dismiss listener hides.
 */
package com.zaldenix.headnews.view;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.zaldenix.core.thread.GitHubImageLoader;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.dao.DBHelper;
import com.zaldenix.headnews.databinding.AdapterPopwindowBinding;
import com.zaldenix.headnews.model.BookDetail;

/**
 * "Add to cart" sheet of the book detail screen: shows the book and, on confirm, puts one more
 * copy of it into the user's shop_cart rows. Closing it hides the screen's dimming overlay.
 */
public class BabyPopWindow extends PopupWindow {

    private final Activity mActivity;
    private final String mUid;
    private final AdapterPopwindowBinding binding;
    private BookDetail mBook;
    private View mBackground;

    public BabyPopWindow(Activity activity, String uid) {
        super(activity);
        mActivity = activity;
        mUid = uid;
        binding = AdapterPopwindowBinding.inflate(activity.getLayoutInflater());
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable let a tap outside the sheet or the Back key close it,
        // which runs the dismiss listener.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        setOnDismissListener(() -> {
            if (mBackground != null) {
                mBackground.setVisibility(View.GONE);
            }
        });
        binding.confirm.setOnClickListener(v -> {
            // With no book set, confirm only closes the sheet.
            if (mBook != null) {
                addToCart(mBook);
                Toast.makeText(mActivity, "已加入购物车", Toast.LENGTH_SHORT).show();
            }
            dismiss();
        });
    }

    public void setValue(BookDetail book, View background) {
        mBook = book;
        mBackground = background;
        // The book and overlay are stored even when book is null, so dismissing still hides the
        // overlay.
        if (book == null) {
            return;
        }
        binding.contentInfo.setText(book.name);
        binding.bookNowPrice.setText("¥" + book.totalPrice);
        GitHubImageLoader.Instace(mActivity).setRawPic(book.getEditImg(), binding.bookImg, R.drawable.failed_image);
    }

    private void addToCart(BookDetail book) {
        SQLiteDatabase db = DBHelper.getInstance(mActivity).getWritableDatabase();
        int number = 0;
        // Reads the current count for this user and book. With no row, number stays at 0, so the
        // first add writes 1, and a row holding 2 becomes 3.
        Cursor cursor = db.rawQuery("select number from shop_cart where uid=? and id=?", new String[]{mUid, book.id});
        if (cursor.moveToFirst()) {
            number = cursor.getInt(0);
        }
        // The cursor is closed before the write, since only the count was needed from it.
        cursor.close();
        ContentValues values = new ContentValues();
        values.put("uid", mUid);
        values.put("id", book.id);
        values.put("bookId", book.id);
        values.put("name", book.name);
        values.put("bookAuthor", book.bookAuthor);
        values.put("publishHouse", book.publishHouse);
        values.put("editImg", book.editImg);
        values.put("editInfo", book.editInfo);
        values.put("totalPrice", book.totalPrice);
        // Every column is written again, so the stored name, price and other fields take the
        // book's current values.
        values.put("number", number + 1);
        // replace is SQLite's INSERT OR REPLACE: a row that clashes on a unique key is deleted and
        // this one is inserted in its place; otherwise it is a plain insert.
        db.replace("shop_cart", null, values);
    }
}
