/*
 * Exposes the item_title_pop layout as typed fields: the LinearLayout root, doubling as
 * backlayout, plus an ImageView and a TextView. Its fields and ids match ItemTitlePop2Binding;
 * only the inflated layout resource differs. inflate hands the new tree to bind. bind casts the
 * root and then resolves the two children in order.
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

import com.zaldenix.headnews.R;

public final class ItemTitlePopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root itself, so backlayout and getRoot return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout backlayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView textview;

  private ItemTitlePopBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout backlayout,
      @NonNull ImageView image, @NonNull TextView textview) {
    this.rootView = rootView;
    this.backlayout = backlayout;
    this.image = image;
    this.textview = textview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitlePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitlePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; a non-null parent only supplies layout
    // params for the new root.
    View root = inflater.inflate(R.layout.item_title_pop, parent, false);
    // parent must be non-null when attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitlePopBinding bind(@NonNull View rootView) {
    // Each required child view must exist; otherwise the missing id is reported.
    int id;
    missingId: {
      // The root holds this id, and findChildViewById only searches below the root, so a cast is
      // used. A root that is not a LinearLayout throws ClassCastException before image is checked.
      LinearLayout backlayout = (LinearLayout) rootView;

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      return new ItemTitlePopBinding((LinearLayout) rootView, backlayout, image, textview);
    }
    // Worked case: with image missing, id stays at image, and textview is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
