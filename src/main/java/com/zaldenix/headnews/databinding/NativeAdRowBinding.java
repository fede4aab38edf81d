/*
 * Binds the native_ad_row layout, a FrameLayout root holding one ImageView and one TextView, to
 * typed fields. Both inflate methods end in bind, which finds the two children by id and throws if
 * either is absent.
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

public final class NativeAdRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView nativeMainImage;

  @NonNull
  public final TextView nativeTitle;

  private NativeAdRowBinding(@NonNull FrameLayout rootView, @NonNull ImageView nativeMainImage,
      @NonNull TextView nativeTitle) {
    this.rootView = rootView;
    this.nativeMainImage = nativeMainImage;
    this.nativeTitle = nativeTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so inflate returns the row itself; the
    // addView below does the attaching, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.native_ad_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id carries the id of the lookup in progress. A break therefore reports native_main_image if
    // the image is missing, or native_title if only the title is.
    missingId: {
      id = R.id.native_main_image;
      ImageView nativeMainImage = ViewBindings.findChildViewById(rootView, id);
      if (nativeMainImage == null) {
        break missingId;
      }

      id = R.id.native_title;
      TextView nativeTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a FrameLayout; any other root type throws
      // ClassCastException here, after both lookups succeeded.
      return new NativeAdRowBinding((FrameLayout) rootView, nativeMainImage, nativeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
