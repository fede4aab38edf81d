package com.zaldenix.core.widget.subtitle;

/**
 * Told which word the user tapped in a TextPage.
 */
public interface TextPageSelectTextCallBack {
    void selectTextEvent(String selectText);
}
