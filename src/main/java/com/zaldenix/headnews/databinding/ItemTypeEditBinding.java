/*
 * Wraps the item_type_edit layout, a LinearLayout root with three ImageViews and a TextView, in
 * typed final fields. inflate builds the tree from the resource and delegates to bind. bind looks
 * up img_type, iv_item_sort_add, iv_item_sort_btn and txt_name in that order. It builds the
 * binding only when all four are found and otherwise throws a NullPointerException naming the
 * first missing id.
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

public final class ItemTypeEditBinding implements ViewBinding {
  /**
   * Root LinearLayout returned by getRoot; no public field refers to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgType;

  /**
   * ivItemSortAdd and ivItemSortBtn are both ImageViews and are distinguished only by their ids.
   */
  @NonNull
  public final ImageView ivItemSortAdd;

  @NonNull
  public final ImageView ivItemSortBtn;

  @NonNull
  public final TextView txtName;

  private ItemTypeEditBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgType,
      @NonNull ImageView ivItemSortAdd, @NonNull ImageView ivItemSortBtn,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.imgType = imgType;
    this.ivItemSortAdd = ivItemSortAdd;
    this.ivItemSortBtn = ivItemSortBtn;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTypeEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root's XML layout params are dropped and the view stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTypeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies the root's layout params; adding the view to the parent
    // happens separately below.
    View root = inflater.inflate(R.layout.item_type_edit, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTypeEditBinding bind(@NonNull View rootView) {
    // Each required child view must exist; otherwise the missing id is reported.
    int id;
    // Each failed check breaks to the throw after this block, leaving id set to the id that
    // failed.
    missingId: {
      id = R.id.img_type;
      ImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.iv_item_sort_add;
      ImageView ivItemSortAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSortAdd == null) {
        break missingId;
      }

      id = R.id.iv_item_sort_btn;
      ImageView ivItemSortBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSortBtn == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all four lookups succeed; any other root
      // type throws ClassCastException.
      return new ItemTypeEditBinding((LinearLayout) rootView, imgType, ivItemSortAdd,
          ivItemSortBtn, txtName);
    }
    // If img_type and iv_item_sort_add resolve but iv_item_sort_btn does not, the message names
    // package:id/iv_item_sort_btn and txt_name is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
