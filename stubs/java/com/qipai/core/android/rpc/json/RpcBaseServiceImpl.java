/*
 * Stand-in for the in-house framework's RpcBaseServiceImpl (com.qipai.core.android.rpc.json),
 * which no registry serves: written from the app's own calls.
 */
package com.qipai.core.android.rpc.json;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

/**
 * Base of the app's services: network state, cache folder and the cache file's query string.
 */
public abstract class RpcBaseServiceImpl {

    protected abstract boolean isOnlineMode();

    protected abstract File getCacheDir();

    /**
     * The method followed by its params in key order, unencoded: "method?a=1&b=2", or just
     * "method" without params.
     */
    protected String buildQueryStringForCacheFile(String apiMethod, Map<String, String> params) {
        StringBuilder query = new StringBuilder(apiMethod);
        char separator = '?';
        if (params != null) {
            for (Map.Entry<String, String> entry : new TreeMap<String, String>(params).entrySet()) {
                query.append(separator).append(entry.getKey()).append('=').append(entry.getValue());
                separator = '&';
            }
        }
        return query.toString();
    }
}
