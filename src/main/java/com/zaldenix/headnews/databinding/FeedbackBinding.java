/*
 * Wraps the views of the feedback layout in typed final fields so callers reach them without
 * repeated id lookups. Callers either inflate R.layout.feedback through an inflate overload, which
 * hands the new root to bind, or call bind on a root they already hold. bind checks each required
 * child in a fixed order. It either builds the holder or throws, naming the first absent id. The
 * nested title bar is wrapped in its own TitlebarBinding rather than kept as a plain view.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.zaldenix.headnews.R;

public final class FeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout backlayout;

  @NonNull
  public final EditText editTextContact;

  @NonNull
  public final EditText editTextInfo;

  @NonNull
  public final RoundTextView feedbackSubmit;

  @NonNull
  public final TitlebarBinding feedbackTitlebar;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  private FeedbackBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout backlayout,
      @NonNull EditText editTextContact, @NonNull EditText editTextInfo,
      @NonNull RoundTextView feedbackSubmit, @NonNull TitlebarBinding feedbackTitlebar,
      @NonNull TextView t1, @NonNull TextView t2) {
    this.rootView = rootView;
    this.backlayout = backlayout;
    this.editTextContact = editTextContact;
    this.editTextInfo = editTextInfo;
    this.feedbackSubmit = feedbackSubmit;
    this.feedbackTitlebar = feedbackTitlebar;
    this.t1 = t1;
    this.t2 = t2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes have no container to resolve against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a given parent only supplies LayoutParams and attachment
    // happens below; passing attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id.
    int id;
    missingId: {
      // findChildViewById searches only below the root, so the root itself becomes backlayout by
      // cast; a root of another type fails here with ClassCastException before any id is checked.
      RelativeLayout backlayout = (RelativeLayout) rootView;

      id = R.id.editText_Contact;
      EditText editTextContact = ViewBindings.findChildViewById(rootView, id);
      if (editTextContact == null) {
        break missingId;
      }

      id = R.id.editText_info;
      EditText editTextInfo = ViewBindings.findChildViewById(rootView, id);
      if (editTextInfo == null) {
        break missingId;
      }

      id = R.id.feedback_submit;
      RoundTextView feedbackSubmit = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSubmit == null) {
        break missingId;
      }

      id = R.id.feedback_titlebar;
      // Fetched as a plain View because it is wrapped by TitlebarBinding.bind next, and
      // feedbackTitlebar stores that nested binding rather than the view.
      View feedbackTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTitlebar == null) {
        break missingId;
      }
      TitlebarBinding binding_feedbackTitlebar = TitlebarBinding.bind(feedbackTitlebar);

      id = R.id.t1;
      TextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.t2;
      TextView t2 = ViewBindings.findChildViewById(rootView, id);
      if (t2 == null) {
        break missingId;
      }

      return new FeedbackBinding((RelativeLayout) rootView, backlayout, editTextContact,
          editTextInfo, feedbackSubmit, binding_feedbackTitlebar, t1, t2);
    }
    // Reached only by a break, so id holds the first absent view; if editText_info and t2 are both
    // absent, the lookups stop at editText_info and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
