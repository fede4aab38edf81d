/*
 * Lists the books on sale. onCreate sets up an empty BookListAdapter, then sends BookMarketRequest
 * through ExeProtocol. The parsed BookMarketResponse fills the adapter on the UI thread; otherwise
 * its message or a network error is toasted. Tapping a row opens BookDetailActivity with that
 * book's id and original price.
 */
package com.zaldenix.headnews.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.FragmentActivity;

import com.zaldenix.configation.Constant;
import com.zaldenix.core.util.ToastUtil;
import com.zaldenix.headnews.adapter.BookListAdapter;
import com.zaldenix.headnews.databinding.BookMarketBinding;
import com.zaldenix.headnews.model.MarketBook;
import com.zaldenix.headnews.protocol.BookMarketResponse;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.BaseJSONRequest;
import com.zaldenix.http.toolbox.ExeProtocol;
import com.zaldenix.http.toolbox.ProtocolResponse;

import java.util.ArrayList;

/**
 * The book shop: the list of books on sale; a tap opens the book's detail page.
 */
public class BookMarketActivity extends FragmentActivity {

    /** The books on sale. */
    static class BookMarketRequest extends BaseJSONRequest {
        BookMarketRequest() {
            // A fixed GET with app id 240 and JSON format; it carries no user data.
            setAbsoluteURI("http://vip." + Constant.ZALDENIX_CN + "book/getBookList.jsp?appid=240&format=json");
            setMethod(GET);
        }

        @Override
        public BaseHttpResponse createResponse() {
            // ExeProtocol parses the reply into the object returned here, which finish later casts
            // back to BookMarketResponse.
            return new BookMarketResponse();
        }
    }

    private BookMarketBinding binding;
    private BookListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BookMarketBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titlebarTitle.setText("图书商城");
        binding.ivTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The type filter is hidden; this screen never filters by type.
        binding.bookType.setVisibility(View.GONE);
        // Starts empty so the list can be shown before the request returns.
        adapter = new BookListAdapter(this, new ArrayList<MarketBook>());
        binding.bookList.setAdapter(adapter);
        binding.bookList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's item is the MarketBook itself, so the extras come straight from
                // the tapped row.
                MarketBook book = (MarketBook) parent.getItemAtPosition(position);
                startActivity(new Intent(BookMarketActivity.this, BookDetailActivity.class)
                        .putExtra("bookId", book.getId())
                        .putExtra("bookorg", book.getOriginalPrice()));
            }
        });
        ExeProtocol.exe(new BookMarketRequest(), new ProtocolResponse() {
            @Override
            public void finish(BaseHttpResponse bhr) {
                final BookMarketResponse response = (BookMarketResponse) bhr;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Success needs both result "1" and a book list. Any other reply,
                        // including "1" with no books, shows the server's message instead.
                        if ("1".equals(response.result) && response.books != null) {
                            adapter.replaceBooks(response.books);
                        } else {
                            ToastUtil.showToast(BookMarketActivity.this, response.message);
                        }
                    }
                });
            }

            @Override
            public void error() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(BookMarketActivity.this, "网络错误，请稍后再试");
                    }
                });
            }
        });
    }
}
