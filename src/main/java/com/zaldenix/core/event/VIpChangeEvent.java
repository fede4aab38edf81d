package com.zaldenix.core.event;

/**
 * Posted when the login state or the VIP state of the user has changed.
 */
public class VIpChangeEvent {
    public VIpChangeEvent() {
    }
}
