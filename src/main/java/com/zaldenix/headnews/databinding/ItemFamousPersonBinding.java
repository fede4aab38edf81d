/*
 * Binds R.layout.item_famous_person, whose LinearLayout root holds an ImageView, a CircleImageView
 * from the hdodenhof circleimageview library and a TextView. Callers reach the tree through
 * inflate or bind, and bind refuses to return unless all three children exist.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemFamousPersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fpIvChoose;

  /**
   * If the view with fp_iv_icon is not a CircleImageView, assigning the lookup result throws
   * ClassCastException rather than reporting the view as missing.
   */
  @NonNull
  public final CircleImageView fpIvIcon;

  @NonNull
  public final TextView fpTvText;

  private ItemFamousPersonBinding(@NonNull LinearLayout rootView, @NonNull ImageView fpIvChoose,
      @NonNull CircleImageView fpIvIcon, @NonNull TextView fpTvText) {
    this.rootView = rootView;
    this.fpIvChoose = fpIvChoose;
    this.fpIvIcon = fpIvIcon;
    this.fpTvText = fpTvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamousPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamousPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attach true would return parent rather than the new view. Keeping it false and
    // calling addView separately keeps root pointing at the LinearLayout.
    View root = inflater.inflate(R.layout.item_famous_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamousPersonBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.fp_iv_choose;
      ImageView fpIvChoose = ViewBindings.findChildViewById(rootView, id);
      if (fpIvChoose == null) {
        break missingId;
      }

      id = R.id.fp_iv_icon;
      CircleImageView fpIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (fpIvIcon == null) {
        break missingId;
      }

      id = R.id.fp_tv_text;
      TextView fpTvText = ViewBindings.findChildViewById(rootView, id);
      if (fpTvText == null) {
        break missingId;
      }

      // Reached only when fp_iv_choose, fp_iv_icon and fp_tv_text were all found, in that order.
      return new ItemFamousPersonBinding((LinearLayout) rootView, fpIvChoose, fpIvIcon, fpTvText);
    }
    // For example, a tree without fp_tv_text produces a message ending in :id/fp_tv_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
