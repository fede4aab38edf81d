/*
 * Binds the activity_comment_read layout, whose RelativeLayout root holds a RecyclerView, a
 * SmartRefreshLayout, a nested title bar, two TextViews, an ImageView and two more
 * RelativeLayouts. bind resolves seven IDs in field order and returns an instance only when all
 * are present. If one is missing, it throws an exception naming the first one not found.
 * backlayout is not looked up at all: it is the root itself, reached through a cast.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenix.headnews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityCommentReadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, so backlayout and getRoot() return the same view.
   */
  @NonNull
  public final RelativeLayout backlayout;

  @NonNull
  public final ImageView imgNoData;

  @NonNull
  public final RelativeLayout reBottom;

  @NonNull
  public final RelativeLayout reNoData;

  @NonNull
  public final RecyclerView recyclrview;

  @NonNull
  public final SmartRefreshLayout swiperefresh;

  @NonNull
  public final TitlebarBinding topbar;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvWrite;

  private ActivityCommentReadBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout backlayout, @NonNull ImageView imgNoData,
      @NonNull RelativeLayout reBottom, @NonNull RelativeLayout reNoData,
      @NonNull RecyclerView recyclrview, @NonNull SmartRefreshLayout swiperefresh,
      @NonNull TitlebarBinding topbar, @NonNull TextView tvSend, @NonNull TextView tvWrite) {
    this.rootView = rootView;
    this.backlayout = backlayout;
    this.imgNoData = imgNoData;
    this.reBottom = reBottom;
    this.reNoData = reNoData;
    this.recyclrview = recyclrview;
    this.swiperefresh = swiperefresh;
    this.topbar = topbar;
    this.tvSend = tvSend;
    this.tvWrite = tvWrite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params; false keeps the view detached so that attaching
    // is controlled by attachToParent alone.
    View root = inflater.inflate(R.layout.activity_comment_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentReadBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported after the block.
    int id;
    missingId: {
      // Taken straight from the root by cast, with no null check or ID lookup. findChildViewById
      // searches only beneath the view it is given, so it could not return the root itself. A root
      // that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout backlayout = (RelativeLayout) rootView;

      id = R.id.img_no_data;
      ImageView imgNoData = ViewBindings.findChildViewById(rootView, id);
      if (imgNoData == null) {
        break missingId;
      }

      id = R.id.re_bottom;
      RelativeLayout reBottom = ViewBindings.findChildViewById(rootView, id);
      if (reBottom == null) {
        break missingId;
      }

      id = R.id.re_no_data;
      RelativeLayout reNoData = ViewBindings.findChildViewById(rootView, id);
      if (reNoData == null) {
        break missingId;
      }

      // The checks stop at the first gap in field order. For example, if recyclrview is absent, id
      // holds R.id.recyclrview when control breaks, and swiperefresh, topbar, tv_send and tv_write
      // are never searched.
      id = R.id.recyclrview;
      RecyclerView recyclrview = ViewBindings.findChildViewById(rootView, id);
      if (recyclrview == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SmartRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.topbar;
      View topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      // Reached only once topbar is non-null. The field stores this nested binding rather than the
      // raw view, and any exception from TitlebarBinding.bind propagates directly.
      TitlebarBinding binding_topbar = TitlebarBinding.bind(topbar);

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_write;
      TextView tvWrite = ViewBindings.findChildViewById(rootView, id);
      if (tvWrite == null) {
        break missingId;
      }

      // The same cast root is passed twice, once as rootView and once as backlayout.
      return new ActivityCommentReadBinding((RelativeLayout) rootView, backlayout, imgNoData,
          reBottom, reNoData, recyclrview, swiperefresh, binding_topbar, tvSend, tvWrite);
    }
    // id still holds the ID that broke out of the block; getResourceName turns it into a resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
