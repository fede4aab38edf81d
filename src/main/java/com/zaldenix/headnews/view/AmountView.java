/*
 * Implements a quantity stepper: a number field between a decrease and an increase button,
 * inflated from view_amount and sized from the AmountView attributes. Button clicks step the
 * amount within 1..goods_storage and rewrite the field. Every text change, whether from a click,
 * typing or setText, runs through afterTextChanged, which parses the number, cuts it back to
 * goods_storage and reports it to the optional listener.
 */
package com.zaldenix.headnews.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zaldenix.headnews.R;

public class AmountView extends LinearLayout implements View.OnClickListener, TextWatcher {
    private static final String TAG = "AmountView";

    private EditText etAmount;
    private Button btnIncrease;
    private Button btnDecrease;
    private int amount = 1;
    /**
     * Upper bound for both the buttons and typed input; changing it does not re-clamp the amount
     * already shown.
     */
    private int goods_storage = 1;

    private OnAmountChangeListener mListener;//商品数量变化监听器

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.view_amount, this);
        etAmount = (EditText) findViewById(R.id.tv_num);
        btnDecrease = (Button) findViewById(R.id.btnDecrease);
        btnIncrease = (Button) findViewById(R.id.btnIncrease);

        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        // The watcher is attached before the first setText, so that call already runs
        // afterTextChanged and parses 1 while mListener is still null.
        etAmount.addTextChangedListener(this);
        etAmount.setText(String.valueOf(amount));

        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.AmountView);
        // Sizes come back in pixels; an absent width falls back to WRAP_CONTENT, which the
        // LayoutParams below accept as is.
        int btnWidth = ta.getDimensionPixelSize(R.styleable.AmountView_btnWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        int tvWidth = ta.getDimensionPixelSize(R.styleable.AmountView_tvWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

        int tvTextSize = ta.getDimensionPixelSize(R.styleable.AmountView_tvTextSize, 0);
        int btnTextSize = ta.getDimensionPixelSize(R.styleable.AmountView_btnTextSize, 0);
        ta.recycle();

        LayoutParams btnParam = new LayoutParams(btnWidth, LayoutParams.MATCH_PARENT);
        btnDecrease.setLayoutParams(btnParam);
        btnIncrease.setLayoutParams(btnParam);

        // Zero means the attribute was not set, so the layout's own text size is kept.
        if (btnTextSize != 0) {
            btnDecrease.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
            btnIncrease.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
        }

        LayoutParams etParam = new LayoutParams(tvWidth, LayoutParams.MATCH_PARENT);
        etAmount.setLayoutParams(etParam);

        if (tvTextSize != 0) {
            etAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvTextSize);
        }
    }
    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }
    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        mListener = listener;
    }

    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnDecrease) {
            if (amount > 1) {
                --amount;
                etAmount.setText(""+amount);
            }
        }
        else if (id == R.id.btnIncrease) {
            if (amount < goods_storage) {
                ++amount;
                etAmount.setText(""+amount);
            }
        }

        // Each setText above re-enters afterTextChanged, which already notifies; this call
        // notifies again, even when the amount sat at a bound and did not change.
        etAmount.clearFocus();
        if (mListener != null) {
            mListener.onAmountChange(this, amount);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty text, as while the user clears the field, leaves amount unchanged and skips the
        // listener.
        if (!s.toString().isEmpty()) {
            amount = Integer.valueOf(s.toString());
            if (amount > goods_storage) {
                // Rewriting the text re-enters this method with goods_storage, which then becomes
                // amount and is reported; e.g. storage 5, typed 9 -> text 5 -> listener gets 5.
                etAmount.setText(""+goods_storage);
            }
            else {
                if (mListener != null) {
                    mListener.onAmountChange(this, amount);
                }
            }
        }
    }

    public void setText(int amount) {
        // The value still passes through afterTextChanged, so one above goods_storage is cut back
        // to it.
        this.amount = amount;
        etAmount.setText(String.valueOf(amount));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }
}
