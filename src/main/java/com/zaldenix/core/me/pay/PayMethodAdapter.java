/*
 * Shows two fixed rows, built in code rather than from a layout, each with a name, a grey hint and
 * a checkbox; the row whose index equals selectPosition is ticked. The screen calls
 * changeSelectPosition on a row click, and the tick moves only after the list is redrawn, for
 * example through notifyDataSetChanged.
 */
package com.zaldenix.core.me.pay;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The payment methods of the order screens: 0 = Alipay, 1 = WeChat Pay. The selected one is
 * ticked.
 */
public class PayMethodAdapter extends BaseAdapter {
    /**
     * METHODS and HINTS are parallel: the hint at an index describes the method at the same index,
     * and getCount takes its size from METHODS.
     */
    private static final String[] METHODS = {"支付宝支付", "微信支付"};
    private static final String[] HINTS = {"推荐有支付宝账号的用户使用", "推荐安装微信的用户使用"};

    private Context mContext;
    /**
     * Starts at 0, so Alipay is ticked until another row is picked.
     */
    private int selectPosition = 0;

    public PayMethodAdapter(Context context) {
        mContext = context;
    }

    public void changeSelectPosition(int position) {
        selectPosition = position;
    }

    @Override
    public int getCount() {
        return METHODS.length;
    }

    @Override
    public Object getItem(int position) {
        // Positions outside 0..1 throw ArrayIndexOutOfBoundsException.
        return METHODS[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row keeps its views in the tagged ViewHolder, so only the texts and the tick
        // are reset below.
        if (convertView == null) {
            int pad = dp(12);
            LinearLayout row = new LinearLayout(mContext);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            LinearLayout texts = new LinearLayout(mContext);
            texts.setOrientation(LinearLayout.VERTICAL);
            holder = new ViewHolder();
            holder.name = new TextView(mContext);
            holder.name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            holder.hint = new TextView(mContext);
            holder.hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            holder.hint.setTextColor(Color.GRAY);
            texts.addView(holder.name);
            texts.addView(holder.hint);
            // Width 0 with weight 1 makes the text column take all the space left, which pushes
            // the checkbox to the right edge.
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            holder.check = new CheckBox(mContext);
            // The row takes the click, not the box.
            holder.check.setClickable(false);
            holder.check.setFocusable(false);
            row.addView(holder.check);
            row.setTag(holder);
            convertView = row;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name.setText(METHODS[position]);
        holder.hint.setText(HINTS[position]);
        holder.check.setChecked(position == selectPosition);
        return convertView;
    }

    private int dp(int value) {
        // Converts dp to pixels for this screen and truncates the result; at a density of 2.0,
        // dp(12) gives 24.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mContext.getResources().getDisplayMetrics());
    }

    private static class ViewHolder {
        TextView name;
        TextView hint;
        CheckBox check;
    }
}
