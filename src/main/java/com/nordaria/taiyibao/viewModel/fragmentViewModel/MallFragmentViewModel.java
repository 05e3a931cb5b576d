/*
 * Hosts a web page inside a WebView. initData configures the WebView, sends some URL schemes to
 * other apps, hands JavaScript dialogs to the fragment and keeps the file-chooser callback.
 * requestNet zips the permission and page-URL requests. The zip function records whether "WSYD" is
 * open and keeps the URL. UrlSubscriber then shows the no-authority message, a load error, or sets
 * the url field. The "url" binding adapter loads that field into the WebView. loadFullUrl reloads
 * the stored URL directly, but only after a result has set wsydOpen to true.
 */
package com.nordaria.taiyibao.viewModel.fragmentViewModel;

import com.nordaria.taiyibao.base.BaseFragmentViewModel;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.FragmentMallBinding;
import com.nordaria.taiyibao.model.JYUrl;
import com.nordaria.taiyibao.model.UserPermissionInfo;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.RequestService;
import com.nordaria.taiyibao.util.IntentUtil;
import com.nordaria.taiyibao.view.fragment.MallFragment;
import com.nordaria.utils.ToastUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class MallFragmentViewModel extends BaseFragmentViewModel<MallFragment, FragmentMallBinding> {

    /**
     * Assigned only when the page-URL response has a non-empty full URL, so a stored value always
     * has one.
     */
    private JYUrl jyUrl;
    /**
     * Starts false, so nothing is loaded until a permission list reports "WSYD" as open.
     */
    private boolean wsydOpen;
    /**
     * Bound in the layout through the "url" binding adapter below. Setting it makes the WebView
     * load the new value.
     */
    public ObservableField<String> url = new ObservableField<>();
    /**
     * Kept from onShowFileChooser so that a later picker result can be delivered to it. This class
     * only stores it.
     */
    private ValueCallback<Uri[]> filePathCallback;


    public MallFragmentViewModel(MallFragment fragment, FragmentMallBinding binding) {
        super(fragment, binding);
    }

    /**
     * Data binding calls this whenever the bound "url" value changes, and it loads that string as
     * given.
     */
    @BindingAdapter(value = "url")
    public static void setWebUrl(final WebView webView, final String url) {
        webView.loadUrl(url);
    }

    private void showLoadError() {
        // The error layout and a toast are shown together, and the web view's content is left
        // untouched.
        binding.layoutError.setShow(true);
        ToastUtil.show(context, getString(R.string.http_post_error), Toast.LENGTH_SHORT);
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void initData(Bundle savedInstanceState) {
        binding.webView.setVerticalScrollBarEnabled(false);
        binding.webView.setHorizontalScrollBarEnabled(false);

        WebSettings webSettings = binding.webView.getSettings();
        // JavaScript, DOM storage and automatic window opening are enabled because the hosted page
        // depends on scripts.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setSaveFormData(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持多窗口打开
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //设置压缩UI布局到浏览器视图上
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setSupportZoom(true);
        //设置是否支持缩放
        webSettings.setBuiltInZoomControls(true);
        //设置是否使用内置缩放机制
        webSettings.setDisplayZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The mixed-content mode and third-party cookie calls exist only from API 21, hence
            // the version checks.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // 接受第三方cookie
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(binding.webView, true);
        }
        //取消滚动条白边效果
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            binding.webView.setOverScrollMode(WebView.OVER_SCROLL_IF_CONTENT_SCROLLS);
        }
        int version = Build.VERSION.SDK_INT;
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Returning true stops the WebView from loading the URL itself. Payment URLs,
                // "tel:" links and any URL that contains "kad_appdown" are handed to other
                // handlers, and every other URL returns false and loads in place.
                if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    context.startActivity(intent);
                    return true;
                } else if (url.startsWith("tel:")) {
                    IntentUtil intentUtil = new IntentUtil(context);
                    // The phone URL is passed on together with a confirmation prompt text.
                    intentUtil.intentToTel(url, getString(R.string.is_call_store_phone));
                    return true;
                } else if (url.contains("kad_appdown")) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);
                    return true;
                }
                if (!url.contains("http://") && !url.contains("https://")) {

                }
                return false;
            }
        });

        binding.webView.addJavascriptInterface(new Object(){

        }, "pukangbao");

        binding.webView.setWebChromeClient(new WebChromeClient() {
            // Each dialog handler returns true and passes its JsResult to the fragment. The page's
            // dialog call stays pending until the fragment confirms or cancels that result.
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                fragment.showAlert(message, result);
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                fragment.showConfirm(message, result);
                return true;
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                fragment.showPrompt(message, result);
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is shown on every progress update and hidden again only when progress
                // reaches 100.
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.progressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    binding.progressBar.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, newProgress);
            }


            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                MallFragmentViewModel.this.filePathCallback = filePathCallback;
                IntentUtil.intentToImgSelector(context, 0, true);
                return true;
            }
        });
    }

    /**
     * Does nothing unless permission is open and a non-empty URL is stored. It loads straight into
     * the WebView instead of going through the url field.
     */
    public void loadFullUrl() {
        if (! wsydOpen)
            return;

        if (jyUrl != null && ! "".equals(jyUrl.getFullUrl()))
            binding.webView.loadUrl(jyUrl.getFullUrl());
    }

    @Override
    public void requestNet() {
        RequestService rxRequest = RequestHelper.getRxRequest(context);
        Observable<Boolean> urlSub = Observable.zip(rxRequest.getUserPermission(), rxRequest.getJYUrl(), new Func2<UserPermissionInfo, JYUrl, Boolean>() {
            @Override
            public Boolean call(UserPermissionInfo permission, JYUrl url) {
                // A null permission or a null open list returns false before the URL is looked at,
                // so jyUrl and wsydOpen keep their earlier values.
                if (permission == null || permission.getOpenList() == null)
                    return false;

                // The first "WSYD" entry decides the flag. If none is present, the previous value
                // stays, which is false on first load.
                for (UserPermissionInfo.OpenListBean bean : permission.getOpenList()) {
                    if ("WSYD".equals(bean.getFunctionName())) {
                        wsydOpen = bean.isOpen();
                        break;
                    }
                }
                if (url == null || "".equals(url.getFullUrl()))
                    return false;

                jyUrl = url;
                return true;
            }
        });
        // The requests run on the io scheduler and the result is delivered on the main thread,
        // where the bound views are updated.
        urlSub.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new UrlSubscriber(context));
    }


    private class UrlSubscriber extends PKSubscriber<Boolean> {

        UrlSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            // An error only goes to the base subscriber. The error and permission layouts are not
            // changed here.
            super.onError(e);
        }

        @Override
        public void onNext(Boolean aBoolean) {
            handleResult(aBoolean);
        }

        /**
         * The permission check comes first. When "WSYD" is closed, only the no-authority message
         * appears, even if the URL arrived. For example, a null permission response leaves
         * wsydOpen false and shows that message rather than the load error. When permission is
         * open, the no-permission layout is hidden, and then either the load error is shown or the
         * url field is set.
         */
        void handleResult(Boolean success) {
            super.onNext(success);
            if (! wsydOpen) {
                fragment.showNoAuthorityMessage();
                return;
            }

            binding.layoutNoPermission.setShow(false);
            if (!success) {
                showLoadError();
                return;
            }

            binding.layoutError.setShow(false);
            url.set(jyUrl.getFullUrl());
        }
    }
}
