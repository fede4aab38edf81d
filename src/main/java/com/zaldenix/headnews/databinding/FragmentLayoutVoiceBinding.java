/*
 * Gives typed access to the fragment_layout_voice layout: its LinearLayout root, a FrameLayout
 * found under id content_video, and the r1 view. An inflate overload builds the tree, and bind
 * then resolves both children in order, content_video before r1. It throws with the name of the
 * first absent one. Ids and fields match FragmentLayoutVideoBinding, so each of the two layouts
 * needs both ids for its own binding to succeed.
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

public final class FragmentLayoutVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentVideo;

  @NonNull
  public final View r1;

  private FragmentLayoutVoiceBinding(@NonNull LinearLayout rootView,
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
  public static FragmentLayoutVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's layout_ attributes go unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLayoutVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachment is done by addView only when attachToParent is true,
    // which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_layout_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLayoutVoiceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.content_video;
      FrameLayout contentVideo = ViewBindings.findChildViewById(rootView, id);
      if (contentVideo == null) {
        break missingId;
      }

      id = R.id.r1;
      View r1 = ViewBindings.findChildViewById(rootView, id);
      if (r1 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after both children are found, so a wrong root
      // type is the last failure to show.
      return new FragmentLayoutVoiceBinding((LinearLayout) rootView, contentVideo, r1);
    }
    // Reached only by a break, when id names the child that findChildViewById could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
