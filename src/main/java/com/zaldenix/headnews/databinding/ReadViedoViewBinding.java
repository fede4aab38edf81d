/*
 * Binds the read_viedo_view layout to typed public fields: a RelativeLayout root holding a
 * TextureView, a SeekBar, a FocusedTextView, a SingleLineSubtitleView, several ImageViews,
 * TextViews and nested layouts. Callers get an instance from inflate, which inflates the layout
 * and hands its root to bind, or by calling bind on a tree they inflated themselves. bind resolves
 * the children in a fixed order and builds the binding only when every one was found. Otherwise it
 * throws, naming the first id it could not find, so a returned binding never has a null field.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenix.headlinelibrary.ui.content.FocusedTextView;
import com.zaldenix.headlinelibrary.ui.content.SingleLineSubtitleView;
import com.zaldenix.headnews.R;

public final class ReadViedoViewBinding implements ViewBinding {
    /**
     * The RelativeLayout that bind received, returned by getRoot; reVideo refers to this same
     * object.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout gestureBrightLayout;

    @NonNull
    public final ImageView gestureIvPlayerBright;

    @NonNull
    public final ImageView gestureIvPlayerVolume;

    @NonNull
    public final RelativeLayout gestureVolumeLayout;

    @NonNull
    public final TextView getureTvBrightPercentage;

    @NonNull
    public final TextView getureTvVolumePercentage;

    @NonNull
    public final FocusedTextView htVideoTitle;

    @NonNull
    public final ImageView imVideoMore;

    @NonNull
    public final ImageView imagePlayControl;

    @NonNull
    public final ImageView ivFullscreen;

    @NonNull
    public final ImageView ivVideoBack;

    @NonNull
    public final ImageView ivVideoCenter;

    @NonNull
    public final LinearLayout llVideoControl;

    /**
     * Not looked up by id: bind fills it by casting the root itself, so it is identical to
     * rootView.
     */
    @NonNull
    public final RelativeLayout reVideo;

    @NonNull
    public final RelativeLayout reVideoTop;

    @NonNull
    public final SeekBar seekbarVideo;

    @NonNull
    public final SingleLineSubtitleView singleLineSubtitleBottom;

    @NonNull
    public final TextView tvVideoCurTime;

    @NonNull
    public final TextView tvVideoTotalTime;

    @NonNull
    public final TextureView videoView;

    /**
     * Private, so the only way to get an instance is bind, which has already null-checked each
     * argument; the constructor only stores the references.
     */
    private ReadViedoViewBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout gestureBrightLayout,
            @NonNull ImageView gestureIvPlayerBright,
            @NonNull ImageView gestureIvPlayerVolume,
            @NonNull RelativeLayout gestureVolumeLayout,
            @NonNull TextView getureTvBrightPercentage,
            @NonNull TextView getureTvVolumePercentage,
            @NonNull FocusedTextView htVideoTitle,
            @NonNull ImageView imVideoMore, @NonNull ImageView imagePlayControl,
            @NonNull ImageView ivFullscreen, @NonNull ImageView ivVideoBack,
            @NonNull ImageView ivVideoCenter, @NonNull LinearLayout llVideoControl,
            @NonNull RelativeLayout reVideo, @NonNull RelativeLayout reVideoTop,
            @NonNull SeekBar seekbarVideo,
            @NonNull SingleLineSubtitleView singleLineSubtitleBottom,
            @NonNull TextView tvVideoCurTime, @NonNull TextView tvVideoTotalTime,
            @NonNull TextureView videoView) {
        this.rootView = rootView;
        this.gestureBrightLayout = gestureBrightLayout;
        this.gestureIvPlayerBright = gestureIvPlayerBright;
        this.gestureIvPlayerVolume = gestureIvPlayerVolume;
        this.gestureVolumeLayout = gestureVolumeLayout;
        this.getureTvBrightPercentage = getureTvBrightPercentage;
        this.getureTvVolumePercentage = getureTvVolumePercentage;
        this.htVideoTitle = htVideoTitle;
        this.imVideoMore = imVideoMore;
        this.imagePlayControl = imagePlayControl;
        this.ivFullscreen = ivFullscreen;
        this.ivVideoBack = ivVideoBack;
        this.ivVideoCenter = ivVideoCenter;
        this.llVideoControl = llVideoControl;
        this.reVideo = reVideo;
        this.reVideoTop = reVideoTop;
        this.seekbarVideo = seekbarVideo;
        this.singleLineSubtitleBottom = singleLineSubtitleBottom;
        this.tvVideoCurTime = tvVideoCurTime;
        this.tvVideoTotalTime = tvVideoTotalTime;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root's layout attributes that need a
     * parent are not applied; the caller must add getRoot to a container itself.
     */
    @NonNull
    public static ReadViedoViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to the inflater so the root's layout params are built from it, but always with
     * attach false. Attaching is done separately below, so bind receives the layout root and not
     * parent.
     */
    @NonNull
    public static ReadViedoViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.read_viedo_view, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly; with attach false, a null parent is allowed.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child under rootView in a fixed order and stops at the first one that
     * is absent. Each lookup is cast by type inference, so a view of another class under that id
     * throws ClassCastException at its assignment.
     */
    @NonNull
    public static ReadViedoViewBinding bind(@NonNull View rootView) {
        // Always holds the id of the lookup in progress, so that when the block is left early it
        // names the view that was missing.
        int id;
        // Leaving this labeled block by break skips the return and falls through to the error path
        // below; the only other way out is the return at its end.
        missingId: {
            // Each id is assigned before its lookup; without that assignment, the error would
            // report the previous view's id instead.
            id = R.id.gesture_bright_layout;
            RelativeLayout gestureBrightLayout = ViewBindings.findChildViewById(rootView, id);
            if (gestureBrightLayout == null) {
                break missingId;
            }

            id = R.id.gesture_iv_player_bright;
            ImageView gestureIvPlayerBright = ViewBindings.findChildViewById(rootView, id);
            if (gestureIvPlayerBright == null) {
                break missingId;
            }

            id = R.id.gesture_iv_player_volume;
            ImageView gestureIvPlayerVolume = ViewBindings.findChildViewById(rootView, id);
            if (gestureIvPlayerVolume == null) {
                break missingId;
            }

            id = R.id.gesture_volume_layout;
            RelativeLayout gestureVolumeLayout = ViewBindings.findChildViewById(rootView, id);
            if (gestureVolumeLayout == null) {
                break missingId;
            }

            id = R.id.geture_tv_bright_percentage;
            TextView getureTvBrightPercentage = ViewBindings.findChildViewById(rootView, id);
            if (getureTvBrightPercentage == null) {
                break missingId;
            }

            id = R.id.geture_tv_volume_percentage;
            TextView getureTvVolumePercentage = ViewBindings.findChildViewById(rootView, id);
            if (getureTvVolumePercentage == null) {
                break missingId;
            }

            id = R.id.ht_video_title;
            FocusedTextView htVideoTitle = ViewBindings.findChildViewById(rootView, id);
            if (htVideoTitle == null) {
                break missingId;
            }

            id = R.id.im_video_more;
            ImageView imVideoMore = ViewBindings.findChildViewById(rootView, id);
            if (imVideoMore == null) {
                break missingId;
            }

            id = R.id.image_play_control;
            ImageView imagePlayControl = ViewBindings.findChildViewById(rootView, id);
            if (imagePlayControl == null) {
                break missingId;
            }

            id = R.id.iv_fullscreen;
            ImageView ivFullscreen = ViewBindings.findChildViewById(rootView, id);
            if (ivFullscreen == null) {
                break missingId;
            }

            id = R.id.iv_video_back;
            ImageView ivVideoBack = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoBack == null) {
                break missingId;
            }

            id = R.id.iv_video_center;
            ImageView ivVideoCenter = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoCenter == null) {
                break missingId;
            }

            id = R.id.ll_video_control;
            LinearLayout llVideoControl = ViewBindings.findChildViewById(rootView, id);
            if (llVideoControl == null) {
                break missingId;
            }

            // The root is taken as reVideo without a lookup, so no missing-id check is needed
            // here; the cast throws ClassCastException if the layout root is not a RelativeLayout.
            RelativeLayout reVideo = (RelativeLayout) rootView;

            id = R.id.re_video_top;
            RelativeLayout reVideoTop = ViewBindings.findChildViewById(rootView, id);
            if (reVideoTop == null) {
                break missingId;
            }

            id = R.id.seekbar_video;
            SeekBar seekbarVideo = ViewBindings.findChildViewById(rootView, id);
            if (seekbarVideo == null) {
                break missingId;
            }

            id = R.id.single_line_subtitle_bottom;
            SingleLineSubtitleView singleLineSubtitleBottom = ViewBindings.findChildViewById(rootView, id);
            if (singleLineSubtitleBottom == null) {
                break missingId;
            }

            id = R.id.tv_video_cur_time;
            TextView tvVideoCurTime = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoCurTime == null) {
                break missingId;
            }

            id = R.id.tv_video_total_time;
            TextView tvVideoTotalTime = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoTotalTime == null) {
                break missingId;
            }

            id = R.id.video_view;
            TextureView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the root is cast again for rootView,
            // giving the same object as reVideo.
            return new ReadViedoViewBinding((RelativeLayout) rootView, gestureBrightLayout,
                    gestureIvPlayerBright, gestureIvPlayerVolume, gestureVolumeLayout,
                    getureTvBrightPercentage, getureTvVolumePercentage, htVideoTitle, imVideoMore,
                    imagePlayControl, ivFullscreen, ivVideoBack, ivVideoCenter, llVideoControl,
                    reVideo, reVideoTop, seekbarVideo, singleLineSubtitleBottom, tvVideoCurTime,
                    tvVideoTotalTime, videoView);
        }
        // Reached only through a break, with id still set to the failing lookup. For example, if
        // the seek bar is absent, id equals R.id.seekbar_video and getResourceName returns a
        // string of the form package:id/seekbar_video.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException instead of a binding with a null
        // field, so callers can rely on every public field being set.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
