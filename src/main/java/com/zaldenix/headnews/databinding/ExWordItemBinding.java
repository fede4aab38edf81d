/*
 * Binds the ex_word_item layout, a RelativeLayout root with five required children: two
 * ImageViews, img_eval and img_play, and three TextViews, tv_content, tv_content_cn and tv_index.
 * inflate builds the tree and delegates to bind. bind resolves the children in that order. It
 * throws NullPointerException for the first one missing, or returns a binding whose fields are all
 * non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenix.headnews.R;

public final class ExWordItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as ImageView, so img_eval may be any ImageView subclass in the layout. Any other view
   * type fails the assignment in bind.
   */
  @NonNull
  public final ImageView imgEval;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentCn;

  @NonNull
  public final TextView tvIndex;

  /**
   * Private, so every instance comes from bind with all five children already checked.
   */
  private ExWordItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgEval,
      @NonNull ImageView imgPlay, @NonNull TextView tvContent, @NonNull TextView tvContentCn,
      @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.imgEval = imgEval;
    this.imgPlay = imgPlay;
    this.tvContent = tvContent;
    this.tvContentCn = tvContentCn;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExWordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExWordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the value returned here is the item's own root and not the
    // parent.
    View root = inflater.inflate(R.layout.ex_word_item, parent, false);
    // Passing attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExWordItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, keeping its id for the error.
    int id;
    missingId: {
      // The check order decides which id is named when several views are absent. Only the first
      // missing one is ever reported.
      id = R.id.img_eval;
      ImageView imgEval = ViewBindings.findChildViewById(rootView, id);
      if (imgEval == null) {
        break missingId;
      }

      id = R.id.img_play;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_cn;
      TextView tvContentCn = ViewBindings.findChildViewById(rootView, id);
      if (tvContentCn == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all five lookups pass, and a root of another
      // type throws ClassCastException.
      return new ExWordItemBinding((RelativeLayout) rootView, imgEval, imgPlay, tvContent,
          tvContentCn, tvIndex);
    }
    // Example: with img_eval, img_play and tv_content found but tv_content_cn absent, id is
    // R.id.tv_content_cn and tv_index is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
