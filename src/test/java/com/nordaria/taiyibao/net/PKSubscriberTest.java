/*
 * Builds a Retrofit Api whose OkHttpClient has an interceptor that either throws a given
 * IOException or returns a canned response with a chosen status and JSON body. Each call
 * subscribes a Recorder, a PKSubscriber subclass that stores what reached onSuccess, onApiError
 * and onError. The tests then check those fields together with Robolectric's toast record and
 * local broadcasts. The cases cover errorCode 0, a non-zero errorCode with and without handling or
 * hideApiToast, HTTP 500, an unknown host, a timeout and HTTP 401.
 */
package com.nordaria.taiyibao.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.nordaria.taiyibao.model.H5UrlInfo;
import com.nordaria.taiyibao.net.exception.ApiException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.GET;

/**
 * A reply goes through PKConverterFactory into a PKSubscriber, as RequestHelper wires them; an
 * OkHttp interceptor answers in place of the server.
 */
@RunWith(RobolectricTestRunner.class)
public class PKSubscriberTest {

    /**
     * One endpoint is enough because the interceptor ignores the path; the declared H5UrlInfo is
     * the type PKConverterFactory has to produce.
     */
    interface Api {
        @GET("home/getPKH5Url")
        Observable<H5UrlInfo> get();
    }

    private static Api api(int code, String body, IOException failure) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            // Throwing from the interceptor makes OkHttp fail the call with that exception, as a
            // lost connection or a timeout would.
            if (failure != null) throw failure;
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                    .code(code).message("status " + code)
                    .body(ResponseBody.create(MediaType.parse("application/json"), body)).build();
        }).build();
        // The host is never reached, because the interceptor returns before OkHttp opens a
        // connection.
        return new Retrofit.Builder().baseUrl("http://127.0.0.1/").client(client)
                .addConverterFactory(PKConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(Api.class);
    }

    /**
     * handles is what onApiError returns; the tests use it to see whether PKSubscriber still shows
     * its own toast when the override reports the error as dealt with.
     */
    private static class Recorder extends PKSubscriber<H5UrlInfo> {
        final boolean handles;
        H5UrlInfo success;
        ApiException apiError;
        Throwable error;

        Recorder(boolean handles) {
            super(RuntimeEnvironment.getApplication());
            this.handles = handles;
        }

        @Override
        public void onSuccess(H5UrlInfo info) {
            success = info;
        }

        @Override
        public boolean onApiError(ApiException e) {
            apiError = e;
            return handles;
        }

        /**
         * super.onError runs first, so PKSubscriber's own toast or broadcast still happens and the
         * recorder only adds its record.
         */
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            error = e;
        }
    }

    private static Recorder call(Api api, Recorder recorder) {
        // RxJava2CallAdapterFactory.create() makes synchronous calls and no scheduler is set, so
        // every field is filled by the time subscribe returns.
        api.get().subscribe(recorder);
        return recorder;
    }

    @Test
    public void successfulReplyReachesOnSuccess() {
        Recorder r = call(api(200, "{\"errorCode\":0,\"url\":\"http://127.0.0.1/page\"}", null), new Recorder(false));
        assertEquals("http://127.0.0.1/page", r.success.getUrl());
        assertNull(r.error);
        // The success path shows no toast at all.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void apiErrorCodeGoesToOnApiErrorAndToastUnlessHandled() {
        Api api = api(200, "{\"errorCode\":1009,\"errorMessage\":\"余额不足\"}", null);

        // With handles false, the error both reaches onApiError and produces a toast of its
        // errorMessage behind a fixed prefix.
        Recorder unhandled = call(api, new Recorder(false));
        assertNull(unhandled.success);
        assertEquals(1009, unhandled.apiError.getErrorCode());
        assertEquals("余额不足", unhandled.apiError.getErrorMessage());
        assertEquals("太医保：余额不足", ShadowToast.getTextOfLatestToast());

        // Clearing the recorded toasts makes the zero counts below reflect only the next two
        // calls.
        ShadowToast.reset();
        Recorder handled = call(api, new Recorder(true));
        assertEquals(1009, handled.apiError.getErrorCode());
        assertEquals(0, ShadowToast.shownToastCount());

        // hideApiToast, set before subscribing, suppresses the toast even though onApiError
        // returns false.
        Recorder quiet = new Recorder(false);
        quiet.hideApiToast();
        call(api, quiet);
        assertEquals(1009, quiet.apiError.getErrorCode());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void httpAndNetworkErrorsToastWithoutOnApiError() {
        // A 500 never reaches onApiError. The toast starts with the status code, and startsWith
        // allows whatever text follows it.
        Recorder http = call(api(500, "", null), new Recorder(false));
        assertNull(http.apiError);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("太医保：网络请求失败：http code is 500"));

        // UnknownHostException and SocketTimeoutException each map to their own fixed message.
        Recorder noNet = call(api(200, "", new UnknownHostException("no network")), new Recorder(false));
        assertNull(noNet.apiError);
        assertEquals("太医保：网络异常，请检查网络连接！", ShadowToast.getTextOfLatestToast());

        call(api(200, "", new SocketTimeoutException("timeout")), new Recorder(false));
        assertEquals("太医保：网络请求超时，请稍后重试！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void http401BroadcastsLoginTimeoutInsteadOfToast() {
        // Collects the action of every broadcast matching the login-timeout filter.
        List<String> actions = new ArrayList<>();
        Context app = RuntimeEnvironment.getApplication();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                actions.add(intent.getAction());
            }
        }, new IntentFilter("com.nordaria.taiyibao.broadcast_login_timeout"));

        call(api(401, "", null), new Recorder(false));
        // LocalBroadcastManager delivers through the main looper, so the paused Robolectric looper
        // must be idled before the receiver has run.
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one broadcast and no toast show that a 401 takes the login-timeout path instead
        // of the error toast.
        assertEquals(1, actions.size());
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
