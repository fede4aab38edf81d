/*
 * Wraps the news_item layout so callers reach its views through typed final fields instead of
 * repeated id lookups. Both inflate overloads lead into bind, which resolves fifteen ids against
 * the inflated root and builds an instance only when every one is found. The root must be a
 * RelativeLayout, and it is exposed twice: through getRoot and through rlNewsItem. A layout that
 * lacks any listed id fails in bind with a NullPointerException naming that id, so removing or
 * renaming a view in the layout must be matched here.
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
public final class NewsItemBinding implements ViewBinding {
  /**
   * Backs getRoot and is the same object as rlNewsItem.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivPicPlay;

  @NonNull
  public final ImageView ivVideoFlag;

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
  public final TextView newsType;

  @NonNull
  public final CardView reImage;

  @NonNull
  public final LinearLayout reSource;

  /**
   * Not found by id: bind casts the root itself into this field, so it and getRoot return one
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlNewsItem;

  @NonNull
  public final TextView tvCreatetime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleCn;

  /**
   * Private so that bind, which has already null-checked every argument, is the only caller; no
   * further checks happen here.
   */
  private NewsItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMore,
      @NonNull ImageView ivPic, @NonNull ImageView ivPicPlay, @NonNull ImageView ivVideoFlag,
      @NonNull LinearLayout llTitle, @NonNull TextView newsDegree, @NonNull TextView newsInfo,
      @NonNull TextView newsReadNum, @NonNull TextView newsSource, @NonNull TextView newsType,
      @NonNull CardView reImage, @NonNull LinearLayout reSource,
      @NonNull RelativeLayout rlNewsItem, @NonNull TextView tvCreatetime,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleCn) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.ivPic = ivPic;
    this.ivPicPlay = ivPicPlay;
    this.ivVideoFlag = ivVideoFlag;
    this.llTitle = llTitle;
    this.newsDegree = newsDegree;
    this.newsInfo = newsInfo;
    this.newsReadNum = newsReadNum;
    this.newsSource = newsSource;
    this.newsType = newsType;
    this.reImage = reImage;
    this.reSource = reSource;
    this.rlNewsItem = rlNewsItem;
    this.tvCreatetime = tvCreatetime;
    this.tvTitle = tvTitle;
    this.tvTitleCn = tvTitleCn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a tree with no parent, so the root gets no layout params from a container and the
   * caller must attach getRoot itself.
   */
  @NonNull
  public static NewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null because the root is added to it directly;
   * if false, parent may be null and only supplies layout params for the inflated root.
   */
  @NonNull
  public static NewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to inflate returns the item's own root rather than parent, which bind needs in
    // order to cast it to RelativeLayout.
    View root = inflater.inflate(R.layout.news_item, parent, false);
    // Attaching here instead of inside inflate keeps root the item view in both branches.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws while the root is already inside parent.
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere, such as a recycled list row. Each lookup searches
   * the root's descendants for one id, and the root must be a RelativeLayout.
   */
  @NonNull
  public static NewsItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Breaking out of this block skips the return, so control reaches the throw only after a null
    // lookup, with id still holding the failed id.
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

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

      id = R.id.re_source;
      LinearLayout reSource = ViewBindings.findChildViewById(rootView, id);
      if (reSource == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root of another type throws ClassCastException here,
      // after the first twelve ids pass and before tv_createtime is checked.
      RelativeLayout rlNewsItem = (RelativeLayout) rootView;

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

      // Reached only when all fifteen lookups succeed; the second cast yields the same object
      // stored in rlNewsItem.
      return new NewsItemBinding((RelativeLayout) rootView, ivMore, ivPic, ivPicPlay, ivVideoFlag,
          llTitle, newsDegree, newsInfo, newsReadNum, newsSource, newsType, reImage, reSource,
          rlNewsItem, tvCreatetime, tvTitle, tvTitleCn);
    }
    // Turns the numeric id into a readable name; for example, a failed iv_more lookup reports a
    // name of the form package:id/iv_more.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is signalled as a NullPointerException, so a caller must catch that type to
    // handle a layout mismatch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
