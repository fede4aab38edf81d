package com.zaldenix.module.dl;

import java.util.List;

/**
 * Posted when a download is tapped; the app opens the matching screen.
 */
public class DLItemEvent {
    public List<BasicDLPart> items;
    public int position;

    public DLItemEvent(List<BasicDLPart> items, int position) {
        this.items = items;
        this.position = position;
    }
}
