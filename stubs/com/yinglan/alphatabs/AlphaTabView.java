// Stand-in for com.yinglan.alphatabs.AlphaTabView (AlphaTabsIndicator, not served): one bottom tab,
// an icon over a label. Here it is a TextView: the layout gives android:text, android:drawableTop
// and android:textColor (both may be state lists on state_selected); setIconNormal/setIconSelected
// replace the top icon, which then follows the selected state.
package com.yinglan.alphatabs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class AlphaTabView extends AppCompatTextView {
    private Bitmap mIconNormal;
    private Bitmap mIconSelected;

    public AlphaTabView(Context context) {
        this(context, null);
    }

    public AlphaTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "gravity") == null) {
            setGravity(Gravity.CENTER);
        }
    }

    public void setIconNormal(Bitmap icon) {
        mIconNormal = icon;
        updateIcon();
    }

    public void setIconSelected(Bitmap icon) {
        mIconSelected = icon;
        updateIcon();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        updateIcon();
    }

    private void updateIcon() {
        Bitmap icon = isSelected() && mIconSelected != null ? mIconSelected : mIconNormal;
        if (icon == null) {
            return;
        }
        Drawable[] drawables = getCompoundDrawables();
        Drawable top = new BitmapDrawable(getResources(), icon);
        top.setBounds(0, 0, top.getIntrinsicWidth(), top.getIntrinsicHeight());
        setCompoundDrawables(drawables[0], top, drawables[2], drawables[3]);
    }
}
