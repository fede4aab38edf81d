/*
 * Binds the dialog_privacy layout, whose root is a CardView holding three TextViews: remindText,
 * text_agree and text_no_agree. inflate builds the views and passes them to bind. bind checks the
 * children in that order and returns a full binding or throws, naming the first missing id.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenix.headnews.R;

public final class DialogPrivacyBinding implements ViewBinding {
  /**
   * Typed as CardView because bind casts the root to that class, so the layout's top element must
   * be a CardView or a subclass.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView remindText;

  @NonNull
  public final TextView textAgree;

  @NonNull
  public final TextView textNoAgree;

  private DialogPrivacyBinding(@NonNull CardView rootView, @NonNull TextView remindText,
      @NonNull TextView textAgree, @NonNull TextView textNoAgree) {
    this.rootView = rootView;
    this.remindText = remindText;
    this.textAgree = textAgree;
    this.textNoAgree = textNoAgree;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for LayoutParams here, because attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    // A true attachToParent with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, keeping its id for the error.
    int id;
    missingId: {
      // The id is R.id.remindText, written in camel case unlike the other two. A rename in the
      // layout must be matched on this line.
      id = R.id.remindText;
      TextView remindText = ViewBindings.findChildViewById(rootView, id);
      if (remindText == null) {
        break missingId;
      }

      id = R.id.text_agree;
      TextView textAgree = ViewBindings.findChildViewById(rootView, id);
      if (textAgree == null) {
        break missingId;
      }

      id = R.id.text_no_agree;
      TextView textNoAgree = ViewBindings.findChildViewById(rootView, id);
      if (textNoAgree == null) {
        break missingId;
      }

      // Reached only when all three TextViews were found. A root that is not a CardView throws
      // ClassCastException.
      return new DialogPrivacyBinding((CardView) rootView, remindText, textAgree, textNoAgree);
    }
    // Example: if only text_no_agree is missing, id equals R.id.text_no_agree when the block ends,
    // and getResourceName turns it into the package:id/name text of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
