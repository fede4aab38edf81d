/*
 * Gives typed access to the R.layout.input_dialog tree, a LinearLayout root with an EditText and a
 * Button. Both inflate overloads end in bind, which requires both children and throws a
 * NullPointerException naming the first one absent.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenix.headnews.R;

public final class InputDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null once bind returns, like the other public field. Both are final and point into the
   * same tree that getRoot returns.
   */
  @NonNull
  public final EditText commentEt;

  @NonNull
  public final Button sendBtn;

  private InputDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText commentEt,
      @NonNull Button sendBtn) {
    this.rootView = rootView;
    this.commentEt = commentEt;
    this.sendBtn = sendBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. attachToParent is honored by the addView call that follows,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputDialogBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.comment_et;
      EditText commentEt = ViewBindings.findChildViewById(rootView, id);
      if (commentEt == null) {
        break missingId;
      }

      id = R.id.send_btn;
      // Reached only after comment_et was found, so a tree missing both views reports comment_et.
      Button sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      // A LinearLayout root is assumed; any other root type makes this cast throw.
      return new InputDialogBinding((LinearLayout) rootView, commentEt, sendBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
