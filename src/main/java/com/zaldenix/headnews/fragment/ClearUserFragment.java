/*
 * A dialog that asks for the password before the account is cancelled. The confirm handler reads
 * the trimmed text, closes the dialog, then passes the result to the listener if there is one.
 */
package com.zaldenix.headnews.fragment;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaldenix.headnews.databinding.DialogClearUserBinding;

/**
 * Asks for the password before the account is cancelled. Confirm hands the typed password to
 * the listener (null when empty); cancel only closes the dialog.
 */
public class ClearUserFragment extends DialogFragment {

    private IDialogResultListener<String> listener;

    /**
     * Takes the raw listener type and stores it as a String listener without a check.
     */
    public void setOnResult(IDialogResultListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final DialogClearUserBinding binding = DialogClearUserBinding.inflate(inflater, container, false);
        binding.clearCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.clearConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read before dismiss; trimming means input of only spaces counts as empty and is
                // sent as null.
                String password = binding.passWord.getText().toString().trim();
                dismiss();
                if (listener != null) {
                    listener.onDataResult(password.isEmpty() ? null : password);
                }
            }
        });
        return binding.getRoot();
    }
}
