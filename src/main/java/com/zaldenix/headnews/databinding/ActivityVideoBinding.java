/*
 * Wraps the activity_video layout, whose only bound view is its root RelativeLayout. bind looks up
 * no children, so it fails only on a null root or a root of another type.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldenix.headnews.R;

@SuppressWarnings("all")
public final class ActivityVideoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The same object as rootView, exposed publicly under this name.
     */
    @NonNull
    public final RelativeLayout root;

    private ActivityVideoBinding(@NonNull RelativeLayout rootView,
                                 @NonNull RelativeLayout root) {
        this.rootView = rootView;
        this.root = root;
    }

    @Override
            @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, the explicit addView attaches the root, so parent must be
        // non-null in that case.
        View root = inflater.inflate(R.layout.activity_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoBinding bind(@NonNull View rootView) {
        // Without this check, casting null would succeed and a binding holding null would be
        // returned.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        RelativeLayout root = (RelativeLayout) rootView;

        return new ActivityVideoBinding((RelativeLayout) rootView, root);
    }
}
