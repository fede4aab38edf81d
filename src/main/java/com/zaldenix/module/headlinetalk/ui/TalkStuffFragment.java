package com.zaldenix.module.headlinetalk.ui;

import android.os.Bundle;

import com.zaldenix.headlinelibrary.ui.title.DropdownTitleFragmentNew;

/**
 * The talk-show videos of one type; taps are posted like the other headline lists.
 */
public class TalkStuffFragment extends DropdownTitleFragmentNew {

    public static TalkStuffFragment newInstance(Bundle args) {
        TalkStuffFragment fragment = new TalkStuffFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static Bundle buildArguments(String type) {
        return DropdownTitleFragmentNew.buildArguments(10, new String[]{type}, false);
    }
}
