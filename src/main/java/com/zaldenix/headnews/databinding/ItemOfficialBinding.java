/*
 * Holds typed references to the views of the item_official layout, whose root is a RelativeLayout.
 * Either inflate overload builds the view tree and passes it to bind. bind looks up each child id
 * in a fixed order and builds the instance only when every one is found. bind can also be called
 * on a view that was inflated elsewhere. The instance keeps no state beyond these final
 * references, so it belongs to exactly one view tree.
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

public final class ItemOfficialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fromTv;

  @NonNull
  public final ImageView imageIv;

  @NonNull
  public final TextView nameTv;

  /**
   * Filled from the root itself rather than by an id lookup, so it is the same RelativeLayout as
   * rootView.
   */
  @NonNull
  public final RelativeLayout officialLayout;

  @NonNull
  public final TextView timeTv;

  private ItemOfficialBinding(@NonNull RelativeLayout rootView, @NonNull TextView fromTv,
      @NonNull ImageView imageIv, @NonNull TextView nameTv,
      @NonNull RelativeLayout officialLayout, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.fromTv = fromTv;
    this.imageIv = imageIv;
    this.nameTv = nameTv;
    this.officialLayout = officialLayout;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfficialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfficialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and attachToParent false, the parent only supplies layout params for
    // the inflated root; with a null parent, the root's layout params from the XML are dropped.
    View root = inflater.inflate(R.layout.item_official, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfficialBinding bind(@NonNull View rootView) {
    // Each required child view must exist; otherwise the missing id is reported.
    int id;
    // Any break jumps past the return to the error path below, and views found before the break
    // are discarded.
    missingId: {
      id = R.id.from_tv;
      TextView fromTv = ViewBindings.findChildViewById(rootView, id);
      if (fromTv == null) {
        break missingId;
      }

      id = R.id.image_iv;
      ImageView imageIv = ViewBindings.findChildViewById(rootView, id);
      if (imageIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // Cast instead of a lookup because findChildViewById skips the root, which carries this id;
      // a root of any other type throws ClassCastException here, before time_tv is checked.
      RelativeLayout officialLayout = (RelativeLayout) rootView;

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      return new ItemOfficialBinding((RelativeLayout) rootView, fromTv, imageIv, nameTv,
          officialLayout, timeTv);
    }
    // id still holds the id that failed. If from_tv, image_iv and name_tv are found but time_tv is
    // not, the message ends with a name of the form package:id/time_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
