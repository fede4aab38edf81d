package com.zaldenix.http.toolbox;

import com.zaldenix.http.BaseHttpRequest;

/** A request whose reply is read by a {@link BaseXMLResponse}. */
public abstract class BaseXMLRequest extends BaseHttpRequest {
}
