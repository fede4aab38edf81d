/*
 * Binds R.layout.item_more_search, whose root is a MaterialRippleLayout from the balysv
 * material-ripple library, with an ImageView and a TextView below it. Unlike the other children,
 * rlMore is not looked up: it is the root cast directly, so rlMore and getRoot() return the same
 * object.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.zaldenix.headnews.R;

public final class ItemMoreSearchBinding implements ViewBinding {
  @NonNull
  private final MaterialRippleLayout rootView;

  @NonNull
  public final ImageView imageMore;

  @NonNull
  public final MaterialRippleLayout rlMore;

  @NonNull
  public final TextView typeText;

  private ItemMoreSearchBinding(@NonNull MaterialRippleLayout rootView,
      @NonNull ImageView imageMore, @NonNull MaterialRippleLayout rlMore,
      @NonNull TextView typeText) {
    this.rootView = rootView;
    this.imageMore = imageMore;
    this.rlMore = rlMore;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public MaterialRippleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the new ripple root rather than parent; bind later casts
    // that root twice.
    View root = inflater.inflate(R.layout.item_more_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreSearchBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.image_more;
      ImageView imageMore = ViewBindings.findChildViewById(rootView, id);
      if (imageMore == null) {
        break missingId;
      }

      // findChildViewById skips the root itself, so the view behind rlMore comes from a cast of
      // the root. Because rootView is non-null, it needs no missing check.
      MaterialRippleLayout rlMore = (MaterialRippleLayout) rootView;

      id = R.id.type_text;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      return new ItemMoreSearchBinding((MaterialRippleLayout) rootView, imageMore, rlMore,
          typeText);
    }
    // Only image_more or type_text can appear in this message, since those are the only IDs
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
