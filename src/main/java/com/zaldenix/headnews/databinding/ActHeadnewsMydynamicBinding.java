/*
 * Binds the views of the act_headnews_mydynamic layout to final fields. These are a RelativeLayout
 * root, eleven RelativeLayout containers, twelve ImageViews, one TextView and one included view.
 * Callers either go through inflate, which creates the tree and passes its root to bind, or call
 * bind directly on a tree they already hold. bind looks up each of the twenty-five required
 * children by id in a fixed order and stops at the first one that is absent, turning its id into a
 * NullPointerException. Only when every lookup succeeds does bind call the private constructor.
 * The included view is handed to LayoutNavTitlebarBinding.bind, so its field holds a nested
 * binding instead of a plain view.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenix.headnews.R;

public final class ActHeadnewsMydynamicBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout; every other view field is a descendant found
   * under it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView aandqIcon;

  @NonNull
  public final RelativeLayout discoverMyq;

  @NonNull
  public final RelativeLayout discoverMysub;

  @NonNull
  public final RelativeLayout discoverQnotice;

  @NonNull
  public final ImageView icon;

  /**
   * Holds a LayoutNavTitlebarBinding over the included view rather than the view itself. The
   * included view's own children are reached through that binding, and its root through its
   * getRoot.
   */
  @NonNull
  public final LayoutNavTitlebarBinding includeTilte;

  @NonNull
  public final RelativeLayout intelGoal;

  @NonNull
  public final RelativeLayout intelResult;

  @NonNull
  public final RelativeLayout intelTestResult;

  @NonNull
  public final RelativeLayout intelWordResult;

  @NonNull
  public final ImageView ivDiscoverMyq;

  @NonNull
  public final ImageView ivDiscoverMysub;

  @NonNull
  public final ImageView ivDiscoverQnotice;

  @NonNull
  public final ImageView ivIntelResult;

  @NonNull
  public final ImageView ivIntelTestResult;

  @NonNull
  public final ImageView ivIntelWordResult;

  @NonNull
  public final ImageView ivMineIntelGoal;

  @NonNull
  public final ImageView ivNewLetter;

  @NonNull
  public final ImageView ivUserinfoComplete;

  @NonNull
  public final RelativeLayout llIntelUserinfo;

  @NonNull
  public final ImageView messIcon;

  @NonNull
  public final RelativeLayout myspaceAandq;

  @NonNull
  public final RelativeLayout myspaceCircle;

  @NonNull
  public final RelativeLayout myspaceMessages;

  @NonNull
  public final TextView tvNewMessage;

  /**
   * Takes the root and all twenty-five children in declaration order. It is private so that bind,
   * after confirming each child is present, is the only way an instance is built.
   */
  private ActHeadnewsMydynamicBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView aandqIcon, @NonNull RelativeLayout discoverMyq,
      @NonNull RelativeLayout discoverMysub, @NonNull RelativeLayout discoverQnotice,
      @NonNull ImageView icon, @NonNull LayoutNavTitlebarBinding includeTilte,
      @NonNull RelativeLayout intelGoal, @NonNull RelativeLayout intelResult,
      @NonNull RelativeLayout intelTestResult, @NonNull RelativeLayout intelWordResult,
      @NonNull ImageView ivDiscoverMyq, @NonNull ImageView ivDiscoverMysub,
      @NonNull ImageView ivDiscoverQnotice, @NonNull ImageView ivIntelResult,
      @NonNull ImageView ivIntelTestResult, @NonNull ImageView ivIntelWordResult,
      @NonNull ImageView ivMineIntelGoal, @NonNull ImageView ivNewLetter,
      @NonNull ImageView ivUserinfoComplete, @NonNull RelativeLayout llIntelUserinfo,
      @NonNull ImageView messIcon, @NonNull RelativeLayout myspaceAandq,
      @NonNull RelativeLayout myspaceCircle, @NonNull RelativeLayout myspaceMessages,
      @NonNull TextView tvNewMessage) {
    this.rootView = rootView;
    this.aandqIcon = aandqIcon;
    this.discoverMyq = discoverMyq;
    this.discoverMysub = discoverMysub;
    this.discoverQnotice = discoverQnotice;
    this.icon = icon;
    this.includeTilte = includeTilte;
    this.intelGoal = intelGoal;
    this.intelResult = intelResult;
    this.intelTestResult = intelTestResult;
    this.intelWordResult = intelWordResult;
    this.ivDiscoverMyq = ivDiscoverMyq;
    this.ivDiscoverMysub = ivDiscoverMysub;
    this.ivDiscoverQnotice = ivDiscoverQnotice;
    this.ivIntelResult = ivIntelResult;
    this.ivIntelTestResult = ivIntelTestResult;
    this.ivIntelWordResult = ivIntelWordResult;
    this.ivMineIntelGoal = ivMineIntelGoal;
    this.ivNewLetter = ivNewLetter;
    this.ivUserinfoComplete = ivUserinfoComplete;
    this.llIntelUserinfo = llIntelUserinfo;
    this.messIcon = messIcon;
    this.myspaceAandq = myspaceAandq;
    this.myspaceCircle = myspaceCircle;
    this.myspaceMessages = myspaceMessages;
    this.tvNewMessage = tvNewMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActHeadnewsMydynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant: the root is created without layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActHeadnewsMydynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attachToRoot true it would return the
    // parent instead of the layout root, and bind would then search the wrong view. A caller that
    // passes attachToParent as true must supply a parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.act_headnews_mydynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActHeadnewsMydynamicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each step writes id before its lookup, so whichever check fails leaves that id in place
      // for the message after the block. For example, with discover_mysub and tv_new_message both
      // absent, the block exits at discover_mysub and the later ids are never checked.
      id = R.id.aandq_icon;
      ImageView aandqIcon = ViewBindings.findChildViewById(rootView, id);
      if (aandqIcon == null) {
        break missingId;
      }

      id = R.id.discover_myq;
      RelativeLayout discoverMyq = ViewBindings.findChildViewById(rootView, id);
      if (discoverMyq == null) {
        break missingId;
      }

      id = R.id.discover_mysub;
      RelativeLayout discoverMysub = ViewBindings.findChildViewById(rootView, id);
      if (discoverMysub == null) {
        break missingId;
      }

      id = R.id.discover_qnotice;
      RelativeLayout discoverQnotice = ViewBindings.findChildViewById(rootView, id);
      if (discoverQnotice == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.include_tilte;
      // Fetched as a plain View, because its concrete type comes from the included layout rather
      // than from this one. The null check must come before the nested bind, which needs an actual
      // view to wrap.
      View includeTilte = ViewBindings.findChildViewById(rootView, id);
      if (includeTilte == null) {
        break missingId;
      }
      // The nested bind runs at this point in the sequence; if it throws, none of the lookups
      // below are reached.
      LayoutNavTitlebarBinding binding_includeTilte = LayoutNavTitlebarBinding.bind(includeTilte);

      id = R.id.intel_goal;
      RelativeLayout intelGoal = ViewBindings.findChildViewById(rootView, id);
      if (intelGoal == null) {
        break missingId;
      }

      id = R.id.intel_result;
      RelativeLayout intelResult = ViewBindings.findChildViewById(rootView, id);
      if (intelResult == null) {
        break missingId;
      }

      id = R.id.intel_test_result;
      RelativeLayout intelTestResult = ViewBindings.findChildViewById(rootView, id);
      if (intelTestResult == null) {
        break missingId;
      }

      id = R.id.intel_word_result;
      RelativeLayout intelWordResult = ViewBindings.findChildViewById(rootView, id);
      if (intelWordResult == null) {
        break missingId;
      }

      id = R.id.iv_discover_myq;
      ImageView ivDiscoverMyq = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscoverMyq == null) {
        break missingId;
      }

      id = R.id.iv_discover_mysub;
      ImageView ivDiscoverMysub = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscoverMysub == null) {
        break missingId;
      }

      id = R.id.iv_discover_qnotice;
      ImageView ivDiscoverQnotice = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscoverQnotice == null) {
        break missingId;
      }

      id = R.id.iv_intel_result;
      ImageView ivIntelResult = ViewBindings.findChildViewById(rootView, id);
      if (ivIntelResult == null) {
        break missingId;
      }

      id = R.id.iv_intel_test_result;
      ImageView ivIntelTestResult = ViewBindings.findChildViewById(rootView, id);
      if (ivIntelTestResult == null) {
        break missingId;
      }

      id = R.id.iv_intel_word_result;
      ImageView ivIntelWordResult = ViewBindings.findChildViewById(rootView, id);
      if (ivIntelWordResult == null) {
        break missingId;
      }

      id = R.id.iv_mine_intel_goal;
      ImageView ivMineIntelGoal = ViewBindings.findChildViewById(rootView, id);
      if (ivMineIntelGoal == null) {
        break missingId;
      }

      id = R.id.iv_new_letter;
      ImageView ivNewLetter = ViewBindings.findChildViewById(rootView, id);
      if (ivNewLetter == null) {
        break missingId;
      }

      id = R.id.iv_userinfo_complete;
      ImageView ivUserinfoComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivUserinfoComplete == null) {
        break missingId;
      }

      id = R.id.ll_intel_userinfo;
      RelativeLayout llIntelUserinfo = ViewBindings.findChildViewById(rootView, id);
      if (llIntelUserinfo == null) {
        break missingId;
      }

      id = R.id.mess_icon;
      ImageView messIcon = ViewBindings.findChildViewById(rootView, id);
      if (messIcon == null) {
        break missingId;
      }

      id = R.id.myspace_aandq;
      RelativeLayout myspaceAandq = ViewBindings.findChildViewById(rootView, id);
      if (myspaceAandq == null) {
        break missingId;
      }

      id = R.id.myspace_circle;
      RelativeLayout myspaceCircle = ViewBindings.findChildViewById(rootView, id);
      if (myspaceCircle == null) {
        break missingId;
      }

      id = R.id.myspace_messages;
      RelativeLayout myspaceMessages = ViewBindings.findChildViewById(rootView, id);
      if (myspaceMessages == null) {
        break missingId;
      }

      id = R.id.tv_new_message;
      TextView tvNewMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMessage == null) {
        break missingId;
      }

      // By here every local is non-null. The cast of rootView to RelativeLayout is the one
      // remaining way this call can fail, with a ClassCastException for a root of another type.
      return new ActHeadnewsMydynamicBinding((RelativeLayout) rootView, aandqIcon, discoverMyq,
          discoverMysub, discoverQnotice, icon, binding_includeTilte, intelGoal, intelResult,
          intelTestResult, intelWordResult, ivDiscoverMyq, ivDiscoverMysub, ivDiscoverQnotice,
          ivIntelResult, ivIntelTestResult, ivIntelWordResult, ivMineIntelGoal, ivNewLetter,
          ivUserinfoComplete, llIntelUserinfo, messIcon, myspaceAandq, myspaceCircle,
          myspaceMessages, tvNewMessage);
    }
    // Reached only via break. getResourceName maps the last assigned id to its resource name for
    // the exception text, so the message names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
