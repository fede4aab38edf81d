/*
 * Wraps the news_item_grid layout so callers reach fifteen of its views through typed final
 * fields. inflate builds the tree and passes its root to bind, which checks each required id in a
 * fixed order and constructs the binding only when every one is found. The root must be a
 * RelativeLayout, but unlike the list-row binding it is not exposed as a named field; it is
 * reachable only through getRoot. A missing id fails with a NullPointerException that names it, so
 * changes to the layout's ids must be matched here.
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

import com.zaldenix.headnews.R;

/**
 * Instances come only from bind, so every public field is non-null once a caller holds one.
 */
public final class NewsItemGridBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; no public field holds it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivPicPlay;

  @NonNull
  public final ImageView ivVideoFlag;

  @NonNull
  public final LinearLayout linearNewsInfo;

  @NonNull
  public final LinearLayout linearNewsTime;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView newsDegree;

  @NonNull
  public final TextView newsInfo;

  @NonNull
  public final TextView newsReadNum;

  @NonNull
  public final TextView newsSource;

  @NonNull
  public final CardView reImage;

  @NonNull
  public final LinearLayout reSource;

  @NonNull
  public final TextView tvCreatetime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleCn;

  /**
   * Private so that bind, which has already null-checked every argument, is the only caller.
   */
  private NewsItemGridBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPic,
      @NonNull ImageView ivPicPlay, @NonNull ImageView ivVideoFlag,
      @NonNull LinearLayout linearNewsInfo, @NonNull LinearLayout linearNewsTime,
      @NonNull LinearLayout llTitle, @NonNull TextView newsDegree, @NonNull TextView newsInfo,
      @NonNull TextView newsReadNum, @NonNull TextView newsSource, @NonNull CardView reImage,
      @NonNull LinearLayout reSource, @NonNull TextView tvCreatetime, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleCn) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.ivPicPlay = ivPicPlay;
    this.ivVideoFlag = ivVideoFlag;
    this.linearNewsInfo = linearNewsInfo;
    this.linearNewsTime = linearNewsTime;
    this.llTitle = llTitle;
    this.newsDegree = newsDegree;
    this.newsInfo = newsInfo;
    this.newsReadNum = newsReadNum;
    this.newsSource = newsSource;
    this.reImage = reImage;
    this.reSource = reSource;
    this.tvCreatetime = tvCreatetime;
    this.tvTitle = tvTitle;
    this.tvTitleCn = tvTitleCn;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind or produced by inflate.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without container layout params, so the caller must add getRoot
   * somewhere itself.
   */
  @NonNull
  public static NewsItemGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because the root is added to it directly;
   * otherwise parent may be null.
   */
  @NonNull
  public static NewsItemGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the item root, not parent, so bind sees the layout's
    // own top view.
    View root = inflater.inflate(R.layout.news_item_grid, parent, false);
    // Attaching separately gives the same root whichever way the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    // The attach has already happened by this point, so a missing id throws with the root left
    // inside parent.
    return bind(root);
  }

  /**
   * Works on any root holding these ids; each lookup searches the root's descendants, and the root
   * must be a RelativeLayout.
   */
  @NonNull
  public static NewsItemGridBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // A break here jumps past the return to the throw, with id holding the lookup that failed.
    missingId: {
      id = R.id.iv_Pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_Pic_play;
      ImageView ivPicPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPicPlay == null) {
        break missingId;
      }

      id = R.id.iv_video_flag;
      ImageView ivVideoFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoFlag == null) {
        break missingId;
      }

      id = R.id.linear_news_info;
      LinearLayout linearNewsInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearNewsInfo == null) {
        break missingId;
      }

      id = R.id.linear_news_time;
      LinearLayout linearNewsTime = ViewBindings.findChildViewById(rootView, id);
      if (linearNewsTime == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.news_degree;
      TextView newsDegree = ViewBindings.findChildViewById(rootView, id);
      if (newsDegree == null) {
        break missingId;
      }

      id = R.id.news_info;
      TextView newsInfo = ViewBindings.findChildViewById(rootView, id);
      if (newsInfo == null) {
        break missingId;
      }

      id = R.id.news_read_num;
      TextView newsReadNum = ViewBindings.findChildViewById(rootView, id);
      if (newsReadNum == null) {
        break missingId;
      }

      id = R.id.news_source;
      TextView newsSource = ViewBindings.findChildViewById(rootView, id);
      if (newsSource == null) {
        break missingId;
      }

      id = R.id.re_image;
      CardView reImage = ViewBindings.findChildViewById(rootView, id);
      if (reImage == null) {
        break missingId;
      }

      id = R.id.re_source;
      LinearLayout reSource = ViewBindings.findChildViewById(rootView, id);
      if (reSource == null) {
        break missingId;
      }

      id = R.id.tv_createtime;
      TextView tvCreatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatetime == null) {
        break missingId;
      }

      id = R.id.tv_Title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_Title_cn;
      TextView tvTitleCn = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCn == null) {
        break missingId;
      }

      // The root is cast only here, so a root of the wrong type throws ClassCastException only
      // after all fifteen lookups have passed.
      return new NewsItemGridBinding((RelativeLayout) rootView, ivPic, ivPicPlay, ivVideoFlag,
          linearNewsInfo, linearNewsTime, llTitle, newsDegree, newsInfo, newsReadNum, newsSource,
          reImage, reSource, tvCreatetime, tvTitle, tvTitleCn);
    }
    // Converts the failed numeric id to a readable name, such as package:id/linear_news_time when
    // that lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so handlers for other types will not catch a layout
    // mismatch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
