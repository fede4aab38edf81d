/*
 * Binds the titlebar layout, a RelativeLayout root with three ImageButtons and a TextView, all
 * required. The static inflate overloads create the view tree and delegate to bind. bind resolves
 * the four children in a fixed order and throws NullPointerException naming the first one not
 * found, so a constructed instance never holds a null field.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenix.headnews.R;

public final class TitlebarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton buttonShowSearchlayout;

  @NonNull
  public final ImageButton ivTitleBack;

  @NonNull
  public final ImageButton titlebarOverflowButton;

  @NonNull
  public final TextView titlebarTitle;

  private TitlebarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton buttonShowSearchlayout, @NonNull ImageButton ivTitleBack,
      @NonNull ImageButton titlebarOverflowButton, @NonNull TextView titlebarTitle) {
    this.rootView = rootView;
    this.buttonShowSearchlayout = buttonShowSearchlayout;
    this.ivTitleBack = ivTitleBack;
    this.titlebarOverflowButton = titlebarOverflowButton;
    this.titlebarTitle = titlebarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitlebarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated against parent to get layout parameters but is never attached by the
    // inflater. Attaching is left to addView, so it happens at most once.
    View root = inflater.inflate(R.layout.titlebar, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitlebarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is fixed: button_show_searchlayout, iv_title_back,
    // titlebar_overflow_button, titlebar_title. The first null jumps past the return with id still
    // set to that view's ID.
    missingId: {
      id = R.id.button_show_searchlayout;
      ImageButton buttonShowSearchlayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowSearchlayout == null) {
        break missingId;
      }

      id = R.id.iv_title_back;
      ImageButton ivTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = R.id.titlebar_overflow_button;
      ImageButton titlebarOverflowButton = ViewBindings.findChildViewById(rootView, id);
      if (titlebarOverflowButton == null) {
        break missingId;
      }

      id = R.id.titlebar_title;
      TextView titlebarTitle = ViewBindings.findChildViewById(rootView, id);
      if (titlebarTitle == null) {
        break missingId;
      }

      // Reached only after all four children are found. The cast fails with ClassCastException for
      // a root that is not a RelativeLayout.
      return new TitlebarBinding((RelativeLayout) rootView, buttonShowSearchlayout, ivTitleBack,
          titlebarOverflowButton, titlebarTitle);
    }
    // Converts the int ID to its resource name, ending for example in id/titlebar_title, so the
    // exception message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
