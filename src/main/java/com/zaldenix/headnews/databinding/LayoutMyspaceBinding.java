/*
 * Gives typed access to the views of the layout_myspace layout, all found once in a single view
 * tree whose root is a LinearLayout. Callers either inflate the layout through one of the two
 * inflate overloads, which both end in bind, or pass an already-inflated root straight to bind.
 * bind looks up 69 ids in a fixed order and stops at the first id that has no matching view,
 * throwing a NullPointerException that names it. Only when every lookup succeeds is the private
 * constructor called, so every public field is non-null on any instance that exists. All fields
 * are final and are set only by that constructor.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.view.CircleImageView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Instances come only
 * from bind, because the constructor is private, and bind returns one only after all 69 lookups
 * and the root cast have succeeded.
 */
public final class LayoutMyspaceBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to LinearLayout there. It is the root of the
   * inflated layout, not a parent it may have been attached to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aandqIcon;

  @NonNull
  public final ImageView ayicon;

  /**
   * The XML element for button_to_login must be com.flyco.roundview.RoundTextView or a subclass of
   * it. Otherwise the assignment in bind fails with a ClassCastException instead of yielding null.
   */
  @NonNull
  public final RoundTextView buttonToLogin;

  @NonNull
  public final ImageView changeName;

  @NonNull
  public final TextView diffText;

  @NonNull
  public final ImageButton ibtnSetting;

  @NonNull
  public final ImageView ivComplain;

  @NonNull
  public final ImageView ivNewLetter;

  /**
   * This field and ibtnSetting and myspaceSignin are typed ImageButton, while the other icons are
   * ImageView. Changing the XML tag for one of these ids means changing the field type, the
   * constructor parameter and the local in bind together.
   */
  @NonNull
  public final ImageButton ivTitleBack;

  @NonNull
  public final LinearLayout linearData;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout llMeAttention;

  @NonNull
  public final LinearLayout llMeFans;

  @NonNull
  public final LinearLayout llMeNotice;

  @NonNull
  public final LinearLayout llMeScore;

  @NonNull
  public final LinearLayout llMyspaceUserinfo;

  @NonNull
  public final LinearLayout llResginorlog;

  @NonNull
  public final ImageView messIcon;

  @NonNull
  public final RelativeLayout myspaceAandq;

  @NonNull
  public final RelativeLayout myspaceAycode;

  @NonNull
  public final LinearLayout myspaceCircle;

  @NonNull
  public final RelativeLayout myspaceComplain;

  @NonNull
  public final RelativeLayout myspaceDiffdegree;

  @NonNull
  public final LinearLayout myspaceFavor;

  @NonNull
  public final LinearLayout myspaceFeedback;

  @NonNull
  public final LinearLayout myspaceHasread;

  @NonNull
  public final ImageView myspaceIvVip;

  @NonNull
  public final RelativeLayout myspaceLogout;

  @NonNull
  public final LinearLayout myspaceMe;

  @NonNull
  public final RelativeLayout myspaceMessages;

  @NonNull
  public final RelativeLayout myspaceMicoCourse;

  @NonNull
  public final LinearLayout myspaceRank;

  @NonNull
  public final LinearLayout myspaceReadstatistics;

  @NonNull
  public final RelativeLayout myspaceResginorllog;

  @NonNull
  public final ImageButton myspaceSignin;

  @NonNull
  public final RelativeLayout myspaceTitle;

  @NonNull
  public final TextView myspaceUsername11;

  @NonNull
  public final LinearLayout myspaceWordcollection;

  @NonNull
  public final ImageView personIconCourse;

  /**
   * CircleImageView is a class in this project's view package, so the XML tag for profile_image11
   * must use its full class name.
   */
  @NonNull
  public final CircleImageView profileImage11;

  @NonNull
  public final LinearLayout promptLayout;

  @NonNull
  public final LinearLayout reMySpaceQq;

  @NonNull
  public final LinearLayout reSpeak;

  @NonNull
  public final Button resgin;

  @NonNull
  public final LinearLayout rlMyspaceTransCircle;

  @NonNull
  public final LinearLayout rrAppGroup;

  @NonNull
  public final LinearLayout rrChat;

  @NonNull
  public final LinearLayout rrClock;

  @NonNull
  public final LinearLayout rrSearchGroup;

  @NonNull
  public final LinearLayout rrSummary;

  @NonNull
  public final LinearLayout rrVipBuyLog;

  @NonNull
  public final LinearLayout rrVipCenter;

  @NonNull
  public final LinearLayout setting;

  @NonNull
  public final RelativeLayout settingChangeName;

  @NonNull
  public final LinearLayout settingRecommend;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView titlebarTitle;

  @NonNull
  public final TextView tvMeAttention;

  @NonNull
  public final TextView tvMeFans;

  @NonNull
  public final TextView tvMeNotice;

  @NonNull
  public final TextView tvMeScore;

  @NonNull
  public final TextView tvMySpaceQq;

  @NonNull
  public final TextView tvMyspaceUserGrade;

  @NonNull
  public final TextView tvNewMessage;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvUserMode;

  @NonNull
  public final RelativeLayout userDisplay;

  @NonNull
  public final TextView vipDeadline;

  @NonNull
  public final ImageView wordcollectionIcon;

  /**
   * Parameters follow the field order and are matched by position only. Many of them share a type:
   * dozens are LinearLayout, and many are TextView or RelativeLayout. Swapping two same-typed
   * arguments here or in the call at the end of bind still compiles, but it silently binds the
   * wrong views. The parameter list and that call must be kept in the same order.
   */
  private LayoutMyspaceBinding(@NonNull LinearLayout rootView, @NonNull ImageView aandqIcon,
      @NonNull ImageView ayicon, @NonNull RoundTextView buttonToLogin, @NonNull ImageView changeName,
      @NonNull TextView diffText, @NonNull ImageButton ibtnSetting, @NonNull ImageView ivComplain,
      @NonNull ImageView ivNewLetter, @NonNull ImageButton ivTitleBack,
      @NonNull LinearLayout linearData, @NonNull LinearLayout llLogout,
      @NonNull LinearLayout llMeAttention, @NonNull LinearLayout llMeFans,
      @NonNull LinearLayout llMeNotice, @NonNull LinearLayout llMeScore,
      @NonNull LinearLayout llMyspaceUserinfo, @NonNull LinearLayout llResginorlog,
      @NonNull ImageView messIcon, @NonNull RelativeLayout myspaceAandq,
      @NonNull RelativeLayout myspaceAycode, @NonNull LinearLayout myspaceCircle,
      @NonNull RelativeLayout myspaceComplain, @NonNull RelativeLayout myspaceDiffdegree,
      @NonNull LinearLayout myspaceFavor, @NonNull LinearLayout myspaceFeedback,
      @NonNull LinearLayout myspaceHasread, @NonNull ImageView myspaceIvVip,
      @NonNull RelativeLayout myspaceLogout, @NonNull LinearLayout myspaceMe,
      @NonNull RelativeLayout myspaceMessages, @NonNull RelativeLayout myspaceMicoCourse,
      @NonNull LinearLayout myspaceRank, @NonNull LinearLayout myspaceReadstatistics,
      @NonNull RelativeLayout myspaceResginorllog, @NonNull ImageButton myspaceSignin,
      @NonNull RelativeLayout myspaceTitle, @NonNull TextView myspaceUsername11,
      @NonNull LinearLayout myspaceWordcollection, @NonNull ImageView personIconCourse,
      @NonNull CircleImageView profileImage11, @NonNull LinearLayout promptLayout,
      @NonNull LinearLayout reMySpaceQq, @NonNull LinearLayout reSpeak, @NonNull Button resgin,
      @NonNull LinearLayout rlMyspaceTransCircle, @NonNull LinearLayout rrAppGroup,
      @NonNull LinearLayout rrChat, @NonNull LinearLayout rrClock,
      @NonNull LinearLayout rrSearchGroup, @NonNull LinearLayout rrSummary,
      @NonNull LinearLayout rrVipBuyLog, @NonNull LinearLayout rrVipCenter,
      @NonNull LinearLayout setting, @NonNull RelativeLayout settingChangeName,
      @NonNull LinearLayout settingRecommend, @NonNull TextView textContent,
      @NonNull TextView titlebarTitle, @NonNull TextView tvMeAttention, @NonNull TextView tvMeFans,
      @NonNull TextView tvMeNotice, @NonNull TextView tvMeScore, @NonNull TextView tvMySpaceQq,
      @NonNull TextView tvMyspaceUserGrade, @NonNull TextView tvNewMessage,
      @NonNull TextView tvSummary, @NonNull TextView tvUserMode,
      @NonNull RelativeLayout userDisplay, @NonNull TextView vipDeadline,
      @NonNull ImageView wordcollectionIcon) {
    // Nothing is checked here. Non-null values are guaranteed only because bind breaks out before
    // calling this constructor whenever a lookup returns null. The annotations document that rule
    // and do not enforce it at runtime.
    this.rootView = rootView;
    this.aandqIcon = aandqIcon;
    this.ayicon = ayicon;
    this.buttonToLogin = buttonToLogin;
    this.changeName = changeName;
    this.diffText = diffText;
    this.ibtnSetting = ibtnSetting;
    this.ivComplain = ivComplain;
    this.ivNewLetter = ivNewLetter;
    this.ivTitleBack = ivTitleBack;
    this.linearData = linearData;
    this.llLogout = llLogout;
    this.llMeAttention = llMeAttention;
    this.llMeFans = llMeFans;
    this.llMeNotice = llMeNotice;
    this.llMeScore = llMeScore;
    this.llMyspaceUserinfo = llMyspaceUserinfo;
    this.llResginorlog = llResginorlog;
    this.messIcon = messIcon;
    this.myspaceAandq = myspaceAandq;
    this.myspaceAycode = myspaceAycode;
    this.myspaceCircle = myspaceCircle;
    this.myspaceComplain = myspaceComplain;
    this.myspaceDiffdegree = myspaceDiffdegree;
    this.myspaceFavor = myspaceFavor;
    this.myspaceFeedback = myspaceFeedback;
    this.myspaceHasread = myspaceHasread;
    this.myspaceIvVip = myspaceIvVip;
    this.myspaceLogout = myspaceLogout;
    this.myspaceMe = myspaceMe;
    this.myspaceMessages = myspaceMessages;
    this.myspaceMicoCourse = myspaceMicoCourse;
    this.myspaceRank = myspaceRank;
    this.myspaceReadstatistics = myspaceReadstatistics;
    this.myspaceResginorllog = myspaceResginorllog;
    this.myspaceSignin = myspaceSignin;
    this.myspaceTitle = myspaceTitle;
    this.myspaceUsername11 = myspaceUsername11;
    this.myspaceWordcollection = myspaceWordcollection;
    this.personIconCourse = personIconCourse;
    this.profileImage11 = profileImage11;
    this.promptLayout = promptLayout;
    this.reMySpaceQq = reMySpaceQq;
    this.reSpeak = reSpeak;
    this.resgin = resgin;
    this.rlMyspaceTransCircle = rlMyspaceTransCircle;
    this.rrAppGroup = rrAppGroup;
    this.rrChat = rrChat;
    this.rrClock = rrClock;
    this.rrSearchGroup = rrSearchGroup;
    this.rrSummary = rrSummary;
    this.rrVipBuyLog = rrVipBuyLog;
    this.rrVipCenter = rrVipCenter;
    this.setting = setting;
    this.settingChangeName = settingChangeName;
    this.settingRecommend = settingRecommend;
    this.textContent = textContent;
    this.titlebarTitle = titlebarTitle;
    this.tvMeAttention = tvMeAttention;
    this.tvMeFans = tvMeFans;
    this.tvMeNotice = tvMeNotice;
    this.tvMeScore = tvMeScore;
    this.tvMySpaceQq = tvMySpaceQq;
    this.tvMyspaceUserGrade = tvMyspaceUserGrade;
    this.tvNewMessage = tvNewMessage;
    this.tvSummary = tvSummary;
    this.tvUserMode = tvUserMode;
    this.userDisplay = userDisplay;
    this.vipDeadline = vipDeadline;
    this.wordcollectionIcon = wordcollectionIcon;
  }

  /**
   * Overrides the ViewBinding method with the narrower LinearLayout return type, a covariant
   * return. Callers therefore get the layout's root type without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root, never a parent it was attached to. Repeated calls yield the same
    // object.
    return rootView;
  }

  /**
   * Convenience form for a detached view, for example to pass to setContentView. The caller is
   * responsible for attaching the returned root.
   */
  @NonNull
  public static LayoutMyspaceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no ViewGroup from which to generate LayoutParams. The
    // root's layout_ attributes from the XML are therefore not applied until whoever attaches the
    // view supplies params.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent, the addView
   * call below throws a NullPointerException after inflation has already happened.
   */
  @NonNull
  public static LayoutMyspaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asked to attach. With true,
    // LayoutInflater would return the parent rather than the layout root, and bind needs the
    // layout root. Passing the parent still lets the root's layout_ attributes be turned into
    // LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.layout_myspace, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, using the LayoutParams that were generated from
      // parent during inflation.
      parent.addView(root);
    }
    // bind runs after the optional attach. If a required view is missing, the exception is thrown
    // while the root is already a child of parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all the required ids, whether it came from inflate or from
   * elsewhere. Lookups use ViewBindings.findChildViewById, which searches the children of rootView
   * and not rootView itself. A root that is not a LinearLayout passes every lookup and then fails
   * at the final cast.
   */
  @NonNull
  public static LayoutMyspaceBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with the id of the missing view.
    int id;
    // A labeled block stands in for one throw per lookup. The code after the block can be reached
    // only through a break, because the block otherwise ends in a return. At that point id still
    // holds the last id that was tried.
    missingId: {
      // Lookups run in alphabetical order of their ids, and the first missing one ends the search.
      // If both diff_text and tv_summary were absent, the error would name diff_text only, and
      // fixing it would then surface tv_summary on the next run.
      id = R.id.aandq_icon;
      // findChildViewById is generic, and its return type is taken from this variable. A view that
      // exists but has an incompatible class fails here with a ClassCastException, not with the
      // missing-view error.
      ImageView aandqIcon = ViewBindings.findChildViewById(rootView, id);
      if (aandqIcon == null) {
        break missingId;
      }

      id = R.id.ayicon;
      ImageView ayicon = ViewBindings.findChildViewById(rootView, id);
      if (ayicon == null) {
        break missingId;
      }

      id = R.id.button_to_login;
      RoundTextView buttonToLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonToLogin == null) {
        break missingId;
      }

      id = R.id.change_name;
      ImageView changeName = ViewBindings.findChildViewById(rootView, id);
      if (changeName == null) {
        break missingId;
      }

      id = R.id.diff_text;
      TextView diffText = ViewBindings.findChildViewById(rootView, id);
      if (diffText == null) {
        break missingId;
      }

      id = R.id.ibtn_setting;
      ImageButton ibtnSetting = ViewBindings.findChildViewById(rootView, id);
      if (ibtnSetting == null) {
        break missingId;
      }

      id = R.id.iv_complain;
      ImageView ivComplain = ViewBindings.findChildViewById(rootView, id);
      if (ivComplain == null) {
        break missingId;
      }

      id = R.id.iv_new_letter;
      ImageView ivNewLetter = ViewBindings.findChildViewById(rootView, id);
      if (ivNewLetter == null) {
        break missingId;
      }

      id = R.id.iv_title_back;
      ImageButton ivTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBack == null) {
        break missingId;
      }

      // The ids mix LinearLayout and RelativeLayout containers, for example linear_data here and
      // myspace_aandq below. Each local's type must match the XML tag used for that id.
      id = R.id.linear_data;
      LinearLayout linearData = ViewBindings.findChildViewById(rootView, id);
      if (linearData == null) {
        break missingId;
      }

      id = R.id.ll_logout;
      LinearLayout llLogout = ViewBindings.findChildViewById(rootView, id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.ll_me_attention;
      LinearLayout llMeAttention = ViewBindings.findChildViewById(rootView, id);
      if (llMeAttention == null) {
        break missingId;
      }

      id = R.id.ll_me_fans;
      LinearLayout llMeFans = ViewBindings.findChildViewById(rootView, id);
      if (llMeFans == null) {
        break missingId;
      }

      id = R.id.ll_me_notice;
      LinearLayout llMeNotice = ViewBindings.findChildViewById(rootView, id);
      if (llMeNotice == null) {
        break missingId;
      }

      id = R.id.ll_me_score;
      LinearLayout llMeScore = ViewBindings.findChildViewById(rootView, id);
      if (llMeScore == null) {
        break missingId;
      }

      id = R.id.ll_myspace_userinfo;
      LinearLayout llMyspaceUserinfo = ViewBindings.findChildViewById(rootView, id);
      if (llMyspaceUserinfo == null) {
        break missingId;
      }

      id = R.id.ll_resginorlog;
      LinearLayout llResginorlog = ViewBindings.findChildViewById(rootView, id);
      if (llResginorlog == null) {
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

      id = R.id.myspace_aycode;
      RelativeLayout myspaceAycode = ViewBindings.findChildViewById(rootView, id);
      if (myspaceAycode == null) {
        break missingId;
      }

      // As with every other lookup, a null result skips all later lookups. Views such as
      // myspace_complain are therefore never searched for if this one is absent.
      id = R.id.myspace_circle;
      LinearLayout myspaceCircle = ViewBindings.findChildViewById(rootView, id);
      if (myspaceCircle == null) {
        break missingId;
      }

      id = R.id.myspace_complain;
      RelativeLayout myspaceComplain = ViewBindings.findChildViewById(rootView, id);
      if (myspaceComplain == null) {
        break missingId;
      }

      id = R.id.myspace_diffdegree;
      RelativeLayout myspaceDiffdegree = ViewBindings.findChildViewById(rootView, id);
      if (myspaceDiffdegree == null) {
        break missingId;
      }

      id = R.id.myspace_favor;
      LinearLayout myspaceFavor = ViewBindings.findChildViewById(rootView, id);
      if (myspaceFavor == null) {
        break missingId;
      }

      id = R.id.myspace_feedback;
      LinearLayout myspaceFeedback = ViewBindings.findChildViewById(rootView, id);
      if (myspaceFeedback == null) {
        break missingId;
      }

      id = R.id.myspace_hasread;
      LinearLayout myspaceHasread = ViewBindings.findChildViewById(rootView, id);
      if (myspaceHasread == null) {
        break missingId;
      }

      id = R.id.myspace_iv_vip;
      ImageView myspaceIvVip = ViewBindings.findChildViewById(rootView, id);
      if (myspaceIvVip == null) {
        break missingId;
      }

      id = R.id.myspace_logout;
      RelativeLayout myspaceLogout = ViewBindings.findChildViewById(rootView, id);
      if (myspaceLogout == null) {
        break missingId;
      }

      id = R.id.myspace_me;
      LinearLayout myspaceMe = ViewBindings.findChildViewById(rootView, id);
      if (myspaceMe == null) {
        break missingId;
      }

      id = R.id.myspace_messages;
      RelativeLayout myspaceMessages = ViewBindings.findChildViewById(rootView, id);
      if (myspaceMessages == null) {
        break missingId;
      }

      id = R.id.myspace_mico_course;
      RelativeLayout myspaceMicoCourse = ViewBindings.findChildViewById(rootView, id);
      if (myspaceMicoCourse == null) {
        break missingId;
      }

      id = R.id.myspace_rank;
      LinearLayout myspaceRank = ViewBindings.findChildViewById(rootView, id);
      if (myspaceRank == null) {
        break missingId;
      }

      id = R.id.myspace_readstatistics;
      LinearLayout myspaceReadstatistics = ViewBindings.findChildViewById(rootView, id);
      if (myspaceReadstatistics == null) {
        break missingId;
      }

      id = R.id.myspace_resginorllog;
      RelativeLayout myspaceResginorllog = ViewBindings.findChildViewById(rootView, id);
      if (myspaceResginorllog == null) {
        break missingId;
      }

      // Must be an ImageButton or a subclass in the XML. A plain ImageView with this id would not
      // be reported as missing; it would fail with a ClassCastException.
      id = R.id.myspace_signin;
      ImageButton myspaceSignin = ViewBindings.findChildViewById(rootView, id);
      if (myspaceSignin == null) {
        break missingId;
      }

      id = R.id.myspace_title;
      RelativeLayout myspaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (myspaceTitle == null) {
        break missingId;
      }

      id = R.id.myspace_username11;
      TextView myspaceUsername11 = ViewBindings.findChildViewById(rootView, id);
      if (myspaceUsername11 == null) {
        break missingId;
      }

      id = R.id.myspace_wordcollection;
      LinearLayout myspaceWordcollection = ViewBindings.findChildViewById(rootView, id);
      if (myspaceWordcollection == null) {
        break missingId;
      }

      id = R.id.person_icon_course;
      ImageView personIconCourse = ViewBindings.findChildViewById(rootView, id);
      if (personIconCourse == null) {
        break missingId;
      }

      // The same type rule applies to custom views: the XML must declare
      // com.zaldenix.headnews.view.CircleImageView, or a subclass of it, for this id.
      id = R.id.profile_image11;
      CircleImageView profileImage11 = ViewBindings.findChildViewById(rootView, id);
      if (profileImage11 == null) {
        break missingId;
      }

      id = R.id.prompt_layout;
      LinearLayout promptLayout = ViewBindings.findChildViewById(rootView, id);
      if (promptLayout == null) {
        break missingId;
      }

      id = R.id.re_my_space_qq;
      LinearLayout reMySpaceQq = ViewBindings.findChildViewById(rootView, id);
      if (reMySpaceQq == null) {
        break missingId;
      }

      id = R.id.re_speak;
      LinearLayout reSpeak = ViewBindings.findChildViewById(rootView, id);
      if (reSpeak == null) {
        break missingId;
      }

      // Typed as android.widget.Button. Subclasses of Button in the XML also satisfy the
      // assignment.
      id = R.id.resgin;
      Button resgin = ViewBindings.findChildViewById(rootView, id);
      if (resgin == null) {
        break missingId;
      }

      id = R.id.rl_myspace_trans_circle;
      LinearLayout rlMyspaceTransCircle = ViewBindings.findChildViewById(rootView, id);
      if (rlMyspaceTransCircle == null) {
        break missingId;
      }

      id = R.id.rr_app_group;
      LinearLayout rrAppGroup = ViewBindings.findChildViewById(rootView, id);
      if (rrAppGroup == null) {
        break missingId;
      }

      id = R.id.rr_chat;
      LinearLayout rrChat = ViewBindings.findChildViewById(rootView, id);
      if (rrChat == null) {
        break missingId;
      }

      id = R.id.rr_clock;
      LinearLayout rrClock = ViewBindings.findChildViewById(rootView, id);
      if (rrClock == null) {
        break missingId;
      }

      id = R.id.rr_search_group;
      LinearLayout rrSearchGroup = ViewBindings.findChildViewById(rootView, id);
      if (rrSearchGroup == null) {
        break missingId;
      }

      id = R.id.rr_summary;
      LinearLayout rrSummary = ViewBindings.findChildViewById(rootView, id);
      if (rrSummary == null) {
        break missingId;
      }

      id = R.id.rr_vip_buy_log;
      LinearLayout rrVipBuyLog = ViewBindings.findChildViewById(rootView, id);
      if (rrVipBuyLog == null) {
        break missingId;
      }

      id = R.id.rr_vip_center;
      LinearLayout rrVipCenter = ViewBindings.findChildViewById(rootView, id);
      if (rrVipCenter == null) {
        break missingId;
      }

      // This id is bound as a LinearLayout and is separate from ibtn_setting, which is bound above
      // as an ImageButton. The two lookups are independent.
      id = R.id.setting;
      LinearLayout setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.setting_change_name;
      RelativeLayout settingChangeName = ViewBindings.findChildViewById(rootView, id);
      if (settingChangeName == null) {
        break missingId;
      }

      id = R.id.setting_recommend;
      LinearLayout settingRecommend = ViewBindings.findChildViewById(rootView, id);
      if (settingRecommend == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.titlebar_title;
      TextView titlebarTitle = ViewBindings.findChildViewById(rootView, id);
      if (titlebarTitle == null) {
        break missingId;
      }

      id = R.id.tv_me_attention;
      TextView tvMeAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvMeAttention == null) {
        break missingId;
      }

      id = R.id.tv_me_fans;
      TextView tvMeFans = ViewBindings.findChildViewById(rootView, id);
      if (tvMeFans == null) {
        break missingId;
      }

      id = R.id.tv_me_notice;
      TextView tvMeNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvMeNotice == null) {
        break missingId;
      }

      id = R.id.tv_me_score;
      TextView tvMeScore = ViewBindings.findChildViewById(rootView, id);
      if (tvMeScore == null) {
        break missingId;
      }

      id = R.id.tv_my_space_qq;
      TextView tvMySpaceQq = ViewBindings.findChildViewById(rootView, id);
      if (tvMySpaceQq == null) {
        break missingId;
      }

      id = R.id.tv_myspace_user_grade;
      TextView tvMyspaceUserGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvMyspaceUserGrade == null) {
        break missingId;
      }

      id = R.id.tv_new_message;
      TextView tvNewMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMessage == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_user_mode;
      TextView tvUserMode = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMode == null) {
        break missingId;
      }

      id = R.id.user_display;
      RelativeLayout userDisplay = ViewBindings.findChildViewById(rootView, id);
      if (userDisplay == null) {
        break missingId;
      }

      id = R.id.vip_deadline;
      TextView vipDeadline = ViewBindings.findChildViewById(rootView, id);
      if (vipDeadline == null) {
        break missingId;
      }

      // Last lookup. Once it passes, every local passed to the constructor has been assigned a
      // non-null view.
      id = R.id.wordcollection_icon;
      ImageView wordcollectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (wordcollectionIcon == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed. If the layout's root element is not a
      // LinearLayout, bind throws a ClassCastException here rather than the missing-view error.
      // The argument order must mirror the constructor's parameter list exactly.
      return new LayoutMyspaceBinding((LinearLayout) rootView, aandqIcon, ayicon, buttonToLogin,
          changeName, diffText, ibtnSetting, ivComplain, ivNewLetter, ivTitleBack, linearData,
          llLogout, llMeAttention, llMeFans, llMeNotice, llMeScore, llMyspaceUserinfo, llResginorlog,
          messIcon, myspaceAandq, myspaceAycode, myspaceCircle, myspaceComplain, myspaceDiffdegree,
          myspaceFavor, myspaceFeedback, myspaceHasread, myspaceIvVip, myspaceLogout, myspaceMe,
          myspaceMessages, myspaceMicoCourse, myspaceRank, myspaceReadstatistics,
          myspaceResginorllog, myspaceSignin, myspaceTitle, myspaceUsername11, myspaceWordcollection,
          personIconCourse, profileImage11, promptLayout, reMySpaceQq, reSpeak, resgin,
          rlMyspaceTransCircle, rrAppGroup, rrChat, rrClock, rrSearchGroup, rrSummary, rrVipBuyLog,
          rrVipCenter, setting, settingChangeName, settingRecommend, textContent, titlebarTitle,
          tvMeAttention, tvMeFans, tvMeNotice, tvMeScore, tvMySpaceQq, tvMyspaceUserGrade,
          tvNewMessage, tvSummary, tvUserMode, userDisplay, vipDeadline, wordcollectionIcon);
    }
    // Converts the numeric id back into its full resource name, in the form package:id/entry, for
    // example ending in id/diff_text when that lookup broke out. That name is what makes the
    // message useful.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException needs no throws clause on bind or on either inflate
    // method, so callers are not forced to handle it. A typical message reads "Missing required
    // view with ID: " followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
