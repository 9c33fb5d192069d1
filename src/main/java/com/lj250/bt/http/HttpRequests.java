/*
 * Sends one-off HTTP calls on a single static OkHttpClient that has none of ApiClient's
 * interceptors, cache or base URL and uses OkHttp's default timeouts, so nothing is added beyond
 * the headers each method sets. The void methods enqueue the call and report through the given
 * Callback, which OkHttp runs on a background thread; the methods returning Response block the
 * calling thread and leave closing the response to the caller. Some methods add the request-id and
 * signature headers t, s and e the same way ApiClient's signing interceptor does.
 */
package com.lj250.bt.http;

import com.google.gson.JsonObject;
import com.lj250.bt.utils.AppUtils;

import java.io.IOException;


import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class HttpRequests {

    private static final MediaType JSON_MEDIA_TYPE
            = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType FORM_MEDIA_TYPE
            = MediaType.parse("application/x-www-form-urlencoded");

    /**
     * All methods share this client, so their calls reuse one connection pool and dispatcher.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * A malformed URL or one that is not http or https makes url() throw IllegalArgumentException
     * before anything is sent.
     */
    public static void get(String endUrl, Callback callback) {
        Request request = new Request.Builder()
                .url(endUrl)
                .build();

        CLIENT.newCall(request).enqueue(callback);
    }


    public static void postJson(String url, JSONObject json,
                                Callback callback) {
        // The org.json object's toString gives compact JSON text, which is encoded as UTF-8
        // because of the media type's charset.
        RequestBody requestBody
                = RequestBody.create(JSON_MEDIA_TYPE, json.toString());
        Request request = new Request.Builder()
                .header("Content-type", "application/json; charset=utf-8")
                .header("Accept", "application/json")
                .url(url)
                .post(requestBody)
                .build();

        CLIENT.newCall(request).enqueue(callback);
    }

    /**
     * The authorization value is sent exactly as given, so any scheme prefix must already be part
     * of it; a null value makes header() throw.
     */
    public static void postJsonWithAuth(String url, JSONObject json,
                                Callback callback, String authorization) {
        RequestBody requestBody
                = RequestBody.create(JSON_MEDIA_TYPE, json.toString());
        Request request = new Request.Builder()
                .header("Content-type", "application/json; charset=utf-8")
                .header("Accept", "application/json")
                .header("Authorization", authorization)
                .url(url)
                .post(requestBody)
                .build();

        CLIENT.newCall(request).enqueue(callback);
    }

    /**
     * Takes a Gson JsonObject rather than an org.json one; its toString gives the JSON text.
     */
    public static void postJsonWithToken(String url, JsonObject json,
                                         Callback callback) {
        String stringBody = json.toString();
        RequestBody requestBody
                = RequestBody.create(JSON_MEDIA_TYPE, stringBody);
        // One request id feeds both header t and its signature in s, as in ApiClient.
        String rt = AppUtils.generateRequestId();
        Request request = new Request.Builder()
                .header("Content-type", "application/json; charset=utf-8")
                .header("Accept", "application/json")
                .header("t", rt)
                .header("s", AppUtils.sign(rt))
                .header("e", "N")
                .url(url)
                .post(requestBody)
                .build();

        CLIENT.newCall(request).enqueue(callback);
    }

    /**
     * The same signed POST as postJsonWithToken but blocking; on Android's main thread it throws
     * NetworkOnMainThreadException.
     */
    public static Response postJsonSync(String url, JsonObject json) throws IOException {
        String stringBody = json.toString();
        RequestBody requestBody
                = RequestBody.create(JSON_MEDIA_TYPE, stringBody);
        String rt = AppUtils.generateRequestId();
        Request request = new Request.Builder()
                .header("t", rt)
                .header("s", AppUtils.sign(rt))
                .header("e", "N")
                .url(url)
                .post(requestBody)
                .build();

        // The caller owns this Response and must close it, or its body, to release the connection.
        return CLIENT.newCall(request).execute();
    }

    public static Response getSync(String url) throws IOException {
        Request request = new Request.Builder()
                .url(url)
                .build();

        return CLIENT.newCall(request).execute();
    }

    /**
     * Signed GET with the same t, s and e headers, run synchronously.
     */
    public static Response getWithToken(String url) throws IOException {
        Request.Builder requestBuilder = new Request.Builder().url(url);
        String rt = AppUtils.generateRequestId();
        AppUtils.sign(AppUtils.generateRequestId());
        requestBuilder.header("t", rt)
            .header("s", AppUtils.sign(rt))
            .header("e", "N");

        return CLIENT.newCall(requestBuilder.build()).execute();
    }

    public static Response postSync(String url, JsonObject json) throws IOException {
        RequestBody requestBody
                = RequestBody.create(JSON_MEDIA_TYPE, json.toString());
        Request request = new Request.Builder()
                .header("Content-type", "application/json; charset=utf-8")
                .header("Accept", "application/json")
                .url(url)
                .post(requestBody)
                .build();

        return CLIENT.newCall(request).execute();
    }

    /**
     * The token is sent unchanged as the Authorization header.
     */
    public static Response postPlainSync(String url, JsonObject json, String token) throws IOException {
        RequestBody requestBody
                = RequestBody.create(JSON_MEDIA_TYPE, json.toString());
        Request request = new Request.Builder()
                .header("Content-type", "text/plain")
                .header("Accept", "application/json")
                .header("Authorization", token)
                .url(url)
                .post(requestBody)
                .build();
        return CLIENT.newCall(request).execute();
    }

    /**
     * The value must already be URL-encoded form text such as "a=1&b=2"; it is sent as given.
     */
    public static Response postForm(String url, String value) throws IOException {
        RequestBody requestBody
                = RequestBody.create(FORM_MEDIA_TYPE, value);
        Request request = new Request.Builder()
                .header("Content-type", "application/x-www-form-urlencoded")
                .header("Accept", "application/x-www-form-urlencoded")
                .url(url)
                .post(requestBody)
                .build();
        return CLIENT.newCall(request).execute();
    }

    public static void main(String[] args) {
        try {
            System.out.println("payString-->");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
