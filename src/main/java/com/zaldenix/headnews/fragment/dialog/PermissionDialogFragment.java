/*
 * Shows a dialog whose only content is a text the caller passes to setContent. onCreateView
 * inflates the generated binding and copies that text into its text view, so the text must be set
 * before the view is created.
 */
package com.zaldenix.headnews.fragment.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zaldenix.headnews.databinding.DialogFragmentPermissionBinding;

/**
 * Explains why a permission is asked while the system permission request is shown.
 */
public class PermissionDialogFragment extends DialogFragment {

    /**
     * Starts empty, so a dialog shown without setContent shows no text.
     */
    private String content = "";

    /**
     * Only onCreateView reads this field, so calling this after the view exists does not change
     * the text on screen.
     */
    public void setContent(String content) {
        this.content = content;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogFragmentPermissionBinding binding = DialogFragmentPermissionBinding.inflate(inflater, container, false);
        binding.permissionTvConent.setText(content);
        return binding.getRoot();
    }
}
