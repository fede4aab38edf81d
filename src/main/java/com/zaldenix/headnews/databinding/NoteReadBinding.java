/*
 * Wraps the note_read layout so callers get typed access to its edit field, text view, buttons,
 * progress bar and containers. inflate builds the tree and hands its root to bind, which resolves
 * ten ids in order and builds the binding only when all are present. The root must be a
 * FrameLayout and is exposed both through getRoot and through reNotRoot. A missing id stops bind
 * with a NullPointerException naming it.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenix.headnews.R;

/**
 * Instances come only from bind, so every public field is non-null once a caller holds one.
 */
public final class NoteReadBinding implements ViewBinding {
  /**
   * Same object as reNotRoot; returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText editNote;

  @NonNull
  public final ImageView ivCloseEd;

  @NonNull
  public final ImageView ivCloseNote;

  @NonNull
  public final ImageView ivGonote;

  @NonNull
  public final ImageView ivSaveNote;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final ProgressBar progressBarNote;

  @NonNull
  public final RelativeLayout reBottom;

  /**
   * Not found by id: bind casts the root itself into this field.
   */
  @NonNull
  public final FrameLayout reNotRoot;

  @NonNull
  public final RelativeLayout reTop;

  @NonNull
  public final TextView textNote;

  /**
   * Private so that bind, which has already null-checked each argument, is the only caller.
   */
  private NoteReadBinding(@NonNull FrameLayout rootView, @NonNull EditText editNote,
      @NonNull ImageView ivCloseEd, @NonNull ImageView ivCloseNote, @NonNull ImageView ivGonote,
      @NonNull ImageView ivSaveNote, @NonNull LinearLayout llTop,
      @NonNull ProgressBar progressBarNote, @NonNull RelativeLayout reBottom,
      @NonNull FrameLayout reNotRoot, @NonNull RelativeLayout reTop, @NonNull TextView textNote) {
    this.rootView = rootView;
    this.editNote = editNote;
    this.ivCloseEd = ivCloseEd;
    this.ivCloseNote = ivCloseNote;
    this.ivGonote = ivGonote;
    this.ivSaveNote = ivSaveNote;
    this.llTop = llTop;
    this.progressBarNote = progressBarNote;
    this.reBottom = reBottom;
    this.reNotRoot = reNotRoot;
    this.reTop = reTop;
    this.textNote = textNote;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached tree; the caller attaches getRoot where it is needed.
   */
  @NonNull
  public static NoteReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since the root is added to it directly.
   */
  @NonNull
  public static NoteReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the FrameLayout root itself rather than parent.
    View root = inflater.inflate(R.layout.note_read, parent, false);
    // Attached after inflation so root stays the layout's own top view in both branches.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a missing id throws with the root already in parent.
    return bind(root);
  }

  /**
   * The root must be a FrameLayout; each lookup searches its descendants for one id.
   */
  @NonNull
  public static NoteReadBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Breaking out skips the return, so the throw below runs only for a null lookup, using the id
    // last tried.
    missingId: {
      id = R.id.edit_note;
      EditText editNote = ViewBindings.findChildViewById(rootView, id);
      if (editNote == null) {
        break missingId;
      }

      id = R.id.iv_close_ed;
      ImageView ivCloseEd = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseEd == null) {
        break missingId;
      }

      id = R.id.iv_close_note;
      ImageView ivCloseNote = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseNote == null) {
        break missingId;
      }

      id = R.id.iv_gonote;
      ImageView ivGonote = ViewBindings.findChildViewById(rootView, id);
      if (ivGonote == null) {
        break missingId;
      }

      id = R.id.iv_save_note;
      ImageView ivSaveNote = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveNote == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.progressBar_note;
      ProgressBar progressBarNote = ViewBindings.findChildViewById(rootView, id);
      if (progressBarNote == null) {
        break missingId;
      }

      id = R.id.re_bottom;
      RelativeLayout reBottom = ViewBindings.findChildViewById(rootView, id);
      if (reBottom == null) {
        break missingId;
      }

      // The cast falls between lookups, so a root of another type throws ClassCastException after
      // eight ids pass and before re_top and text_note are checked.
      FrameLayout reNotRoot = (FrameLayout) rootView;

      id = R.id.re_top;
      RelativeLayout reTop = ViewBindings.findChildViewById(rootView, id);
      if (reTop == null) {
        break missingId;
      }

      id = R.id.text_note;
      TextView textNote = ViewBindings.findChildViewById(rootView, id);
      if (textNote == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the second cast yields the object already in
      // reNotRoot.
      return new NoteReadBinding((FrameLayout) rootView, editNote, ivCloseEd, ivCloseNote, ivGonote,
          ivSaveNote, llTop, progressBarNote, reBottom, reNotRoot, reTop, textNote);
    }
    // Gives a readable name for the failed id, for example package:id/edit_note when the first
    // lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Signalled as a NullPointerException, which callers must catch to handle a layout mismatch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
