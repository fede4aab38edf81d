/*
 * Wraps the item_word_search view tree in a holder with one final field per required child plus
 * the root. inflate builds the tree from that layout and routes it through bind, which looks up
 * twelve child ids in a fixed order. bind stops at the first id that is absent and throws, so a
 * binding that is returned has every field set. The root itself fills two fields: rootView and
 * reRoot refer to the same LinearLayout object.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.zaldenix.headnews.R;

public final class ItemWordSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amPronRight;

  @NonNull
  public final ImageView amSpeakerRight;

  @NonNull
  public final ImageView collect;

  @NonNull
  public final TextView enPron;

  @NonNull
  public final ImageView enSpeaker;

  @NonNull
  public final LinearLayout llAmWord;

  @NonNull
  public final LinearLayout llEnSpeaker;

  @NonNull
  public final LinearLayout llEnWord;

  @NonNull
  public final LinearLayout llPronType;

  /**
   * pronType is typed as the roundview library's RoundTextView, so the view carrying pron_type in
   * the layout must be that class or a subclass.
   */
  @NonNull
  public final RoundTextView pronType;

  /**
   * Not looked up by id: bind assigns the root view here, so reRoot and getRoot() return the same
   * instance.
   */
  @NonNull
  public final LinearLayout reRoot;

  @NonNull
  public final TextView wordDef;

  @NonNull
  public final TextView wordKey;

  private ItemWordSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView amPronRight,
      @NonNull ImageView amSpeakerRight, @NonNull ImageView collect, @NonNull TextView enPron,
      @NonNull ImageView enSpeaker, @NonNull LinearLayout llAmWord,
      @NonNull LinearLayout llEnSpeaker, @NonNull LinearLayout llEnWord,
      @NonNull LinearLayout llPronType, @NonNull RoundTextView pronType,
      @NonNull LinearLayout reRoot, @NonNull TextView wordDef, @NonNull TextView wordKey) {
    this.rootView = rootView;
    this.amPronRight = amPronRight;
    this.amSpeakerRight = amSpeakerRight;
    this.collect = collect;
    this.enPron = enPron;
    this.enSpeaker = enSpeaker;
    this.llAmWord = llAmWord;
    this.llEnSpeaker = llEnSpeaker;
    this.llEnWord = llEnWord;
    this.llPronType = llPronType;
    this.pronType = pronType;
    this.reRoot = reRoot;
    this.wordDef = wordDef;
    this.wordKey = wordKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation; the root is added to
    // it separately below, and only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_word_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The check order decides which id is reported. For example, with collect and word_key both
    // missing, id equals R.id.collect when the third check breaks, and word_key is never reached.
    missingId: {
      id = R.id.am_pron_right;
      // findChildViewById infers its return type from the variable, so a view with this id of an
      // unrelated class fails with ClassCastException at this assignment rather than with the
      // missing-view message.
      TextView amPronRight = ViewBindings.findChildViewById(rootView, id);
      if (amPronRight == null) {
        break missingId;
      }

      id = R.id.am_speaker_right;
      ImageView amSpeakerRight = ViewBindings.findChildViewById(rootView, id);
      if (amSpeakerRight == null) {
        break missingId;
      }

      id = R.id.collect;
      ImageView collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.en_pron;
      TextView enPron = ViewBindings.findChildViewById(rootView, id);
      if (enPron == null) {
        break missingId;
      }

      id = R.id.en_speaker;
      ImageView enSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (enSpeaker == null) {
        break missingId;
      }

      id = R.id.ll_am_word;
      LinearLayout llAmWord = ViewBindings.findChildViewById(rootView, id);
      if (llAmWord == null) {
        break missingId;
      }

      id = R.id.ll_en_speaker;
      LinearLayout llEnSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (llEnSpeaker == null) {
        break missingId;
      }

      id = R.id.ll_en_word;
      LinearLayout llEnWord = ViewBindings.findChildViewById(rootView, id);
      if (llEnWord == null) {
        break missingId;
      }

      id = R.id.ll_pron_type;
      LinearLayout llPronType = ViewBindings.findChildViewById(rootView, id);
      if (llPronType == null) {
        break missingId;
      }

      id = R.id.pron_type;
      RoundTextView pronType = ViewBindings.findChildViewById(rootView, id);
      if (pronType == null) {
        break missingId;
      }

      // This cast runs after ten lookups have passed; a root that is not a LinearLayout throws
      // ClassCastException here, before word_def and word_key are checked.
      LinearLayout reRoot = (LinearLayout) rootView;

      id = R.id.word_def;
      TextView wordDef = ViewBindings.findChildViewById(rootView, id);
      if (wordDef == null) {
        break missingId;
      }

      id = R.id.word_key;
      TextView wordKey = ViewBindings.findChildViewById(rootView, id);
      if (wordKey == null) {
        break missingId;
      }

      return new ItemWordSearchBinding((LinearLayout) rootView, amPronRight, amSpeakerRight,
          collect, enPron, enSpeaker, llAmWord, llEnSpeaker, llEnWord, llPronType, pronType,
          reRoot, wordDef, wordKey);
    }
    // id holds whichever value was assigned just before the failing break. getResourceName turns
    // it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
