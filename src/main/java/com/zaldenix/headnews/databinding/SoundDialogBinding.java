/*
 * Binds the sound_dialog layout: a RelativeLayout root holding an ImageView, a nested
 * RelativeLayout and a TextView, all required. inflate creates the tree and passes it to bind.
 * bind finds the three children in order and builds the binding only when all exist; otherwise it
 * throws with the missing view's resource name.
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

public final class SoundDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imSound;

  /**
   * A RelativeLayout nested inside the root, separate from rootView.
   */
  @NonNull
  public final RelativeLayout rePc;

  @NonNull
  public final TextView tvSound;

  private SoundDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imSound,
      @NonNull RelativeLayout rePc, @NonNull TextView tvSound) {
    this.rootView = rootView;
    this.imSound = imSound;
    this.rePc = rePc;
    this.tvSound = tvSound;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoundDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoundDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only. addView attaches the view below, and a null parent
    // with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.sound_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoundDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the ID of the view being searched, so a break leaves it set to the first one
    // absent. For example, a layout lacking re_pc fails on R.id.re_pc, and tv_sound is never
    // looked up.
    missingId: {
      id = R.id.im_sound;
      ImageView imSound = ViewBindings.findChildViewById(rootView, id);
      if (imSound == null) {
        break missingId;
      }

      id = R.id.re_pc;
      RelativeLayout rePc = ViewBindings.findChildViewById(rootView, id);
      if (rePc == null) {
        break missingId;
      }

      id = R.id.tv_sound;
      TextView tvSound = ViewBindings.findChildViewById(rootView, id);
      if (tvSound == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new SoundDialogBinding((RelativeLayout) rootView, imSound, rePc, tvSound);
    }
    // Converts the int ID to a readable resource name, ending for example in id/re_pc, so the
    // message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
