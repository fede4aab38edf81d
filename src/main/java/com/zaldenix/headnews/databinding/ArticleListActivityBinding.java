/*
 * Inflates the article_list_activity layout and resolves its seven required child views by ID,
 * holding each in a public final field so callers reach them without their own lookups. Both
 * inflate overloads lead into bind, and bind is the only caller of the private constructor, so any
 * instance has every field filled. bind checks the views one at a time in a fixed order. At the
 * first one absent, it throws a NullPointerException naming that view's resource ID instead of
 * returning a partial binding.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenix.headnews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ArticleListActivityBinding implements ViewBinding {
  /**
   * The layout's root is kept private and exposed through getRoot. bind casts it to LinearLayout,
   * so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonShowSearchlayout;

  @NonNull
  public final ImageButton ivTitleBack;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout swipeRefreshWidget;

  @NonNull
  public final ImageButton titlebarOverflowButton;

  @NonNull
  public final TextView titlebarTitle;

  @NonNull
  public final TextView tvTitlebarRight;

  private ArticleListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonShowSearchlayout, @NonNull ImageButton ivTitleBack,
      @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout swipeRefreshWidget,
      @NonNull ImageButton titlebarOverflowButton, @NonNull TextView titlebarTitle,
      @NonNull TextView tvTitlebarRight) {
    this.rootView = rootView;
    this.buttonShowSearchlayout = buttonShowSearchlayout;
    this.ivTitleBack = ivTitleBack;
    this.recyclerview = recyclerview;
    this.swipeRefreshWidget = swipeRefreshWidget;
    this.titlebarOverflowButton = titlebarOverflowButton;
    this.titlebarTitle = titlebarTitle;
    this.tvTitlebarRight = tvTitlebarRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent with attachToRoot false, so a given parent supplies
   * layout parameters but the inflater does not add the view. Attachment is then done by hand
   * below. When attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static ArticleListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.article_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleListActivityBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view reports its own ID.
    int id;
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

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_widget;
      SmartRefreshLayout swipeRefreshWidget = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshWidget == null) {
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

      id = R.id.tv_titlebar_right;
      TextView tvTitlebarRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlebarRight == null) {
        break missingId;
      }

      // This is reached only when all seven lookups succeed. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ArticleListActivityBinding((LinearLayout) rootView, buttonShowSearchlayout,
          ivTitleBack, recyclerview, swipeRefreshWidget, titlebarOverflowButton, titlebarTitle,
          tvTitlebarRight);
    }
    // This turns the ID left by the failed step into its full name, for example
    // com.zaldenix.headnews:id/recyclerview when the recyclerview lookup breaks out. If two views
    // are missing, only the first in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
