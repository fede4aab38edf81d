/*
 * Wraps the main_fragment view tree, whose root is a SmartRefreshLayout from the scwang refresh
 * library holding a RecyclerView. inflate builds the tree from that layout and always routes it
 * through bind, which requires the recyclerview id beneath the root. swipeRefreshWidget is not
 * looked up: it is the root itself, so it and getRoot() return the same instance.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenix.headnews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MainFragmentBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout swipeRefreshWidget;

  private MainFragmentBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout swipeRefreshWidget) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.swipeRefreshWidget = swipeRefreshWidget;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives the root layout params; the root is attached afterwards, and only on
    // request, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // Taken from the root rather than by id; the cast throws ClassCastException if the layout's
      // root is not a SmartRefreshLayout.
      SmartRefreshLayout swipeRefreshWidget = (SmartRefreshLayout) rootView;

      return new MainFragmentBinding((SmartRefreshLayout) rootView, recyclerview,
          swipeRefreshWidget);
    }
    // Reached only when recyclerview is missing, since it is the single id looked up; the message
    // carries its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
