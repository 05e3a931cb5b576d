/*
 * Base for one HTTP call whose JSON reply is converted and handed to a SimplifyRequestListener.
 * Subclasses supply the path, query parameters, body and request method. schedule passes this
 * object to OkHttpClientImpl, which calls buildRequest on a worker thread and feeds the parsed
 * JSON back through the Observer callbacks on the main thread. onNext runs GlobalCheckCode and
 * result, and on a TokenInvalidException reschedules itself with tokenType 1, up to three times.
 * The loading UI and RequestLifecycle registration set up by loading are torn down in onError,
 * onComplete or onCancel.
 */
package com.nordaria.taiyibao.net.request;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.Nullable;

import com.nordaria.taiyibao.comm.UrlRemote;
import com.nordaria.taiyibao.net.GlobalCheckCode;
import com.nordaria.taiyibao.net.LoadingDelegate;
import com.nordaria.taiyibao.net.RequestLifecycle;
import com.nordaria.taiyibao.net.core.PKHttpClientOption;
import com.nordaria.taiyibao.net.exception.TokenInvalidException;
import com.nordaria.taiyibao.net.listener.IRequestLifecycle;
import com.nordaria.taiyibao.net.listener.SimplifyRequestListener;
import com.nordaria.utils.PKLogUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Set;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

public abstract class BaseRequest<T> implements Observer<JSONObject>, IRequestLifecycle {

    private static final String TAG = "BaseRequest";

    /**
     * Shared by every build of this object: buildRequest sets headers and URL on it, then the
     * subclass build adds method and body; on a retry both headers and URL are set again,
     * replacing the earlier ones.
     */
    protected Request.Builder builder = new Request.Builder();

    private Disposable disposable;

    private boolean mShowErrorToast = true;
    private boolean mShowLoading = false;
    private boolean mHideApiToast = false;

    /**
     * Held weakly so a pending request does not keep its Activity reachable; checkContext guards
     * each use.
     */
    private WeakReference<Activity> lifecycleRef;

    private SimplifyRequestListener<T> listener;
    /**
     * Remaining token retries; each TokenInvalidException in onNext uses one, and once it reaches
     * zero the error goes to onError.
     */
    private int retryCount = 3;
    /**
     * Passed to TokenChecker.ensureToken before each build; starts at 0 and becomes 1 after a
     * token-invalid reply.
     */
    private int tokenType = 0;
    /**
     * Stores the value returned by ensureToken, which is passed back to it on the next schedule.
     */
    private String tokenMark = "";
    /**
     * Completions of streams that handed over to a retry; these must not end the request.
     */
    private int pendingRetryCompletes = 0;

    protected abstract String url();

    protected abstract Request build(PKHttpClientOption option) throws Exception;

    protected abstract RequestBody buildBody() throws Exception;

    protected abstract Map<String, String> params() throws Exception;

    protected abstract T result(JSONObject json) throws Exception;

    private boolean checkContext() {
        return lifecycleRef != null && lifecycleRef.get() != null;
    }

    public BaseRequest<T> hideToast() {
        mShowErrorToast = false;
        return this;
    }

    public boolean noAddToken() {
        return false;
    }

    public String getDomain() {
       return "";
    }

    /**
     * A non-empty getDomain replaces the default host; null or "" falls back, so "/a" becomes
     * UrlRemote.URL_HOST_NEW + "/a".
     */
    private String createUrl(String url) {
        if(getDomain() != null && getDomain().length() > 0) {
            return getDomain()+url;
        } else {
            return UrlRemote.URL_HOST_NEW+url;
        }
    }


    public BaseRequest<T> hideApiToast() {
        mHideApiToast = true;
        return this;
    }

    protected Headers getExtHeader() {
        return null;
    }

    /**
     * Only called when getExtHeader() is non-null; set replaces an option header of the same name
     * instead of adding a second value.
     */
    private Headers joinHeader(Headers headers) {
        Set<String> existNames = getExtHeader().names();
        Headers.Builder builder = headers.newBuilder();
        for (String name : existNames) {
            builder.set(name, getExtHeader().get(name));
        }
        return builder.build();
    }

    /**
     * Runs on the io thread. Headers and URL must be on builder before build(option) reads it.
     */
    Request buildRequest(PKHttpClientOption option) throws Exception {
        if (option != null) {
            // noAddToken lets a subclass request the option's headers without the token.
            Headers headers = option.headers(noAddToken());
            if (headers != null) {
                if (getExtHeader() != null) {
                    headers = joinHeader(headers);
                }
                builder.headers(headers);
            }
        }

        Map<String, String> params = params();
        // Option parameters are merged into the subclass map, so on a shared key the option value
        // wins; if params() returns null, the option map is used directly.
        if (option != null && option.urlQueryParameter() != null && option.urlQueryParameter().size() > 0) {
            if (params == null) {
                params = option.urlQueryParameter();
            } else {
                params.putAll(option.urlQueryParameter());
            }
        }
        builder.url(appendParams(createUrl(url()), params));
        return build(option);
    }

    /**
     * Keys and values are encoded by Uri.Builder and appended after any existing query, e.g. "h/p"
     * with {a=1} gives "h/p?a=1".
     */
    private String appendParams(String url, Map<String, String> extraParams) {
        if (url == null || extraParams == null || extraParams.isEmpty()) {
            return url;
        }

        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (String key : extraParams.keySet())
            builder.appendQueryParameter(key, extraParams.get(key));

        return builder.build().toString();
    }

    /**
     * Call before schedule so onSubscribe shows the loader; registration lets the Activity's
     * lifecycle cancel this request.
     */
    public BaseRequest<T> loading(Activity activity) {
        mShowLoading = true;
        LoadingDelegate.getInstance().create(activity);
        lifecycleRef = new WeakReference<>(activity);
        if (checkContext()) {
            RequestLifecycle.get().register(lifecycleRef.get(), this);
        }
        return this;
    }

    /**
     * Also reused by onNext for retries with the same listener. Exceptions thrown while scheduling
     * are cleaned up here and reported through onFailed.
     */
    public void schedule(@Nullable SimplifyRequestListener<T> listener) {
        this.listener = listener;
        try {
            OkHttpClientImpl.get().schedule(this);
        } catch (Exception e) {
            Log.e(TAG, "schedule error: " + e.getMessage());
            if (mShowLoading) {
                LoadingDelegate.getInstance().dismissLoading();
            }
            if (checkContext()) {
                RequestLifecycle.get().unregister(lifecycleRef.get(), this);
            }
            if (this.listener != null) {
                this.listener.onFailed(e);
            }
        }
    }

    @Override
    public void onCancel() {
        PKLogUtil.w(TAG, this + " 取消请求");
        // Disposing stops further callbacks, so onComplete will not dismiss the loader; it is
        // dismissed here instead.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        if (mShowLoading) {
            LoadingDelegate.getInstance().dismissLoading();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Each retry subscribes again and replaces this, so onCancel disposes only the latest
        // stream.
        this.disposable = d;
        if (mShowLoading) {
            LoadingDelegate.getInstance().showLoading(null);
        }
    }

    @Override
    public void onNext(JSONObject json) {
        try {
            try {
                // Other exceptions from checkCode, result or the listener reach onError through
                // the outer catch.
                GlobalCheckCode.checkCode(json);
                if (listener != null) {
                    listener.onSuccess(result(json));
                }
            } catch (TokenInvalidException e) {
                PKLogUtil.e(TAG, "------token过期异常------", e);
                if (retryCount > 0) {
                    PKLogUtil.d(TAG, "尝试重试次数：" + retryCount);
                    retryCount--;
                    // The current stream still completes after this onNext; the counter makes
                    // onComplete skip that completion so loading and registration survive into the
                    // retry.
                    pendingRetryCompletes++;
                    // request a refreshed token on the retry
                    tokenType = 1;
                    schedule(listener);
                } else {
                    // After three retries, a fourth token-invalid reply fails the request.
                    onError(e);
                }
            }
        } catch (Exception ex) {
            PKLogUtil.e(TAG, "onNext error: " + ex.getMessage());
            onError(ex);
        }
    }

    @Override
    public void onError(Throwable t) {
        Log.e(TAG, "onError: " + t.getMessage());

        if (mShowLoading) {
            LoadingDelegate.getInstance().dismissLoading();
        }

        GlobalCheckCode.check(t, mShowErrorToast, mHideApiToast);

        if (checkContext()) {
            RequestLifecycle.get().unregister(lifecycleRef.get(), this);
        }

        if (listener != null) {
            listener.onFailed(t);
        }

        t.printStackTrace();
    }

    @Override
    public void onComplete() {
        // With one retry, the first stream's completion takes the counter from 1 to 0 and returns;
        // the retry's completion then does the cleanup.
        if (pendingRetryCompletes > 0) {
            pendingRetryCompletes--;
            return;
        }
        if (mShowLoading) {
            LoadingDelegate.getInstance().dismissLoading();
        }
        if (checkContext()) {
            RequestLifecycle.get().unregister(lifecycleRef.get(), this);
        }
    }

    int getTokenType() {
        return tokenType;
    }

    void setTokenMark(String tokenMark) {
        this.tokenMark = tokenMark;
    }

    String getTokenMark() {
        return tokenMark;
    }
}
