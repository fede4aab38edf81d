package com.zaldenix.headlinelibrary.ui.title;

/**
 * The older name of the drop-down headline list.
 */
public class DropdownTitleFragment extends DropdownTitleFragmentNew {
}
