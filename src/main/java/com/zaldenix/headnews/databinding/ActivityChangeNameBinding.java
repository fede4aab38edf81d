/*
 * Binds the activity_change_name layout, whose RelativeLayout root holds fifteen required
 * children. These are two EditText fields, two Buttons, six TextViews, three LinearLayouts, an
 * ImageView and a nested title bar. inflate passes the new view to bind, which checks the fifteen
 * IDs in field order and builds the instance only when every one resolves. The title bar is not
 * stored as a plain view: the view found for it goes through TitlebarBinding.bind, and callers
 * reach its children through the resulting changeNameToolbar binding.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenix.headnews.R;

public final class ActivityChangeNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView changeName;

  /**
   * Holds the result of TitlebarBinding.bind applied to the view found under change_name_toolbar,
   * not that view itself.
   */
  @NonNull
  public final TitlebarBinding changeNameToolbar;

  @NonNull
  public final TextView changeTips;

  @NonNull
  public final LinearLayout changeTitle;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final LinearLayout nameChange;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final Button nameSubmit;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final LinearLayout passwordConfirm;

  @NonNull
  public final TextView passwordForget;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final Button passwordSubmit;

  @NonNull
  public final TextView passwordTip;

  @NonNull
  public final TextView passwordTitle;

  private ActivityChangeNameBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView changeName, @NonNull TitlebarBinding changeNameToolbar,
      @NonNull TextView changeTips, @NonNull LinearLayout changeTitle, @NonNull ImageView logoIv,
      @NonNull LinearLayout nameChange, @NonNull EditText nameInput, @NonNull Button nameSubmit,
      @NonNull TextView nameTitle, @NonNull LinearLayout passwordConfirm,
      @NonNull TextView passwordForget, @NonNull EditText passwordInput,
      @NonNull Button passwordSubmit, @NonNull TextView passwordTip,
      @NonNull TextView passwordTitle) {
    this.rootView = rootView;
    this.changeName = changeName;
    this.changeNameToolbar = changeNameToolbar;
    this.changeTips = changeTips;
    this.changeTitle = changeTitle;
    this.logoIv = logoIv;
    this.nameChange = nameChange;
    this.nameInput = nameInput;
    this.nameSubmit = nameSubmit;
    this.nameTitle = nameTitle;
    this.passwordConfirm = passwordConfirm;
    this.passwordForget = passwordForget;
    this.passwordInput = passwordInput;
    this.passwordSubmit = passwordSubmit;
    this.passwordTip = passwordTip;
    this.passwordTitle = passwordTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives the root layout params for parent's type without
    // attaching it. Attaching happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeNameBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported after the block.
    int id;
    // The order of the checks decides which ID is reported. If both name_input and password_input
    // are absent, the loop breaks at name_input, so only that name appears in the message and the
    // password lookups never run.
    missingId: {
      id = R.id.change_name;
      TextView changeName = ViewBindings.findChildViewById(rootView, id);
      if (changeName == null) {
        break missingId;
      }

      id = R.id.change_name_toolbar;
      View changeNameToolbar = ViewBindings.findChildViewById(rootView, id);
      if (changeNameToolbar == null) {
        break missingId;
      }
      // This runs only after the null check, so TitlebarBinding.bind never receives null here. Any
      // exception thrown inside it propagates out of this method directly rather than through the
      // missingId path.
      TitlebarBinding binding_changeNameToolbar = TitlebarBinding.bind(changeNameToolbar);

      id = R.id.change_tips;
      TextView changeTips = ViewBindings.findChildViewById(rootView, id);
      if (changeTips == null) {
        break missingId;
      }

      id = R.id.change_title;
      LinearLayout changeTitle = ViewBindings.findChildViewById(rootView, id);
      if (changeTitle == null) {
        break missingId;
      }

      id = R.id.logo_iv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.name_change;
      LinearLayout nameChange = ViewBindings.findChildViewById(rootView, id);
      if (nameChange == null) {
        break missingId;
      }

      id = R.id.name_input;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.name_submit;
      Button nameSubmit = ViewBindings.findChildViewById(rootView, id);
      if (nameSubmit == null) {
        break missingId;
      }

      id = R.id.name_title;
      TextView nameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.password_confirm;
      LinearLayout passwordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirm == null) {
        break missingId;
      }

      id = R.id.password_forget;
      TextView passwordForget = ViewBindings.findChildViewById(rootView, id);
      if (passwordForget == null) {
        break missingId;
      }

      id = R.id.password_input;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.password_submit;
      Button passwordSubmit = ViewBindings.findChildViewById(rootView, id);
      if (passwordSubmit == null) {
        break missingId;
      }

      id = R.id.password_tip;
      TextView passwordTip = ViewBindings.findChildViewById(rootView, id);
      if (passwordTip == null) {
        break missingId;
      }

      id = R.id.password_title;
      TextView passwordTitle = ViewBindings.findChildViewById(rootView, id);
      if (passwordTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all fifteen lookups succeed; a root of
      // another type throws ClassCastException at this point.
      return new ActivityChangeNameBinding((RelativeLayout) rootView, changeName,
          binding_changeNameToolbar, changeTips, changeTitle, logoIv, nameChange, nameInput,
          nameSubmit, nameTitle, passwordConfirm, passwordForget, passwordInput, passwordSubmit,
          passwordTip, passwordTitle);
    }
    // Reached only through a break, when id holds the first ID that was not found; getResourceName
    // converts it to a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
