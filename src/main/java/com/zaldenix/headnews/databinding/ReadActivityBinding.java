/*
 * Exposes the read_activity layout, rooted in a RelativeLayout, as one object with twenty-one
 * public view fields, one of which is the root again. inflate creates the tree from
 * R.layout.read_activity and passes it to bind, which resolves each id in turn. The view with id
 * read_ll_footer is found as a plain View and then wrapped by FooterviewBinding.bind, so the
 * nested binding is built from the same tree. The field reRoot is not looked up but is the root
 * itself, so it and getRoot return the same object. Any absent id stops bind with an exception
 * naming that id.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenix.core.widget.WordCard;
import com.zaldenix.headnews.R;

/**
 * A view binding class for the view layout/read_activity.xml.
 */
public final class ReadActivityBinding implements ViewBinding {
  /**
   * Same object as reRoot. getRoot returns this one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton buttonShowSearchlayout;

  @NonNull
  public final ImageButton ivTitleBack;

  @NonNull
  public final LinearLayout llArticleDetai;

  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final RecyclerView lvDetails;

  /**
   * bind assigns the root view here without a lookup, so this field is identical to getRoot().
   */
  @NonNull
  public final RelativeLayout reRoot;

  @NonNull
  public final TextView readAllTime;

  @NonNull
  public final TextView readAudioMode;

  @NonNull
  public final TextView readCurrentTime;

  /**
   * Holds a FooterviewBinding built over the view with id read_ll_footer, not that view itself.
   */
  @NonNull
  public final FooterviewBinding readLlFooter;

  @NonNull
  public final NestedScrollView readNsv;

  @NonNull
  public final LinearLayout readPlaySeekbar;

  @NonNull
  public final ImageView readPlaySound;

  @NonNull
  public final SeekBar readSbAudio;

  @NonNull
  public final RelativeLayout readTitlebar;

  @NonNull
  public final TextView readTvFamous;

  /**
   * Typed only as View, so any widget class with this id satisfies the lookup.
   */
  @NonNull
  public final View readView1;

  @NonNull
  public final ImageButton titlebarOverflowButton;

  @NonNull
  public final TextView titlebarTitle;

  @NonNull
  public final WordCard wordcard;

  @NonNull
  public final FrameLayout youdaoAd;

  /**
   * Private, so only bind constructs instances, once every lookup has returned a view.
   */
  private ReadActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton buttonShowSearchlayout, @NonNull ImageButton ivTitleBack,
      @NonNull LinearLayout llArticleDetai, @NonNull LinearLayout llEmptyView,
      @NonNull RecyclerView lvDetails, @NonNull RelativeLayout reRoot,
      @NonNull TextView readAllTime, @NonNull TextView readAudioMode,
      @NonNull TextView readCurrentTime, @NonNull FooterviewBinding readLlFooter,
      @NonNull NestedScrollView readNsv, @NonNull LinearLayout readPlaySeekbar,
      @NonNull ImageView readPlaySound, @NonNull SeekBar readSbAudio,
      @NonNull RelativeLayout readTitlebar, @NonNull TextView readTvFamous,
      @NonNull View readView1, @NonNull ImageButton titlebarOverflowButton,
      @NonNull TextView titlebarTitle, @NonNull WordCard wordcard,
      @NonNull FrameLayout youdaoAd) {
    this.rootView = rootView;
    this.buttonShowSearchlayout = buttonShowSearchlayout;
    this.ivTitleBack = ivTitleBack;
    this.llArticleDetai = llArticleDetai;
    this.llEmptyView = llEmptyView;
    this.lvDetails = lvDetails;
    this.reRoot = reRoot;
    this.readAllTime = readAllTime;
    this.readAudioMode = readAudioMode;
    this.readCurrentTime = readCurrentTime;
    this.readLlFooter = readLlFooter;
    this.readNsv = readNsv;
    this.readPlaySeekbar = readPlaySeekbar;
    this.readPlaySound = readPlaySound;
    this.readSbAudio = readSbAudio;
    this.readTitlebar = readTitlebar;
    this.readTvFamous = readTvFamous;
    this.readView1 = readView1;
    this.titlebarOverflowButton = titlebarOverflowButton;
    this.titlebarTitle = titlebarTitle;
    this.wordcard = wordcard;
    this.youdaoAd = youdaoAd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ReadActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, which bind needs. Attaching afterwards,
    // if requested, puts the same root under parent.
    View root = inflater.inflate(R.layout.read_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree already inflated from this layout. Lookups search only below rootView.
   */
  @NonNull
  public static ReadActivityBinding bind(@NonNull View rootView) {
    // Records each id before its lookup, so a break leaves the failing id here for the message.
    int id;
    // A break from anywhere inside skips construction and reaches the throw. Falling through to
    // the return means every lookup succeeded.
    missingId: {
      id = R.id.button_show_searchlayout;
      // findChildViewById infers its type from the variable, so a view of another class with this
      // id fails with ClassCastException on assignment rather than returning null.
      ImageButton buttonShowSearchlayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowSearchlayout == null) {
        break missingId;
      }

      id = R.id.iv_title_back;
      ImageButton ivTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = R.id.ll_article_detai;
      LinearLayout llArticleDetai = ViewBindings.findChildViewById(rootView, id);
      if (llArticleDetai == null) {
        break missingId;
      }

      id = R.id.ll_emptyView;
      LinearLayout llEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }

      id = R.id.lv_details;
      RecyclerView lvDetails = ViewBindings.findChildViewById(rootView, id);
      if (lvDetails == null) {
        break missingId;
      }

      // This cast runs after the first five lookups. A root that is not a RelativeLayout fails
      // here with ClassCastException before the later ids are checked.
      RelativeLayout reRoot = (RelativeLayout) rootView;

      id = R.id.read_all_time;
      TextView readAllTime = ViewBindings.findChildViewById(rootView, id);
      if (readAllTime == null) {
        break missingId;
      }

      id = R.id.read_audio_mode;
      TextView readAudioMode = ViewBindings.findChildViewById(rootView, id);
      if (readAudioMode == null) {
        break missingId;
      }

      id = R.id.read_current_time;
      TextView readCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (readCurrentTime == null) {
        break missingId;
      }

      id = R.id.read_ll_footer;
      // Found as a plain View because the field stores a binding. A null here breaks out before
      // FooterviewBinding.bind is called.
      View readLlFooter = ViewBindings.findChildViewById(rootView, id);
      if (readLlFooter == null) {
        break missingId;
      }
      // Wraps the found view in FooterviewBinding. Its bind receives only this subtree, so its
      // lookups start at readLlFooter.
      FooterviewBinding binding_readLlFooter = FooterviewBinding.bind(readLlFooter);

      id = R.id.read_nsv;
      NestedScrollView readNsv = ViewBindings.findChildViewById(rootView, id);
      if (readNsv == null) {
        break missingId;
      }

      id = R.id.read_play_seekbar;
      LinearLayout readPlaySeekbar = ViewBindings.findChildViewById(rootView, id);
      if (readPlaySeekbar == null) {
        break missingId;
      }

      id = R.id.read_play_sound;
      ImageView readPlaySound = ViewBindings.findChildViewById(rootView, id);
      if (readPlaySound == null) {
        break missingId;
      }

      id = R.id.read_sb_audio;
      SeekBar readSbAudio = ViewBindings.findChildViewById(rootView, id);
      if (readSbAudio == null) {
        break missingId;
      }

      id = R.id.read_titlebar;
      RelativeLayout readTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (readTitlebar == null) {
        break missingId;
      }

      id = R.id.read_tv_famous;
      TextView readTvFamous = ViewBindings.findChildViewById(rootView, id);
      if (readTvFamous == null) {
        break missingId;
      }

      id = R.id.read_view_1;
      View readView1 = ViewBindings.findChildViewById(rootView, id);
      if (readView1 == null) {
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

      id = R.id.wordcard;
      WordCard wordcard = ViewBindings.findChildViewById(rootView, id);
      if (wordcard == null) {
        break missingId;
      }

      id = R.id.youdao_ad;
      FrameLayout youdaoAd = ViewBindings.findChildViewById(rootView, id);
      if (youdaoAd == null) {
        break missingId;
      }

      // Casts rootView again although reRoot already holds it. Both fields therefore reference one
      // object.
      return new ReadActivityBinding((RelativeLayout) rootView, buttonShowSearchlayout, ivTitleBack,
          llArticleDetai, llEmptyView, lvDetails, reRoot, readAllTime, readAudioMode,
          readCurrentTime, binding_readLlFooter, readNsv, readPlaySeekbar, readPlaySound,
          readSbAudio, readTitlebar, readTvFamous, readView1, titlebarOverflowButton, titlebarTitle,
          wordcard, youdaoAd);
    }
    // getResourceName gives the package:type/entry form. For example, a missing wordcard produces
    // a message ending in id/wordcard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
