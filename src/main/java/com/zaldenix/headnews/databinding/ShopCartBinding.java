/*
 * Binds the shop_cart layout, a LinearLayout root with a CheckBox, a MyListView, a nested
 * LinearLayout and two TextViews, to typed public fields. inflate inflates the layout without
 * attaching it, optionally adds it to the parent, and calls bind. bind looks up all five ids in
 * order and throws, naming the first absent one, so a returned binding has no null field.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenix.headnews.R;
import com.zaldenix.headnews.view.MyListView;

public final class ShopCartBinding implements ViewBinding {
    /**
     * The root given to bind; llCart is a separate child LinearLayout found by id, not this root.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbCartAll;

    @NonNull
    public final MyListView listViewCart;

    @NonNull
    public final LinearLayout llCart;

    @NonNull
    public final TextView tvCartAllprice;

    @NonNull
    public final TextView tvCartBuyOrDel;

    private ShopCartBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbCartAll,
            @NonNull MyListView listViewCart, @NonNull LinearLayout llCart,
            @NonNull TextView tvCartAllprice, @NonNull TextView tvCartBuyOrDel) {
        this.rootView = rootView;
        this.cbCartAll = cbCartAll;
        this.listViewCart = listViewCart;
        this.llCart = llCart;
        this.tvCartAllprice = tvCartAllprice;
        this.tvCartBuyOrDel = tvCartBuyOrDel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShopCartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShopCartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating into parent with attach false returns the layout root itself, which bind
        // requires. Parent only supplies layout params, and it must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.shop_cart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShopCartBinding bind(@NonNull View rootView) {
        int id;
        // A view of the wrong class under one of these ids throws ClassCastException at its
        // assignment; an absent view instead breaks out with id set to its id.
        missingId: {
            id = R.id.cb_cart_all;
            CheckBox cbCartAll = ViewBindings.findChildViewById(rootView, id);
            if (cbCartAll == null) {
                break missingId;
            }

            id = R.id.listView_cart;
            MyListView listViewCart = ViewBindings.findChildViewById(rootView, id);
            if (listViewCart == null) {
                break missingId;
            }

            id = R.id.ll_cart;
            LinearLayout llCart = ViewBindings.findChildViewById(rootView, id);
            if (llCart == null) {
                break missingId;
            }

            id = R.id.tv_cart_Allprice;
            TextView tvCartAllprice = ViewBindings.findChildViewById(rootView, id);
            if (tvCartAllprice == null) {
                break missingId;
            }

            id = R.id.tv_cart_buy_or_del;
            TextView tvCartBuyOrDel = ViewBindings.findChildViewById(rootView, id);
            if (tvCartBuyOrDel == null) {
                break missingId;
            }

            // Casts the root to LinearLayout; any other root type throws ClassCastException.
            return new ShopCartBinding((LinearLayout) rootView, cbCartAll, listViewCart, llCart,
                    tvCartAllprice, tvCartBuyOrDel);
        }
        // Example: without tv_cart_Allprice, the block breaks after the first three lookups, id is
        // R.id.tv_cart_Allprice, and the message ends with its package:id/tv_cart_Allprice name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
