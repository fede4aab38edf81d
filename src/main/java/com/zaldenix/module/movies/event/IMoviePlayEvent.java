package com.zaldenix.module.movies.event;

/**
 * Posted when a movie starts playing, so other players pause.
 */
public class IMoviePlayEvent {
}
