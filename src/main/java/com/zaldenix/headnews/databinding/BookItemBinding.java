/*
 * Inflates the book_item layout and resolves five required child views, four text views and one
 * image, into public final fields over a LinearLayout root. Callers obtain a binding only through
 * bind or the two inflate overloads that end in it. When a view is missing, bind throws a
 * NullPointerException naming the first absent ID instead of returning.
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

public final class BookItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookContent;

  @NonNull
  public final ImageView bookLogo;

  @NonNull
  public final TextView bookNowPrice;

  @NonNull
  public final TextView bookOriginPrice;

  @NonNull
  public final TextView bookPress;

  private BookItemBinding(@NonNull LinearLayout rootView, @NonNull TextView bookContent,
      @NonNull ImageView bookLogo, @NonNull TextView bookNowPrice,
      @NonNull TextView bookOriginPrice, @NonNull TextView bookPress) {
    this.rootView = rootView;
    this.bookContent = bookContent;
    this.bookLogo = bookLogo;
    this.bookNowPrice = bookNowPrice;
    this.bookOriginPrice = bookOriginPrice;
    this.bookPress = bookPress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as calling the three-argument form with a null parent and no attaching. The
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets the parent only for layout parameters. Attachment waits until after this
    // line and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.book_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view reports its own ID.
    int id;
    missingId: {
      id = R.id.book_content;
      TextView bookContent = ViewBindings.findChildViewById(rootView, id);
      if (bookContent == null) {
        break missingId;
      }

      id = R.id.book_logo;
      // A view under book_logo that is not an ImageView fails at this assignment with
      // ClassCastException, not with the missing-ID message.
      ImageView bookLogo = ViewBindings.findChildViewById(rootView, id);
      if (bookLogo == null) {
        break missingId;
      }

      id = R.id.book_now_price;
      TextView bookNowPrice = ViewBindings.findChildViewById(rootView, id);
      if (bookNowPrice == null) {
        break missingId;
      }

      id = R.id.book_origin_price;
      TextView bookOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (bookOriginPrice == null) {
        break missingId;
      }

      id = R.id.book_press;
      TextView bookPress = ViewBindings.findChildViewById(rootView, id);
      if (bookPress == null) {
        break missingId;
      }

      // This returns from inside the labeled block, so the throw below runs only after a break.
      return new BookItemBinding((LinearLayout) rootView, bookContent, bookLogo, bookNowPrice,
          bookOriginPrice, bookPress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
