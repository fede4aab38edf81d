/*
 * Binds the user_addr_modify layout: a LinearLayout root holding five EditText fields and a
 * TextView, all required. inflate creates the view tree and hands it to bind. bind looks up the
 * six children in a fixed order and builds the binding only when every one is present; otherwise
 * it throws NullPointerException naming the first missing ID. Callers then read and write the
 * field contents through the public final views.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenix.headnews.R;

public final class UserAddrModifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText address;

  /**
   * Declared as TextView, so the layout may use a TextView or any subclass of it for this ID.
   */
  @NonNull
  public final TextView confirm;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText qq;

  @NonNull
  public final EditText telephone;

  private UserAddrModifyBinding(@NonNull LinearLayout rootView, @NonNull EditText address,
      @NonNull TextView confirm, @NonNull EditText email, @NonNull EditText name,
      @NonNull EditText qq, @NonNull EditText telephone) {
    this.rootView = rootView;
    this.address = address;
    this.confirm = confirm;
    this.email = email;
    this.name = name;
    this.qq = qq;
    this.telephone = telephone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAddrModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAddrModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. A true attachToParent then calls addView,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.user_addr_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAddrModifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run address, confirm, email, name, qq, telephone, with id reassigned before each, so
    // a break leaves the failing one. Example: if only telephone is missing, the first five
    // succeed, id is R.id.telephone and the message ends in id/telephone.
    missingId: {
      id = R.id.address;
      EditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.qq;
      EditText qq = ViewBindings.findChildViewById(rootView, id);
      if (qq == null) {
        break missingId;
      }

      id = R.id.telephone;
      EditText telephone = ViewBindings.findChildViewById(rootView, id);
      if (telephone == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new UserAddrModifyBinding((LinearLayout) rootView, address, confirm, email, name, qq,
          telephone);
    }
    // Resolves the numeric ID to its resource name so the error points at the exact view absent
    // from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
