/*
 * Binds R.layout.item_answer, a LinearLayout holding one TextView, for callers that inflate it or
 * wrap an existing tree.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenix.headnews.R;

public final class ItemAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView answerTvContent;

  private ItemAnswerBinding(@NonNull LinearLayout rootView, @NonNull TextView answerTvContent) {
    this.rootView = rootView;
    this.answerTvContent = answerTvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false lets the root take layout params from parent, while
    // attaching is left to the addView step.
    View root = inflater.inflate(R.layout.item_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its ID.
    int id;
    missingId: {
      // With a single required child, answer_tv_content is the only failure bind can report.
      id = R.id.answer_tv_content;
      TextView answerTvContent = ViewBindings.findChildViewById(rootView, id);
      if (answerTvContent == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the tree's root is not a LinearLayout.
      return new ItemAnswerBinding((LinearLayout) rootView, answerTvContent);
    }
    // For example, a root without answer_tv_content gives a message ending in
    // :id/answer_tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
