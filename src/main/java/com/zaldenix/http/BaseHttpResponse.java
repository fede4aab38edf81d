package com.zaldenix.http;

/**
 * A parsed reply. Subclasses read the body text into their own fields.
 */
public abstract class BaseHttpResponse {

    /** Reads the reply body; false when it could not be understood. */
    public abstract boolean parse(String body);
}
