package com.zaldenix.http.toolbox;

import com.zaldenix.http.BaseHttpRequest;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.ClientSession;

/**
 * Runs a protocol request in the background and reports to the callback on that background
 * thread: finish(response) with the parsed reply, or error() when the request failed or the
 * reply could not be read. The callback may be null.
 */
public class ExeProtocol {

    public static void exe(final BaseHttpRequest request, final ProtocolResponse callback) {
        final ClientSession session = ClientSession.getInstance();
        session.execute(new Runnable() {
            @Override
            public void run() {
                BaseHttpResponse response = session.getResponse(request);
                if (callback == null) {
                    return;
                }
                if (response != null) {
                    callback.finish(response);
                } else {
                    callback.error();
                }
            }
        });
    }
}
