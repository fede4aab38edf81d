/*
 * Wraps the order_confirm layout so callers get typed access to its text fields, edit icon and the
 * MyListView of order lines. inflate builds the tree and passes its root to bind, which resolves
 * ten ids in order and constructs the binding only when all are present. The root must be a
 * LinearLayout and is reachable only through getRoot. A missing id ends bind with a
 * NullPointerException naming it.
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
import com.zaldenix.headnews.view.MyListView;

/**
 * Instances come only from bind, so every public field is non-null once a caller holds one.
 */
public final class OrderConfirmBinding implements ViewBinding {
  /**
   * The inflated LinearLayout returned by getRoot; no public field holds it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ImageView editUser;

  @NonNull
  public final TextView goodsAmount;

  @NonNull
  public final MyListView orderList;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView sendFee;

  @NonNull
  public final TextView sendWay;

  @NonNull
  public final TextView userAddress;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userPhone;

  /**
   * Private so that bind, which has already null-checked each argument, is the only caller.
   */
  private OrderConfirmBinding(@NonNull LinearLayout rootView, @NonNull TextView confirm,
      @NonNull ImageView editUser, @NonNull TextView goodsAmount, @NonNull MyListView orderList,
      @NonNull TextView price, @NonNull TextView sendFee, @NonNull TextView sendWay,
      @NonNull TextView userAddress, @NonNull TextView userName, @NonNull TextView userPhone) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.editUser = editUser;
    this.goodsAmount = goodsAmount;
    this.orderList = orderList;
    this.price = price;
    this.sendFee = sendFee;
    this.sendWay = sendWay;
    this.userAddress = userAddress;
    this.userName = userName;
    this.userPhone = userPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached tree; the caller must attach getRoot itself.
   */
  @NonNull
  public static OrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because the root is added to it directly.
   */
  @NonNull
  public static OrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root, not parent.
    View root = inflater.inflate(R.layout.order_confirm, parent, false);
    // Attaching here rather than inside inflate keeps root the same view in both branches.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a missing id throws with the root already in parent.
    return bind(root);
  }

  /**
   * Each lookup searches the root's descendants for one id; the root must be a LinearLayout.
   */
  @NonNull
  public static OrderConfirmBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Breaking out skips the return, so the throw below runs only after a null lookup, using the
    // id last tried.
    missingId: {
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.edit_user;
      ImageView editUser = ViewBindings.findChildViewById(rootView, id);
      if (editUser == null) {
        break missingId;
      }

      id = R.id.goods_amount;
      TextView goodsAmount = ViewBindings.findChildViewById(rootView, id);
      if (goodsAmount == null) {
        break missingId;
      }

      // The found view is assigned as a MyListView, so a view of another class under order_list
      // throws ClassCastException rather than returning null.
      id = R.id.order_list;
      MyListView orderList = ViewBindings.findChildViewById(rootView, id);
      if (orderList == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.send_fee;
      TextView sendFee = ViewBindings.findChildViewById(rootView, id);
      if (sendFee == null) {
        break missingId;
      }

      id = R.id.send_way;
      TextView sendWay = ViewBindings.findChildViewById(rootView, id);
      if (sendWay == null) {
        break missingId;
      }

      id = R.id.user_address;
      TextView userAddress = ViewBindings.findChildViewById(rootView, id);
      if (userAddress == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_phone;
      TextView userPhone = ViewBindings.findChildViewById(rootView, id);
      if (userPhone == null) {
        break missingId;
      }

      // The root is cast only here, so a root of the wrong type fails only after all ten lookups
      // pass.
      return new OrderConfirmBinding((LinearLayout) rootView, confirm, editUser, goodsAmount,
          orderList, price, sendFee, sendWay, userAddress, userName, userPhone);
    }
    // Gives a readable name for the failed id, for example package:id/user_phone when the last
    // lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Signalled as a NullPointerException, which a caller must catch to handle a layout mismatch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
