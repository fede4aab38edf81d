/*
 * Gives typed access to R.layout.item_live_sentence, a LinearLayout root and its single TextView,
 * obtained by inflating the layout or binding an existing tree.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenix.headnews.R;

public final class ItemLiveSentenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lsTvContent;

  /**
   * Only bind calls this, after ls_tv_content has been found, so neither field can be null.
   */
  private ItemLiveSentenceBinding(@NonNull LinearLayout rootView, @NonNull TextView lsTvContent) {
    this.rootView = rootView;
    this.lsTvContent = lsTvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is detached and has no parent, so its layout_ attributes are not applied. A caller
    // that adds it to a container itself gets that container's default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveSentenceBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.ls_tv_content;
      // The search covers the root's descendants, not the root itself, so the ID must sit on a
      // child.
      TextView lsTvContent = ViewBindings.findChildViewById(rootView, id);
      if (lsTvContent == null) {
        break missingId;
      }

      return new ItemLiveSentenceBinding((LinearLayout) rootView, lsTvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
