/*
 * Wraps the R.layout.good_dlalog view tree in typed, non-null references to its RelativeLayout
 * root and five children. Callers either inflate the layout through one of the two inflate methods
 * or pass an existing tree to bind. Both routes end in bind, which looks up every child once and
 * fails fast if any is absent.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenix.headnews.R;

public final class GoodDlalogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView commit;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView view;

  private GoodDlalogBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
      @NonNull TextView commit, @NonNull LinearLayout llBottom, @NonNull TextView text,
      @NonNull TextView view) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.commit = commit;
    this.llBottom = llBottom;
    this.text = text;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodDlalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodDlalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false still gives the root layout params from parent.
    // The one-argument inflate passes null, so the root's layout_ attributes are not applied.
    View root = inflater.inflate(R.layout.good_dlalog, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodDlalogBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.commit;
      TextView commit = ViewBindings.findChildViewById(rootView, id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.view;
      TextView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; binding a tree with any other root
      // type throws ClassCastException.
      return new GoodDlalogBinding((RelativeLayout) rootView, cancel, commit, llBottom, text, view);
    }
    // getResourceName yields the package:type/entry form, so a tree lacking the commit view fails
    // with a message ending in :id/commit. Only the first absent ID in check order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
