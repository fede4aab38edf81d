/*
 * Binds the course_diff_detail layout: a LinearLayout root with the views course_diffnum,
 * course_icon and course_name. inflate turns the layout into views and calls bind. bind resolves
 * the three children one by one and either builds the binding or throws, naming the first id it
 * could not find.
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

public final class CourseDiffDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView courseDiffnum;

  @NonNull
  public final ImageView courseIcon;

  @NonNull
  public final TextView courseName;

  /**
   * Private, so the only way to get an instance is through bind, after all three views have been
   * found.
   */
  private CourseDiffDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView courseDiffnum,
      @NonNull ImageView courseIcon, @NonNull TextView courseName) {
    this.rootView = rootView;
    this.courseDiffnum = courseDiffnum;
    this.courseIcon = courseIcon;
    this.courseName = courseName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDiffDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDiffDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and attaching afterwards keeps the returned binding rooted at the
    // layout's LinearLayout, whether or not a parent is given.
    View root = inflater.inflate(R.layout.course_diff_detail, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDiffDetailBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, keeping its id for the error.
    int id;
    missingId: {
      // A missing view stops the checks at once, so views later in this order are not looked up.
      id = R.id.course_diffnum;
      TextView courseDiffnum = ViewBindings.findChildViewById(rootView, id);
      if (courseDiffnum == null) {
        break missingId;
      }

      id = R.id.course_icon;
      ImageView courseIcon = ViewBindings.findChildViewById(rootView, id);
      if (courseIcon == null) {
        break missingId;
      }

      id = R.id.course_name;
      TextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a view of the wrong root type passes every lookup and
      // then throws ClassCastException here.
      return new CourseDiffDetailBinding((LinearLayout) rootView, courseDiffnum, courseIcon,
          courseName);
    }
    // Example: if only course_name is absent, the first two lookups succeed, id ends as
    // R.id.course_name, and the thrown message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
