/*
 * Hosts SearchFragment as the whole screen content, passing the "word" extra on as its argument,
 * and asks for recording permission (plus storage below API 30) when requstPerssiion is called.
 * The explanatory dialog and the system request go out together. onRequestPermissionsResult then
 * closes the dialog and shows one toast if any permission was refused.
 */
package com.zaldenix.headnews.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.zaldenix.core.widget.dialog.CustomToast;
import com.zaldenix.headnews.fragment.SearchFragment;
import com.zaldenix.headnews.fragment.dialog.PermissionDialogFragment;

/**
 * Search for words, sentences and articles: hosts SearchFragment. The extra "word" is searched
 * at once.
 */
public class SearchActivity extends FragmentActivity {

    private static final int REQUEST_RECORD = 1;
    private PermissionDialogFragment permissionDialogFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start: after recreation the fragment manager restores the existing
        // SearchFragment, so adding another would stack a second copy over android.R.id.content.
        if (savedInstanceState == null) {
            SearchFragment fragment = new SearchFragment();
            Bundle arguments = new Bundle();
            // A missing extra stores null, and the fragment receives it as is.
            arguments.putString("word", getIntent().getStringExtra("word"));
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }

    /**
     * 权限申请: recording (and, before API 30, storage) for sentence evaluation.
     */
    public void requstPerssiion() {
        String[] permissions = Build.VERSION.SDK_INT >= 30
                ? new String[]{Manifest.permission.RECORD_AUDIO}
                : new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        boolean granted = true;
        for (String permission : permissions) {
            // The &= keeps checking every entry, and granted stays true only if all of them are
            // granted, so one missing permission triggers a request for the whole array.
            granted &= ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            return;
        }
        // The dialog is kept in a field so the result callback can dismiss it.
        permissionDialogFragment = new PermissionDialogFragment();
        permissionDialogFragment.setContent(Build.VERSION.SDK_INT >= 30
                ? "录音权限：评测需要录音" : "读写权限：存储录音文件\n录音权限：评测需要录音");
        permissionDialogFragment.show(getSupportFragmentManager(), "Permission");
        ActivityCompat.requestPermissions(this, permissions, REQUEST_RECORD);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are left to the superclass call above.
        if (requestCode != REQUEST_RECORD) {
            return;
        }
        if (permissionDialogFragment != null) {
            permissionDialogFragment.dismiss();
        }
        // Returns at the first refusal so the toast appears only once; an empty result array, as
        // after an interrupted request, shows nothing.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                CustomToast.showToast(this, "录音或存储权限未开启，开启后可正常使用此功能", 1000);
                return;
            }
        }
    }
}
