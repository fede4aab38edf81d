/*
 * Wraps the layout_popupwindow view tree in a holder with its LinearLayout root and four
 * LinearLayout children found by id. inflate builds the tree from that layout and always finishes
 * in bind. bind checks the ids lv_common_ques, lv_server, lv_vip_testlib and tv_pup_callphone in
 * that order and throws at the first one absent. A binding that is returned therefore has every
 * field set.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenix.headnews.R;

public final class LayoutPopupwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lvCommonQues;

  @NonNull
  public final LinearLayout lvServer;

  @NonNull
  public final LinearLayout lvVipTestlib;

  /**
   * Typed as LinearLayout like the other three children, so the view carrying tv_pup_callphone
   * must be a LinearLayout or subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout tvPupCallphone;

  private LayoutPopupwindowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lvCommonQues, @NonNull LinearLayout lvServer,
      @NonNull LinearLayout lvVipTestlib, @NonNull LinearLayout tvPupCallphone) {
    this.rootView = rootView;
    this.lvCommonQues = lvCommonQues;
    this.lvServer = lvServer;
    this.lvVipTestlib = lvVipTestlib;
    this.tvPupCallphone = tvPupCallphone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; adding the root to it happens below and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_popupwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupwindowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each lookup sets id first, so after a break id names the failing view. For example, with
    // lv_server and lv_vip_testlib both missing, the message reports lv_server.
    missingId: {
      id = R.id.lv_common_ques;
      LinearLayout lvCommonQues = ViewBindings.findChildViewById(rootView, id);
      if (lvCommonQues == null) {
        break missingId;
      }

      id = R.id.lv_server;
      LinearLayout lvServer = ViewBindings.findChildViewById(rootView, id);
      if (lvServer == null) {
        break missingId;
      }

      id = R.id.lv_vip_testlib;
      LinearLayout lvVipTestlib = ViewBindings.findChildViewById(rootView, id);
      if (lvVipTestlib == null) {
        break missingId;
      }

      id = R.id.tv_pup_callphone;
      LinearLayout tvPupCallphone = ViewBindings.findChildViewById(rootView, id);
      if (tvPupCallphone == null) {
        break missingId;
      }

      return new LayoutPopupwindowBinding((LinearLayout) rootView, lvCommonQues, lvServer,
          lvVipTestlib, tvPupCallphone);
    }
    // getResourceName maps the id to its package:type/entry name; the exception ends bind, and no
    // binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
