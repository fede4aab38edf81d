package com.zaldenix.headlinelibrary.event;

/**
 * Posted when a headline screen needs VIP; the app opens its VIP centre.
 */
public class HeadlineGoVIPEvent {
}
