package com.zaldenix.http;

/**
 * One request of the protocol library: a full URL (query already built and encoded by the
 * subclass), a method, and the response class that reads the reply.
 */
public abstract class BaseHttpRequest {
    /** As in Volley's Request.Method. */
    public static final int GET = 0;
    public static final int POST = 1;

    private String absoluteURI;
    private int method = GET;

    public void setAbsoluteURI(String uri) {
        this.absoluteURI = uri;
    }

    public String getAbsoluteURI() {
        return absoluteURI;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public int getMethod() {
        return method;
    }

    public abstract BaseHttpResponse createResponse();
}
