package com.zaldenix.http.toolbox;

import com.zaldenix.http.BaseHttpResponse;

/** Result of {@link ExeProtocol#exe}; called on a background thread. */
public interface ProtocolResponse {
    void finish(BaseHttpResponse bhr);

    void error();
}
