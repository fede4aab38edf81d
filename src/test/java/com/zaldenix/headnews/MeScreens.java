package com.zaldenix.headnews;

import static com.zaldenix.headnews.AppDriver.*;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.zaldenix.headnews.activity.MainContainerActivity;


/** For the Me, discover and settings tests: the demo user logged in at start, and a page of the main screen. */
final class MeScreens {
    private MeScreens() {
    }

    /** Taps the tab and returns the view of its page's fragment. */
    static View page(MainContainerActivity main, int tab, Class<? extends Fragment> type) {
        main.findViewById(TABS[tab]).performClick();
        settle(200);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not on the main screen");
    }
}
