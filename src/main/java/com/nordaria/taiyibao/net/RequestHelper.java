/*
 * Builds Retrofit RequestService instances on top of OkHttp clients configured here. The main
 * client is a lazily built, shared singleton. It stores cookies persistently and stamps every
 * request with device and app query parameters plus an apptype header. It then runs a logging
 * interceptor and an SDK network interceptor. Other factories change parts of that setup: a Gson
 * converter, a three-second timeout, progress-wrapped response bodies, or a bare client with
 * timeouts only.
 */
package com.nordaria.taiyibao.net;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import sdk.AppSdk;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.nordaria.taiyibao.comm.AppConfig;
import com.nordaria.taiyibao.comm.UrlRemote;
import com.nordaria.utils.CoreUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RequestHelper {

    private static final int TIME_OUT = 30;// 请求超时时间（秒）
    private static final int SHORT_TIME_OUT = 3;// 请求短超时时间（秒）
    public static final String TAG = "taiyibao";

    /**
     * Volatile so the double-checked lock in getRequestService never hands another thread a
     * half-built service.
     */
    private static volatile RequestService mRequestService;
    private static Retrofit shortTimeOutRetrofit;


    private RequestHelper() {
    }

    /**
     * Only drops the reference: callers holding the old service keep its client, and the next
     * getRequestService call builds a new client, cookie jar and service.
     */
    public static void clearRequestService() {
        mRequestService = null;
    }

    /**
     * 设置OkHttpClient的相关信息
     *
     * @param timeout 超时时间
     */
    private static OkHttpClient.Builder getOkHttpClientBuilder(int timeout) {
        // MyInterceptor is an application interceptor, so it runs before both network
        // interceptors, and the logger and the SDK interceptor see the added parameters and
        // header. Cookies are kept through a persistor backed by the app's SharedPreferences, so
        // they outlast the process; each call builds a new jar over that storage.
        return new OkHttpClient.Builder()
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS)
                .cookieJar(new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(CoreUtil.getApp())))
                .addInterceptor(new MyInterceptor())
                .addNetworkInterceptor(getLoggingInterceptor())
                .addNetworkInterceptor(AppSdk.get().getInterceptor());
    }

    /**
     * Sets timeouts only, with no cookie jar and no interceptors, so requests carry none of
     * MyInterceptor's parameters or header.
     */
    public static OkHttpClient.Builder getGeneOkHttpClientBuilder(int timeout) {
        return new OkHttpClient.Builder()
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS);
    }


    private static class MyInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // setEncodedQueryParameter replaces any parameter of the same name, so a caller's own
            // staticVersion, for example, is overwritten rather than duplicated.
            HttpUrl httpUrl = request.url().newBuilder()
                    .setEncodedQueryParameter("staticTerminal", "tai_yi_bao")
                    .setEncodedQueryParameter("staticVersion", AppConfig.VERSION_NAME)
                    .setEncodedQueryParameter("staticCid", AppConfig.getClientId())
                    .setEncodedQueryParameter("staticPhoneModel", getPhoneModel())
                    .setEncodedQueryParameter("staticOsVersion", getOsVersion())
                    .build();
            // addHeader appends, so a request that already has an apptype header goes out with
            // two.
            request = request.newBuilder().url(httpUrl).addHeader("apptype", "taiyibao").build();
            return chain.proceed(request);
        }
    }

    /**
     * Matches getOkHttpClientBuilder except that HeaderInterceptor takes MyInterceptor's place as
     * the application interceptor.
     */
    private static OkHttpClient.Builder getOkHttpClientBuilderNew(int timeout) {
        return new OkHttpClient.Builder()
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS)
                .cookieJar(new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(CoreUtil.getApp())))
                .addInterceptor(new HeaderInterceptor())
                .addNetworkInterceptor(getLoggingInterceptor())
                .addNetworkInterceptor(AppSdk.get().getInterceptor());
    }

    /**
     * 快速设定RxJava2Request
     */
    private static RequestService getRequestService() {
        // The outer check keeps the common path free of locking. The inner check stops two threads
        // that both saw null from each building a service.
        if (mRequestService == null) {
            synchronized (RequestHelper.class) {
                if (mRequestService == null) {
                    mRequestService = new Retrofit.Builder()
                            .baseUrl(UrlRemote.URL_HOME)
                            .addConverterFactory(PKConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .client(getOkHttpClientBuilder(TIME_OUT).build())
                            .build()
                            .create(RequestService.class);
                }
            }
        }
        return mRequestService;
    }

    //外部调用
    public static RequestService getRxRequest() {
        return getRequestService();
    }

    public static RequestService getRxRequest(Context context) {
        return getRequestService();
    }

    /**
     * Builds a new client and service on every call, with Gson parsing responses instead of
     * PKConverterFactory; nothing is cached.
     */
    public static RequestService getRxRequestWithoutApiException(Context context) {
        return new Retrofit.Builder()
                .baseUrl(UrlRemote.URL_HOME)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(getOkHttpClientBuilder(TIME_OUT).build())
                .build()
                .create(RequestService.class);
    }

    public static RequestService getShortRequest(Context context) {
        if (shortTimeOutRetrofit == null) {
            shortTimeOutRetrofit = new Retrofit.Builder()
                    .baseUrl(UrlRemote.URL_HOME)
                    .addConverterFactory(PKConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(getOkHttpClientBuilder(SHORT_TIME_OUT).build())
                    .build();
        }
        // Retrofit.create returns a new proxy each call, but every proxy shares the one
        // short-timeout client built above.
        return shortTimeOutRetrofit.create(RequestService.class);
    }

    /**
     * 下载进度
     */
    public static RequestService getProgressRequest(Context context) {
        // No timeouts, cookies or identity interceptor are set here, so OkHttp's default timeouts
        // apply and requests go out unmodified.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // The body is swapped after the call returns, so the caller reads the
                        // ProgressResponseBody wrapper rather than the network body.
                        Response response = chain.proceed(chain.request());
                        return response.newBuilder()
                                .body(new ProgressResponseBody(response.body()))
                                .build();
                    }
                }).build();

        // No call adapter is added, so service methods used through this instance must return
        // Call.
        return new Retrofit
                .Builder().baseUrl("http://192.168.8.154:8080/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build()
                .create(RequestService.class);
    }

    /**
     * 日志拦截器
     */
    public static HttpLoggingInterceptor getLoggingInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.i(TAG, message);
            }
        });
        // At NONE the interceptor passes traffic through and writes nothing. Raising the level
        // here enables logging on every client built by getOkHttpClientBuilder or
        // getOkHttpClientBuilderNew.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        return httpLoggingInterceptor;
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 小工具：直接来个纯净的Request
     */
    public static RequestService getSimpleRequest(String baseUrl) {
        // No converter or call adapter is added, so only Retrofit's built-in body types and Call
        // work. baseUrl must end in '/', or Retrofit throws. Callbacks come on the main thread, as
        // on a device (Retrofit tells Android by the VM's name, which a JVM host does not carry).
        return new Retrofit
                .Builder()
                .baseUrl(baseUrl)
                .callbackExecutor(executor.AppExecutors.getMainExecutor())
                .client(getGeneOkHttpClientBuilder(TIME_OUT).build()).build().create(RequestService.class);
    }

    /**
     * Builds a new bare client and service on every call, with the PKConverterFactory and RxJava
     * adapters but none of the main client's cookies or identity parameters.
     */
    public static RequestService getGeneRxRequest() {
        OkHttpClient client = getGeneOkHttpClientBuilder(TIME_OUT).build();
        return new Retrofit.
                Builder().
                baseUrl("http://test.gene.example/")
                .addConverterFactory(PKConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build()
                .create(RequestService.class);
    }


}
