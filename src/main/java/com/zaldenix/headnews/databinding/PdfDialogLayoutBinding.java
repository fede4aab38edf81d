/*
 * Wraps pdf_dialog_layout so its views can be used by type. inflate builds the tree and passes its
 * root to bind. bind finds an ImageView and four TextViews by id, in the order close, copy, open,
 * pdf_url and send, and throws naming the first one missing. A built object always holds all five
 * views, and getRoot() returns the LinearLayout root.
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

public final class PdfDialogLayoutBinding implements ViewBinding {
  /**
   * Set from the view given to bind after a cast to LinearLayout, so pdf_dialog_layout's root
   * element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView copy;

  @NonNull
  public final TextView open;

  @NonNull
  public final TextView pdfUrl;

  @NonNull
  public final TextView send;

  private PdfDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull TextView copy, @NonNull TextView open, @NonNull TextView pdfUrl,
      @NonNull TextView send) {
    this.rootView = rootView;
    this.close = close;
    this.copy = copy;
    this.open = open;
    this.pdfUrl = pdfUrl;
    this.send = send;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to size the root's layout params. Attaching is done by addView so
    // that the returned view, and so the one bound, is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.pdf_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so leaving the block early carries the failing
    // id out to the error below. For example, a missing pdf_url leaves id equal to R.id.pdf_url,
    // and send is never looked up.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.copy;
      TextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.open;
      TextView open = ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      id = R.id.pdf_url;
      TextView pdfUrl = ViewBindings.findChildViewById(rootView, id);
      if (pdfUrl == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      return new PdfDialogLayoutBinding((LinearLayout) rootView, close, copy, open, pdfUrl, send);
    }
    // Resolves the numeric id to its resource name so the exception states which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
