package com.zaldenix.module.movies.data.local;

/**
 * The movies module's store of local info.
 */
public class InfoHelper {

    private static final InfoHelper INSTANCE = new InfoHelper();

    public static InfoHelper getInstance() {
        return INSTANCE;
    }
}
