/*
 * Gives typed access to the five TextViews of the item_statistics_list layout, which sits in a
 * RelativeLayout root. inflate creates the tree and passes it to bind, which checks the ids tv1 to
 * tv5 in that order. bind builds the binding only if all five are present and otherwise throws,
 * naming the first missing id. No other state is kept.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenix.headnews.R;

public final class ItemStatisticsListBinding implements ViewBinding {
  /**
   * Root RelativeLayout returned by getRoot; no public field refers to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Fields tv1 to tv5 map one to one onto the ids tv1 to tv5, so field order matches lookup order
   * in bind.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  private ItemStatisticsListBinding(@NonNull RelativeLayout rootView, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatisticsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params from the XML are dropped and the view
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatisticsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes the root's layout params here; the attach step is handled
    // separately below.
    View root = inflater.inflate(R.layout.item_statistics_list, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatisticsListBinding bind(@NonNull View rootView) {
    // Each required child view must exist; otherwise the missing id is reported.
    int id;
    // A break leaves this block early and falls through to the throw, discarding the views already
    // found.
    missingId: {
      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups succeed; a root that is not a
      // RelativeLayout then throws ClassCastException.
      return new ItemStatisticsListBinding((RelativeLayout) rootView, tv1, tv2, tv3, tv4, tv5);
    }
    // If tv1 to tv3 resolve but tv4 does not, the message names package:id/tv4 and tv5 is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
