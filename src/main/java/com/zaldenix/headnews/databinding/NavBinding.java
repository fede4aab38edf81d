/*
 * Binds the nav layout, a LinearLayout root with one ImageView and one TextView, so callers get
 * typed views instead of searching by id themselves. Inflating and binding an existing view both
 * end in bind, which fails fast if either child is missing.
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

public final class NavBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView navIvImg;

  @NonNull
  public final TextView navTvTitle;

  private NavBinding(@NonNull LinearLayout rootView, @NonNull ImageView navIvImg,
      @NonNull TextView navTvTitle) {
    this.rootView = rootView;
    this.navIvImg = navIvImg;
    this.navTvTitle = navTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout parameters declared on the root in XML are not applied
    // until a container supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav, parent, false);
    // Requires a non-null parent when true; calling addView on a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.nav_iv_img;
      ImageView navIvImg = ViewBindings.findChildViewById(rootView, id);
      if (navIvImg == null) {
        break missingId;
      }

      // Reached only after nav_iv_img was found. If both children are absent, the message names
      // nav_iv_img because it is searched first.
      id = R.id.nav_tv_title;
      TextView navTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (navTvTitle == null) {
        break missingId;
      }

      return new NavBinding((LinearLayout) rootView, navIvImg, navTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
