/*
 * Gives typed, final references to the six views of the adapter_listview_cart row layout,
 * including a custom AmountView and a CheckBox. inflate builds the row and passes its root to
 * bind; bind can also wrap a row inflated elsewhere. Lookups run in a fixed order, and the first
 * absent view stops binding with a NullPointerException naming its ID; when all six are found, the
 * private constructor stores them.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenix.headnews.R;
import com.zaldenix.headnews.view.AmountView;

public final class AdapterListviewCartBinding implements ViewBinding {
  /**
   * getRoot returns this view, which must be a LinearLayout because of the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountSolid;

  /**
   * Declared as the custom AmountView type, so the lookup in bind returns it with no cast at the
   * call site.
   */
  @NonNull
  public final AmountView amountView;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final CheckBox cbChoice;

  @NonNull
  public final ImageView ivAdapterListPic;

  @NonNull
  public final TextView totalPrice;

  private AdapterListviewCartBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountSolid, @NonNull AmountView amountView, @NonNull TextView bookName,
      @NonNull CheckBox cbChoice, @NonNull ImageView ivAdapterListPic,
      @NonNull TextView totalPrice) {
    this.rootView = rootView;
    this.amountSolid = amountSolid;
    this.amountView = amountView;
    this.bookName = bookName;
    this.cbChoice = cbChoice;
    this.ivAdapterListPic = ivAdapterListPic;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterListviewCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, shapes the root's layout params; the root is attached only when
   * attachToParent is true, and then parent must be non-null.
   */
  @NonNull
  public static AdapterListviewCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps inflate returning the row itself rather than the
    // parent, which bind needs as its root.
    View root = inflater.inflate(R.layout.adapter_listview_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListviewCartBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // The first null result breaks to the throw below with id still set to that lookup's ID, so if
    // cb_choice is absent the message names cb_choice.
    missingId: {
      id = R.id.amount_solid;
      TextView amountSolid = ViewBindings.findChildViewById(rootView, id);
      if (amountSolid == null) {
        break missingId;
      }

      id = R.id.amount_view;
      AmountView amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.book_name;
      TextView bookName = ViewBindings.findChildViewById(rootView, id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.cb_choice;
      CheckBox cbChoice = ViewBindings.findChildViewById(rootView, id);
      if (cbChoice == null) {
        break missingId;
      }

      id = R.id.iv_adapter_list_pic;
      ImageView ivAdapterListPic = ViewBindings.findChildViewById(rootView, id);
      if (ivAdapterListPic == null) {
        break missingId;
      }

      id = R.id.total_price;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // Constructed only after all six lookups succeeded.
      return new AdapterListviewCartBinding((LinearLayout) rootView, amountSolid, amountView,
          bookName, cbChoice, ivAdapterListPic, totalPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
