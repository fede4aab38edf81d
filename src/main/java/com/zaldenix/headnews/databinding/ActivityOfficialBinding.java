/*
 * Gives typed access to the views of the activity_official layout: a LinearLayout root with three
 * ImageButtons, a title TextView, a RecyclerView and a SmartRefreshLayout. Both inflate overloads
 * build the tree and pass it to bind, and bind can also wrap a tree inflated elsewhere. bind
 * resolves six descendants by ID in a fixed order and constructs the binding only when all are
 * present. Otherwise it throws a NullPointerException naming the first missing ID.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityOfficialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonShowSearchlayout;

  @NonNull
  public final ImageButton ivTitleBack;

  @NonNull
  public final RecyclerView officialRecyclerView;

  /**
   * SmartRefreshLayout comes from the smartrefresh library; bind only requires a view of this type
   * under refresh_layout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageButton titlebarOverflowButton;

  @NonNull
  public final TextView titlebarTitle;

  /**
   * Called only from bind once every lookup has returned non-null.
   */
  private ActivityOfficialBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonShowSearchlayout, @NonNull ImageButton ivTitleBack,
      @NonNull RecyclerView officialRecyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ImageButton titlebarOverflowButton, @NonNull TextView titlebarTitle) {
    this.rootView = rootView;
    this.buttonShowSearchlayout = buttonShowSearchlayout;
    this.ivTitleBack = ivTitleBack;
    this.officialRecyclerView = officialRecyclerView;
    this.refreshLayout = refreshLayout;
    this.titlebarOverflowButton = titlebarOverflowButton;
    this.titlebarTitle = titlebarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfficialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfficialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams here; attaching is done below, so the inflater
    // returns the layout root, which bind expects.
    View root = inflater.inflate(R.layout.activity_official, parent, false);
    // A null parent combined with attachToParent true throws in addView before any view is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfficialBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out to the throw with id still set to that view's ID. Example: if
    // official_recycler_view is missing, refresh_layout and the later IDs are never searched and
    // only the recycler ID is reported.
    missingId: {
      id = R.id.button_show_searchlayout;
      ImageButton buttonShowSearchlayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowSearchlayout == null) {
        break missingId;
      }

      id = R.id.iv_title_back;
      ImageButton ivTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = R.id.official_recycler_view;
      RecyclerView officialRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (officialRecyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // A view under refresh_layout that is not a SmartRefreshLayout fails here with
      // ClassCastException, not with the missing-ID message.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titlebar_overflow_button;
      ImageButton titlebarOverflowButton = ViewBindings.findChildViewById(rootView, id);
      if (titlebarOverflowButton == null) {
        break missingId;
      }

      id = R.id.titlebar_title;
      TextView titlebarTitle = ViewBindings.findChildViewById(rootView, id);
      if (titlebarTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new ActivityOfficialBinding((LinearLayout) rootView, buttonShowSearchlayout,
          ivTitleBack, officialRecyclerView, refreshLayout, titlebarOverflowButton, titlebarTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
