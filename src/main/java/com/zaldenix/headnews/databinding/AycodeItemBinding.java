/*
 * Inflates the aycode_item layout and resolves its four required child views, two text views, an
 * image and an image button, into public final fields over a LinearLayout root. Both inflate
 * overloads end in bind, the only caller of the private constructor, so a returned binding never
 * holds a missing view. A layout lacking one of them fails with a NullPointerException naming it.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenix.headnews.R;

public final class AycodeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ayDesc;

  @NonNull
  public final ImageView ayImg;

  @NonNull
  public final TextView ayName;

  @NonNull
  public final ImageButton aycodeFocus;

  /**
   * Only bind calls this, after checking each argument is non-null, so the NonNull marks on the
   * fields hold for every instance.
   */
  private AycodeItemBinding(@NonNull LinearLayout rootView, @NonNull TextView ayDesc,
      @NonNull ImageView ayImg, @NonNull TextView ayName, @NonNull ImageButton aycodeFocus) {
    this.rootView = rootView;
    this.ayDesc = ayDesc;
    this.ayImg = ayImg;
    this.ayName = ayName;
    this.aycodeFocus = aycodeFocus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AycodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AycodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aycode_item, parent, false);
    // An attachToParent of true requires a non-null parent. Inflation itself never attaches, so
    // the view is added to parent only here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AycodeItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view reports its own ID.
    int id;
    missingId: {
      id = R.id.ay_desc;
      TextView ayDesc = ViewBindings.findChildViewById(rootView, id);
      if (ayDesc == null) {
        break missingId;
      }

      id = R.id.ay_img;
      ImageView ayImg = ViewBindings.findChildViewById(rootView, id);
      if (ayImg == null) {
        break missingId;
      }

      id = R.id.ay_name;
      TextView ayName = ViewBindings.findChildViewById(rootView, id);
      if (ayName == null) {
        break missingId;
      }

      id = R.id.aycode_focus;
      ImageButton aycodeFocus = ViewBindings.findChildViewById(rootView, id);
      if (aycodeFocus == null) {
        break missingId;
      }

      return new AycodeItemBinding((LinearLayout) rootView, ayDesc, ayImg, ayName, aycodeFocus);
    }
    // id still holds the value set by the step that broke out. For example, it is aycode_focus
    // when only the last lookup fails after the first three succeed, and getResourceName expands
    // it to package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
