package com.zaldenix.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.core.me.pay.IyubiPayOrderActivity;
import com.zaldenix.core.util.ToastUtil;

/**
 * Buying coins: lists the coin packages; choosing one opens the coin order
 * (IyubiPayOrderActivity). Extra title names the page.
 */
public class BuyIyubiActivity extends BasisActivity {

    /** Coins of each package and their price in yuan. */
    private static final String[] AMOUNTS = {"100", "300", "600", "1000"};
    private static final String[] PRICES = {"10", "30", "60", "100"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout body = SimpleScreen.page(this, "购买爱语币");
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            SimpleScreen.add(body, SimpleScreen.text(this, title, 16));
        }
        if (AccountManager.Instace(this).userInfo != null) {
            SimpleScreen.add(body, SimpleScreen.text(this, "当前爱语币：" + AccountManager.Instace(this).userInfo.amount, 14));
        }
        for (int i = 0; i < AMOUNTS.length; i++) {
            final int index = i;
            SimpleScreen.add(body, SimpleScreen.button(this, AMOUNTS[i] + "爱语币    ￥" + PRICES[i],
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            buy(index);
                        }
                    }));
        }
    }

    private void buy(int index) {
        if (!AccountManager.Instace(this).checkUserLogin()) {
            ToastUtil.showToast(this, "请先登录");
            startActivity(new Intent(this, LoginLibActivity.class));
            return;
        }
        Intent intent = new Intent(this, IyubiPayOrderActivity.class);
        intent.putExtra("price", PRICES[index]);
        intent.putExtra("amount", AMOUNTS[index]);
        intent.putExtra("subject", "爱语币");
        intent.putExtra("body", "购买" + AMOUNTS[index] + "爱语币");
        intent.putExtra("productID", "1");
        intent.putExtra("out_trade_no", "");
        intent.putExtra("orderinfo", "购买" + AMOUNTS[index] + "爱语币，共" + PRICES[index] + "元");
        startActivity(intent);
    }
}
