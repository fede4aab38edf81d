/*
 * Binds the fragment_layout_video layout, a LinearLayout root with a FrameLayout under id
 * content_video and the r1 view, into final fields. inflate builds the tree and hands it to bind.
 * bind checks content_video first and then r1, and throws with the first absent id's resource
 * name. The class matches FragmentLayoutVoiceBinding field for field, and only the layout resource
 * differs.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenix.headnews.R;

public final class FragmentLayoutVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentVideo;

  @NonNull
  public final View r1;

  private FragmentLayoutVideoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentVideo, @NonNull View r1) {
    this.rootView = rootView;
    this.contentVideo = contentVideo;
    this.r1 = r1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLayoutVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLayoutVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so an optional parent only supplies LayoutParams; attachToParent true
    // needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.fragment_layout_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLayoutVideoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.content_video;
      // contentVideo is typed FrameLayout, so a content_video view of another class throws
      // ClassCastException here instead of breaking out.
      FrameLayout contentVideo = ViewBindings.findChildViewById(rootView, id);
      if (contentVideo == null) {
        break missingId;
      }

      id = R.id.r1;
      View r1 = ViewBindings.findChildViewById(rootView, id);
      if (r1 == null) {
        break missingId;
      }

      return new FragmentLayoutVideoBinding((LinearLayout) rootView, contentVideo, r1);
    }
    // If both ids are absent, id still holds content_video, because the lookups stop there, so
    // that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
