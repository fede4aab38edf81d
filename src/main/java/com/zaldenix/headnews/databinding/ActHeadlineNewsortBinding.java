/*
 * Wraps the act_headline_newsort layout, whose ConstraintLayout root has no children bound to
 * fields, so the binding exposes only that root through getRoot.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaldenix.headnews.R;

public final class ActHeadlineNewsortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActHeadlineNewsortBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActHeadlineNewsortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActHeadlineNewsortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root; passing
    // attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.act_headline_newsort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActHeadlineNewsortBinding bind(@NonNull View rootView) {
    // Explicit null check, because there is no child lookup that would fail first. A root that is
    // not a ConstraintLayout fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActHeadlineNewsortBinding((ConstraintLayout) rootView);
  }
}
