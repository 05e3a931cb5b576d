/*
 * Process-wide holder that runs BaseRequest objects over one lazily built OkHttpClient. schedule
 * builds an RxJava chain: the request is emitted, moved to an io thread, given a token through
 * TokenChecker, turned into an OkHttp Request by buildRequest with the shared option, executed
 * synchronously and parsed into a JSONObject. That object is delivered on the main thread to the
 * request itself, acting as Observer. An exception in any step ends the stream through the
 * request's onError.
 */
package com.nordaria.taiyibao.net.request;

import com.nordaria.taiyibao.net.PKHttpClientOptionImpl;
import com.nordaria.taiyibao.net.core.PKHttpClientOption;
import com.nordaria.taiyibao.net.core.PKHttpClientOptionBuilder;
import com.nordaria.taiyibao.net.core.TokenChecker;
import com.nordaria.taiyibao.net.exception.PKHttpException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class OkHttpClientImpl {
    private static final String TAG = "OkHttpClientImpl-dev";

    private static OkHttpClientImpl instance;
    /**
     * Supplies headers and query parameters to every request, and interceptors and cookie jar to
     * the client.
     */
    private PKHttpClientOption mClientOption = new PKHttpClientOptionImpl();
    private OkHttpClient mClient;

    private OkHttpClientImpl() {

    }

    /**
     * The client is created on the first call and then reused, so mClientOption.options() is read
     * only once; all three timeouts are 30 seconds.
     */
    private OkHttpClient buildClient() {
        if (mClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS);
            if (mClientOption != null && mClientOption.options() != null) {
                builder = buildClientOption(builder, mClientOption.options());
            }
            mClient = builder.build();
        }

        return mClient;
    }

    private OkHttpClient.Builder buildClientOption(OkHttpClient.Builder builder, PKHttpClientOptionBuilder optionBuilder) {
        if (optionBuilder == null) {
            return builder;
        }

        if (optionBuilder.cookieJar != null) {
            builder.cookieJar(optionBuilder.cookieJar);
        }

        if (optionBuilder.interceptors != null && !optionBuilder.interceptors.isEmpty()) {
            for (Interceptor interceptor : optionBuilder.interceptors) {
                builder.addInterceptor(interceptor);
            }
        }

        if (optionBuilder.networkInterceptors != null && !optionBuilder.networkInterceptors.isEmpty()) {
            for (Interceptor interceptor : optionBuilder.networkInterceptors) {
                builder.addNetworkInterceptor(interceptor);
            }
        }

        return builder;
    }

    /**
     * Created on first use and then shared by every caller.
     */
    public static OkHttpClientImpl get() {
        if (instance == null) {
            instance = new OkHttpClientImpl();
        }
        return instance;
    }

    public <T> void schedule(BaseRequest<T> request) {
        // just emits the request once and completes, giving one onComplete per schedule, which
        // BaseRequest counts for retries.
        Observable.just(request)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .filter(new Predicate<BaseRequest<T>>() {
                    @Override
                    public boolean test(BaseRequest<T> request) throws Exception {
                        // Runs for every schedule, retries included, before buildRequest; the
                        // returned mark is stored on the request for the next call.
                        String tokenMark = TokenChecker.get().ensureToken(request.getTokenType(), request.getTokenMark());
                        request.setTokenMark(tokenMark);
                        // Always true; filter serves only to run the token step.
                        return true;
                    }
                })
                .map(new Function<BaseRequest<T>, Request>() {
                    @Override
                    public Request apply(BaseRequest<T> mtRequest) throws Exception {
                        return mtRequest.buildRequest(mClientOption);
                    }
                })
                .map(new Function<Request, JSONObject>() {
                    @Override
                    public JSONObject apply(Request request) throws Exception {
                        Response response = buildClient().newCall(request).execute();
                        // Any status other than 200, other 2xx included, becomes a PKHttpException
                        // with the code; the response is closed because its body is never read.
                        if (response.code() != 200) {
                            response.close();
                            throw new PKHttpException(response.code(),
                                    "http code:" + response.code() + ", message:" + response.message());
                        }

                        // A body that is not a JSON object throws JSONException, which reaches the
                        // request's onError.
                        return new JSONObject(response.body().string());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(request);
    }
}
