/*
 * Binds the news_headline layout to typed fields. Its RelativeLayout root holds image and icon
 * views, a CardView, nested LinearLayouts and several TextViews. inflate creates the tree and
 * hands it to bind, and bind can also wrap a tree inflated elsewhere. bind looks up fifteen
 * children by id, takes the root itself for rlNewsItem, and throws on the first id it cannot find.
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

public final class NewsHeadlineBinding implements ViewBinding {
  /**
   * getRoot returns this field. rlNewsItem points to the same RelativeLayout object, so changes
   * made through either field affect the same view.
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

  /**
   * A CardView from the androidx cardview library rather than a platform layout. If the layout
   * puts another widget under re_image, the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CardView reImage;

  @NonNull
  public final LinearLayout reSource;

  /**
   * Not looked up by id: bind fills it with the root view, so it is always the same object that
   * getRoot() returns.
   */
  @NonNull
  public final RelativeLayout rlNewsItem;

  @NonNull
  public final TextView tvCreatetime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleCn;

  private NewsHeadlineBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPic,
      @NonNull ImageView ivPicPlay, @NonNull ImageView ivVideoFlag,
      @NonNull LinearLayout linearNewsInfo, @NonNull LinearLayout linearNewsTime,
      @NonNull LinearLayout llTitle, @NonNull TextView newsDegree, @NonNull TextView newsInfo,
      @NonNull TextView newsReadNum, @NonNull TextView newsSource, @NonNull CardView reImage,
      @NonNull LinearLayout reSource, @NonNull RelativeLayout rlNewsItem,
      @NonNull TextView tvCreatetime, @NonNull TextView tvTitle, @NonNull TextView tvTitleCn) {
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

  @NonNull
  public static NewsHeadlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsHeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout parameters here. Attaching is done by addView below,
    // so the returned root is this row, not the parent.
    View root = inflater.inflate(R.layout.news_headline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsHeadlineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each block sets id, searches under rootView and breaks to the error code on null, so id
    // always names the view that failed.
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

      // Uses the root directly instead of a lookup, because ViewBindings.findChildViewById
      // searches only the root's children and their subtrees and would not match an id set on the
      // root itself. A root that is not a RelativeLayout throws ClassCastException here, before
      // tv_createtime is even searched, so that failure can mask a later missing view.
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

      // Both the first argument and rlNewsItem are the same rootView, cast to RelativeLayout.
      return new NewsHeadlineBinding((RelativeLayout) rootView, ivPic, ivPicPlay, ivVideoFlag,
          linearNewsInfo, linearNewsTime, llTitle, newsDegree, newsInfo, newsReadNum, newsSource,
          reImage, reSource, rlNewsItem, tvCreatetime, tvTitle, tvTitleCn);
    }
    // Example: if tv_Title_cn is absent, id still holds R.id.tv_Title_cn, and the message ends
    // with com.zaldenix.headnews:id/tv_Title_cn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
