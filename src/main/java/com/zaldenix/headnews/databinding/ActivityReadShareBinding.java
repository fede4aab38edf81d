/*
 * Ties the activity_read_share layout to fourteen typed view references: an ImageButton and a
 * Button, two image views and a CircleImageView, seven text views and two nested RelativeLayouts.
 * inflate loads the layout and hands its root to bind. bind looks every view up by id beneath the
 * root and builds the instance only after all fourteen lookups return non-null. The root has no
 * alias field and is reached only through getRoot.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenix.headnews.R;
import com.zaldenix.headnews.view.CircleImageView;

public final class ActivityReadShareBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btShare;

  @NonNull
  public final Button buttonBack;

  @NonNull
  public final ImageView imBanner;

  @NonNull
  public final ImageView imErweima;

  @NonNull
  public final CircleImageView imHead;

  @NonNull
  public final TextView playTitleInfo;

  @NonNull
  public final RelativeLayout reBottom;

  @NonNull
  public final RelativeLayout relativeLayoutTitleAndBack;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvShare1;

  @NonNull
  public final TextView tvShare2;

  @NonNull
  public final TextView tvShare3;

  @NonNull
  public final TextView tvTitleCn;

  @NonNull
  public final TextView tvTitleEn;

  /**
   * Private, so callers obtain instances only from bind or inflate, and both ensure every field is
   * non-null.
   */
  private ActivityReadShareBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btShare, @NonNull Button buttonBack, @NonNull ImageView imBanner,
      @NonNull ImageView imErweima, @NonNull CircleImageView imHead,
      @NonNull TextView playTitleInfo, @NonNull RelativeLayout reBottom,
      @NonNull RelativeLayout relativeLayoutTitleAndBack, @NonNull TextView tvDay,
      @NonNull TextView tvShare1, @NonNull TextView tvShare2, @NonNull TextView tvShare3,
      @NonNull TextView tvTitleCn, @NonNull TextView tvTitleEn) {
    this.rootView = rootView;
    this.btShare = btShare;
    this.buttonBack = buttonBack;
    this.imBanner = imBanner;
    this.imErweima = imErweima;
    this.imHead = imHead;
    this.playTitleInfo = playTitleInfo;
    this.reBottom = reBottom;
    this.relativeLayoutTitleAndBack = relativeLayoutTitleAndBack;
    this.tvDay = tvDay;
    this.tvShare1 = tvShare1;
    this.tvShare2 = tvShare2;
    this.tvShare3 = tvShare3;
    this.tvTitleCn = tvTitleCn;
    this.tvTitleEn = tvTitleEn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the layout root, which bind needs.
    // A non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_read_share, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass the
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before the lookup. A null result breaks out with id still naming
    // that view, so the message identifies the first absent view in this fixed order, bt_share
    // through tv_title_en.
    missingId: {
      id = R.id.bt_share;
      ImageButton btShare = ViewBindings.findChildViewById(rootView, id);
      if (btShare == null) {
        break missingId;
      }

      id = R.id.button_back;
      Button buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.im_banner;
      ImageView imBanner = ViewBindings.findChildViewById(rootView, id);
      if (imBanner == null) {
        break missingId;
      }

      id = R.id.im_erweima;
      ImageView imErweima = ViewBindings.findChildViewById(rootView, id);
      if (imErweima == null) {
        break missingId;
      }

      id = R.id.im_head;
      // The generic lookup result is cast on assignment, so the view under im_head must be a
      // CircleImageView, or this line throws ClassCastException.
      CircleImageView imHead = ViewBindings.findChildViewById(rootView, id);
      if (imHead == null) {
        break missingId;
      }

      id = R.id.play_title_info;
      TextView playTitleInfo = ViewBindings.findChildViewById(rootView, id);
      if (playTitleInfo == null) {
        break missingId;
      }

      id = R.id.re_bottom;
      RelativeLayout reBottom = ViewBindings.findChildViewById(rootView, id);
      if (reBottom == null) {
        break missingId;
      }

      id = R.id.relativeLayout_title_and_back;
      RelativeLayout relativeLayoutTitleAndBack = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutTitleAndBack == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_share1;
      TextView tvShare1 = ViewBindings.findChildViewById(rootView, id);
      if (tvShare1 == null) {
        break missingId;
      }

      id = R.id.tv_share2;
      TextView tvShare2 = ViewBindings.findChildViewById(rootView, id);
      if (tvShare2 == null) {
        break missingId;
      }

      id = R.id.tv_share3;
      TextView tvShare3 = ViewBindings.findChildViewById(rootView, id);
      if (tvShare3 == null) {
        break missingId;
      }

      id = R.id.tv_title_cn;
      TextView tvTitleCn = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCn == null) {
        break missingId;
      }

      id = R.id.tv_title_en;
      TextView tvTitleEn = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEn == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The root cast requires the layout root
      // to be a RelativeLayout; otherwise ClassCastException is thrown instead of the
      // NullPointerException below.
      return new ActivityReadShareBinding((RelativeLayout) rootView, btShare, buttonBack, imBanner,
          imErweima, imHead, playTitleInfo, reBottom, relativeLayoutTitleAndBack, tvDay, tvShare1,
          tvShare2, tvShare3, tvTitleCn, tvTitleEn);
    }
    // getResourceName turns the numeric id into a readable name, for example package:id/tv_day
    // when tv_day is absent. The failure is reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
