/*
 * Gives typed, final references to the four views of the adapter_popwindow layout: an image view
 * and three text views under a RelativeLayout root. inflate creates the layout and delegates to
 * bind, which finds each child by ID in turn. A missing child ends bind with a
 * NullPointerException naming it; otherwise the private constructor stores all four together with
 * the root.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenix.headnews.R;

public final class AdapterPopwindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bookImg;

  @NonNull
  public final TextView bookNowPrice;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView contentInfo;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private AdapterPopwindowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bookImg,
      @NonNull TextView bookNowPrice, @NonNull TextView confirm, @NonNull TextView contentInfo) {
    this.rootView = rootView;
    this.bookImg = bookImg;
    this.bookNowPrice = bookNowPrice;
    this.confirm = confirm;
    this.contentInfo = contentInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is optional; if attachToParent is true, it must be non-null because the root is
   * then added to it with addView.
   */
  @NonNull
  public static AdapterPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with false produces layout params suited to the parent without attaching,
    // so a separate addView call decides attachment.
    View root = inflater.inflate(R.layout.adapter_popwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPopwindowBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // id is assigned before each lookup so that the break leaves it on the view that failed; if
    // confirm is missing, the thrown message names confirm.
    missingId: {
      id = R.id.book_img;
      ImageView bookImg = ViewBindings.findChildViewById(rootView, id);
      if (bookImg == null) {
        break missingId;
      }

      id = R.id.book_now_price;
      TextView bookNowPrice = ViewBindings.findChildViewById(rootView, id);
      if (bookNowPrice == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.content_info;
      TextView contentInfo = ViewBindings.findChildViewById(rootView, id);
      if (contentInfo == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so binding a view of another type fails with
      // ClassCastException even when all four children exist.
      return new AdapterPopwindowBinding((RelativeLayout) rootView, bookImg, bookNowPrice, confirm,
          contentInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
