/*
 * Gives a headline list a button that names the current type and opens a pop-up menu of every
 * type. buildArguments packs the page size, types, start index and flag, and newInstance attaches
 * them. A menu pick relabels the button and passes its index to selectType.
 */
package com.zaldenix.headlinelibrary.ui.title;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

/**
 * The headline list with a pop-up menu of its types.
 */
public class PopMenuTitleFragment extends BaseTitleFragment {

    public static PopMenuTitleFragment newInstance(Bundle args) {
        PopMenuTitleFragment fragment = new PopMenuTitleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /** pageSize items per page, the types offered, the type shown first, and a display flag. */
    public static Bundle buildArguments(int pageSize, String[] types, int index, boolean flag) {
        Bundle args = new Bundle();
        args.putInt(KEY_PAGE_SIZE, pageSize);
        args.putStringArray(KEY_TYPES, types);
        // Unlike the drop-down variant, the caller chooses the start type.
        args.putInt(KEY_INDEX, index);
        args.putBoolean(KEY_FLAG, flag);
        return args;
    }

    @Override
    protected void buildSelector(LinearLayout header) {
        final Button button = new Button(getContext());
        button.setText(label(types[currentIndex]));
        button.setOnClickListener(v -> {
            // A new menu is built on every tap. Each item's id and order are its index in types,
            // so the menu lists types in order and the clicked id indexes types directly; e.g. the
            // third item has id 2 and shows label(types[2]).
            PopupMenu menu = new PopupMenu(getContext(), button);
            for (int i = 0; i < types.length; i++) {
                menu.getMenu().add(0, i, i, label(types[i]));
            }
            menu.setOnMenuItemClickListener(item -> {
                // The label is updated before selectType, so the button names the picked type.
                button.setText(label(types[item.getItemId()]));
                selectType(item.getItemId());
                return true;
            });
            menu.show();
        });
        header.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
