/*
 * Builds, once per process through a lazy singleton, the OkHttp client and Retrofit instance that
 * ApiService calls go through. Each request passes five application interceptors in the order they
 * are added: a connectivity check, signing headers, response logging, cache-control rewriting,
 * and, for requests with a body, shared device and token headers with a JSON body. Responses are
 * cached on disk under the app cache directory, and Retrofit tries the scalars converter before
 * this package's Gson converter. The constructor reads RootApplication and AppConf, so both must
 * be ready before the first getInstance call.
 */
package com.lj250.bt.http;

import android.util.Log;

import com.google.gson.GsonBuilder;
import com.lj250.bt.utils.AppUtils;
import com.lj250.bt.utils.ApplicationCache;
import com.lj250.bt.utils.StringUtils;
import com.lj250.zhaozhi.RootApplication;
import com.lj250.zhaozhi.sybase.http.QueryUtil;
import com.lj250.zhaozhi.sybase.model.SyUserBean;
import com.lj250.zhaozhi.sybase.utils.AppConf;

import api.ApiService;

import java.io.File;
import java.io.IOException;
import java.net.Proxy;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import retrofit2.Retrofit;

public class ApiClient {

    /**
     * ResultSubscriber also uses this tag for its error log.
     */
    public static String LOG_TAG = "SY_HTTP_LOG";

    /**
     * Declared volatile so that a thread seeing a non-null reference also sees the fields the
     * constructor set.
     */
    private static volatile ApiClient instance;

    protected ApiService apiService;
    private OkHttpClient okHttpClient;
    private Retrofit retrofit;

    public ApiClient(){
        // OkHttp Cache
        Cache cache = null;
        Interceptor requestInterceptor;
        Interceptor signInterceptor;
        Interceptor loggingInterceptor;
        Interceptor cacheInterceptor;
        OkHttpClient.Builder builder;
        File cacheDir = new File(RootApplication.getRootInstance().getCacheDir(), "responses");
        // 10485760 bytes is 10 MiB (10 × 1024 × 1024); OkHttp evicts older entries once the
        // directory grows past it.
        cache = new Cache(cacheDir, 10485760);

        requestInterceptor = (chain) -> proceedWithNetworkCheck(chain);
        //拦截设置签名信息
        signInterceptor = chain -> {
            Request.Builder builders = chain.request().newBuilder();
            // A fresh id is made for each request, and the same value goes into header t and into
            // AppUtils.sign for header s, so the two headers always belong together.
            String rt = AppUtils.generateRequestId();
            builders.addHeader("t", rt);
            builders.addHeader("s", AppUtils.sign(rt)) ;
            builders.addHeader("e", "N");
            Response response = chain.proceed(builders.build());
            return response;
        };
        // Logging Interceptor
        loggingInterceptor = chain -> {
            Request request = chain.request();

            long t1 = System.currentTimeMillis();
            Response response = chain.proceed(chain.request());
            long t2 = System.currentTimeMillis();
            MediaType mediaType = response.body().contentType();
            // string() reads the whole body into memory and uses up its one-shot stream, so the
            // response has to be rebuilt with a new body from the kept text; returning the
            // original would hand an exhausted body to the caller.
            String content = response.body().string();
            Log.d("sy_http", "RESPONSE_FROM: "+  request.url() + ", body :\n" + content);
            StringUtils.isEmpty(content);
            return response.newBuilder()
                    .body(ResponseBody.create(mediaType, content))
                    .build();
        };

        cacheInterceptor = chain -> {
            Request request = chain.request();
            CacheControl cacheControl;

            // maxAge 0 together with maxStale of 365 days lets OkHttp answer from any cached copy
            // up to a year old.
            cacheControl = new CacheControl.Builder()
                    .maxAge(0, TimeUnit.SECONDS)
                    .maxStale(365, TimeUnit.DAYS)
                    .build();
            //如果没有网络,强制使用缓存
            if (!ApplicationCache.isNetworkAvailable(RootApplication.getRootInstance())) {
                request = request.newBuilder().cacheControl(cacheControl).build();
            }
            Response response = chain.proceed(request);
            // Connectivity is checked again after the call, so the header that is written reflects
            // the state when the response came back.
            if (ApplicationCache.isNetworkAvailable(RootApplication.getRootInstance())) {
                int maxAge = 0;
                return response.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public ,max-age=" + maxAge)
                        .build();
            }else {
                // 60 × 60 × 24 × 28 = 2,419,200 seconds, that is 28 days.
                int maxStale = 60 * 60 * 24 * 28;
                return response.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                        .build();
            }
        };

        // 有请求体时添加公共请求头并重写请求体
        Interceptor loginTokenInterceptor = chain -> {
            Request request = chain.request();
            // The list needs at least three entries; with fewer, get(2) throws
            // IndexOutOfBoundsException and the request fails.
            List<String> signList = QueryUtil.buildSignParts();
            RequestBody oldBody = request.body();
            if (oldBody != null) {
                Buffer buffer = new Buffer();
                // Copies the body into a Buffer and reads it as UTF-8, so the body must be UTF-8
                // text; the original RequestBody is then replaced.
                oldBody.writeTo(buffer);
                String oldVal = buffer.readUtf8();
                String realBody = identityBody(oldVal);
                Log.d(LOG_TAG, "REQUEST: " + chain.request().url().url() + '\n' + realBody);
                // The new body is always labelled application/json, whatever media type the
                // original carried, for example a form body.
                RequestBody ebody = RequestBody.create(MediaType.parse("application/json"), realBody);
                // The token comes from the locally stored user; with no stored user, AuthToken is
                // sent as an empty string rather than left out.
                return chain.proceed(request.newBuilder()
                        .addHeader("xp1", signList.get(0))
                        .addHeader("xp2", signList.get(1))
                        .addHeader("xp3", signList.get(2))
                        .addHeader("xp4", AppConf.getAndroidId())
                        .addHeader("Referrer", "refer_app")
                        .addHeader("device", AppConf.getDeviceModel())
                        .addHeader("version", AppConf.getVersionName())
                        .addHeader("AuthToken", Optional.ofNullable(SyUserBean.localData())
                                .map(SyUserBean::getToken)
                                .orElse(""))
                        .method(request.method(), ebody).build());
            }
            // Requests with no body, such as a GET, get none of the headers above.
            return chain.proceed(request);
        };


        builder = new OkHttpClient.Builder();
        // OkHttp runs application interceptors in the order they are added, so the logger sees the
        // response only after the cache and token interceptors, and the request rewritten by the
        // last interceptor is the one sent.
        builder.addInterceptor(requestInterceptor);
        builder.addInterceptor(signInterceptor);
        builder.addInterceptor(loggingInterceptor);
        builder.addInterceptor(cacheInterceptor);
        builder.addInterceptor(loginTokenInterceptor);
        // Proxy.NO_PROXY makes every connection go direct and ignores any system proxy; connect
        // and read each time out after 20 seconds.
        okHttpClient = builder.cache(cache)
                .proxy(Proxy.NO_PROXY)
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();

        retrofit = new Retrofit.Builder()
                .baseUrl(AppConf.getServerHost())
                .addConverterFactory(retrofit2.converter.scalars.ScalarsConverterFactory.create())
                .addConverterFactory(com.lj250.bt.http.GsonConverterFactory.create(new GsonBuilder().create()))
                .addCallAdapterFactory(retrofit2.adapter.rxjava.RxJavaCallAdapterFactory.create())
                .client(okHttpClient)
                .build();

        apiService = retrofit.create(ApiService.class);
    }

    /**
     * Builds the shared client lazily; the second null check inside the lock stops two threads
     * that both saw null from building two clients.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (Object.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    /**
     * Creates a proxy for any other Retrofit interface on the same client, so it gets the same
     * interceptors, cache and converters.
     */
    public <T> T createService(Class<T> tclass) {
        return retrofit.create(tclass);
    }

    public ApiService getApiService() {
        return apiService;
    }

    /**
     * Queries connectivity, then proceeds with the unmodified request in both branches, so no
     * request is stopped at this point.
     */
    private static Response proceedWithNetworkCheck(Interceptor.Chain ucf) throws IOException {
        if (ConnectivityNetworkChecker.getInstance().isConnected()) {
            return ucf.proceed(ucf.request());
        } else {
            return ucf.proceed(ucf.request());
        }
    }

    /**
     * Returns its argument unchanged, so the body that is sent has the same text as the original.
     */
    private String identityBody(String oBody) {
       return oBody;
    }

    /**
     * Drops the final character; null and empty strings are returned as given.
     */
    private static String removeLastChar(String str) {
        if (str == null || str.length() == 0) {
            return str;
        }
        return str.substring(0, str.length() - 1);
    }

}
