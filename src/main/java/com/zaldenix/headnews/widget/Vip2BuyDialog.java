/*
 * Shows a full-width bottom sheet where the user picks one VIP price plan from a horizontal list
 * and confirms the purchase. All content comes from an ActionDelegate: the title, the price list,
 * the VIP type used by the protocol link, and the onBuy callback. onCreate binds the views, then
 * fills the title, list and description. The public reset methods re-read the delegate and do
 * nothing until onCreate has run. PriceAdapter tracks the single selected plan, and the buy button
 * hands that plan to the delegate after closing the sheet.
 */
package com.zaldenix.headnews.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zaldenix.lib.R;

import java.util.ArrayList;
import java.util.List;

import personal.iyuba.personalhomelibrary.utils.ToastFactory;

@SuppressWarnings("UnnecessaryLocalVariable")
public class Vip2BuyDialog extends BottomSheetDialog {
    /**
     * Supplies every piece of content the dialog shows and receives the chosen plan; getPrices is
     * read again by each reset method and must return at least one item for the description.
     */
    public interface ActionDelegate {
        String getTitle();

        List<PriceItem> getPrices();

        String getVipType();

        void onBuy(PriceItem item);
    }

    /**
     * One purchasable plan with public, mutable fields, so a shown item can be edited in place
     * with setValue and redrawn through changeContent.
     */
    public static class PriceItem {
        public String name;
        public int month;
        public String price;
        /**
         * Renewal or original price: struck through in normal rows and shown as the renewal amount
         * in the first row and the description; it may be empty.
         */
        public String fakePrice;
        public int productId;

        public PriceItem(String name, int month, String price, int productId, String fakePrice) {
            this.name = name;
            this.month = month;
            this.price = price;
            this.productId = productId;
            this.fakePrice = fakePrice;
        }

        public void setValue(int month, String price, String fakePrice) {
            this.month = month;
            this.price = price;
            this.fakePrice = fakePrice;
        }
    }

    TextView mTitleTv;
    RecyclerView mRecyclerView;
    PriceAdapter mAdapter;
    TextView mProtocolTv;
    TextView mDescriptionTv;

    private final ActionDelegate mDelegate;
    /**
     * Zeroes the decor padding and sets the width to MATCH_PARENT, so the sheet spans the screen
     * edge to edge with its height fitted to the content.
     */
    public Vip2BuyDialog(@NonNull Context context, ActionDelegate delegate) {
        super(context);
        mDelegate = delegate;

        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout comes from the library R, but the title and list ids come from the app's R,
        // so the layout must contain ids from both.
        setContentView(R.layout.dialog_buy_vip2);

        mTitleTv = findViewById(com.zaldenix.headnews.R.id.text_title);
        mRecyclerView = findViewById(com.zaldenix.headnews.R.id.recycler);
        mProtocolTv = findViewById(R.id.text_protocol);
        mDescriptionTv = findViewById(R.id.text_price_description);

        findViewById(R.id.image_close).setOnClickListener(this::clickClose);
        findViewById(R.id.image_question).setOnClickListener(this::clickQuestion);
        findViewById(R.id.text_buy).setOnClickListener(this::clickBuy);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mAdapter = new PriceAdapter();
        mRecyclerView.setAdapter(mAdapter);

        // Content is filled only after every view field is set, because each reset method checks
        // those fields and does nothing while they are null.
        setProtocolView();
        resetTitle();
        resetData();
        resetDescription();
    }

    /**
     * Rebinds the current items without replacing the list, so edits made with setValue appear and
     * the selection, matched by identity, is kept.
     */
    public void changeContent() {
        if(mRecyclerView != null && mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void resetTitle() {
        if(mTitleTv != null) {
            mTitleTv.setText(mDelegate.getTitle());
        }
    }

    /**
     * Replaces the list from the delegate, which also clears the current selection.
     */
    public void resetData() {
        if(mRecyclerView != null && mAdapter != null) {
            mAdapter.setData(mDelegate.getPrices());
        }
    }

    public void resetDescription() {
        if(mDescriptionTv != null) {
            List<PriceItem> prices = mDelegate.getPrices();

            // Built from the first plan only: with price 9.9 and fakePrice 19, the text names ¥9.9
            // for the first month and ¥19 per month afterwards; it needs a non-empty list.
            String tips = "首月价格优惠" + "¥" + prices.get(0).price +
                    "，次月以" + "¥" + prices.get(0).fakePrice + "每月自动续费，可随时取消";
            mDescriptionTv.setText(tips);
        }
    }

    private void clickQuestion(View view) {

    }

    private void clickClose(View view) {
        dismiss();
    }

    /**
     * Requires a selection; without one, only a toast is shown and the sheet stays open, otherwise
     * the sheet is dismissed before onBuy runs.
     */
    private void clickBuy(View view) {
        PriceItem price = mAdapter.getSelectedPrice();
        if(price != null) {
            dismiss();
            mDelegate.onBuy(price);
        } else {
            ToastFactory.showShort(getContext(), "请选择要开通的服务!");
        }
    }

    /**
     * The whole agreement text is one clickable span that opens the protocol page for the
     * delegate's VIP type through an ACTION_VIEW intent; the prefix stays plain.
     */
    private void setProtocolView() {
        SpannableString protocol = new SpannableString("《示例会员服务协议》《自动续费服务协议》");

        ClickableSpan spanProtocol = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Grey and not underlined, overriding the default link styling.
                ds.setColor(Color.parseColor("#828282"));;
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent("android.intent.action.VIEW");
                String url = "https://ai.vendor.example/api/vipServiceProtocol.jsp?company=3&type=" + mDelegate.getVipType();
                intent.setData(Uri.parse(url));
                getContext().startActivity(intent);
            }
        };
        // The span covers the full protocol string, from index 0 to its length.
        protocol.setSpan(spanProtocol,
                0,
                "《示例会员服务协议》《自动续费服务协议》".length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("开通即表示同意").append(protocol);

        mProtocolTv.setText(builder);
        // Without LinkMovementMethod, the span would be drawn but would ignore taps.
        mProtocolTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Holds the shown plans and the single selected one; the selection is compared by object
     * identity.
     */
    private class PriceAdapter extends RecyclerView.Adapter<PriceAdapter.Holder> {
        private List<PriceItem> mData = new ArrayList<>();
        private PriceItem mSelectedItem;

        public PriceAdapter() {

        }

        public void setData(List<PriceItem> data) {
            mData = data;
            // The previous choice may not be in the new list, so Buy is refused until the user
            // taps a plan.
            mSelectedItem = null;  //reset
            notifyDataSetChanged();
        }

        public PriceItem getSelectedPrice() {
            return mSelectedItem;
        }

        @Override
        public int getItemViewType(int position) {
            // Only position 0 can use the first-month layout, and only when its price contains a
            // decimal point: "9.9" gives type 0, while "98" or any later row gives type 1.
            if(position == 0) {
                PriceItem price = mData.get(position);
                return price.price.contains(".") ? 0 : 1;
            } else {
                return 1;
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if(viewType == 0) {
                View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_buy_vip2_first, parent, false);
                return new FirstHolder(itemView);
            } else {
                View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_buy_vip2_normal, parent, false);
                return new NormalHolder(itemView);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            PriceItem item = mData.get(position);
            holder.setItem(item);
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            PriceItem item;
            ConstraintLayout mContainer;
            ImageView mChoosenIv;
            TextView mRealPriceTv;

            public Holder(@NonNull View itemView) {
                super(itemView);
                mContainer = itemView.findViewById(R.id.container);
                mChoosenIv = itemView.findViewById(R.id.image_choosen);
                mRealPriceTv = itemView.findViewById(R.id.text_real_price);
                itemView.setOnClickListener(this::clickItem);
            }

            public void setItem(PriceItem item) {
                this.item = item;
                mRealPriceTv.setText("¥" + item.price);
                // An identity check against the adapter's selection drives both the container's
                // selected state and the check mark.
                if(item == mSelectedItem) {
                    mContainer.setSelected(true);
                    mChoosenIv.setVisibility(View.VISIBLE);
                } else {
                    mContainer.setSelected(false);
                    // INVISIBLE rather than GONE keeps the mark's space reserved.
                    mChoosenIv.setVisibility(View.INVISIBLE);
                }
            }

            private void clickItem(View view) {
                mSelectedItem = item;
                // Rebinds all rows, so the previously selected card is cleared and only the tapped
                // one shows as chosen.
                PriceAdapter.this.notifyDataSetChanged();
            }
        }

        /**
         * Row for the first-month offer, which adds the renewal amount taken from fakePrice.
         */
        class FirstHolder extends Holder {
            TextView mContinuePriceTv;

            public FirstHolder(@NonNull View itemView) {
                super(itemView);
                mContinuePriceTv = itemView.findViewById(R.id.text_continue_price);
            }

            @Override
            public void setItem(PriceItem item) {
                super.setItem(item);
                mContinuePriceTv.setText("次月续费" + item.fakePrice + "元");
            }
        }

        class NormalHolder extends Holder {
            TextView mDurationTv;
            TextView mFakePriceTv;

            public NormalHolder(@NonNull View itemView) {
                super(itemView);
                mDurationTv = itemView.findViewById(R.id.text_duration);
                mFakePriceTv = itemView.findViewById(R.id.text_fake_price);
                // Strike-through is set once per holder, since the flag stays on the paint across
                // rebinds.
                mFakePriceTv.getPaint().setFlags(mFakePriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }

            @Override
            public void setItem(PriceItem item) {
                super.setItem(item);
                mDurationTv.setText(item.month + "个月");
                // Cleared when empty, so a recycled holder does not keep a previous item's fake
                // price.
                if (!TextUtils.isEmpty(item.fakePrice)) {
                    mFakePriceTv.setText("¥" + item.fakePrice);
                } else {
                    mFakePriceTv.setText("");
                }
            }
        }
    }
}
