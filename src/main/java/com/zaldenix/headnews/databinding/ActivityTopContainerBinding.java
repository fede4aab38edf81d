/*
 * Binds the views of activity_top_container to typed fields. inflate builds the view tree, and
 * bind resolves and checks the children in a fixed order. llRoot is not searched for like the
 * other views: it is the root view itself, so llRoot and getRoot return the same LinearLayout. A
 * missing child ends in a NullPointerException naming the first id not found.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zaldenix.headnews.R;
import com.zaldenix.headnews.view.CircleImageView;

@SuppressWarnings("all")
public final class ActivityTopContainerBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to LinearLayout; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout controlLayout;

    @NonNull
    public final TextView curarticleTitle;

    /**
     * The same object as rootView, not a separate child, so changes made through either reference
     * affect the one root layout.
     */
    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final ViewPager mViewPager;

    @NonNull
    public final ImageView mainPlay;

    @NonNull
    public final RelativeLayout playControl;

    @NonNull
    public final RelativeLayout rotateImageLayout;

    /**
     * The view under song_image must be a CircleImageView; a plain ImageView there fails the cast
     * in bind.
     */
    @NonNull
    public final CircleImageView songImage;

    @NonNull
    public final LinearLayout songInfoLayout;

    /**
     * Assigns the checked references; only bind calls it, because it performs no checks of its
     * own.
     */
    private ActivityTopContainerBinding(@NonNull LinearLayout rootView,
                                        @NonNull LinearLayout controlLayout,
                                        @NonNull TextView curarticleTitle, @NonNull LinearLayout llRoot,
                                        @NonNull ViewPager mViewPager, @NonNull ImageView mainPlay,
                                        @NonNull RelativeLayout playControl,
                                        @NonNull RelativeLayout rotateImageLayout,
                                        @NonNull CircleImageView songImage,
                                        @NonNull LinearLayout songInfoLayout) {
        this.rootView = rootView;
        this.controlLayout = controlLayout;
        this.curarticleTitle = curarticleTitle;
        this.llRoot = llRoot;
        this.mViewPager = mViewPager;
        this.mainPlay = mainPlay;
        this.playControl = playControl;
        this.rotateImageLayout = rotateImageLayout;
        this.songImage = songImage;
        this.songInfoLayout = songInfoLayout;
    }

    @Override
            @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTopContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false), so the root is neither given parent layout
        // parameters nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTopContainerBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach; when attachToParent is true the explicit addView
        // does it, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_top_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks control_layout and curarticle_title, takes the root as llRoot, then checks the
     * remaining six ids in the order written. The first absent one leaves the block with id still
     * set to it.
     */
    @NonNull
    public static ActivityTopContainerBinding bind(@NonNull View rootView) {
        // On a missing child view, id keeps its resource id for the error below.
        int id;
        // A failed lookup breaks out of this block to the error lines; success always returns from
        // inside it.
        missingId: {
            id = R.id.control_layout;
            LinearLayout controlLayout = ViewBindings.findChildViewById(rootView, id);
            if (controlLayout == null) {
                break missingId;
            }

            id = R.id.curarticle_title;
            TextView curarticleTitle = ViewBindings.findChildViewById(rootView, id);
            if (curarticleTitle == null) {
                break missingId;
            }

            // There is no lookup or null check here, so id still holds R.id.curarticle_title at
            // this point. A root that is not a LinearLayout throws ClassCastException before
            // mViewPager and the views after it are checked.
            LinearLayout llRoot = (LinearLayout) rootView;

            id = R.id.mViewPager;
            ViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
            if (mViewPager == null) {
                break missingId;
            }

            id = R.id.main_play;
            ImageView mainPlay = ViewBindings.findChildViewById(rootView, id);
            if (mainPlay == null) {
                break missingId;
            }

            id = R.id.play_control;
            RelativeLayout playControl = ViewBindings.findChildViewById(rootView, id);
            if (playControl == null) {
                break missingId;
            }

            id = R.id.rotate_image_layout;
            RelativeLayout rotateImageLayout = ViewBindings.findChildViewById(rootView, id);
            if (rotateImageLayout == null) {
                break missingId;
            }

            id = R.id.song_image;
            CircleImageView songImage = ViewBindings.findChildViewById(rootView, id);
            if (songImage == null) {
                break missingId;
            }

            id = R.id.song_info_layout;
            LinearLayout songInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (songInfoLayout == null) {
                break missingId;
            }

            // rootView is cast again here; this is the same object already stored as llRoot.
            return new ActivityTopContainerBinding((LinearLayout) rootView, controlLayout,
                    curarticleTitle, llRoot, mViewPager, mainPlay, playControl, rotateImageLayout,
                    songImage, songInfoLayout);
        }
        // Converts the numeric id to its package:id/entry name. For example, a missing song_image
        // gives a message ending in ":id/song_image".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
