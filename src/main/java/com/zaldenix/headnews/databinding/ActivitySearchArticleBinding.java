/*
 * Ties the activity_search_article layout to typed view references: a search text view, a back
 * button, a RecyclerView and a SmartRefreshLayout, plus reRoot as an alias of the root. inflate
 * loads the layout and passes its root to bind. bind finds each view by id beneath the root and
 * returns an instance only if all four lookups succeed.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenix.headnews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivitySearchArticleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView, so the lookup accepts any TextView found under edit_search.
   */
  @NonNull
  public final TextView editSearch;

  @NonNull
  public final ImageButton ivTitleBack;

  @NonNull
  public final RelativeLayout reRoot;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout swipeRefreshWidget;

  /**
   * Private; reachable only through bind, after every argument has been checked non-null.
   */
  private ActivitySearchArticleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView editSearch, @NonNull ImageButton ivTitleBack,
      @NonNull RelativeLayout reRoot, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout swipeRefreshWidget) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.ivTitleBack = ivTitleBack;
    this.reRoot = reRoot;
    this.recyclerview = recyclerview;
    this.swipeRefreshWidget = swipeRefreshWidget;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the layout root itself comes back. Attaching, if asked
    // for, is done next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchArticleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first records its id, so the first null leaves the block with id naming that
    // view. If recyclerview is absent, the exception names it and swipe_refresh_widget is never
    // searched.
    missingId: {
      id = R.id.edit_search;
      TextView editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.iv_title_back;
      ImageButton ivTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBack == null) {
        break missingId;
      }

      // reRoot is the root cast rather than a lookup, so it equals getRoot. A root that is not a
      // RelativeLayout throws ClassCastException here, before recyclerview is searched.
      RelativeLayout reRoot = (RelativeLayout) rootView;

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

      return new ActivitySearchArticleBinding((RelativeLayout) rootView, editSearch, ivTitleBack,
          reRoot, recyclerview, swipeRefreshWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
