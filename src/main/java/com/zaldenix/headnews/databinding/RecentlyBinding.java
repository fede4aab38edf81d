/*
 * Binds the recently layout, a LinearLayout root holding two ImageButtons, a RecyclerView and a
 * TextView, to typed public fields. inflate inflates the layout and passes its root to bind. bind
 * looks up each of the four ids and either builds the binding or throws, naming the first id it
 * could not find.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenix.headnews.R;

public final class RecentlyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton ivTitleBack;

    @NonNull
    public final RecyclerView lvRecent;

    @NonNull
    public final ImageButton titlebarRefresh;

    @NonNull
    public final TextView titlebarTitle;

    private RecentlyBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ivTitleBack,
            @NonNull RecyclerView lvRecent, @NonNull ImageButton titlebarRefresh,
            @NonNull TextView titlebarTitle) {
        this.rootView = rootView;
        this.ivTitleBack = ivTitleBack;
        this.lvRecent = lvRecent;
        this.titlebarRefresh = titlebarRefresh;
        this.titlebarTitle = titlebarTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecentlyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecentlyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false, even when a parent is given, so the returned view is
        // the layout root and not parent; parent only supplies layout params.
        View root = inflater.inflate(R.layout.recently, parent, false);
        // A true attachToParent with a null parent makes this addView call throw a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecentlyBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in field order; the first null result breaks out with id still holding
        // the id of that lookup.
        missingId: {
            id = R.id.iv_title_back;
            ImageButton ivTitleBack = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleBack == null) {
                break missingId;
            }

            id = R.id.lv_recent;
            RecyclerView lvRecent = ViewBindings.findChildViewById(rootView, id);
            if (lvRecent == null) {
                break missingId;
            }

            id = R.id.titlebar_refresh;
            ImageButton titlebarRefresh = ViewBindings.findChildViewById(rootView, id);
            if (titlebarRefresh == null) {
                break missingId;
            }

            id = R.id.titlebar_title;
            TextView titlebarTitle = ViewBindings.findChildViewById(rootView, id);
            if (titlebarTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a layout whose root is another ViewGroup type
            // throws ClassCastException here, after all four lookups have succeeded.
            return new RecentlyBinding((LinearLayout) rootView, ivTitleBack, lvRecent,
                    titlebarRefresh, titlebarTitle);
        }
        // Example: if lv_recent is absent, the break leaves id equal to R.id.lv_recent, and the
        // message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
