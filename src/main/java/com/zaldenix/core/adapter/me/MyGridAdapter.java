/*
 * Supplies a fixed grid of icon-and-label cells from two parallel constant arrays, with no network
 * or stored data. getCount, getItem and getView all index by position into these arrays, so a
 * position is valid only below NAMES.length, and ICONS must be at least as long. getView builds a
 * cell's views in code once and refills recycled cells with the current position's icon and name.
 */
package com.zaldenix.core.adapter.me;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldenix.lib.R;

/**
 * The grid of VIP privileges on the VIP centre: an icon and a name each. The order matches the
 * tips of R.array.vip_function_tips.
 */
public class MyGridAdapter extends BaseAdapter {

    /**
     * Parallel to NAMES: the icon at index i belongs to the name at index i, so adding or
     * reordering an entry means changing both arrays together.
     */
    private static final int[] ICONS = {R.drawable.tequan1, R.drawable.tequan2, R.drawable.tequan3,
            R.drawable.tequan4, R.drawable.tequan5, R.drawable.tequan6, R.drawable.tequan7,
            R.drawable.tequan8, R.drawable.tequan9};
    private static final String[] NAMES = {"免除广告", "语音调速", "无限评测", "免费导出PDF", "高速下载",
            "尊贵标识", "免费提问", "全站通用", "微课特权"};

    private Context mContext;

    public MyGridAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        return NAMES.length;
    }

    @Override
    public Object getItem(int position) {
        return NAMES[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout cell;
        // A new cell is built only when the grid hands over no recycled view. The icon is added
        // first and the label second, and the getChildAt(0) and getChildAt(1) lookups below depend
        // on that order.
        if (convertView == null) {
            int pad = dp(6);
            cell = new LinearLayout(mContext);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            cell.setPadding(pad, pad, pad, pad);
            ImageView icon = new ImageView(mContext);
            cell.addView(icon, new LinearLayout.LayoutParams(dp(40), dp(40)));
            TextView name = new TextView(mContext);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            name.setTextColor(Color.DKGRAY);
            name.setGravity(Gravity.CENTER);
            cell.addView(name);
        } else {
            cell = (LinearLayout) convertView;
        }
        ((ImageView) cell.getChildAt(0)).setImageResource(ICONS[position]);
        ((TextView) cell.getChildAt(1)).setText(NAMES[position]);
        return cell;
    }

    /**
     * Converts density-independent pixels to whole device pixels by truncating; for example dp(40)
     * on a screen with density 2.0 gives 80 pixels.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mContext.getResources().getDisplayMetrics());
    }
}
