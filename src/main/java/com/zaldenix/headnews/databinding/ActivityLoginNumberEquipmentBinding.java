/*
 * Binds the activity_login_number_equipment layout and exposes eight children of its LinearLayout
 * root: four TextViews, an ImageView, two LinearLayouts and a RadioButton. bind resolves them in
 * field order from the root it is given, and only a complete set produces an instance. A single
 * absent ID stops it with an exception naming that ID. The inflate overloads differ only in
 * whether a parent is supplied and whether the new view is added to it.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenix.headnews.R;

public final class ActivityLoginNumberEquipmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lneButPswlogin;

  @NonNull
  public final ImageView lneIvLogo;

  @NonNull
  public final LinearLayout lneLlLogin;

  @NonNull
  public final LinearLayout lneLlPri;

  @NonNull
  public final RadioButton lneRbPri;

  @NonNull
  public final TextView lneTvLogin;

  @NonNull
  public final TextView lneTvPhone;

  @NonNull
  public final TextView lneTvPri;

  private ActivityLoginNumberEquipmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lneButPswlogin, @NonNull ImageView lneIvLogo,
      @NonNull LinearLayout lneLlLogin, @NonNull LinearLayout lneLlPri,
      @NonNull RadioButton lneRbPri, @NonNull TextView lneTvLogin, @NonNull TextView lneTvPhone,
      @NonNull TextView lneTvPri) {
    this.rootView = rootView;
    this.lneButPswlogin = lneButPswlogin;
    this.lneIvLogo = lneIvLogo;
    this.lneLlLogin = lneLlLogin;
    this.lneLlPri = lneLlPri;
    this.lneRbPri = lneRbPri;
    this.lneTvLogin = lneTvLogin;
    this.lneTvPhone = lneTvPhone;
    this.lneTvPri = lneTvPri;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginNumberEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent type to build root layout params from, and the
    // view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginNumberEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params suited to parent without attaching
    // it. Attaching happens below only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login_number_equipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginNumberEquipmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported after the block.
    int id;
    // Each found view is held in a local and used only if every later lookup also succeeds. For
    // example, if lne_rb_pri is missing, the five views before it are dropped, and the message
    // names lne_rb_pri while lne_tv_login onward are skipped.
    missingId: {
      id = R.id.lne_but_pswlogin;
      TextView lneButPswlogin = ViewBindings.findChildViewById(rootView, id);
      if (lneButPswlogin == null) {
        break missingId;
      }

      id = R.id.lne_iv_logo;
      ImageView lneIvLogo = ViewBindings.findChildViewById(rootView, id);
      if (lneIvLogo == null) {
        break missingId;
      }

      id = R.id.lne_ll_login;
      LinearLayout lneLlLogin = ViewBindings.findChildViewById(rootView, id);
      if (lneLlLogin == null) {
        break missingId;
      }

      id = R.id.lne_ll_pri;
      LinearLayout lneLlPri = ViewBindings.findChildViewById(rootView, id);
      if (lneLlPri == null) {
        break missingId;
      }

      id = R.id.lne_rb_pri;
      RadioButton lneRbPri = ViewBindings.findChildViewById(rootView, id);
      if (lneRbPri == null) {
        break missingId;
      }

      id = R.id.lne_tv_login;
      TextView lneTvLogin = ViewBindings.findChildViewById(rootView, id);
      if (lneTvLogin == null) {
        break missingId;
      }

      id = R.id.lne_tv_phone;
      TextView lneTvPhone = ViewBindings.findChildViewById(rootView, id);
      if (lneTvPhone == null) {
        break missingId;
      }

      id = R.id.lne_tv_pri;
      TextView lneTvPri = ViewBindings.findChildViewById(rootView, id);
      if (lneTvPri == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here after
      // all lookups have passed.
      return new ActivityLoginNumberEquipmentBinding((LinearLayout) rootView, lneButPswlogin,
          lneIvLogo, lneLlLogin, lneLlPri, lneRbPri, lneTvLogin, lneTvPhone, lneTvPri);
    }
    // Reached only through a break, so id is the first unresolved ID; getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
