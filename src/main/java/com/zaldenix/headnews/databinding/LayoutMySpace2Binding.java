/*
 * Binds the layout R.layout.layout_my_space2 to typed view references. The inflate methods build
 * the view tree from that layout and pass its root to bind. bind looks up each required child by
 * its R.id and then calls the private constructor, which stores each view in a public final field.
 * bind can also take a tree built elsewhere, as long as it holds all those ids. Lookups run in one
 * fixed order, and the first id with no matching child stops the binding with a
 * NullPointerException naming that id, so bind never returns a partly filled instance.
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
 * Meets the ViewBinding contract through getRoot. Every field is final and is set only in the
 * constructor, so a binding stays tied to the one view tree it was built from. To work with
 * another tree, build a new instance with bind or inflate instead of changing this one.
 */
public final class LayoutMySpace2Binding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the incoming view to LinearLayout, so this only works when
   * the layout's top element is a LinearLayout, and getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields, constructor parameters, their assignments and the lookups in bind all follow the same
   * sequence. Keeping those four lists aligned is what puts each view in its own field. This one
   * is filled from R.id.aandq_icon.
   */
  @NonNull
  public final ImageView aandqIcon;

  @NonNull
  public final ImageView ayicon;

  /**
   * Typed as RoundTextView from the com.flyco.roundview library, so callers get that class's API
   * without a cast.
   */
  @NonNull
  public final RoundTextView buttonToLogin;

  @NonNull
  public final ImageView changeName;

  @NonNull
  public final TextView diffText;

  @NonNull
  public final ImageView discoverIcon;

  /**
   * Stored as ImageButton rather than ImageView. bind only fills it when the XML element for
   * ibtn_setting is an ImageButton or a subclass, so code reading this field can rely on that
   * type.
   */
  @NonNull
  public final ImageButton ibtnSetting;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imgSpeak;

  @NonNull
  public final ImageView ivAppGroup;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivClock;

  @NonNull
  public final ImageView ivComplain;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final ImageView ivNewLetter;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final ImageView ivSatting;

  @NonNull
  public final ImageView ivSearchGroup;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageButton ivTitleBack;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout linearData;

  /**
   * This LinearLayout from ll_logout is separate from the RelativeLayout in myspaceLogout. Both
   * ids are required, so removing either one from the XML makes every bind call fail.
   */
  @NonNull
  public final LinearLayout llLogout;

  /**
   * Each ll_me_ container has a TextView lookup with the same suffix, such as tv_me_attention.
   * They are separate fields, and bind never checks that the text view sits inside its container,
   * because both are searched for from the root.
   */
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
  public final RelativeLayout myspaceCircle;

  @NonNull
  public final RelativeLayout myspaceComplain;

  @NonNull
  public final RelativeLayout myspaceDiffdegree;

  @NonNull
  public final RelativeLayout myspaceDiscover;

  @NonNull
  public final LinearLayout myspaceFavor;

  @NonNull
  public final RelativeLayout myspaceFeedback;

  @NonNull
  public final LinearLayout myspaceHasread;

  @NonNull
  public final ImageView myspaceLoginResgin;

  @NonNull
  public final RelativeLayout myspaceLogout;

  @NonNull
  public final RelativeLayout myspaceMe;

  @NonNull
  public final RelativeLayout myspaceMessages;

  @NonNull
  public final RelativeLayout myspaceMicoCourse;

  @NonNull
  public final RelativeLayout myspaceRank;

  @NonNull
  public final LinearLayout myspaceReadstatistics;

  @NonNull
  public final RelativeLayout myspaceResginorllog;

  @NonNull
  public final ImageButton myspaceSignin;

  @NonNull
  public final RelativeLayout myspaceTitle;

  /**
   * The field name keeps the trailing 11 of its id, myspace_username11, just as profileImage11
   * does for profile_image11. Field names mirror the ids they come from.
   */
  @NonNull
  public final TextView myspaceUsername11;

  @NonNull
  public final LinearLayout myspaceWordcollection;

  @NonNull
  public final ImageView personIcon;

  @NonNull
  public final ImageView personIconCourse;

  /**
   * Typed as the app's CircleImageView from com.zaldenix.headnews.view. An element of any class
   * that cannot be assigned to that type fails during bind.
   */
  @NonNull
  public final CircleImageView profileImage11;

  @NonNull
  public final LinearLayout promptLayout;

  @NonNull
  public final ImageView rankIcon;

  @NonNull
  public final RelativeLayout reMySpaceQq;

  @NonNull
  public final RelativeLayout reSpeak;

  /**
   * Typed Button, the only Button field in this binding.
   */
  @NonNull
  public final Button resgin;

  @NonNull
  public final RelativeLayout rlMyspaceTransCircle;

  @NonNull
  public final RelativeLayout rrAppGroup;

  @NonNull
  public final RelativeLayout rrChat;

  @NonNull
  public final RelativeLayout rrClock;

  @NonNull
  public final RelativeLayout rrDownload;

  @NonNull
  public final RelativeLayout rrSearchGroup;

  @NonNull
  public final LinearLayout rrSummary;

  @NonNull
  public final RelativeLayout rrVipCenter;

  @NonNull
  public final RelativeLayout setting;

  @NonNull
  public final RelativeLayout settingChangeName;

  @NonNull
  public final RelativeLayout settingRecommend;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView titlebarTitle;

  @NonNull
  public final ImageView transIcon;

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

  /**
   * Last field in the sequence. A view added to this binding needs a field, a constructor
   * parameter, an assignment and a lookup in bind, each at the matching position.
   */
  @NonNull
  public final ImageView wordcollectionIcon;

  /**
   * Private, so instances come only from bind, which has already shown that every argument is
   * non-null. The parameters are positional and many share a type. Swapping two ImageView
   * arguments, for example, would still compile but would store each view under the other's name.
   */
  private LayoutMySpace2Binding(@NonNull LinearLayout rootView, @NonNull ImageView aandqIcon,
      @NonNull ImageView ayicon, @NonNull RoundTextView buttonToLogin,
      @NonNull ImageView changeName, @NonNull TextView diffText, @NonNull ImageView discoverIcon,
      @NonNull ImageButton ibtnSetting, @NonNull ImageView icon, @NonNull ImageView imgSpeak,
      @NonNull ImageView ivAppGroup, @NonNull ImageView ivChat, @NonNull ImageView ivClock,
      @NonNull ImageView ivComplain, @NonNull ImageView ivDownload, @NonNull ImageView ivFeedback,
      @NonNull ImageView ivNewLetter, @NonNull ImageView ivQq, @NonNull ImageView ivSatting,
      @NonNull ImageView ivSearchGroup, @NonNull ImageView ivShare,
      @NonNull ImageButton ivTitleBack, @NonNull ImageView ivVip, @NonNull LinearLayout linearData,
      @NonNull LinearLayout llLogout, @NonNull LinearLayout llMeAttention,
      @NonNull LinearLayout llMeFans, @NonNull LinearLayout llMeNotice,
      @NonNull LinearLayout llMeScore, @NonNull LinearLayout llMyspaceUserinfo,
      @NonNull LinearLayout llResginorlog, @NonNull ImageView messIcon,
      @NonNull RelativeLayout myspaceAandq, @NonNull RelativeLayout myspaceAycode,
      @NonNull RelativeLayout myspaceCircle, @NonNull RelativeLayout myspaceComplain,
      @NonNull RelativeLayout myspaceDiffdegree, @NonNull RelativeLayout myspaceDiscover,
      @NonNull LinearLayout myspaceFavor, @NonNull RelativeLayout myspaceFeedback,
      @NonNull LinearLayout myspaceHasread, @NonNull ImageView myspaceLoginResgin,
      @NonNull RelativeLayout myspaceLogout, @NonNull RelativeLayout myspaceMe,
      @NonNull RelativeLayout myspaceMessages, @NonNull RelativeLayout myspaceMicoCourse,
      @NonNull RelativeLayout myspaceRank, @NonNull LinearLayout myspaceReadstatistics,
      @NonNull RelativeLayout myspaceResginorllog, @NonNull ImageButton myspaceSignin,
      @NonNull RelativeLayout myspaceTitle, @NonNull TextView myspaceUsername11,
      @NonNull LinearLayout myspaceWordcollection, @NonNull ImageView personIcon,
      @NonNull ImageView personIconCourse, @NonNull CircleImageView profileImage11,
      @NonNull LinearLayout promptLayout, @NonNull ImageView rankIcon,
      @NonNull RelativeLayout reMySpaceQq, @NonNull RelativeLayout reSpeak, @NonNull Button resgin,
      @NonNull RelativeLayout rlMyspaceTransCircle, @NonNull RelativeLayout rrAppGroup,
      @NonNull RelativeLayout rrChat, @NonNull RelativeLayout rrClock,
      @NonNull RelativeLayout rrDownload, @NonNull RelativeLayout rrSearchGroup,
      @NonNull LinearLayout rrSummary, @NonNull RelativeLayout rrVipCenter,
      @NonNull RelativeLayout setting, @NonNull RelativeLayout settingChangeName,
      @NonNull RelativeLayout settingRecommend, @NonNull TextView textContent,
      @NonNull TextView titlebarTitle, @NonNull ImageView transIcon,
      @NonNull TextView tvMeAttention, @NonNull TextView tvMeFans, @NonNull TextView tvMeNotice,
      @NonNull TextView tvMeScore, @NonNull TextView tvMySpaceQq,
      @NonNull TextView tvMyspaceUserGrade, @NonNull TextView tvNewMessage,
      @NonNull TextView tvSummary, @NonNull TextView tvUserMode, @NonNull RelativeLayout userDisplay,
      @NonNull TextView vipDeadline, @NonNull ImageView wordcollectionIcon) {
    // Plain stores with no checks or copies. The fields point into the live view tree, so changes
    // made through them show on screen.
    this.rootView = rootView;
    this.aandqIcon = aandqIcon;
    this.ayicon = ayicon;
    this.buttonToLogin = buttonToLogin;
    this.changeName = changeName;
    this.diffText = diffText;
    this.discoverIcon = discoverIcon;
    this.ibtnSetting = ibtnSetting;
    this.icon = icon;
    this.imgSpeak = imgSpeak;
    this.ivAppGroup = ivAppGroup;
    this.ivChat = ivChat;
    this.ivClock = ivClock;
    this.ivComplain = ivComplain;
    this.ivDownload = ivDownload;
    this.ivFeedback = ivFeedback;
    this.ivNewLetter = ivNewLetter;
    this.ivQq = ivQq;
    this.ivSatting = ivSatting;
    this.ivSearchGroup = ivSearchGroup;
    this.ivShare = ivShare;
    this.ivTitleBack = ivTitleBack;
    this.ivVip = ivVip;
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
    this.myspaceDiscover = myspaceDiscover;
    this.myspaceFavor = myspaceFavor;
    this.myspaceFeedback = myspaceFeedback;
    this.myspaceHasread = myspaceHasread;
    this.myspaceLoginResgin = myspaceLoginResgin;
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
    this.personIcon = personIcon;
    this.personIconCourse = personIconCourse;
    this.profileImage11 = profileImage11;
    this.promptLayout = promptLayout;
    this.rankIcon = rankIcon;
    this.reMySpaceQq = reMySpaceQq;
    this.reSpeak = reSpeak;
    this.resgin = resgin;
    this.rlMyspaceTransCircle = rlMyspaceTransCircle;
    this.rrAppGroup = rrAppGroup;
    this.rrChat = rrChat;
    this.rrClock = rrClock;
    this.rrDownload = rrDownload;
    this.rrSearchGroup = rrSearchGroup;
    this.rrSummary = rrSummary;
    this.rrVipCenter = rrVipCenter;
    this.setting = setting;
    this.settingChangeName = settingChangeName;
    this.settingRecommend = settingRecommend;
    this.textContent = textContent;
    this.titlebarTitle = titlebarTitle;
    this.transIcon = transIcon;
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
   * Narrows the return type from View to LinearLayout, so callers can use LinearLayout methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach. With a null parent the inflater has no container to
   * turn the root's layout_ attributes into layout params, so the caller adds the returned root to
   * a container later.
   */
  @NonNull
  public static LayoutMySpace2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches in two steps. The parent goes to the inflater only so it can build matching layout
   * params for the root, and the root is added with addView afterwards when attachToParent is
   * true. Passing true with a null parent reaches parent.addView and throws NullPointerException,
   * so a parent is required whenever attachToParent is true.
   */
  @NonNull
  public static LayoutMySpace2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false is needed because LayoutInflater.inflate returns the parent, not the new root,
    // when asked to attach. bind must receive the layout's own root to find its children.
    View root = inflater.inflate(R.layout.layout_my_space2, parent, false);
    // parent is only used inside this branch, so a null parent is fine while attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach. If a required child is missing, the root has already
    // been added to the parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry all the ids below, whether or not it came from
   * inflate. It fails in one of two ways. A missing id ends with the NullPointerException at the
   * bottom. An id found on a view of another class throws ClassCastException at the assignment,
   * because findChildViewById is generic and the cast happens when its result is stored in the
   * typed local.
   */
  @NonNull
  public static LayoutMySpace2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // error code below. The block is left normally only through its return statement, so the code
    // after it runs only for a missing view.
    missingId: {
      // id is set before each lookup, so at a break it still holds the id that failed. For
      // example, if every view up to R.id.iv_chat is found but iv_chat is not, id equals
      // R.id.iv_chat when the block is left, and none of the later lookups run.
      id = R.id.aandq_icon;
      // ViewBindings.findChildViewById searches the subtrees under rootView's children, not
      // rootView itself, and returns null when rootView is not a ViewGroup. Such a root therefore
      // fails on this first lookup. If two views share an id, the one under the earliest direct
      // child is found.
      ImageView aandqIcon = ViewBindings.findChildViewById(rootView, id);
      if (aandqIcon == null) {
        break missingId;
      }

      id = R.id.ayicon;
      ImageView ayicon = ViewBindings.findChildViewById(rootView, id);
      if (ayicon == null) {
        break missingId;
      }

      // RoundTextView is used only for this lookup. The XML element for button_to_login has to be
      // that class or a subclass, or this assignment throws ClassCastException.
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

      id = R.id.discover_icon;
      ImageView discoverIcon = ViewBindings.findChildViewById(rootView, id);
      if (discoverIcon == null) {
        break missingId;
      }

      // Declared ImageButton, like the lookups for iv_title_back and myspace_signin. An
      // ImageButton is an ImageView, but not the other way round, so a plain ImageView under this
      // id would fail the cast.
      id = R.id.ibtn_setting;
      ImageButton ibtnSetting = ViewBindings.findChildViewById(rootView, id);
      if (ibtnSetting == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.img_speak;
      ImageView imgSpeak = ViewBindings.findChildViewById(rootView, id);
      if (imgSpeak == null) {
        break missingId;
      }

      id = R.id.iv_app_group;
      ImageView ivAppGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivAppGroup == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_clock;
      ImageView ivClock = ViewBindings.findChildViewById(rootView, id);
      if (ivClock == null) {
        break missingId;
      }

      id = R.id.iv_complain;
      ImageView ivComplain = ViewBindings.findChildViewById(rootView, id);
      if (ivComplain == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_feedback;
      ImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.iv_new_letter;
      ImageView ivNewLetter = ViewBindings.findChildViewById(rootView, id);
      if (ivNewLetter == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      ImageView ivQq = ViewBindings.findChildViewById(rootView, id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.iv_satting;
      ImageView ivSatting = ViewBindings.findChildViewById(rootView, id);
      if (ivSatting == null) {
        break missingId;
      }

      id = R.id.iv_search_group;
      ImageView ivSearchGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchGroup == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // Declared ImageButton even though it shares the iv prefix of the ImageView lookups around
      // it. The declared type, not the prefix, decides what the XML must contain.
      id = R.id.iv_title_back;
      ImageButton ivTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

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

      id = R.id.myspace_circle;
      RelativeLayout myspaceCircle = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.myspace_discover;
      RelativeLayout myspaceDiscover = ViewBindings.findChildViewById(rootView, id);
      if (myspaceDiscover == null) {
        break missingId;
      }

      // A LinearLayout, unlike most myspace_ lookups, which are RelativeLayout; the same goes for
      // myspace_hasread, myspace_readstatistics and myspace_wordcollection. Changing one of these
      // tags in the XML means changing the type here, in the field and in the constructor
      // parameter together.
      id = R.id.myspace_favor;
      LinearLayout myspaceFavor = ViewBindings.findChildViewById(rootView, id);
      if (myspaceFavor == null) {
        break missingId;
      }

      id = R.id.myspace_feedback;
      RelativeLayout myspaceFeedback = ViewBindings.findChildViewById(rootView, id);
      if (myspaceFeedback == null) {
        break missingId;
      }

      id = R.id.myspace_hasread;
      LinearLayout myspaceHasread = ViewBindings.findChildViewById(rootView, id);
      if (myspaceHasread == null) {
        break missingId;
      }

      id = R.id.myspace_login_resgin;
      ImageView myspaceLoginResgin = ViewBindings.findChildViewById(rootView, id);
      if (myspaceLoginResgin == null) {
        break missingId;
      }

      id = R.id.myspace_logout;
      RelativeLayout myspaceLogout = ViewBindings.findChildViewById(rootView, id);
      if (myspaceLogout == null) {
        break missingId;
      }

      id = R.id.myspace_me;
      RelativeLayout myspaceMe = ViewBindings.findChildViewById(rootView, id);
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
      RelativeLayout myspaceRank = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.person_icon;
      ImageView personIcon = ViewBindings.findChildViewById(rootView, id);
      if (personIcon == null) {
        break missingId;
      }

      id = R.id.person_icon_course;
      ImageView personIconCourse = ViewBindings.findChildViewById(rootView, id);
      if (personIconCourse == null) {
        break missingId;
      }

      // The only lookup typed as the app's CircleImageView. The element for profile_image11 must
      // be that class or a subclass.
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

      id = R.id.rank_icon;
      ImageView rankIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankIcon == null) {
        break missingId;
      }

      id = R.id.re_my_space_qq;
      RelativeLayout reMySpaceQq = ViewBindings.findChildViewById(rootView, id);
      if (reMySpaceQq == null) {
        break missingId;
      }

      id = R.id.re_speak;
      RelativeLayout reSpeak = ViewBindings.findChildViewById(rootView, id);
      if (reSpeak == null) {
        break missingId;
      }

      // The only lookup typed Button.
      id = R.id.resgin;
      Button resgin = ViewBindings.findChildViewById(rootView, id);
      if (resgin == null) {
        break missingId;
      }

      id = R.id.rl_myspace_trans_circle;
      RelativeLayout rlMyspaceTransCircle = ViewBindings.findChildViewById(rootView, id);
      if (rlMyspaceTransCircle == null) {
        break missingId;
      }

      id = R.id.rr_app_group;
      RelativeLayout rrAppGroup = ViewBindings.findChildViewById(rootView, id);
      if (rrAppGroup == null) {
        break missingId;
      }

      id = R.id.rr_chat;
      RelativeLayout rrChat = ViewBindings.findChildViewById(rootView, id);
      if (rrChat == null) {
        break missingId;
      }

      id = R.id.rr_clock;
      RelativeLayout rrClock = ViewBindings.findChildViewById(rootView, id);
      if (rrClock == null) {
        break missingId;
      }

      id = R.id.rr_download;
      RelativeLayout rrDownload = ViewBindings.findChildViewById(rootView, id);
      if (rrDownload == null) {
        break missingId;
      }

      id = R.id.rr_search_group;
      RelativeLayout rrSearchGroup = ViewBindings.findChildViewById(rootView, id);
      if (rrSearchGroup == null) {
        break missingId;
      }

      // A LinearLayout even though it shares the rr_ prefix of the RelativeLayout lookups next to
      // it.
      id = R.id.rr_summary;
      LinearLayout rrSummary = ViewBindings.findChildViewById(rootView, id);
      if (rrSummary == null) {
        break missingId;
      }

      id = R.id.rr_vip_center;
      RelativeLayout rrVipCenter = ViewBindings.findChildViewById(rootView, id);
      if (rrVipCenter == null) {
        break missingId;
      }

      id = R.id.setting;
      RelativeLayout setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.setting_change_name;
      RelativeLayout settingChangeName = ViewBindings.findChildViewById(rootView, id);
      if (settingChangeName == null) {
        break missingId;
      }

      id = R.id.setting_recommend;
      RelativeLayout settingRecommend = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.trans_icon;
      ImageView transIcon = ViewBindings.findChildViewById(rootView, id);
      if (transIcon == null) {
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

      // Last lookup. Only after it succeeds is every local non-null, which lets the constructor
      // below take them all as @NonNull.
      id = R.id.wordcollection_icon;
      ImageView wordcollectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (wordcollectionIcon == null) {
        break missingId;
      }

      // The LinearLayout cast is checked only at runtime. A root that is a ViewGroup of another
      // class passes every lookup and then throws ClassCastException here, not the missing-view
      // error.
      return new LayoutMySpace2Binding((LinearLayout) rootView, aandqIcon, ayicon, buttonToLogin,
          changeName, diffText, discoverIcon, ibtnSetting, icon, imgSpeak, ivAppGroup, ivChat,
          ivClock, ivComplain, ivDownload, ivFeedback, ivNewLetter, ivQq, ivSatting, ivSearchGroup,
          ivShare, ivTitleBack, ivVip, linearData, llLogout, llMeAttention, llMeFans, llMeNotice,
          llMeScore, llMyspaceUserinfo, llResginorlog, messIcon, myspaceAandq, myspaceAycode,
          myspaceCircle, myspaceComplain, myspaceDiffdegree, myspaceDiscover, myspaceFavor,
          myspaceFeedback, myspaceHasread, myspaceLoginResgin, myspaceLogout, myspaceMe,
          myspaceMessages, myspaceMicoCourse, myspaceRank, myspaceReadstatistics, myspaceResginorllog,
          myspaceSignin, myspaceTitle, myspaceUsername11, myspaceWordcollection, personIcon,
          personIconCourse, profileImage11, promptLayout, rankIcon, reMySpaceQq, reSpeak, resgin,
          rlMyspaceTransCircle, rrAppGroup, rrChat, rrClock, rrDownload, rrSearchGroup, rrSummary,
          rrVipCenter, setting, settingChangeName, settingRecommend, textContent, titlebarTitle,
          transIcon, tvMeAttention, tvMeFans, tvMeNotice, tvMeScore, tvMySpaceQq,
          tvMyspaceUserGrade, tvNewMessage, tvSummary, tvUserMode, userDisplay, vipDeadline,
          wordcollectionIcon);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, such as one ending in id/iv_chat, so the message names the XML id
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws here instead of returning null, so it never produces a binding with empty
    // fields. A caller that binds a tree lacking any of these ids gets this exception and no
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
