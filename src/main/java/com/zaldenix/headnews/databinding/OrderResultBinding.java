/*
 * Wraps the order_result layout so its views can be used by type. Both inflate methods build the
 * view tree and pass its root to bind. bind looks up an ImageButton, a ListView and a TextView by
 * id beneath that root, and throws before construction if any is absent. A finished object
 * therefore holds all three views, which callers read directly as final fields, and getRoot()
 * gives the LinearLayout to place on screen.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenix.headnews.R;

public final class OrderResultBinding implements ViewBinding {
  /**
   * Comes from the view passed to bind, cast to LinearLayout, so the layout's outermost element
   * must be a LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ivTitleBack;

  @NonNull
  public final ListView list;

  @NonNull
  public final TextView titlebarTitle;

  private OrderResultBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ivTitleBack,
      @NonNull ListView list, @NonNull TextView titlebarTitle) {
    this.rootView = rootView;
    this.ivTitleBack = ivTitleBack;
    this.list = list;
    this.titlebarTitle = titlebarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps the
    // call returning the layout's own root rather than the parent. That keeps bind working on the
    // right view, and addView below does the attaching.
    View root = inflater.inflate(R.layout.order_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_title_back;
      ImageButton ivTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.titlebar_title;
      TextView titlebarTitle = ViewBindings.findChildViewById(rootView, id);
      if (titlebarTitle == null) {
        break missingId;
      }

      return new OrderResultBinding((LinearLayout) rootView, ivTitleBack, list, titlebarTitle);
    }
    // id still holds the lookup that came back null. If list is missing, the message ends with the
    // resource name for R.id.list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
