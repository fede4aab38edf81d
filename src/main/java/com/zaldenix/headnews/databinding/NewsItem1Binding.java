/*
 * Binds the news_item1 layout, a FrameLayout root with one ImageView and four TextViews, to typed
 * fields. inflate builds the tree and passes it to bind, which finds the five children in order
 * and throws a NullPointerException naming the first one absent. Several ids here (iv_Pic,
 * tv_createtime, tv_Title, tv_Title_cn) are also looked up by NewsHeadlineBinding. They share R.id
 * constants, but each binding searches only under its own root.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenix.headnews.R;

public final class NewsItem1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvArticleSource;

  @NonNull
  public final TextView tvCreatetime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleCn;

  private NewsItem1Binding(@NonNull FrameLayout rootView, @NonNull ImageView ivPic,
      @NonNull TextView tvArticleSource, @NonNull TextView tvCreatetime, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleCn) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvArticleSource = tvArticleSource;
    this.tvCreatetime = tvCreatetime;
    this.tvTitle = tvTitle;
    this.tvTitleCn = tvTitleCn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root from the parent, while
    // false keeps the inflater from adding it. Attachment, if requested, happens once below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.news_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItem1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order iv_Pic, tv_article_source, tv_createtime, tv_Title, tv_Title_cn. If
    // both tv_Title and tv_Title_cn are missing, only tv_Title is reported.
    missingId: {
      id = R.id.iv_Pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_article_source;
      TextView tvArticleSource = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleSource == null) {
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

      // Casts the root to FrameLayout. Binding a view tree whose root is another type throws
      // ClassCastException here, after all five lookups have succeeded.
      return new NewsItem1Binding((FrameLayout) rootView, ivPic, tvArticleSource, tvCreatetime,
          tvTitle, tvTitleCn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
