/*
 * Lists the user's book orders. OrderListRequest asks for them by the account's uid, and
 * ExeProtocol hands the reply to OrderListResponse.extractBody, which turns each order into one
 * text line. finish shows those lines in a plain ArrayAdapter on the UI thread. An empty result
 * shows a toast, and a network error shows another.
 */
package com.zaldenix.headnews.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.fragment.app.FragmentActivity;

import com.zaldenix.configation.Constant;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.core.util.ToastUtil;
import com.zaldenix.headnews.databinding.OrderResultBinding;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.BaseJSONRequest;
import com.zaldenix.http.toolbox.BaseJSONResponse;
import com.zaldenix.http.toolbox.ExeProtocol;
import com.zaldenix.http.toolbox.ProtocolResponse;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's book orders: one row per order with its books, price and state.
 */
public class OrderDetailActivity extends FragmentActivity {

    /** The orders of one user. */
    static class OrderListRequest extends BaseJSONRequest {
        OrderListRequest(String uid) {
            // The uid is appended to the query; app id 240 and JSON format are fixed.
            setAbsoluteURI("http://vip." + Constant.ZALDENIX_CN + "book/getOrderList.jsp?uid=" + uid + "&appid=240&format=json");
            setMethod(GET);
        }

        @Override
        public BaseHttpResponse createResponse() {
            return new OrderListResponse();
        }
    }

    /** {result:"1", data:[{subject, price, state, time}]} */
    static class OrderListResponse extends BaseJSONResponse {
        String result = "";
        /**
         * Filled only by extractBody; finish reads it after the request completes.
         */
        final List<String> rows = new ArrayList<>();

        @Override
        protected boolean extractBody(JSONObject jsonObject, String bodyString) {
            try {
                // Parses bodyString itself instead of using the jsonObject argument.
                JSONObject json = new JSONObject(bodyString);
                result = json.optString("result");
                JSONArray data = json.optJSONArray("data");
                // A missing or non-array data field yields no rows; the null check sits in the
                // loop condition.
                for (int i = 0; data != null && i < data.length(); i++) {
                    JSONObject order = data.getJSONObject(i);
                    // Each order becomes one line of time, subject, "¥" plus price, and state,
                    // separated by two spaces; a missing field reads as an empty string. E.g.
                    // subject "Book A", price "20", state "paid" gives "<time>  Book A  ¥20
                    // paid".
                    rows.add(order.optString("time") + "  " + order.optString("subject")
                            + "  ¥" + order.optString("price") + "  " + order.optString("state"));
                }
            } catch (Exception e) {
                // Any parse error reports failure; rows may already hold the lines added before
                // it.
                return false;
            }
            return true;
        }
    }

    private OrderResultBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = OrderResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titlebarTitle.setText("我的订单");
        binding.ivTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ExeProtocol.exe(new OrderListRequest(AccountManager.Instace(this).userId), new ProtocolResponse() {
            @Override
            public void finish(BaseHttpResponse bhr) {
                final OrderListResponse response = (OrderListResponse) bhr;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The adapter is still set when there are no rows, so the list shows
                        // nothing and the toast explains why.
                        if (response.rows.isEmpty()) {
                            ToastUtil.showToast(OrderDetailActivity.this, "暂无订单");
                        }
                        binding.list.setAdapter(new ArrayAdapter<>(OrderDetailActivity.this,
                                android.R.layout.simple_list_item_1, response.rows));
                    }
                });
            }

            @Override
            public void error() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(OrderDetailActivity.this, "网络错误，请稍后再试");
                    }
                });
            }
        });
    }
}
