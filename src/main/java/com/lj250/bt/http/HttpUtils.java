package com.lj250.bt.http;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Plain GET requests outside the app's API, answered on OkHttp's thread.
 */
public final class HttpUtils {

    private static final OkHttpClient client = new OkHttpClient();

    private HttpUtils() {
    }

    public static void request(String url, Callback callback) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(callback);
    }
}
