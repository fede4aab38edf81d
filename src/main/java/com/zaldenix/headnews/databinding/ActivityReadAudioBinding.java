/*
 * Ties the activity_read_audio layout to typed view references. inflate loads the layout,
 * optionally adds it to a parent, and passes the root to bind. bind finds the back button, list,
 * title text and title bar by id, reuses the root as reRoot, and returns an instance only when
 * every lookup succeeds. Callers then use the public fields and getRoot.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenix.headnews.R;

public final class ActivityReadAudioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ivTitleBack;

  @NonNull
  public final RelativeLayout reRoot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final RelativeLayout titleRe;

  /**
   * Private, so an instance exists only once bind has found every view.
   */
  private ActivityReadAudioBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton ivTitleBack,
      @NonNull RelativeLayout reRoot, @NonNull RecyclerView recyclerView,
      @NonNull TextView textTitle, @NonNull RelativeLayout titleRe) {
    this.rootView = rootView;
    this.ivTitleBack = ivTitleBack;
    this.reRoot = reRoot;
    this.recyclerView = recyclerView;
    this.textTitle = textTitle;
    this.titleRe = titleRe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_read_audio, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it. The inflate
    // call above never attaches the view by itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadAudioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so on the first null the block is left with id naming that
    // view. If text_title is absent, the message ends with its resource name,
    // package:id/text_title.
    missingId: {
      id = R.id.iv_title_back;
      ImageButton ivTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBack == null) {
        break missingId;
      }

      // This is not a lookup: reRoot is the root cast, so it is the same object that getRoot
      // returns.
      RelativeLayout reRoot = (RelativeLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.title_re;
      RelativeLayout titleRe = ViewBindings.findChildViewById(rootView, id);
      if (titleRe == null) {
        break missingId;
      }

      return new ActivityReadAudioBinding((RelativeLayout) rootView, ivTitleBack, reRoot,
          recyclerView, textTitle, titleRe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
