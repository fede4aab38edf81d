/*
 * Builds typed references to the views of the act_discover layout, so callers can use named fields
 * instead of looking up ids themselves. Both inflate overloads inflate the layout and then pass
 * its root to bind, which is the only place instances are created. bind looks up each id under the
 * root, stops at the first one that is absent, and otherwise hands every view to the private
 * constructor. Two children are wrapped in their own binding classes, LayoutGoBinding and
 * LayoutLineBinding, instead of being kept as raw views. Every field is final, so a binding never
 * changes after construction, and a missing view ends in a NullPointerException instead of a null
 * field.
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

import com.balysv.materialripple.MaterialRippleLayout;
import com.zaldenix.headnews.R;

public final class ActDiscoverBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot; bind stores this same object in backlayout as
   * well.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public fields are declared in the same order as the constructor parameters and as the
   * lookups in bind, so a view added to the layout needs a matching entry in all three places.
   */
  @NonNull
  public final ImageView aandqIcon;

  @NonNull
  public final RelativeLayout all;

  /**
   * Not found by id: bind casts the root itself into this field, so it is always the same instance
   * as rootView and getRoot().
   */
  @NonNull
  public final RelativeLayout backlayout;

  @NonNull
  public final RelativeLayout collectWord;

  @NonNull
  public final RelativeLayout discoverExchangeGift;

  @NonNull
  public final RelativeLayout discoverLatestActivity;

  @NonNull
  public final RelativeLayout discoverSearchCerteacher;

  @NonNull
  public final RelativeLayout discoverSearchCirclefriend;

  @NonNull
  public final RelativeLayout discoverSearchFriend;

  @NonNull
  public final RelativeLayout discoverSearchTeacher;

  @NonNull
  public final RelativeLayout discoverVibrate;

  @NonNull
  public final RelativeLayout exam;

  @NonNull
  public final ImageView imageView2;

  /**
   * A binding for an included subtree rather than a view; its children are reached through this
   * object, and the raw included View is not kept.
   */
  @NonNull
  public final LayoutGoBinding include;

  @NonNull
  public final ImageView ivNewLetter;

  @NonNull
  public final ImageView ivPAll;

  @NonNull
  public final ImageView ivPCirclefriend;

  @NonNull
  public final ImageView ivPExam;

  @NonNull
  public final ImageView ivPNews;

  @NonNull
  public final ImageView ivPSaying;

  @NonNull
  public final ImageView ivPSearchWord;

  @NonNull
  public final ImageView ivPSearchfriends;

  @NonNull
  public final ImageView ivPTeacherCert;

  @NonNull
  public final ImageView ivPTeacherFind;

  @NonNull
  public final ImageView ivPWordsbook;

  @NonNull
  public final ImageView ivSearchSearch;

  @NonNull
  public final ImageView mediaBookIcon;

  @NonNull
  public final ImageView messIcon;

  @NonNull
  public final RelativeLayout mob;

  @NonNull
  public final RelativeLayout myspaceAandq;

  @NonNull
  public final RelativeLayout myspaceMessages;

  @NonNull
  public final RelativeLayout myspaceStudy;

  @NonNull
  public final ImageView myspaceStudyIcon;

  @NonNull
  public final RelativeLayout myspaceWbyw;

  @NonNull
  public final RelativeLayout news;

  @NonNull
  public final ImageView orderDetailIcon;

  @NonNull
  public final ImageView orderGiftIcon;

  @NonNull
  public final View r1;

  @NonNull
  public final RelativeLayout rlDiscoverGift;

  @NonNull
  public final RelativeLayout rlDiscoverMediaBook;

  @NonNull
  public final RelativeLayout rlDiscoverOrderDetail;

  @NonNull
  public final RelativeLayout rlDiscoverTransCircle;

  @NonNull
  public final RelativeLayout saying;

  @NonNull
  public final RelativeLayout searchSearch;

  @NonNull
  public final RelativeLayout searchWord;

  @NonNull
  public final ImageView transIcon;

  @NonNull
  public final TextView tvNewMessage;

  @NonNull
  public final ImageView wbywIcon;

  @NonNull
  public final MaterialRippleLayout wbywLayout;

  /**
   * Like include, this holds a LayoutLineBinding made from the wbyw_line child, not the View
   * itself.
   */
  @NonNull
  public final LayoutLineBinding wbywLine;

  @NonNull
  public final TextView wbywText;

  /**
   * Private, so a binding can only come from bind, which guarantees each argument was found and is
   * non-null; the long parameter list must stay in step with the argument list built in bind.
   */
  private ActDiscoverBinding(@NonNull RelativeLayout rootView, @NonNull ImageView aandqIcon,
      @NonNull RelativeLayout all, @NonNull RelativeLayout backlayout,
      @NonNull RelativeLayout collectWord, @NonNull RelativeLayout discoverExchangeGift,
      @NonNull RelativeLayout discoverLatestActivity,
      @NonNull RelativeLayout discoverSearchCerteacher,
      @NonNull RelativeLayout discoverSearchCirclefriend,
      @NonNull RelativeLayout discoverSearchFriend, @NonNull RelativeLayout discoverSearchTeacher,
      @NonNull RelativeLayout discoverVibrate, @NonNull RelativeLayout exam,
      @NonNull ImageView imageView2, @NonNull LayoutGoBinding include,
      @NonNull ImageView ivNewLetter, @NonNull ImageView ivPAll,
      @NonNull ImageView ivPCirclefriend, @NonNull ImageView ivPExam, @NonNull ImageView ivPNews,
      @NonNull ImageView ivPSaying, @NonNull ImageView ivPSearchWord,
      @NonNull ImageView ivPSearchfriends, @NonNull ImageView ivPTeacherCert,
      @NonNull ImageView ivPTeacherFind, @NonNull ImageView ivPWordsbook,
      @NonNull ImageView ivSearchSearch, @NonNull ImageView mediaBookIcon,
      @NonNull ImageView messIcon, @NonNull RelativeLayout mob,
      @NonNull RelativeLayout myspaceAandq, @NonNull RelativeLayout myspaceMessages,
      @NonNull RelativeLayout myspaceStudy, @NonNull ImageView myspaceStudyIcon,
      @NonNull RelativeLayout myspaceWbyw, @NonNull RelativeLayout news,
      @NonNull ImageView orderDetailIcon, @NonNull ImageView orderGiftIcon, @NonNull View r1,
      @NonNull RelativeLayout rlDiscoverGift, @NonNull RelativeLayout rlDiscoverMediaBook,
      @NonNull RelativeLayout rlDiscoverOrderDetail,
      @NonNull RelativeLayout rlDiscoverTransCircle, @NonNull RelativeLayout saying,
      @NonNull RelativeLayout searchSearch, @NonNull RelativeLayout searchWord,
      @NonNull ImageView transIcon, @NonNull TextView tvNewMessage, @NonNull ImageView wbywIcon,
      @NonNull MaterialRippleLayout wbywLayout, @NonNull LayoutLineBinding wbywLine,
      @NonNull TextView wbywText) {
    // Plain assignments with no checks or copies; the non-null guarantee rests entirely on bind's
    // lookups.
    this.rootView = rootView;
    this.aandqIcon = aandqIcon;
    this.all = all;
    this.backlayout = backlayout;
    this.collectWord = collectWord;
    this.discoverExchangeGift = discoverExchangeGift;
    this.discoverLatestActivity = discoverLatestActivity;
    this.discoverSearchCerteacher = discoverSearchCerteacher;
    this.discoverSearchCirclefriend = discoverSearchCirclefriend;
    this.discoverSearchFriend = discoverSearchFriend;
    this.discoverSearchTeacher = discoverSearchTeacher;
    this.discoverVibrate = discoverVibrate;
    this.exam = exam;
    this.imageView2 = imageView2;
    this.include = include;
    this.ivNewLetter = ivNewLetter;
    this.ivPAll = ivPAll;
    this.ivPCirclefriend = ivPCirclefriend;
    this.ivPExam = ivPExam;
    this.ivPNews = ivPNews;
    this.ivPSaying = ivPSaying;
    this.ivPSearchWord = ivPSearchWord;
    this.ivPSearchfriends = ivPSearchfriends;
    this.ivPTeacherCert = ivPTeacherCert;
    this.ivPTeacherFind = ivPTeacherFind;
    this.ivPWordsbook = ivPWordsbook;
    this.ivSearchSearch = ivSearchSearch;
    this.mediaBookIcon = mediaBookIcon;
    this.messIcon = messIcon;
    this.mob = mob;
    this.myspaceAandq = myspaceAandq;
    this.myspaceMessages = myspaceMessages;
    this.myspaceStudy = myspaceStudy;
    this.myspaceStudyIcon = myspaceStudyIcon;
    this.myspaceWbyw = myspaceWbyw;
    this.news = news;
    this.orderDetailIcon = orderDetailIcon;
    this.orderGiftIcon = orderGiftIcon;
    this.r1 = r1;
    this.rlDiscoverGift = rlDiscoverGift;
    this.rlDiscoverMediaBook = rlDiscoverMediaBook;
    this.rlDiscoverOrderDetail = rlDiscoverOrderDetail;
    this.rlDiscoverTransCircle = rlDiscoverTransCircle;
    this.saying = saying;
    this.searchSearch = searchSearch;
    this.searchWord = searchWord;
    this.transIcon = transIcon;
    this.tvNewMessage = tvNewMessage;
    this.wbywIcon = wbywIcon;
    this.wbywLayout = wbywLayout;
    this.wbywLine = wbywLine;
    this.wbywText = wbywText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind received, so callers can attach or display the whole
    // layout through this one reference.
    return rootView;
  }

  @NonNull
  public static ActDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is returned detached and without layout params
    // derived from a parent; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced for addView;
   * with false, parent may be null and is only used by the inflater.
   */
  @NonNull
  public static ActDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when a parent is given, so the inflater can
    // use the parent for the root's layout params while the attach is done separately below.
    View root = inflater.inflate(R.layout.act_discover, parent, false);
    // Attaching here instead of inside the inflate call keeps root as the inflated view itself,
    // which is what bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view throws only once the root is already in
    // the parent.
    return bind(root);
  }

  /**
   * Accepts a root that was inflated elsewhere; the root must be a RelativeLayout, because it is
   * cast twice below, and a wrong type fails with ClassCastException before any missing id is
   * reported.
   */
  @NonNull
  public static ActDiscoverBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id, reported below.
    int id;
    // The block is left normally only through its return, so any control that reaches the code
    // after it means a lookup failed; id is declared outside the block so it keeps the value of
    // the failed lookup.
    missingId: {
      // Each step sets id before looking up the view; if a set were skipped, a failure would
      // report the previous id instead of the one that was absent.
      id = R.id.aandq_icon;
      // The lookup's result is generic and assigned to ImageView, so a view with this id but of
      // another class fails with ClassCastException here, not with the missing-view exception.
      ImageView aandqIcon = ViewBindings.findChildViewById(rootView, id);
      if (aandqIcon == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first null, so only one id is ever reported:
      // if both all and exam were absent, the message would name all, since it is checked first.
      id = R.id.all;
      RelativeLayout all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      // No lookup or null check here, because the root was passed in as non-null; this relies on
      // the root's own class, not on an id search.
      RelativeLayout backlayout = (RelativeLayout) rootView;

      id = R.id.collect_word;
      RelativeLayout collectWord = ViewBindings.findChildViewById(rootView, id);
      if (collectWord == null) {
        break missingId;
      }

      id = R.id.discover_exchange_gift;
      RelativeLayout discoverExchangeGift = ViewBindings.findChildViewById(rootView, id);
      if (discoverExchangeGift == null) {
        break missingId;
      }

      id = R.id.discover_latest_activity;
      RelativeLayout discoverLatestActivity = ViewBindings.findChildViewById(rootView, id);
      if (discoverLatestActivity == null) {
        break missingId;
      }

      id = R.id.discover_search_certeacher;
      RelativeLayout discoverSearchCerteacher = ViewBindings.findChildViewById(rootView, id);
      if (discoverSearchCerteacher == null) {
        break missingId;
      }

      id = R.id.discover_search_circlefriend;
      RelativeLayout discoverSearchCirclefriend = ViewBindings.findChildViewById(rootView, id);
      if (discoverSearchCirclefriend == null) {
        break missingId;
      }

      id = R.id.discover_search_friend;
      RelativeLayout discoverSearchFriend = ViewBindings.findChildViewById(rootView, id);
      if (discoverSearchFriend == null) {
        break missingId;
      }

      id = R.id.discover_search_teacher;
      RelativeLayout discoverSearchTeacher = ViewBindings.findChildViewById(rootView, id);
      if (discoverSearchTeacher == null) {
        break missingId;
      }

      id = R.id.discover_vibrate;
      RelativeLayout discoverVibrate = ViewBindings.findChildViewById(rootView, id);
      if (discoverVibrate == null) {
        break missingId;
      }

      id = R.id.exam;
      RelativeLayout exam = ViewBindings.findChildViewById(rootView, id);
      if (exam == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // Declared as plain View because only its presence is checked before it is handed to
      // LayoutGoBinding.bind.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The included subtree is bound as soon as it is found, so the constructor receives the
      // wrapper object; the local View include goes out of scope unused afterwards.
      LayoutGoBinding binding_include = LayoutGoBinding.bind(include);

      id = R.id.iv_new_letter;
      ImageView ivNewLetter = ViewBindings.findChildViewById(rootView, id);
      if (ivNewLetter == null) {
        break missingId;
      }

      id = R.id.iv_p_all;
      ImageView ivPAll = ViewBindings.findChildViewById(rootView, id);
      if (ivPAll == null) {
        break missingId;
      }

      id = R.id.iv_p_circlefriend;
      ImageView ivPCirclefriend = ViewBindings.findChildViewById(rootView, id);
      if (ivPCirclefriend == null) {
        break missingId;
      }

      id = R.id.iv_p_exam;
      ImageView ivPExam = ViewBindings.findChildViewById(rootView, id);
      if (ivPExam == null) {
        break missingId;
      }

      id = R.id.iv_p_news;
      ImageView ivPNews = ViewBindings.findChildViewById(rootView, id);
      if (ivPNews == null) {
        break missingId;
      }

      id = R.id.iv_p_saying;
      ImageView ivPSaying = ViewBindings.findChildViewById(rootView, id);
      if (ivPSaying == null) {
        break missingId;
      }

      id = R.id.iv_p_search_word;
      ImageView ivPSearchWord = ViewBindings.findChildViewById(rootView, id);
      if (ivPSearchWord == null) {
        break missingId;
      }

      id = R.id.iv_p_searchfriends;
      ImageView ivPSearchfriends = ViewBindings.findChildViewById(rootView, id);
      if (ivPSearchfriends == null) {
        break missingId;
      }

      id = R.id.iv_p_teacher_cert;
      ImageView ivPTeacherCert = ViewBindings.findChildViewById(rootView, id);
      if (ivPTeacherCert == null) {
        break missingId;
      }

      id = R.id.iv_p_teacher_find;
      ImageView ivPTeacherFind = ViewBindings.findChildViewById(rootView, id);
      if (ivPTeacherFind == null) {
        break missingId;
      }

      id = R.id.iv_p_wordsbook;
      ImageView ivPWordsbook = ViewBindings.findChildViewById(rootView, id);
      if (ivPWordsbook == null) {
        break missingId;
      }

      id = R.id.iv_search_search;
      ImageView ivSearchSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchSearch == null) {
        break missingId;
      }

      id = R.id.media_book_icon;
      ImageView mediaBookIcon = ViewBindings.findChildViewById(rootView, id);
      if (mediaBookIcon == null) {
        break missingId;
      }

      id = R.id.mess_icon;
      ImageView messIcon = ViewBindings.findChildViewById(rootView, id);
      if (messIcon == null) {
        break missingId;
      }

      // Same pattern as every step above: set id, look up, break on null. Each new view needs all
      // three lines, or a missing view would surface later as a null field or a wrong id in the
      // message.
      id = R.id.mob;
      RelativeLayout mob = ViewBindings.findChildViewById(rootView, id);
      if (mob == null) {
        break missingId;
      }

      id = R.id.myspace_aandq;
      RelativeLayout myspaceAandq = ViewBindings.findChildViewById(rootView, id);
      if (myspaceAandq == null) {
        break missingId;
      }

      id = R.id.myspace_messages;
      RelativeLayout myspaceMessages = ViewBindings.findChildViewById(rootView, id);
      if (myspaceMessages == null) {
        break missingId;
      }

      id = R.id.myspace_study;
      RelativeLayout myspaceStudy = ViewBindings.findChildViewById(rootView, id);
      if (myspaceStudy == null) {
        break missingId;
      }

      id = R.id.myspace_study_icon;
      ImageView myspaceStudyIcon = ViewBindings.findChildViewById(rootView, id);
      if (myspaceStudyIcon == null) {
        break missingId;
      }

      id = R.id.myspace_wbyw;
      RelativeLayout myspaceWbyw = ViewBindings.findChildViewById(rootView, id);
      if (myspaceWbyw == null) {
        break missingId;
      }

      id = R.id.news;
      RelativeLayout news = ViewBindings.findChildViewById(rootView, id);
      if (news == null) {
        break missingId;
      }

      id = R.id.order_detail_icon;
      ImageView orderDetailIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailIcon == null) {
        break missingId;
      }

      id = R.id.order_gift_icon;
      ImageView orderGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderGiftIcon == null) {
        break missingId;
      }

      // Typed as plain View, so any view class with this id is accepted and no cast failure can
      // happen for it.
      id = R.id.r1;
      View r1 = ViewBindings.findChildViewById(rootView, id);
      if (r1 == null) {
        break missingId;
      }

      id = R.id.rl_discover_gift;
      RelativeLayout rlDiscoverGift = ViewBindings.findChildViewById(rootView, id);
      if (rlDiscoverGift == null) {
        break missingId;
      }

      id = R.id.rl_discover_media_book;
      RelativeLayout rlDiscoverMediaBook = ViewBindings.findChildViewById(rootView, id);
      if (rlDiscoverMediaBook == null) {
        break missingId;
      }

      id = R.id.rl_discover_order_detail;
      RelativeLayout rlDiscoverOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlDiscoverOrderDetail == null) {
        break missingId;
      }

      id = R.id.rl_discover_trans_circle;
      RelativeLayout rlDiscoverTransCircle = ViewBindings.findChildViewById(rootView, id);
      if (rlDiscoverTransCircle == null) {
        break missingId;
      }

      id = R.id.saying;
      RelativeLayout saying = ViewBindings.findChildViewById(rootView, id);
      if (saying == null) {
        break missingId;
      }

      id = R.id.search_search;
      RelativeLayout searchSearch = ViewBindings.findChildViewById(rootView, id);
      if (searchSearch == null) {
        break missingId;
      }

      id = R.id.search_word;
      RelativeLayout searchWord = ViewBindings.findChildViewById(rootView, id);
      if (searchWord == null) {
        break missingId;
      }

      id = R.id.trans_icon;
      ImageView transIcon = ViewBindings.findChildViewById(rootView, id);
      if (transIcon == null) {
        break missingId;
      }

      id = R.id.tv_new_message;
      TextView tvNewMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMessage == null) {
        break missingId;
      }

      id = R.id.wbyw_icon;
      ImageView wbywIcon = ViewBindings.findChildViewById(rootView, id);
      if (wbywIcon == null) {
        break missingId;
      }

      id = R.id.wbyw_layout;
      // The local type here decides the required class, so the view with this id must be a
      // MaterialRippleLayout or a subclass of it.
      MaterialRippleLayout wbywLayout = ViewBindings.findChildViewById(rootView, id);
      if (wbywLayout == null) {
        break missingId;
      }

      id = R.id.wbyw_line;
      // As with include, this is a raw View that is checked for null before it is wrapped into its
      // own binding on the next step.
      View wbywLine = ViewBindings.findChildViewById(rootView, id);
      if (wbywLine == null) {
        break missingId;
      }
      // The wrapper, not the View, is what the constructor takes for wbywLine, matching the
      // field's LayoutLineBinding type.
      LayoutLineBinding binding_wbywLine = LayoutLineBinding.bind(wbywLine);

      // The last lookup; after it every local is known to be non-null, which is what allows the
      // constructor call below.
      id = R.id.wbyw_text;
      TextView wbywText = ViewBindings.findChildViewById(rootView, id);
      if (wbywText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the order of arguments must match the
      // constructor's parameters, and since many share a type, a swap here would still compile but
      // bind fields to the wrong views.
      return new ActDiscoverBinding((RelativeLayout) rootView, aandqIcon, all, backlayout,
          collectWord, discoverExchangeGift, discoverLatestActivity, discoverSearchCerteacher,
          discoverSearchCirclefriend, discoverSearchFriend, discoverSearchTeacher, discoverVibrate,
          exam, imageView2, binding_include, ivNewLetter, ivPAll, ivPCirclefriend, ivPExam, ivPNews,
          ivPSaying, ivPSearchWord, ivPSearchfriends, ivPTeacherCert, ivPTeacherFind, ivPWordsbook,
          ivSearchSearch, mediaBookIcon, messIcon, mob, myspaceAandq, myspaceMessages, myspaceStudy,
          myspaceStudyIcon, myspaceWbyw, news, orderDetailIcon, orderGiftIcon, r1, rlDiscoverGift,
          rlDiscoverMediaBook, rlDiscoverOrderDetail, rlDiscoverTransCircle, saying, searchSearch,
          searchWord, transIcon, tvNewMessage, wbywIcon, wbywLayout, binding_wbywLine, wbywText);
    }
    // getResourceName returns the full "package:type/entry" name, for example
    // "com.zaldenix.headnews:id/exam" if the exam view is absent. The id always comes from R, so the
    // name lookup itself is expected to succeed.
    String missingId = rootView.getResources().getResourceName(id);
    // Builds a message such as "Missing required view with ID: com.zaldenix.headnews:id/all"; it
    // is thrown as a NullPointerException, so callers cannot tell it apart from other null
    // failures by type alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
