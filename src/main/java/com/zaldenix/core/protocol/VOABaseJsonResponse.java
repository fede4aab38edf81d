package com.zaldenix.core.protocol;

import com.zaldenix.http.toolbox.BaseJSONResponse;

/**
 * The reply to a VOABaseJsonRequest; subclasses read their fields in extractBody.
 */
public abstract class VOABaseJsonResponse extends BaseJSONResponse {
}
