/*
 * Binds the item_title_pop2 layout, whose LinearLayout root is also exposed as backlayout, to an
 * ImageView and a TextView. inflate creates the tree and calls bind. bind checks the root type
 * first, then resolves image and textview, and throws with the resource name of the first id it
 * cannot find.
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

public final class ItemTitlePop2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns the root here rather than searching by id.
   */
  @NonNull
  public final LinearLayout backlayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView textview;

  private ItemTitlePop2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout backlayout,
      @NonNull ImageView image, @NonNull TextView textview) {
    this.rootView = rootView;
    this.backlayout = backlayout;
    this.image = image;
    this.textview = textview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitlePop2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitlePop2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only provides layout params for the new root; attachToParent is
    // deliberately not forwarded to the inflater.
    View root = inflater.inflate(R.layout.item_title_pop2, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitlePop2Binding bind(@NonNull View rootView) {
    // Each required child view must exist; otherwise the missing id is reported.
    int id;
    missingId: {
      // findChildViewById never returns the root, so the root, which carries this id, is cast
      // instead. A root of another type fails here with ClassCastException before any lookup.
      LinearLayout backlayout = (LinearLayout) rootView;

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      return new ItemTitlePop2Binding((LinearLayout) rootView, backlayout, image, textview);
    }
    // If image resolves but textview does not, the message ends with package:id/textview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
