package com.zaldenix.headlinelibrary.ui.title;

/**
 * A title list that can reload itself (e.g. after the user's VIP state changed).
 */
public interface ITitleRefresh {
    void refreshTitleContent();
}
