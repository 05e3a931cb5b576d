/*
 * Shows the online pharmacy as a web page in a BaseWebView. request checks the "WSYD" function
 * flag through FuncManager, shows UserPermissionView accordingly, and when open fetches the page
 * address for "WSYF" and loads it as the main URL. mOriginalUrl records the page the view lands
 * on, and the last URL interceptor opens any other URL it sees in a new PkWebActivity, so this
 * fragment stays on its landing page. The refresh button reloads the main URL and wipes history,
 * and the registered native handlers let the page hide the title bar or change its text.
 */
package com.nordaria.taiyibao.home.online;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordaria.pkweb.core.BaseWebView;
import com.nordaria.pkweb.core.IDoHistoryBack;
import com.nordaria.pkweb.urlinterceptor.KadAppDownInterceptor;
import com.nordaria.pkweb.urlinterceptor.PayUrlInterceptor;
import com.nordaria.pkweb.urlinterceptor.TelephoneInterceptor;
import com.nordaria.pkweb.urlinterceptor.WeiXinInterceptor;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.base.PKBaseFragment;
import com.nordaria.taiyibao.comm.manager.FuncManager;
import com.nordaria.taiyibao.model.H5UrlInfo;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.web.base.PKWebChromeClient;
import com.nordaria.taiyibao.web.base.PkWebActivity;
import com.nordaria.taiyibao.web.handler.CallVideoDoctorHandler;
import com.nordaria.taiyibao.web.handler.MapInterceptor;
import com.nordaria.taiyibao.web.handler.PKCommonHandler;
import com.nordaria.taiyibao.web.handler.RequestLoginParamsHandler;
import com.nordaria.taiyibao.widget.UserPermissionView;
import com.nordaria.utils.PKLogUtil;
import com.nordaria.utils.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OnlineWebFragment extends PKBaseFragment implements PKCommonHandler.ActionBarHiddenListener {

    private static final String TAG = "OnlineWebFragment";
    private BaseWebView mWebView;
    private ProgressBar mProgress;
    private String mMainUrl;
    private boolean mOpen;
    /**
     * Default title, shown until the page sets one and also passed as the title of pages opened in
     * PkWebActivity.
     */
    private String mTitleName = "网上药房";
    private View mTitleView;
    private TextView mTitleTv;
    /**
     * Recorded on a resource load after each main load; cleared before each new main load so it is
     * captured afresh.
     */
    public String mOriginalUrl;
    private UserPermissionView mPermissionView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_online_medicamentarius2;
    }

    @Override
    protected void injectViews(View rootView) {
        super.injectViews(rootView);
        mWebView = rootView.findViewById(R.id.baseWebView);
        mProgress = rootView.findViewById(R.id.pb_web_progress);
        mTitleView = rootView.findViewById(R.id.layout_web_title);
        mTitleTv = rootView.findViewById(R.id.tv_web_title);
        mTitleTv.setText(mTitleName);
        mPermissionView = rootView.findViewById(R.id.lyt_user_per);
        rootView.findViewById(R.id.iv_web_refresh).setOnClickListener(v -> refreshMainUrl());
    }

    private void buildUrlInterceptors() {
        mWebView.addUrlInterceptor(new PayUrlInterceptor(context, mWebView, this))
                .addUrlInterceptor(new WeiXinInterceptor(context))
                .addUrlInterceptor(new TelephoneInterceptor(context))
                .addUrlInterceptor(new KadAppDownInterceptor(context))
                .addUrlInterceptor(new MapInterceptor(context))
                .addUrlInterceptor((view, url) -> {
                    // Example: landing page X recorded, page then navigates to Y; Y differs from
                    // X, so PkWebActivity opens Y and true keeps this view on X. A URL equal to X,
                    // or any URL before mOriginalUrl is known, returns false and loads here.
                    PKLogUtil.d(TAG, "doInterceptor：" + url);
                    if (StringUtil.isNotNull(mOriginalUrl) && StringUtil.isNotNull(url) && !url.equals(mOriginalUrl) && context != null) {
                        Intent intent = PkWebActivity.getIntent(context, mTitleName, url);
                        // SINGLE_TOP stops a second PkWebActivity from being created when one is
                        // already on top.
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        context.startActivity(intent);
                        return true;
                    } else {
                        return false;
                    }
                });
    }


    private WebChromeClient getWebChromeClient() {
        return new PKWebChromeClient(context, mWebView.getResultBack()) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The progress bar follows the load percentage, 0 to 100.
                mProgress.setProgress(newProgress);
            }
        };
    }

    private WebViewClient getWebViewClient() {
        return new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                PKLogUtil.d(TAG, "onLoadResource: " + url);
                // While the current URL is the medicine transfer page, nothing is recorded, so the
                // page the transfer leads to becomes the landing URL.
                if(mWebView.getUrl() != null && mWebView.getUrl().contains("pukangbao.com/medicineTransfer")) return;
                // Only the first qualifying load sets the value; later resources of the same page
                // keep it.
                if(StringUtil.isNull(mOriginalUrl)) mOriginalUrl = mWebView.getUrl();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mProgress.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                mProgress.setVisibility(View.VISIBLE);
            }
        };
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Clients and interceptors are attached before request() loads anything, so the first
        // page's loads are seen.
        mWebView.setWebClientDelegate(getWebViewClient());
        mWebView.setWebChromeClient(getWebChromeClient());
        mWebView.bindLifecycle(this);

        buildUrlInterceptors();

        registerNativeHandler();
        request();

        mWebView.setOnKeyListener((v, keyCode, event) -> {
            // Back steps through web history first; with no history it returns false and the host
            // handles back.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
                    mWebView.goBack();
                    return true;
                }
            }
            return false;
        });
    }

    private void registerNativeHandler() {
        mWebView.registerHandler(new PKCommonHandler(context, mWebView).setHiddenListener(this));
        mWebView.registerHandler(new CallVideoDoctorHandler(context));
        mWebView.registerHandler(new RequestLoginParamsHandler(context, mWebView));
    }

    private void refreshMainUrl() {
        // Does nothing until request has found the function open and a main URL has arrived.
        if(mOpen && StringUtil.isNotNull(mMainUrl) && mWebView != null) {
            mOriginalUrl = null;
            mWebView.loadUrl(mMainUrl);
            // This one-shot callback clears history at the first history update after the reload
            // and then unregisters itself, so back cannot reach pages visited before the refresh.
            mWebView.getHistoryBack().registerCallBack(new IDoHistoryBack() {
                @Override
                public boolean doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                    view.clearHistory();
                    mWebView.getHistoryBack().unregisterCallBack(this);
                    return false;
                }
            });
        }
    }

    private void request() {
        mOpen = FuncManager.get().funIsOpen("WSYD", true);
        // The permission view is updated either way; when closed, nothing is fetched and the web
        // view stays empty.
        mPermissionView.show(mOpen, mTitleName);
        if(!mOpen) return;
        RequestHelper.getRxRequest().getPKH5Url("WSYF").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PKSubscriber<H5UrlInfo>(context) {
                    @Override
                    public void onSuccess(H5UrlInfo urlInfo) {
                        super.onSuccess(urlInfo);
                        // Reset before loading so onLoadResource records the new landing page.
                        mOriginalUrl = null;
                        // A missing or empty address leaves mMainUrl and the web view unchanged,
                        // so the refresh button stays inert.
                        if(urlInfo != null && StringUtil.isNotNull(urlInfo.getUrl())) {
                            mMainUrl = urlInfo.getUrl();
                            mWebView.loadMainUrl(mMainUrl);
                        }
                    }
                }.loading(context));
    }

    @Override
    public boolean webNeedBack() {
        return false;
    }

    @Override
    public void updateActionBarTitle(String title) {
        // Reached through PKCommonHandler, which registerNativeHandler gives this fragment as its
        // listener.
        if(mTitleTv != null) mTitleTv.setText(title);
    }

    @Override
    public void onHidden(boolean hidden) {
        if(mTitleView != null) {
            // Lets the page hide the native title bar or bring it back.
            mTitleView.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
    }
}
