/*
 * Binds the activity_my_wallet layout, a LinearLayout root with a RecyclerView, a
 * SwipeRefreshLayout and an included toolbar that is exposed as a nested ToolbarCommonBinding
 * rather than a plain view. Both inflate overloads build the tree and delegate to bind, which
 * resolves the views by ID in order and throws a NullPointerException naming the first ID it
 * cannot find.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenix.headnews.R;

public final class ActivityMyWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mywalletRv;

  @NonNull
  public final SwipeRefreshLayout mywalletSrl;

  /**
   * Nested binding for the included toolbar; reach its inner views through this object instead of
   * searching the root again.
   */
  @NonNull
  public final ToolbarCommonBinding toolbar;

  private ActivityMyWalletBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mywalletRv, @NonNull SwipeRefreshLayout mywalletSrl,
      @NonNull ToolbarCommonBinding toolbar) {
    this.rootView = rootView;
    this.mywalletRv = mywalletRv;
    this.mywalletSrl = mywalletSrl;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout root; attaching happens below, and a null
    // parent with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.activity_my_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWalletBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mywallet_rv;
      RecyclerView mywalletRv = ViewBindings.findChildViewById(rootView, id);
      if (mywalletRv == null) {
        break missingId;
      }

      id = R.id.mywallet_srl;
      SwipeRefreshLayout mywalletSrl = ViewBindings.findChildViewById(rootView, id);
      if (mywalletSrl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The included toolbar is found as an untyped View because its binding, not this method, is
      // responsible for its children.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Whatever ToolbarCommonBinding.bind throws propagates unchanged and does not pass through
      // the missing-ID message below.
      ToolbarCommonBinding binding_toolbar = ToolbarCommonBinding.bind(toolbar);

      return new ActivityMyWalletBinding((LinearLayout) rootView, mywalletRv, mywalletSrl,
          binding_toolbar);
    }
    // id still holds the ID that failed, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
