/*
 * Binds the toolbar_common layout, whose root is an AndroidX Toolbar holding two ImageViews and a
 * TextView. inflate creates the tree and passes it to bind. bind requires all three children and
 * returns the binding only after each is found; otherwise it throws with the missing view's
 * resource name.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenix.headnews.R;

public final class ToolbarCommonBinding implements ViewBinding {
  /**
   * Typed as the androidx.appcompat Toolbar, so getRoot returns it directly. bind's cast fails
   * with ClassCastException for any other root, including the platform android.widget.Toolbar.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView toolbarIvBack;

  @NonNull
  public final ImageView toolbarIvRight;

  @NonNull
  public final TextView toolbarTvTitle;

  private ToolbarCommonBinding(@NonNull Toolbar rootView, @NonNull ImageView toolbarIvBack,
      @NonNull ImageView toolbarIvRight, @NonNull TextView toolbarTvTitle) {
    this.rootView = rootView;
    this.toolbarIvBack = toolbarIvBack;
    this.toolbarIvRight = toolbarIvRight;
    this.toolbarTvTitle = toolbarTvTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters only. addView attaches the view afterwards, so a null
    // parent combined with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.toolbar_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCommonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run toolbar_iv_back, toolbar_iv_right, toolbar_tv_title, and id is reassigned before
    // each one. If, say, toolbar_iv_right is missing, id is R.id.toolbar_iv_right and the title is
    // never searched.
    missingId: {
      id = R.id.toolbar_iv_back;
      ImageView toolbarIvBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIvBack == null) {
        break missingId;
      }

      id = R.id.toolbar_iv_right;
      ImageView toolbarIvRight = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIvRight == null) {
        break missingId;
      }

      id = R.id.toolbar_tv_title;
      TextView toolbarTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTvTitle == null) {
        break missingId;
      }

      return new ToolbarCommonBinding((Toolbar) rootView, toolbarIvBack, toolbarIvRight,
          toolbarTvTitle);
    }
    // Turns the int ID into a name ending in id/ plus the view's ID name, so the exception message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
