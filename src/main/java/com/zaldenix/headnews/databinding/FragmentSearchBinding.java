/*
 * Binds the fragment_search layout, rooted in a RelativeLayout, to eight typed final fields: an
 * EditText, two ImageViews, an ImageButton, a TextView, a RelativeLayout, a RecyclerView and a
 * plain View. Both inflate overloads end in bind, which also accepts a root inflated elsewhere.
 * bind looks up the children by id in a fixed order and throws at the first missing one, so every
 * returned binding has all of its fields set.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenix.headnews.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageButton ivTitleBack;

  @NonNull
  public final RelativeLayout reEmpty;

  @NonNull
  public final RecyclerView recycleview;

  /**
   * Typed as a plain View, so a view of any type under title_bar passes bind; only its absence
   * makes bind fail.
   */
  @NonNull
  public final View titleBar;

  /**
   * Private, so instances come only from bind, after all eight lookups have succeeded.
   */
  private FragmentSearchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView clear,
      @NonNull EditText editSearch, @NonNull TextView emptyText, @NonNull ImageView image,
      @NonNull ImageButton ivTitleBack, @NonNull RelativeLayout reEmpty,
      @NonNull RecyclerView recycleview, @NonNull View titleBar) {
    this.rootView = rootView;
    this.clear = clear;
    this.editSearch = editSearch;
    this.emptyText = emptyText;
    this.image = image;
    this.ivTitleBack = ivTitleBack;
    this.reEmpty = reEmpty;
    this.recycleview = recycleview;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because the root is then added to it with
   * addView.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the layout root rather than the parent. Attaching, when
    // it is asked for, is done on the next lines.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Look up each required child; leave the block at the first one that is missing.
    int id;
    missingId: {
      // id is updated before each lookup, so after a break it holds the missing view's id. With
      // edit_search and title_bar both absent, only edit_search is reported.
      id = R.id.clear;
      ImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.edit_search;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_title_back;
      ImageButton ivTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = R.id.re_empty;
      RelativeLayout reEmpty = ViewBindings.findChildViewById(rootView, id);
      if (reEmpty == null) {
        break missingId;
      }

      id = R.id.recycleview;
      RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
      if (recycleview == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new FragmentSearchBinding((RelativeLayout) rootView, clear, editSearch, emptyText,
          image, ivTitleBack, reEmpty, recycleview, titleBar);
    }
    // Turns the id into its package:type/entry name, one ending in id/edit_search in that example,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
