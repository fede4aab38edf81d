/*
 * Holds typed references to the views of the footerview layout, whose root is a LinearLayout, so
 * callers can fill in and wire up the footer without looking views up by id. The inflate overloads
 * build the tree from R.layout.footerview and pass its root to bind, and code that already has a
 * root can call bind directly. bind resolves each required child in a fixed order and stops at the
 * first absent one, throwing with that id's resource name; otherwise it passes all references to
 * the private constructor. Many views come in pairs whose second id carries a _1 suffix, and each
 * member of a pair is looked up and checked on its own.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.view.CircleImageView;

public final class FooterviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView agree;

  @NonNull
  public final ImageView agree1;

  /**
   * bind sets up no relation between agreedText0 and agree or between any other views; it only
   * stores references, and any text, listeners or visibility are left to the caller.
   */
  @NonNull
  public final TextView agreedText0;

  @NonNull
  public final TextView agreedText1;

  @NonNull
  public final TextView audioAuthor;

  @NonNull
  public final RoundTextView btFoot;

  @NonNull
  public final RoundTextView btMoreComment;

  @NonNull
  public final LinearLayout commentItemCommentinfo1;

  @NonNull
  public final TextView commentItemContent;

  @NonNull
  public final TextView commentItemContent1;

  @NonNull
  public final TextView commentItemSendtime;

  @NonNull
  public final TextView commentItemSendtime1;

  @NonNull
  public final CircleImageView commentItemUserImage;

  @NonNull
  public final CircleImageView commentItemUserImage1;

  @NonNull
  public final TextView commentItemUsername;

  @NonNull
  public final TextView commentItemUsername1;

  @NonNull
  public final RecyclerView commentRecyclerView;

  @NonNull
  public final ImageView commentUserVip;

  @NonNull
  public final ImageView commentUserVip1;

  @NonNull
  public final ImageView ivPlaySound;

  /**
   * Not looked up by id: bind sets it to rootView cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final LinearLayout llUserComment;

  @NonNull
  public final ImageView noviplaba;

  @NonNull
  public final LinearLayout playSeekbar;

  @NonNull
  public final RelativeLayout rlUserComment1;

  @NonNull
  public final SeekBar sbAudio;

  @NonNull
  public final TextView tvAllTime;

  @NonNull
  public final TextView tvAudioMode;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvUsercommentTitle;

  @NonNull
  public final TextView tvWordNum;

  @NonNull
  public final TextView userImageText;

  @NonNull
  public final TextView userImageText1;

  /**
   * Private so instances come only from bind, which has checked every argument for null first; the
   * constructor just stores the references.
   */
  private FooterviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView agree,
      @NonNull ImageView agree1, @NonNull TextView agreedText0, @NonNull TextView agreedText1,
      @NonNull TextView audioAuthor, @NonNull RoundTextView btFoot,
      @NonNull RoundTextView btMoreComment, @NonNull LinearLayout commentItemCommentinfo1,
      @NonNull TextView commentItemContent, @NonNull TextView commentItemContent1,
      @NonNull TextView commentItemSendtime, @NonNull TextView commentItemSendtime1,
      @NonNull CircleImageView commentItemUserImage, @NonNull CircleImageView commentItemUserImage1,
      @NonNull TextView commentItemUsername, @NonNull TextView commentItemUsername1,
      @NonNull RecyclerView commentRecyclerView, @NonNull ImageView commentUserVip,
      @NonNull ImageView commentUserVip1, @NonNull ImageView ivPlaySound,
      @NonNull LinearLayout llFooter, @NonNull LinearLayout llUserComment,
      @NonNull ImageView noviplaba, @NonNull LinearLayout playSeekbar,
      @NonNull RelativeLayout rlUserComment1, @NonNull SeekBar sbAudio, @NonNull TextView tvAllTime,
      @NonNull TextView tvAudioMode, @NonNull TextView tvAuthor, @NonNull TextView tvCurrentTime,
      @NonNull TextView tvSource, @NonNull TextView tvUsercommentTitle,
      @NonNull TextView tvWordNum, @NonNull TextView userImageText,
      @NonNull TextView userImageText1) {
    this.rootView = rootView;
    this.agree = agree;
    this.agree1 = agree1;
    this.agreedText0 = agreedText0;
    this.agreedText1 = agreedText1;
    this.audioAuthor = audioAuthor;
    this.btFoot = btFoot;
    this.btMoreComment = btMoreComment;
    this.commentItemCommentinfo1 = commentItemCommentinfo1;
    this.commentItemContent = commentItemContent;
    this.commentItemContent1 = commentItemContent1;
    this.commentItemSendtime = commentItemSendtime;
    this.commentItemSendtime1 = commentItemSendtime1;
    this.commentItemUserImage = commentItemUserImage;
    this.commentItemUserImage1 = commentItemUserImage1;
    this.commentItemUsername = commentItemUsername;
    this.commentItemUsername1 = commentItemUsername1;
    this.commentRecyclerView = commentRecyclerView;
    this.commentUserVip = commentUserVip;
    this.commentUserVip1 = commentUserVip1;
    this.ivPlaySound = ivPlaySound;
    this.llFooter = llFooter;
    this.llUserComment = llUserComment;
    this.noviplaba = noviplaba;
    this.playSeekbar = playSeekbar;
    this.rlUserComment1 = rlUserComment1;
    this.sbAudio = sbAudio;
    this.tvAllTime = tvAllTime;
    this.tvAudioMode = tvAudioMode;
    this.tvAuthor = tvAuthor;
    this.tvCurrentTime = tvCurrentTime;
    this.tvSource = tvSource;
    this.tvUsercommentTitle = tvUsercommentTitle;
    this.tvWordNum = tvWordNum;
    this.userImageText = userImageText;
    this.userImageText1 = userImageText1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a non-null parent only supplies LayoutParams, and addView
    // below attaches when asked, so attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.footerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterviewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the absent view; a
    // full pass returns from inside the block and never reaches the code after it.
    missingId: {
      id = R.id.agree;
      // findChildViewById searches the root's descendants, not the root itself, and a null result
      // for no match is the only thing that causes a break.
      ImageView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.agree_1;
      ImageView agree1 = ViewBindings.findChildViewById(rootView, id);
      if (agree1 == null) {
        break missingId;
      }

      id = R.id.agreed_text_0;
      TextView agreedText0 = ViewBindings.findChildViewById(rootView, id);
      if (agreedText0 == null) {
        break missingId;
      }

      id = R.id.agreed_text_1;
      TextView agreedText1 = ViewBindings.findChildViewById(rootView, id);
      if (agreedText1 == null) {
        break missingId;
      }

      id = R.id.audio_author;
      TextView audioAuthor = ViewBindings.findChildViewById(rootView, id);
      if (audioAuthor == null) {
        break missingId;
      }

      id = R.id.bt_foot;
      // The generic return is cast to RoundTextView on assignment, so a view of a different class
      // under bt_foot throws ClassCastException instead of breaking out with a missing-id message.
      RoundTextView btFoot = ViewBindings.findChildViewById(rootView, id);
      if (btFoot == null) {
        break missingId;
      }

      id = R.id.bt_more_comment;
      RoundTextView btMoreComment = ViewBindings.findChildViewById(rootView, id);
      if (btMoreComment == null) {
        break missingId;
      }

      id = R.id.comment_item_commentinfo_1;
      LinearLayout commentItemCommentinfo1 = ViewBindings.findChildViewById(rootView, id);
      if (commentItemCommentinfo1 == null) {
        break missingId;
      }

      id = R.id.comment_item_content;
      TextView commentItemContent = ViewBindings.findChildViewById(rootView, id);
      if (commentItemContent == null) {
        break missingId;
      }

      id = R.id.comment_item_content_1;
      TextView commentItemContent1 = ViewBindings.findChildViewById(rootView, id);
      if (commentItemContent1 == null) {
        break missingId;
      }

      id = R.id.comment_item_sendtime;
      TextView commentItemSendtime = ViewBindings.findChildViewById(rootView, id);
      if (commentItemSendtime == null) {
        break missingId;
      }

      id = R.id.comment_item_sendtime_1;
      TextView commentItemSendtime1 = ViewBindings.findChildViewById(rootView, id);
      if (commentItemSendtime1 == null) {
        break missingId;
      }

      id = R.id.comment_item_user_image;
      // CircleImageView is the project's own class from com.zaldenix.headnews.view; the same
      // cast-on-assignment rule applies to both image lookups.
      CircleImageView commentItemUserImage = ViewBindings.findChildViewById(rootView, id);
      if (commentItemUserImage == null) {
        break missingId;
      }

      id = R.id.comment_item_user_image_1;
      CircleImageView commentItemUserImage1 = ViewBindings.findChildViewById(rootView, id);
      if (commentItemUserImage1 == null) {
        break missingId;
      }

      id = R.id.comment_item_username;
      TextView commentItemUsername = ViewBindings.findChildViewById(rootView, id);
      if (commentItemUsername == null) {
        break missingId;
      }

      id = R.id.comment_item_username_1;
      TextView commentItemUsername1 = ViewBindings.findChildViewById(rootView, id);
      if (commentItemUsername1 == null) {
        break missingId;
      }

      id = R.id.comment_recycler_view;
      // Only the view's presence is checked; no adapter or layout manager is attached here, and a
      // RecyclerView without a layout manager lays out no items, so the caller must supply both.
      RecyclerView commentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (commentRecyclerView == null) {
        break missingId;
      }

      id = R.id.comment_user_vip;
      ImageView commentUserVip = ViewBindings.findChildViewById(rootView, id);
      if (commentUserVip == null) {
        break missingId;
      }

      id = R.id.comment_user_vip_1;
      ImageView commentUserVip1 = ViewBindings.findChildViewById(rootView, id);
      if (commentUserVip1 == null) {
        break missingId;
      }

      id = R.id.iv_play_sound;
      ImageView ivPlaySound = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaySound == null) {
        break missingId;
      }

      // Sits in alphabetical order among the lookups but needs no null check, since the root
      // itself is used; a root that is not a LinearLayout throws ClassCastException here, after
      // the earlier ids have passed.
      LinearLayout llFooter = (LinearLayout) rootView;

      id = R.id.ll_user_comment;
      LinearLayout llUserComment = ViewBindings.findChildViewById(rootView, id);
      if (llUserComment == null) {
        break missingId;
      }

      id = R.id.noviplaba;
      ImageView noviplaba = ViewBindings.findChildViewById(rootView, id);
      if (noviplaba == null) {
        break missingId;
      }

      id = R.id.play_seekbar;
      LinearLayout playSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (playSeekbar == null) {
        break missingId;
      }

      id = R.id.rl_user_comment_1;
      RelativeLayout rlUserComment1 = ViewBindings.findChildViewById(rootView, id);
      if (rlUserComment1 == null) {
        break missingId;
      }

      id = R.id.sb_audio;
      SeekBar sbAudio = ViewBindings.findChildViewById(rootView, id);
      if (sbAudio == null) {
        break missingId;
      }

      id = R.id.tv_all_time;
      TextView tvAllTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAllTime == null) {
        break missingId;
      }

      id = R.id.tv_audio_mode;
      TextView tvAudioMode = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioMode == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_usercomment_title;
      TextView tvUsercommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUsercommentTitle == null) {
        break missingId;
      }

      id = R.id.tv_word_num;
      TextView tvWordNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWordNum == null) {
        break missingId;
      }

      id = R.id.user_image_text;
      TextView userImageText = ViewBindings.findChildViewById(rootView, id);
      if (userImageText == null) {
        break missingId;
      }

      // Last check; once it passes, every field is non-null, which matches the @NonNull
      // annotations.
      id = R.id.user_image_text_1;
      TextView userImageText1 = ViewBindings.findChildViewById(rootView, id);
      if (userImageText1 == null) {
        break missingId;
      }

      // rootView is cast again for the private rootView field, giving the same object as llFooter.
      return new FooterviewBinding((LinearLayout) rootView, agree, agree1, agreedText0, agreedText1,
          audioAuthor, btFoot, btMoreComment, commentItemCommentinfo1, commentItemContent,
          commentItemContent1, commentItemSendtime, commentItemSendtime1, commentItemUserImage,
          commentItemUserImage1, commentItemUsername, commentItemUsername1, commentRecyclerView,
          commentUserVip, commentUserVip1, ivPlaySound, llFooter, llUserComment, noviplaba,
          playSeekbar, rlUserComment1, sbAudio, tvAllTime, tvAudioMode, tvAuthor, tvCurrentTime,
          tvSource, tvUsercommentTitle, tvWordNum, userImageText, userImageText1);
    }
    // If comment_user_vip and tv_source are both absent, the lookups stop at comment_user_vip
    // because it is checked first, so only that name appears; once it exists, the next bind
    // reports tv_source.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the resource name, never as a
    // null field in a returned binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
