/*
 * Binds the layout_go view, whose root is a single ImageView with no children looked up, so the
 * binding only holds that root. inflate builds the view and passes it to bind.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldenix.headnews.R;

public final class LayoutGoBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private LayoutGoBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is a separate step, so attachToParent
    // true with a null parent throws.
    View root = inflater.inflate(R.layout.layout_go, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly, naming the parameter; a root that is not an ImageView fails at
    // the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutGoBinding((ImageView) rootView);
  }
}
