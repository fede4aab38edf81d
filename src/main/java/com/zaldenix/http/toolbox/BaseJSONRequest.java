package com.zaldenix.http.toolbox;

import com.zaldenix.http.BaseHttpRequest;

/** A request whose reply is read by a {@link BaseJSONResponse}. */
public abstract class BaseJSONRequest extends BaseHttpRequest {
}
