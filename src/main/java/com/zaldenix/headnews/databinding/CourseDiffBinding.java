/*
 * Wraps the course_diff layout, a LinearLayout containing chosn_degree, course_difflist,
 * iv_title_back and titlebar_title, in one object whose four public fields are resolved once at
 * bind time. inflate builds the tree and hands it to bind. bind verifies each child in turn and
 * throws NullPointerException naming the first missing one, so a returned binding always has all
 * four.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenix.headnews.R;

public final class CourseDiffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chosnDegree;

  /**
   * The binding holds only the ListView reference and sets no adapter or items on it.
   */
  @NonNull
  public final ListView courseDifflist;

  /**
   * Declared as ImageButton, so iv_title_back in the layout must be an ImageButton or a subclass.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageButton ivTitleBack;

  @NonNull
  public final TextView titlebarTitle;

  private CourseDiffBinding(@NonNull LinearLayout rootView, @NonNull TextView chosnDegree,
      @NonNull ListView courseDifflist, @NonNull ImageButton ivTitleBack,
      @NonNull TextView titlebarTitle) {
    this.rootView = rootView;
    this.chosnDegree = chosnDegree;
    this.courseDifflist = courseDifflist;
    this.ivTitleBack = ivTitleBack;
    this.titlebarTitle = titlebarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDiffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDiffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the parent argument only shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.course_diff, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDiffBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, keeping its id for the error.
    int id;
    missingId: {
      // The order of these checks decides which id the error reports when more than one view is
      // missing.
      id = R.id.chosn_degree;
      TextView chosnDegree = ViewBindings.findChildViewById(rootView, id);
      if (chosnDegree == null) {
        break missingId;
      }

      id = R.id.course_difflist;
      ListView courseDifflist = ViewBindings.findChildViewById(rootView, id);
      if (courseDifflist == null) {
        break missingId;
      }

      id = R.id.iv_title_back;
      ImageButton ivTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = R.id.titlebar_title;
      TextView titlebarTitle = ViewBindings.findChildViewById(rootView, id);
      if (titlebarTitle == null) {
        break missingId;
      }

      return new CourseDiffBinding((LinearLayout) rootView, chosnDegree, courseDifflist,
          ivTitleBack, titlebarTitle);
    }
    // Example: with chosn_degree and course_difflist present but iv_title_back absent, the block
    // exits with id set to R.id.iv_title_back, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
