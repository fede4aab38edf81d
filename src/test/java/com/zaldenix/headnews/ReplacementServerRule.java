// Test rule that starts the replacement for the maker's web services (stubs/server), for testing
// here, and points the app's HTTP clients at it through the standard proxy properties.
package com.zaldenix.headnews;

import org.junit.rules.ExternalResource;

import server.ReplacementServer;

/**
 * Use as a {@code @Rule} (one server per test) or a {@code @ClassRule} (one per class). Sets
 * http.proxyHost=127.0.0.1 and http.proxyPort=&lt;port&gt; while it is active and restores the
 * previous values afterwards.
 */
public class ReplacementServerRule extends ExternalResource {
    private static final String HOST = "http.proxyHost";
    private static final String PORT = "http.proxyPort";
    private static final String VM = "java.vm.name";

    private String oldHost;
    private String oldPort;
    private int port;

    @Override
    protected void before() throws Throwable {
        oldHost = System.getProperty(HOST);
        oldPort = System.getProperty(PORT);
        port = ReplacementServer.start();
        System.setProperty(HOST, "127.0.0.1");
        System.setProperty(PORT, String.valueOf(port));
        // Retrofit hands its callbacks to the main thread on Android, which it tells by the VM's name
        // when it first loads: let it see the Android host this is.
        String vm = System.getProperty(VM);
        System.setProperty(VM, "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, getClass().getClassLoader());
        } finally {
            System.setProperty(VM, vm);
        }
    }

    @Override
    protected void after() {
        ReplacementServer.stop();
        restore(HOST, oldHost);
        restore(PORT, oldPort);
    }

    public int getPort() {
        return port;
    }

    /** The running server, for reading its per-user state. */
    public ReplacementServer getServer() {
        return ReplacementServer.current();
    }

    private static void restore(String key, String value) {
        if (value == null) {
            System.clearProperty(key);
        } else {
            System.setProperty(key, value);
        }
    }
}
