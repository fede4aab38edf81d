/*
 * Binds the eleven required children of its row layout to typed final fields, with the layout's
 * RelativeLayout root kept behind getRoot. Callers inflate through either inflate overload or pass
 * an existing root to bind. Both paths end in bind, which looks up each child by id in field
 * order. Only when all eleven are found does it call the private constructor, so a binding never
 * holds a missing view; otherwise it throws, naming the first id that failed.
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

public final class YoudaoAdRowSmallBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type and bind casts the root to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivVideoFlag;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ImageView nativeMainImage;

  @NonNull
  public final TextView nativeTitle;

  @NonNull
  public final TextView newsDegree;

  @NonNull
  public final TextView newsInfo;

  @NonNull
  public final TextView newsReadNum;

  @NonNull
  public final TextView newsType;

  @NonNull
  public final CardView reImage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that only bind, after all eleven lookups succeed, can build an instance.
   */
  private YoudaoAdRowSmallBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMore,
      @NonNull ImageView ivVideoFlag, @NonNull LinearLayout llTitle,
      @NonNull ImageView nativeMainImage, @NonNull TextView nativeTitle,
      @NonNull TextView newsDegree, @NonNull TextView newsInfo, @NonNull TextView newsReadNum,
      @NonNull TextView newsType, @NonNull CardView reImage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.ivVideoFlag = ivVideoFlag;
    this.llTitle = llTitle;
    this.nativeMainImage = nativeMainImage;
    this.nativeTitle = nativeTitle;
    this.newsDegree = newsDegree;
    this.newsInfo = newsInfo;
    this.newsReadNum = newsReadNum;
    this.newsType = newsType;
    this.reImage = reImage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoudaoAdRowSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoudaoAdRowSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the row root rather than parent, which bind
    // requires; any given parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.youdao_ad_row_small, parent, false);
    if (attachToParent) {
      // parent is dereferenced only when attaching, so a null parent works with attachToParent
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoudaoAdRowSmallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups go in field order; for example, if news_degree is absent, id is R.id.news_degree
    // when the break fires, after the five earlier views were found.
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_video_flag;
      ImageView ivVideoFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoFlag == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.native_main_image;
      ImageView nativeMainImage = ViewBindings.findChildViewById(rootView, id);
      if (nativeMainImage == null) {
        break missingId;
      }

      id = R.id.native_title;
      TextView nativeTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeTitle == null) {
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

      id = R.id.news_type;
      TextView newsType = ViewBindings.findChildViewById(rootView, id);
      if (newsType == null) {
        break missingId;
      }

      id = R.id.re_image;
      CardView reImage = ViewBindings.findChildViewById(rootView, id);
      if (reImage == null) {
        break missingId;
      }

      // The id is tv_Title with a capital T and is separate from native_title above; the layout
      // must contain both.
      id = R.id.tv_Title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new YoudaoAdRowSmallBinding((RelativeLayout) rootView, ivMore, ivVideoFlag, llTitle,
          nativeMainImage, nativeTitle, newsDegree, newsInfo, newsReadNum, newsType, reImage,
          tvTitle);
    }
    // Only a break reaches this line, so id holds the first missing view, and getResourceName
    // gives its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
