/*
 * Binds the four required child views of activity_welcome, including a RoundProgressBar from the
 * core widget package, to typed fields. The inflate methods create the view tree and hand its root
 * to bind. bind resolves the children in a fixed order and throws a NullPointerException naming
 * the first id it cannot find.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenix.core.widget.RoundProgressBar;
import com.zaldenix.headnews.R;

@SuppressWarnings("all")
public final class ActivityWelcomeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A RelativeLayout child found under ll_root; it is a separate view from the LinearLayout
     * returned by getRoot.
     */
    @NonNull
    public final RelativeLayout llRoot;

    @NonNull
    public final RoundProgressBar progressBar;

    @NonNull
    public final ImageView welcomeBase;

    @NonNull
    public final ImageView welcomeChangepic;

    /**
     * Only bind calls this, once all four children have been found.
     */
    private ActivityWelcomeBinding(@NonNull LinearLayout rootView,
                                   @NonNull RelativeLayout llRoot, @NonNull RoundProgressBar progressBar,
                                   @NonNull ImageView welcomeBase, @NonNull ImageView welcomeChangepic) {
        this.rootView = rootView;
        this.llRoot = llRoot;
        this.progressBar = progressBar;
        this.welcomeBase = welcomeBase;
        this.welcomeChangepic = welcomeChangepic;
    }

    @Override
            @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root itself; when attachToParent is true, addView does
        // it and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_welcome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks ll_root, progressBar, welcome_base and welcome_changepic in that order. For example,
     * if only welcome_changepic is missing, the first three lookups succeed and the message names
     * welcome_changepic.
     */
    @NonNull
    public static ActivityWelcomeBinding bind(@NonNull View rootView) {
        // On a missing child view, id keeps its resource id for the error below.
        int id;
        // Any failed lookup breaks out of this block to the error lines below it.
        missingId: {
            id = R.id.ll_root;
            RelativeLayout llRoot = ViewBindings.findChildViewById(rootView, id);
            if (llRoot == null) {
                break missingId;
            }

            id = R.id.progressBar;
            // The view under progressBar must be a com.zaldenix.core RoundProgressBar, or this
            // assignment throws ClassCastException.
            RoundProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.welcome_base;
            ImageView welcomeBase = ViewBindings.findChildViewById(rootView, id);
            if (welcomeBase == null) {
                break missingId;
            }

            id = R.id.welcome_changepic;
            ImageView welcomeChangepic = ViewBindings.findChildViewById(rootView, id);
            if (welcomeChangepic == null) {
                break missingId;
            }

            // The root must be a LinearLayout; this cast runs only after all four children are
            // found.
            return new ActivityWelcomeBinding((LinearLayout) rootView, llRoot, progressBar,
                    welcomeBase, welcomeChangepic);
        }
        // getResourceName yields the package:id/entry form of the id, which becomes the end of the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
