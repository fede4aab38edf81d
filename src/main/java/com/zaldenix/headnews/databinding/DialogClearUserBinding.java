/*
 * Binds the dialog_clear_user layout: a RelativeLayout root holding the two buttons clear_cancel
 * and clear_confirm and an EditText, pass_word. inflate creates the views and delegates to bind.
 * bind resolves them in that order and throws NullPointerException naming the first absent id, so
 * a returned binding has all three.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenix.headnews.R;

public final class DialogClearUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button clearCancel;

  @NonNull
  public final Button clearConfirm;

  /**
   * This class sets no input type or text masking on this field; it only holds the reference.
   */
  @NonNull
  public final EditText passWord;

  /**
   * Private; bind is the only caller, and it passes views that were all found under the same root.
   */
  private DialogClearUserBinding(@NonNull RelativeLayout rootView, @NonNull Button clearCancel,
      @NonNull Button clearConfirm, @NonNull EditText passWord) {
    this.rootView = rootView;
    this.clearCancel = clearCancel;
    this.clearConfirm = clearConfirm;
    this.passWord = passWord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClearUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClearUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached, and the parent, if any, only decides its LayoutParams.
    View root = inflater.inflate(R.layout.dialog_clear_user, parent, false);
    // Attaching requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClearUserBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.clear_cancel;
      Button clearCancel = ViewBindings.findChildViewById(rootView, id);
      if (clearCancel == null) {
        break missingId;
      }

      id = R.id.clear_confirm;
      Button clearConfirm = ViewBindings.findChildViewById(rootView, id);
      if (clearConfirm == null) {
        break missingId;
      }

      id = R.id.pass_word;
      EditText passWord = ViewBindings.findChildViewById(rootView, id);
      if (passWord == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. A non-RelativeLayout root throws
      // ClassCastException.
      return new DialogClearUserBinding((RelativeLayout) rootView, clearCancel, clearConfirm,
          passWord);
    }
    // Example: if clear_cancel and clear_confirm exist but pass_word does not, id holds
    // R.id.pass_word and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
