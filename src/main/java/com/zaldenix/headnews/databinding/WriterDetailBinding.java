/*
 * Binds the writer_detail layout's five required children to typed final fields, with a
 * LinearLayout as the root. Both inflate overloads funnel into bind, which finds each child by id
 * in field order. It builds the binding only when all five are present, and otherwise throws with
 * the resource name of the first missing id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.zaldenix.headnews.R;

public final class WriterDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView go;

  @NonNull
  public final RoundTextView writerCnt;

  @NonNull
  public final ImageView writerFace;

  @NonNull
  public final TextView writerName;

  /**
   * Private; bind is its only caller and passes views already checked for null.
   */
  private WriterDetailBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView go, @NonNull RoundTextView writerCnt, @NonNull ImageView writerFace,
      @NonNull TextView writerName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.go = go;
    this.writerCnt = writerCnt;
    this.writerFace = writerFace;
    this.writerName = writerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WriterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WriterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself while any given parent still
    // provides its layout params; attaching happens separately below.
    View root = inflater.inflate(R.layout.writer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WriterDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, if card_view and go are found but writer_cnt is not, the break leaves with id
    // set to R.id.writer_cnt and the two found views are dropped.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.go;
      ImageView go = ViewBindings.findChildViewById(rootView, id);
      if (go == null) {
        break missingId;
      }

      id = R.id.writer_cnt;
      RoundTextView writerCnt = ViewBindings.findChildViewById(rootView, id);
      if (writerCnt == null) {
        break missingId;
      }

      id = R.id.writer_face;
      ImageView writerFace = ViewBindings.findChildViewById(rootView, id);
      if (writerFace == null) {
        break missingId;
      }

      id = R.id.writer_name;
      TextView writerName = ViewBindings.findChildViewById(rootView, id);
      if (writerName == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new WriterDetailBinding((LinearLayout) rootView, cardView, go, writerCnt, writerFace,
          writerName);
    }
    // Reachable only through a break, so id names the first view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
