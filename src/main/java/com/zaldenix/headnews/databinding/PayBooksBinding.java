/*
 * Wraps the pay_books layout so its views can be used by type. The inflate methods build the view
 * tree from R.layout.pay_books and hand the root to bind. bind finds six child views by id, three
 * of them typed as this app's or the core module's list classes, and constructs the object only
 * when every one is present. Callers then reach each view through a final field and show the whole
 * tree through getRoot().
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenix.core.me.pay.NoScrollListView;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.view.MyListView;

public final class PayBooksBinding implements ViewBinding {
  /**
   * Comes from the root passed to bind, cast to LinearLayout; a layout with a different root type
   * fails with ClassCastException inside bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ivTitleBack;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Typed as MyListView rather than ListView, so the element with id list in pay_books must be
   * that class. Otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MyListView list;

  /**
   * Held as NoScrollListView, the core module's list class, so code using the binding gets that
   * type without a cast.
   */
  @NonNull
  public final NoScrollListView payorderMethodsLv;

  @NonNull
  public final Button payorderSubmitBtn;

  @NonNull
  public final TextView titlebarTitle;

  private PayBooksBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ivTitleBack,
      @NonNull LinearLayout linearLayout, @NonNull MyListView list,
      @NonNull NoScrollListView payorderMethodsLv, @NonNull Button payorderSubmitBtn,
      @NonNull TextView titlebarTitle) {
    this.rootView = rootView;
    this.ivTitleBack = ivTitleBack;
    this.linearLayout = linearLayout;
    this.list = list;
    this.payorderMethodsLv = payorderMethodsLv;
    this.payorderSubmitBtn = payorderSubmitBtn;
    this.titlebarTitle = titlebarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayBooksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params from parent
    // and still returns the pay_books root itself. That root is what bind must receive, and
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.pay_books, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayBooksBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: iv_title_back, linear_layout, list, payorder_methods_lv,
    // payorder_submit_btn, titlebar_title. The first one to return null leaves the block with id
    // set to that view's id, and no later view is searched.
    missingId: {
      id = R.id.iv_title_back;
      ImageButton ivTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.list;
      MyListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.payorder_methods_lv;
      NoScrollListView payorderMethodsLv = ViewBindings.findChildViewById(rootView, id);
      if (payorderMethodsLv == null) {
        break missingId;
      }

      id = R.id.payorder_submit_btn;
      Button payorderSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (payorderSubmitBtn == null) {
        break missingId;
      }

      id = R.id.titlebar_title;
      TextView titlebarTitle = ViewBindings.findChildViewById(rootView, id);
      if (titlebarTitle == null) {
        break missingId;
      }

      return new PayBooksBinding((LinearLayout) rootView, ivTitleBack, linearLayout, list,
          payorderMethodsLv, payorderSubmitBtn, titlebarTitle);
    }
    // Builds the error from the id left by the failed lookup. If only payorder_submit_btn is
    // missing, the first four lookups succeed and the message names R.id.payorder_submit_btn in
    // the resources' package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
