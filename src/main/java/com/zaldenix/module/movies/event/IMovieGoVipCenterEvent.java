package com.zaldenix.module.movies.event;

/**
 * Posted when a movie needs VIP; the app opens its VIP centre.
 */
public class IMovieGoVipCenterEvent {
}
