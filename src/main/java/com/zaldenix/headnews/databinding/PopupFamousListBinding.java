/*
 * Wraps the popup_famous_list layout, whose root is a CardView. inflate builds the tree and hands
 * its root to bind. bind finds a RecyclerView and two TextViews by id and creates the object only
 * if all three are found. Callers reach the views through final fields and use getRoot() to show
 * the card.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenix.headnews.R;

public final class PopupFamousListBinding implements ViewBinding {
  /**
   * Typed as CardView because bind casts its argument to CardView, so the layout's outermost
   * element has to be one.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView flRvList;

  @NonNull
  public final TextView flTvChoose;

  @NonNull
  public final TextView flTvPerson;

  private PopupFamousListBinding(@NonNull CardView rootView, @NonNull RecyclerView flRvList,
      @NonNull TextView flTvChoose, @NonNull TextView flTvPerson) {
    this.rootView = rootView;
    this.flRvList = flRvList;
    this.flTvChoose = flTvChoose;
    this.flTvPerson = flTvPerson;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFamousListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFamousListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params while attachToRoot stays false, so bind always gets the
    // CardView root, and addView does any attaching.
    View root = inflater.inflate(R.layout.popup_famous_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFamousListBinding bind(@NonNull View rootView) {
    int id;
    // Searches in the order fl_rv_list, fl_tv_choose, fl_tv_person. A null result breaks out with
    // id naming the view that was not found, skipping the constructor and any later lookups.
    missingId: {
      id = R.id.fl_rv_list;
      RecyclerView flRvList = ViewBindings.findChildViewById(rootView, id);
      if (flRvList == null) {
        break missingId;
      }

      id = R.id.fl_tv_choose;
      TextView flTvChoose = ViewBindings.findChildViewById(rootView, id);
      if (flTvChoose == null) {
        break missingId;
      }

      id = R.id.fl_tv_person;
      TextView flTvPerson = ViewBindings.findChildViewById(rootView, id);
      if (flTvPerson == null) {
        break missingId;
      }

      return new PopupFamousListBinding((CardView) rootView, flRvList, flTvChoose, flTvPerson);
    }
    // Turns the failing id into its resource name. If fl_tv_choose is missing, the message names
    // R.id.fl_tv_choose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
