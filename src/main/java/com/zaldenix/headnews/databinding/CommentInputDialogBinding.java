/*
 * Holds typed references to the views of the comment_input_dialog layout, so callers need no
 * findViewById calls of their own. Both inflate overloads build the view tree from that layout and
 * pass it to bind. bind looks up the four required children in a fixed order. It fails on the
 * first one that is absent, or returns one instance holding all four with the root.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gcssloop.widget.RCRelativeLayout;
import com.zaldenix.headnews.R;

public final class CommentInputDialogBinding implements ViewBinding {
  /**
   * This is the layout's top element, and bind casts it to LinearLayout, so the layout must use a
   * LinearLayout there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText commentEt;

  @NonNull
  public final ImageView imgTranslate;

  @NonNull
  public final RCRelativeLayout rerBottom;

  @NonNull
  public final TextView sendBtn;

  private CommentInputDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText commentEt,
      @NonNull ImageView imgTranslate, @NonNull RCRelativeLayout rerBottom,
      @NonNull TextView sendBtn) {
    this.rootView = rootView;
    this.commentEt = commentEt;
    this.imgTranslate = imgTranslate;
    this.rerBottom = rerBottom;
    this.sendBtn = sendBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes get no LayoutParams from a container, so
   * whoever adds the view later must supply them.
   */
  @NonNull
  public static CommentInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the parent only provides LayoutParams.
    // Attaching by hand below means the returned root is the layout's own root and never the
    // parent.
    View root = inflater.inflate(R.layout.comment_input_dialog, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException, so pass a
    // parent whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentInputDialogBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.comment_et;
      EditText commentEt = ViewBindings.findChildViewById(rootView, id);
      if (commentEt == null) {
        break missingId;
      }

      id = R.id.img_translate;
      ImageView imgTranslate = ViewBindings.findChildViewById(rootView, id);
      if (imgTranslate == null) {
        break missingId;
      }

      id = R.id.rer_bottom;
      RCRelativeLayout rerBottom = ViewBindings.findChildViewById(rootView, id);
      if (rerBottom == null) {
        break missingId;
      }

      id = R.id.send_btn;
      TextView sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new CommentInputDialogBinding((LinearLayout) rootView, commentEt, imgTranslate,
          rerBottom, sendBtn);
    }
    // Example: if comment_et is found but img_translate is not, id still holds R.id.img_translate,
    // so the message names that entry by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
