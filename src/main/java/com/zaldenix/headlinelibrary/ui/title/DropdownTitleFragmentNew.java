/*
 * Supplies a headline list's type selector as a drop-down spinner. buildArguments packs the page
 * size, the types and the flag, and newInstance attaches that bundle. The inherited
 * BaseTitleFragment state (types, currentIndex) then feeds buildSelector, whose picks go back
 * through selectType.
 */
package com.zaldenix.headlinelibrary.ui.title;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

/**
 * The headline list with a drop-down of its types.
 */
public class DropdownTitleFragmentNew extends BaseTitleFragment {

    public static DropdownTitleFragmentNew newInstance(Bundle args) {
        DropdownTitleFragmentNew fragment = new DropdownTitleFragmentNew();
        fragment.setArguments(args);
        return fragment;
    }

    /** pageSize items per page, the types offered, and whether to start at the first type. */
    public static Bundle buildArguments(int pageSize, String[] types, boolean flag) {
        Bundle args = new Bundle();
        args.putInt(KEY_PAGE_SIZE, pageSize);
        args.putStringArray(KEY_TYPES, types);
        // The start index is always 0 here, while the pop-up menu variant takes it as a parameter;
        // only the flag varies between callers.
        args.putInt(KEY_INDEX, 0);
        args.putBoolean(KEY_FLAG, flag);
        return args;
    }

    @Override
    protected void buildSelector(LinearLayout header) {
        Spinner spinner = new Spinner(getContext());
        String[] labels = new String[types.length];
        // One label per type, in the same order, so a spinner position is also an index into
        // types.
        for (int i = 0; i < types.length; i++) {
            labels[i] = label(types[i]);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_spinner_item, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // Shows the current type before the listener is attached; a later pick at position p calls
        // selectType(p).
        spinner.setSelection(currentIndex);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectType(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The spinner fills the header's width and wraps its height.
        header.addView(spinner, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
