/*
 * Ties the activity_search layout to typed view references: two image views, an EditText, a text
 * view, a back button, a RelativeLayout named re_empty and a RecyclerView, with reRoot aliasing
 * the root. inflate loads the layout and passes its root to bind. bind finds each view by id
 * beneath the root and returns an instance only when all seven lookups succeed; otherwise it
 * throws naming the first id not found.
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

public final class ActivitySearchBinding implements ViewBinding {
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
  public final RelativeLayout reRoot;

  @NonNull
  public final RecyclerView recycleview;

  /**
   * Private; only bind constructs instances, with every view already checked.
   */
  private ActivitySearchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView clear,
      @NonNull EditText editSearch, @NonNull TextView emptyText, @NonNull ImageView image,
      @NonNull ImageButton ivTitleBack, @NonNull RelativeLayout reEmpty,
      @NonNull RelativeLayout reRoot, @NonNull RecyclerView recycleview) {
    this.rootView = rootView;
    this.clear = clear;
    this.editSearch = editSearch;
    this.emptyText = emptyText;
    this.image = image;
    this.ivTitleBack = ivTitleBack;
    this.reEmpty = reEmpty;
    this.reRoot = reRoot;
    this.recycleview = recycleview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root is outside any view tree until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // Needs a non-null parent when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the current lookup's id, so a null breaks out with id naming that view. The lookups
    // stop at the first failure, so if both clear and recycleview are absent, only clear is
    // reported.
    missingId: {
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

      // reRoot is the root cast, not a search, and it falls between re_empty and recycleview in
      // order. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout reRoot = (RelativeLayout) rootView;

      id = R.id.recycleview;
      RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
      if (recycleview == null) {
        break missingId;
      }

      return new ActivitySearchBinding((RelativeLayout) rootView, clear, editSearch, emptyText,
          image, ivTitleBack, reEmpty, reRoot, recycleview);
    }
    // getResourceName gives the id's full name for the message, for example
    // package:id/recycleview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
