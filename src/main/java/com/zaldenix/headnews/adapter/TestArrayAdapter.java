/*
 * Spinner adapter that styles the platform's simple spinner layouts in code. The closed field
 * shows the selected string centered at size 18 in white and fills its view. Drop-down rows
 * alternate two color pairs by position, and both views read text from the same list that was
 * given to the base class.
 */
package com.zaldenix.headnews.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 测试用
 */

public class TestArrayAdapter extends ArrayAdapter<String> {
    private Context mContext = null;
    private List<String> mStringArray = null;

    public TestArrayAdapter(Context context, List<String> stringArray) {
        super(context, android.R.layout.simple_spinner_item, stringArray);
        mContext = context; mStringArray = stringArray;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView when the spinner supplies one and inflates the platform drop-down
        // layout only when it does not.
        if (convertView == null) { LayoutInflater inflater = LayoutInflater.from(mContext);
            convertView = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false); }

        TextView tv = (TextView)convertView.findViewById(android.R.id.text1); tv.setText(mStringArray.get(position));
        tv.setTextSize(18); // 设置字体大小
        tv.setGravity(Gravity.CENTER); // 设置对齐方式
        // Even rows, starting at 0, draw white text on the first fill; odd rows use that same fill
        // color for their text on a second fill.
        if (position % 2 == 0) { // 奇偶数是不同背景色
            tv.setBackgroundColor(0xFF86CAF9); tv.setTextColor(0xFFFFFFFF); }
        else { tv.setBackgroundColor(0xFFDBE6EC); tv.setTextColor(0xFF86CAF9); }
        return convertView; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) { LayoutInflater inflater = LayoutInflater.from(mContext);
            convertView = inflater.inflate(android.R.layout.simple_spinner_item, parent, false); }

        // The label is stretched to its full view, so CENTER gravity centers the text across the
        // whole field and not just a wrapped label.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


        TextView tv = (TextView)convertView.findViewById(android.R.id.text1); tv.setLayoutParams(layoutParams);
        tv.setText(mStringArray.get(position)); tv.setGravity(Gravity.CENTER); tv.setTextSize(18);
        tv.setTextColor(0xFFFFFFFF); return convertView; }

}
