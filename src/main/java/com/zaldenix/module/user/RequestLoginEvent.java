package com.zaldenix.module.user;

/**
 * Posted by a module screen that needs a signed-in user.
 */
public class RequestLoginEvent {
}
