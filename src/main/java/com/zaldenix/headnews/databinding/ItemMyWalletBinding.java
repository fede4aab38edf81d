/*
 * Binds R.layout.item_my_wallet, a LinearLayout root with three TextViews, into final fields.
 * inflate creates the tree and hands it to bind. bind looks up mywallet_tv_date, then
 * mywallet_tv_money, then mywallet_tv_type, and throws at the first one absent.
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

public final class ItemMyWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mywalletTvDate;

  @NonNull
  public final TextView mywalletTvMoney;

  @NonNull
  public final TextView mywalletTvType;

  /**
   * The three TextView parameters share a type, so the date, money, type order must be kept by the
   * only caller, bind.
   */
  private ItemMyWalletBinding(@NonNull LinearLayout rootView, @NonNull TextView mywalletTvDate,
      @NonNull TextView mywalletTvMoney, @NonNull TextView mywalletTvType) {
    this.rootView = rootView;
    this.mywalletTvDate = mywalletTvDate;
    this.mywalletTvMoney = mywalletTvMoney;
    this.mywalletTvType = mywalletTvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created detached, so it stays out of any hierarchy until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_wallet, parent, false);
    if (attachToParent) {
      // Only runs with attachToParent true, where a null parent would throw here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyWalletBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.mywallet_tv_date;
      TextView mywalletTvDate = ViewBindings.findChildViewById(rootView, id);
      if (mywalletTvDate == null) {
        break missingId;
      }

      id = R.id.mywallet_tv_money;
      TextView mywalletTvMoney = ViewBindings.findChildViewById(rootView, id);
      if (mywalletTvMoney == null) {
        break missingId;
      }

      id = R.id.mywallet_tv_type;
      TextView mywalletTvType = ViewBindings.findChildViewById(rootView, id);
      if (mywalletTvType == null) {
        break missingId;
      }

      return new ItemMyWalletBinding((LinearLayout) rootView, mywalletTvDate, mywalletTvMoney,
          mywalletTvType);
    }
    // A tree holding only mywallet_tv_date fails on mywallet_tv_money, the second check, and its
    // message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
