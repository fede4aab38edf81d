package com.zaldenix.module.favor.event;

import com.zaldenix.module.favor.data.model.BasicFavorPart;

import java.util.List;

/**
 * Posted when a favourite is tapped; the app opens the matching screen.
 */
public class FavorItemEvent {
    public List<BasicFavorPart> items;
    public int position;

    public FavorItemEvent(List<BasicFavorPart> items, int position) {
        this.items = items;
        this.position = position;
    }
}
