/*
 * Binds the dialog_fragment_permission layout, a FrameLayout root with one required TextView,
 * permission_tv_conent. inflate creates the views and calls bind, which looks that child up and
 * either wraps it with the root or throws NullPointerException carrying the id's resource name.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenix.headnews.R;

public final class DialogFragmentPermissionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView permissionTvConent;

  private DialogFragmentPermissionBinding(@NonNull FrameLayout rootView,
      @NonNull TextView permissionTvConent) {
    this.rootView = rootView;
    this.permissionTvConent = permissionTvConent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so attaching below leaves the returned root as the FrameLayout and
    // not the parent.
    View root = inflater.inflate(R.layout.dialog_fragment_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentPermissionBinding bind(@NonNull View rootView) {
    // With a single required view there is no labelled block: the id is checked once and the error
    // is thrown inline.
    int id = R.id.permission_tv_conent;
    TextView permissionTvConent = ViewBindings.findChildViewById(rootView, id);
    if (permissionTvConent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The FrameLayout cast fails with ClassCastException if bind is given a root of another type.
    return new DialogFragmentPermissionBinding((FrameLayout) rootView, permissionTvConent);
  }
}
