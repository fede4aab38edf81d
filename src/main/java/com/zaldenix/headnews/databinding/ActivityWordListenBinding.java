/*
 * Gives typed, final references to the views of the activity_word_listen layout: a toolbar
 * sub-binding, two buttons, a button container, a RecyclerView, an image view, a progress bar and
 * a text view. inflate creates the layout and delegates to bind, which checks the eight required
 * children one after another. The first child that cannot be found ends bind with a
 * NullPointerException carrying its resource name; otherwise the private constructor receives all
 * of them.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenix.headnews.R;

public final class ActivityWordListenBinding implements ViewBinding {
  /**
   * The root must be a LinearLayout, because bind casts it to that type before constructing the
   * binding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding rather than a plain view; bind creates it from the child found under
   * the toolbar ID.
   */
  @NonNull
  public final ToolbarCommonBinding toolbar;

  @NonNull
  public final Button waButAnalysis;

  @NonNull
  public final Button waButNext;

  @NonNull
  public final LinearLayout waLlButton;

  @NonNull
  public final RecyclerView waRvAnswers;

  @NonNull
  public final ImageView wlIvAudio;

  @NonNull
  public final ProgressBar wlPbIndex;

  @NonNull
  public final TextView wlTvIndex;

  private ActivityWordListenBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarCommonBinding toolbar, @NonNull Button waButAnalysis,
      @NonNull Button waButNext, @NonNull LinearLayout waLlButton,
      @NonNull RecyclerView waRvAnswers, @NonNull ImageView wlIvAudio,
      @NonNull ProgressBar wlPbIndex, @NonNull TextView wlTvIndex) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.waButAnalysis = waButAnalysis;
    this.waButNext = waButNext;
    this.waLlButton = waLlButton;
    this.waRvAnswers = waRvAnswers;
    this.wlIvAudio = wlIvAudio;
    this.wlPbIndex = wlPbIndex;
    this.wlTvIndex = wlTvIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached, for callers that attach it themselves,
   * for example through setContentView.
   */
  @NonNull
  public static ActivityWordListenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordListenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater size the root for that parent without adding
    // it, so the root is added at most once, by addView below.
    View root = inflater.inflate(R.layout.activity_word_listen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordListenBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // A break anywhere in this block skips the return and reaches the throw with id left at the ID
    // of the failed lookup.
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The included toolbar is bound immediately, so its sub-binding exists before the buttons
      // and lists are searched.
      ToolbarCommonBinding binding_toolbar = ToolbarCommonBinding.bind(toolbar);

      id = R.id.wa_but_analysis;
      Button waButAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (waButAnalysis == null) {
        break missingId;
      }

      id = R.id.wa_but_next;
      Button waButNext = ViewBindings.findChildViewById(rootView, id);
      if (waButNext == null) {
        break missingId;
      }

      id = R.id.wa_ll_button;
      LinearLayout waLlButton = ViewBindings.findChildViewById(rootView, id);
      if (waLlButton == null) {
        break missingId;
      }

      id = R.id.wa_rv_answers;
      RecyclerView waRvAnswers = ViewBindings.findChildViewById(rootView, id);
      if (waRvAnswers == null) {
        break missingId;
      }

      id = R.id.wl_iv_audio;
      ImageView wlIvAudio = ViewBindings.findChildViewById(rootView, id);
      if (wlIvAudio == null) {
        break missingId;
      }

      id = R.id.wl_pb_index;
      ProgressBar wlPbIndex = ViewBindings.findChildViewById(rootView, id);
      if (wlPbIndex == null) {
        break missingId;
      }

      id = R.id.wl_tv_index;
      TextView wlTvIndex = ViewBindings.findChildViewById(rootView, id);
      if (wlTvIndex == null) {
        break missingId;
      }

      // Only reached when all eight lookups returned a view, so none of the constructor arguments
      // is null.
      return new ActivityWordListenBinding((LinearLayout) rootView, binding_toolbar, waButAnalysis,
          waButNext, waLlButton, waRvAnswers, wlIvAudio, wlPbIndex, wlTvIndex);
    }
    // id is the last value assigned before the break, so the message names the first missing view,
    // such as wa_but_next if only that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
