/*
 * Binds the children of the writer_circle layout to typed fields, so callers reach them without
 * doing their own id lookups. Callers either inflate the layout through one of the inflate
 * overloads or pass an already inflated root to bind. Both paths end in bind, which looks up all
 * eleven required children by id and only then calls the private constructor. Every field is final
 * and set once, and a layout missing any listed id produces an exception rather than a partly
 * filled binding.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenix.headnews.R;

public final class WriterCircleBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the interface's View return type
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonShowSearchlayout;

  @NonNull
  public final ImageButton ivTitleBack;

  @NonNull
  public final TextView jionAuthorText;

  @NonNull
  public final LinearLayout llBecomeAuthor;

  @NonNull
  public final ImageButton titlebarOverflowButton;

  @NonNull
  public final TextView titlebarTitle;

  @NonNull
  public final ListView writerArticle;

  @NonNull
  public final TextView writerDetail;

  @NonNull
  public final ImageView writerFace;

  @NonNull
  public final TextView writerName;

  @NonNull
  public final RelativeLayout writerPlay;

  /**
   * Private so instances come only from bind, which passes views it has already checked for null.
   */
  private WriterCircleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonShowSearchlayout, @NonNull ImageButton ivTitleBack,
      @NonNull TextView jionAuthorText, @NonNull LinearLayout llBecomeAuthor,
      @NonNull ImageButton titlebarOverflowButton, @NonNull TextView titlebarTitle,
      @NonNull ListView writerArticle, @NonNull TextView writerDetail, @NonNull ImageView writerFace,
      @NonNull TextView writerName, @NonNull RelativeLayout writerPlay) {
    this.rootView = rootView;
    this.buttonShowSearchlayout = buttonShowSearchlayout;
    this.ivTitleBack = ivTitleBack;
    this.jionAuthorText = jionAuthorText;
    this.llBecomeAuthor = llBecomeAuthor;
    this.titlebarOverflowButton = titlebarOverflowButton;
    this.titlebarTitle = titlebarTitle;
    this.writerArticle = writerArticle;
    this.writerDetail = writerDetail;
    this.writerFace = writerFace;
    this.writerName = writerName;
    this.writerPlay = writerPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WriterCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WriterCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root instead of the parent, which
    // bind needs; a given parent still supplies the root's layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.writer_circle, parent, false);
    if (attachToParent) {
      // parent is dereferenced only when attachToParent is true, so a null parent works when not
      // attaching.
      parent.addView(root);
    }
    // Both the inflate path and the pre-inflated path go through the same bind, so they enforce
    // the same set of required views.
    return bind(root);
  }

  @NonNull
  public static WriterCircleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run in field order; for example, if titlebar_title is absent, id holds
    // R.id.titlebar_title when the break fires, after the five earlier lookups succeeded.
    missingId: {
      id = R.id.button_show_searchlayout;
      ImageButton buttonShowSearchlayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowSearchlayout == null) {
        break missingId;
      }

      id = R.id.iv_title_back;
      ImageButton ivTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = R.id.jion_author_text;
      TextView jionAuthorText = ViewBindings.findChildViewById(rootView, id);
      if (jionAuthorText == null) {
        break missingId;
      }

      id = R.id.ll_become_author;
      LinearLayout llBecomeAuthor = ViewBindings.findChildViewById(rootView, id);
      if (llBecomeAuthor == null) {
        break missingId;
      }

      id = R.id.titlebar_overflow_button;
      ImageButton titlebarOverflowButton = ViewBindings.findChildViewById(rootView, id);
      if (titlebarOverflowButton == null) {
        break missingId;
      }

      id = R.id.titlebar_title;
      TextView titlebarTitle = ViewBindings.findChildViewById(rootView, id);
      if (titlebarTitle == null) {
        break missingId;
      }

      id = R.id.writer_article;
      ListView writerArticle = ViewBindings.findChildViewById(rootView, id);
      if (writerArticle == null) {
        break missingId;
      }

      id = R.id.writer_detail;
      TextView writerDetail = ViewBindings.findChildViewById(rootView, id);
      if (writerDetail == null) {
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

      id = R.id.writer_play;
      RelativeLayout writerPlay = ViewBindings.findChildViewById(rootView, id);
      if (writerPlay == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, otherwise this cast throws ClassCastException
      // after all the lookups have succeeded.
      return new WriterCircleBinding((LinearLayout) rootView, buttonShowSearchlayout,
          ivTitleBack, jionAuthorText, llBecomeAuthor, titlebarOverflowButton, titlebarTitle,
          writerArticle, writerDetail, writerFace, writerName, writerPlay);
    }
    // Only a break reaches this line, so id is the first missing view; getResourceName turns it
    // into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
