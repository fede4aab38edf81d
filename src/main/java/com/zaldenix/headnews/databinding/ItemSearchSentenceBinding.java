/*
 * Binds the item_search_sentence layout, a LinearLayout root holding text views, RoundProgressBar
 * controls, image views and a FrameLayout, to typed public fields. inflate builds the tree from
 * the layout resource and hands it to bind. bind walks thirteen child ids in declaration order and
 * constructs the binding only when all of them resolve. The first absent id ends the walk and is
 * reported by resource name, so a layout that matches only in part never yields a binding. All
 * fields are final and set once in the private constructor.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenix.core.widget.RoundProgressBar;
import com.zaldenix.headnews.R;

public final class ItemSearchSentenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final LinearLayout frontView;

  /**
   * Not found by id: bind assigns the root view here, because findChildViewById looks only below
   * the root.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView senEn;

  /**
   * senIRead, senPlay and senReadPlay share the RoundProgressBar type and are told apart only by
   * their ids. If a view with one of these ids has another type, the assignment in bind throws
   * ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final RoundProgressBar senIRead;

  @NonNull
  public final RoundProgressBar senPlay;

  /**
   * The only FrameLayout in the binding, matched by sen_read_button.
   */
  @NonNull
  public final FrameLayout senReadButton;

  @NonNull
  public final RoundProgressBar senReadPlay;

  @NonNull
  public final TextView senReadResult;

  @NonNull
  public final ImageView senReadSend;

  @NonNull
  public final ImageView senReadShare;

  @NonNull
  public final TextView senZh;

  @NonNull
  public final ImageView sepLine;

  @NonNull
  public final TextView textIndex;

  private ItemSearchSentenceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull LinearLayout frontView,
      @NonNull LinearLayout llRoot, @NonNull TextView senEn,
      @NonNull RoundProgressBar senIRead, @NonNull RoundProgressBar senPlay,
      @NonNull FrameLayout senReadButton, @NonNull RoundProgressBar senReadPlay,
      @NonNull TextView senReadResult, @NonNull ImageView senReadSend,
      @NonNull ImageView senReadShare, @NonNull TextView senZh, @NonNull ImageView sepLine,
      @NonNull TextView textIndex) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.frontView = frontView;
    this.llRoot = llRoot;
    this.senEn = senEn;
    this.senIRead = senIRead;
    this.senPlay = senPlay;
    this.senReadButton = senReadButton;
    this.senReadPlay = senReadPlay;
    this.senReadResult = senReadResult;
    this.senReadSend = senReadSend;
    this.senReadShare = senReadShare;
    this.senZh = senZh;
    this.sepLine = sepLine;
    this.textIndex = textIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params from the XML are not applied and the view is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded to the inflater; a non-null parent here only
    // provides layout params for the new root.
    View root = inflater.inflate(R.layout.item_search_sentence, parent, false);
    // parent must be non-null when attachToParent is true; otherwise addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchSentenceBinding bind(@NonNull View rootView) {
    // Each required child view must exist; otherwise the missing id is reported.
    int id;
    // A break from any check skips construction and lands on the exception code after this block.
    missingId: {
      id = R.id.bottom_view;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.front_view;
      LinearLayout frontView = ViewBindings.findChildViewById(rootView, id);
      if (frontView == null) {
        break missingId;
      }

      // The root carries this id, and findChildViewById never returns the root, so a cast is used
      // instead. A root that is not a LinearLayout fails here with ClassCastException, after
      // bottom_view and front_view were already checked.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.sen_en;
      TextView senEn = ViewBindings.findChildViewById(rootView, id);
      if (senEn == null) {
        break missingId;
      }

      id = R.id.sen_i_read;
      RoundProgressBar senIRead = ViewBindings.findChildViewById(rootView, id);
      if (senIRead == null) {
        break missingId;
      }

      id = R.id.sen_play;
      RoundProgressBar senPlay = ViewBindings.findChildViewById(rootView, id);
      if (senPlay == null) {
        break missingId;
      }

      id = R.id.sen_read_button;
      FrameLayout senReadButton = ViewBindings.findChildViewById(rootView, id);
      if (senReadButton == null) {
        break missingId;
      }

      id = R.id.sen_read_play;
      RoundProgressBar senReadPlay = ViewBindings.findChildViewById(rootView, id);
      if (senReadPlay == null) {
        break missingId;
      }

      id = R.id.sen_read_result;
      TextView senReadResult = ViewBindings.findChildViewById(rootView, id);
      if (senReadResult == null) {
        break missingId;
      }

      id = R.id.sen_read_send;
      ImageView senReadSend = ViewBindings.findChildViewById(rootView, id);
      if (senReadSend == null) {
        break missingId;
      }

      id = R.id.sen_read_share;
      ImageView senReadShare = ViewBindings.findChildViewById(rootView, id);
      if (senReadShare == null) {
        break missingId;
      }

      id = R.id.sen_zh;
      TextView senZh = ViewBindings.findChildViewById(rootView, id);
      if (senZh == null) {
        break missingId;
      }

      id = R.id.sep_line;
      ImageView sepLine = ViewBindings.findChildViewById(rootView, id);
      if (sepLine == null) {
        break missingId;
      }

      id = R.id.text_index;
      TextView textIndex = ViewBindings.findChildViewById(rootView, id);
      if (textIndex == null) {
        break missingId;
      }

      // rootView is cast a second time for the root parameter; it and llRoot end up as one object.
      return new ItemSearchSentenceBinding((LinearLayout) rootView, bottomView, frontView,
          llRoot, senEn, senIRead, senPlay, senReadButton, senReadPlay, senReadResult, senReadSend,
          senReadShare, senZh, sepLine, textIndex);
    }
    // Worked case: if bottom_view through sen_read_share all resolve but sen_zh does not, id is
    // sen_zh and the message ends in package:id/sen_zh. sep_line and text_index are never checked
    // in that run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
