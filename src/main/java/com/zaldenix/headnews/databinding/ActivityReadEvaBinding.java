/*
 * Ties the activity_read_eva layout to typed view references: a back button, title text and title
 * bar, an image view named space, a TabLayout and a ViewPager. inflate loads the layout and passes
 * the root to bind. bind looks each view up by id under the root, reuses the root as reRoot, and
 * returns an instance only when all six lookups succeed; otherwise it throws naming the first id
 * not found.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zaldenix.headnews.R;

public final class ActivityReadEvaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ivTitleBack;

  @NonNull
  public final RelativeLayout reRoot;

  @NonNull
  public final ImageView space;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final RelativeLayout titleRe;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private; only bind calls it, with every argument already checked non-null.
   */
  private ActivityReadEvaBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton ivTitleBack, @NonNull RelativeLayout reRoot, @NonNull ImageView space,
      @NonNull TabLayout tabs, @NonNull TextView textTitle, @NonNull RelativeLayout titleRe,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.ivTitleBack = ivTitleBack;
    this.reRoot = reRoot;
    this.space = space;
    this.tabs = tabs;
    this.textTitle = textTitle;
    this.titleRe = titleRe;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadEvaBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadEvaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_read_eva, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadEvaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in field order and each assigns id first, so the thrown message names the
    // earliest absent view. If both tabs and viewpager are absent, only tabs is reported.
    missingId: {
      id = R.id.iv_title_back;
      ImageButton ivTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBack == null) {
        break missingId;
      }

      // reRoot is the root itself cast, not a child lookup. A root that is not a RelativeLayout
      // fails here with ClassCastException.
      RelativeLayout reRoot = (RelativeLayout) rootView;

      id = R.id.space;
      ImageView space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.title_re;
      RelativeLayout titleRe = ViewBindings.findChildViewById(rootView, id);
      if (titleRe == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityReadEvaBinding((RelativeLayout) rootView, ivTitleBack, reRoot, space, tabs,
          textTitle, titleRe, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
