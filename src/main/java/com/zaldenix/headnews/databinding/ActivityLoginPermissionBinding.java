/*
 * Binds the activity_login_permission layout, whose root is a CardView, and exposes its one
 * required child, pTvConfirm. Both inflate overloads end in bind, which returns an instance only
 * if that child is found under the root and throws otherwise.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenix.headnews.R;

public final class ActivityLoginPermissionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView pTvConfirm;

  private ActivityLoginPermissionBinding(@NonNull CardView rootView,
      @NonNull TextView pTvConfirm) {
    this.rootView = rootView;
    this.pTvConfirm = pTvConfirm;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false return a detached view, with no parent for the inflater to build
    // root layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginPermissionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.p_tv_confirm;
      TextView pTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (pTvConfirm == null) {
        break missingId;
      }

      // The root must be a CardView; any other type fails this cast with ClassCastException.
      return new ActivityLoginPermissionBinding((CardView) rootView, pTvConfirm);
    }
    // Reached only when p_tv_confirm is absent; its resource name is looked up so the exception
    // names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
