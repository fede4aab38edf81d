/*
 * Binds the fragment_statistics layout, rooted in a RelativeLayout, to thirteen typed final
 * fields: a CardView, two ImageViews, a LinearLayout, a RoundTextView and eight TextViews. Both
 * inflate overloads end in bind, which also takes a root inflated elsewhere. bind looks up each
 * child by resource id in a fixed order and throws at the first one that is absent, so every field
 * of a returned binding is non-null. getRoot returns the root, which is kept in a private field.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.zaldenix.headnews.R;

public final class FragmentStatisticsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivMiddle;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llMiddle;

  @NonNull
  public final TextView tvBottom;

  /**
   * The view under tv_detail must be a RoundTextView. The lookup result is cast on assignment, so
   * a view of another type makes bind throw ClassCastException.
   */
  @NonNull
  public final RoundTextView tvDetail;

  /**
   * Resolved from tv_left_1. Each of the six numbered TextViews maps to an id with an underscore
   * before the digit; for example, tvMiddle2 comes from tv_middle_2.
   */
  @NonNull
  public final TextView tvLeft1;

  @NonNull
  public final TextView tvLeft2;

  @NonNull
  public final TextView tvMiddle1;

  @NonNull
  public final TextView tvMiddle2;

  @NonNull
  public final TextView tvRight1;

  @NonNull
  public final TextView tvRight2;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so instances come only from bind, after all thirteen lookups have succeeded.
   */
  private FragmentStatisticsBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView ivMiddle, @NonNull ImageView ivType,
      @NonNull LinearLayout llMiddle, @NonNull TextView tvBottom,
      @NonNull RoundTextView tvDetail, @NonNull TextView tvLeft1, @NonNull TextView tvLeft2,
      @NonNull TextView tvMiddle1, @NonNull TextView tvMiddle2, @NonNull TextView tvRight1,
      @NonNull TextView tvRight2, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivMiddle = ivMiddle;
    this.ivType = ivType;
    this.llMiddle = llMiddle;
    this.tvBottom = tvBottom;
    this.tvDetail = tvDetail;
    this.tvLeft1 = tvLeft1;
    this.tvLeft2 = tvLeft2;
    this.tvMiddle1 = tvMiddle1;
    this.tvMiddle2 = tvMiddle2;
    this.tvRight1 = tvRight1;
    this.tvRight2 = tvRight2;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root unattached and without container layout parameters.
   */
  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because the root is then added to it with
   * addView.
   */
  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the layout root, which bind needs, rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout. Otherwise the cast at the end throws ClassCastException,
   * once all lookups have passed.
   */
  @NonNull
  public static FragmentStatisticsBinding bind(@NonNull View rootView) {
    // Look up each required child; leave the block at the first one that is missing.
    int id;
    missingId: {
      // id tracks the current lookup, so after a break it names the missing view. With tv_left_2
      // and tv_type both absent, only tv_left_2 is reported.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_middle;
      ImageView ivMiddle = ViewBindings.findChildViewById(rootView, id);
      if (ivMiddle == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.ll_middle;
      LinearLayout llMiddle = ViewBindings.findChildViewById(rootView, id);
      if (llMiddle == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      RoundTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_left_1;
      TextView tvLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft1 == null) {
        break missingId;
      }

      id = R.id.tv_left_2;
      TextView tvLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft2 == null) {
        break missingId;
      }

      id = R.id.tv_middle_1;
      TextView tvMiddle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddle1 == null) {
        break missingId;
      }

      id = R.id.tv_middle_2;
      TextView tvMiddle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddle2 == null) {
        break missingId;
      }

      id = R.id.tv_right_1;
      TextView tvRight1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRight1 == null) {
        break missingId;
      }

      id = R.id.tv_right_2;
      TextView tvRight2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRight2 == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new FragmentStatisticsBinding((RelativeLayout) rootView, cardView, ivMiddle, ivType,
          llMiddle, tvBottom, tvDetail, tvLeft1, tvLeft2, tvMiddle1, tvMiddle2, tvRight1, tvRight2,
          tvType);
    }
    // Resolves the id to its package:type/entry name, one ending in id/tv_left_2 in that example,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
