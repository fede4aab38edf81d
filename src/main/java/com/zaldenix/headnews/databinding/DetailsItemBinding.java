/*
 * Binds the details_item layout, whose LinearLayout root also serves as the llItem field. It has
 * three required children: iv_sentence_pic, tp_Sentence and tv_Sentence_cn. inflate builds the
 * tree and passes it to bind. bind resolves the children in order, takes llItem straight from the
 * root without a lookup, and throws naming the first missing child.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenix.core.widget.subtitle.TextPage;
import com.zaldenix.headnews.R;

public final class DetailsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSentencePic;

  /**
   * Same object as the root: bind takes it from the root itself, so llItem and getRoot() return
   * one view.
   */
  @NonNull
  public final LinearLayout llItem;

  /**
   * The layout must declare tp_Sentence as TextPage or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final TextPage tpSentence;

  @NonNull
  public final TextView tvSentenceCn;

  private DetailsItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSentencePic,
      @NonNull LinearLayout llItem, @NonNull TextPage tpSentence,
      @NonNull TextView tvSentenceCn) {
    this.rootView = rootView;
    this.ivSentencePic = ivSentencePic;
    this.llItem = llItem;
    this.tpSentence = tpSentence;
    this.tvSentenceCn = tvSentenceCn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree itself, and any attaching happens below, after
    // inflation.
    View root = inflater.inflate(R.layout.details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.iv_sentence_pic;
      ImageView ivSentencePic = ViewBindings.findChildViewById(rootView, id);
      if (ivSentencePic == null) {
        break missingId;
      }

      // There is no lookup here because ViewBindings.findChildViewById searches only the root's
      // children and would not match the root itself. This cast also makes the root-type check
      // happen early.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tp_Sentence;
      TextPage tpSentence = ViewBindings.findChildViewById(rootView, id);
      if (tpSentence == null) {
        break missingId;
      }

      id = R.id.tv_Sentence_cn;
      TextView tvSentenceCn = ViewBindings.findChildViewById(rootView, id);
      if (tvSentenceCn == null) {
        break missingId;
      }

      // The second LinearLayout cast is on the same object as llItem, so both constructor
      // arguments refer to one view.
      return new DetailsItemBinding((LinearLayout) rootView, ivSentencePic, llItem, tpSentence,
          tvSentenceCn);
    }
    // Example: if iv_sentence_pic is present but tp_Sentence is absent, id is R.id.tp_Sentence
    // when the block exits. The llItem step never changes id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
