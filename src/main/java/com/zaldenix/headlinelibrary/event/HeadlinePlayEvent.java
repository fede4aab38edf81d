package com.zaldenix.headlinelibrary.event;

/**
 * Posted when headline media starts playing, so other players pause.
 */
public class HeadlinePlayEvent {
}
