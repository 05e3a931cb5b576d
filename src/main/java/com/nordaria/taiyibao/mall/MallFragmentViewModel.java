/*
 * Loads the mall web page only after checking the user's permission and fetching the page address.
 * initData must run first to attach the progress bar, URL interceptors and JS handlers to the web
 * view. requestNet shows a progress dialog and combines the permission request with the URL
 * request. resolveAccess sets isOpen and mRequestUrl as side effects and emits whether a URL was
 * found. On the main thread, PermissionSubscriber then shows the no-permission view or the no-data
 * view, or loads the page.
 */
package com.nordaria.taiyibao.mall;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.nordaria.pkweb.core.IDoHistoryBack;
import com.nordaria.pkweb.urlinterceptor.KadAppDownInterceptor;
import com.nordaria.pkweb.urlinterceptor.PayUrlInterceptor;
import com.nordaria.pkweb.urlinterceptor.TelephoneInterceptor;
import com.nordaria.pkweb.urlinterceptor.WeiXinInterceptor;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.base.BaseFragmentViewModel;
import com.nordaria.taiyibao.databinding.FragmentMallBinding;
import com.nordaria.taiyibao.model.JYUrl;
import com.nordaria.taiyibao.model.UserPermissionInfo;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.RequestService;
import com.nordaria.taiyibao.web.base.PKWebChromeClient;
import com.nordaria.taiyibao.web.handler.CallVideoDoctorHandler;
import com.nordaria.taiyibao.web.handler.MapInterceptor;
import com.nordaria.taiyibao.web.handler.PKCommonHandler;
import com.nordaria.taiyibao.web.handler.RequestLoginParamsHandler;
import com.nordaria.utils.StringUtil;
import com.nordaria.utils.ToastUtil;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MallFragmentViewModel extends BaseFragmentViewModel<MallFragment, FragmentMallBinding>{

    /**
     * Set only by resolveAccess; it stays false until the permission reply arrives, so refresh
     * does nothing before then.
     */
    private boolean isOpen;
    private String mRequestUrl;

    public MallFragmentViewModel(MallFragment fragment, FragmentMallBinding binding) {
        super(fragment, binding);
    }

    @Override
    @SuppressLint("JavascriptInterface")
    public void initData(Bundle bundle) {
        binding.webMall.setWebChromeDelegate(new PKWebChromeClient(context, binding.webMall.getResultBack()) {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        // The bar is made visible on every update and hidden again once progress
                        // reaches 100.
                        binding.pbProgress.setVisibility(View.VISIBLE);
                        binding.pbProgress.setProgress(newProgress);
                        // hide the progress bar once the page has fully loaded
                        if (newProgress == 100) {
                            binding.pbProgress.setVisibility(View.GONE);
                        }
                        super.onProgressChanged(view, newProgress);
                    }
                })
                .bindLifecycle(context);
        binding.webMall.addUrlInterceptor(new PayUrlInterceptor(context, binding.webMall, context))
                .addUrlInterceptor(new WeiXinInterceptor(context))
                .addUrlInterceptor(new TelephoneInterceptor(context))
                .addUrlInterceptor(new KadAppDownInterceptor(context))
                .addUrlInterceptor(new MapInterceptor(context));
        binding.webMall.registerHandler(new PKCommonHandler(context, binding.webMall))
                .registerHandler(new CallVideoDoctorHandler(context))
                .registerHandler(new RequestLoginParamsHandler(context,binding.webMall));
    }

    public void refresh(){
            // No reload happens while the mall is closed or before the permission reply has
            // arrived.
            if(!isOpen) return;
            if(StringUtil.isNotNull(mRequestUrl)) {
                binding.webMall.loadUrl(mRequestUrl);
                // At the first history update after this reload, the callback clears the web
                // history and then unregisters itself, so going back cannot reach pages from
                // before the refresh.
                binding.webMall.getHistoryBack().registerCallBack(new IDoHistoryBack() {
                    @Override
                    public boolean doUpdateVisitedHistory(WebView webView, String url, boolean reload) {
                        webView.clearHistory();
                        binding.webMall.getHistoryBack().unregisterCallBack(this);
                        return false;
                    }
                });
            }
    }

    @Override
    public void requestNet() {
        fragment.showProgressDialog(R.string.waiting_data_load);
        RequestService service = RequestHelper.getRxRequest();
        // combineLatest waits until both requests have emitted; if each emits once, resolveAccess
        // runs once with both results. An error from either request goes to onError.
        Observable.combineLatest(service.getUserPermission(), service.getJYUrl(),this::resolveAccess)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PermissionSubscriber(context));
    }

    /**
     * Returns TRUE only when a non-blank URL is present; permission is passed on through isOpen,
     * not through the return value. A "WSYD" entry that is open, paired with an empty URL, sets
     * isOpen to true and returns FALSE, so the subscriber shows no data.
     */
    private Boolean resolveAccess(UserPermissionInfo userPermissionInfo, JYUrl jyUrl) throws Exception {
        // With no permission info, isOpen keeps its earlier value and mRequestUrl is not updated,
        // even when jyUrl holds an address.
        if(userPermissionInfo == null || userPermissionInfo.getOpenList() == null) return Boolean.FALSE;
        final List<UserPermissionInfo.OpenListBean> openList = userPermissionInfo.getOpenList();
        for (UserPermissionInfo.OpenListBean item : openList) {
            // Only the first entry with this name is used; if there is none, isOpen keeps its
            // earlier value.
            if("WSYD".equals(item.getFunctionName())){
                isOpen = item.isOpen();
                break;
            }
        }
        if(jyUrl != null && !StringUtil.isNull(jyUrl.getFullUrl())) {
            mRequestUrl = jyUrl.getFullUrl();
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    private void showNoData(){
        binding.noData.setShow(true);
        ToastUtil.show(getString(R.string.loading_fail));
    }

    private class PermissionSubscriber extends PKSubscriber<Boolean> {

        PermissionSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Only the dialog is dismissed here; neither the no-permission view nor the no-data
            // view is shown on error.
            fragment.dismissProgressDialog();
        }

        @Override
        public void onNext(Boolean aBoolean) {
            super.onNext(aBoolean);
            fragment.dismissProgressDialog();
            // Permission comes first: a closed mall shows the no-permission layout even when a URL
            // was found.
            if(!isOpen)  {
                fragment.showNoPermission();
                return;
            }
            binding.layoutNoPermission.setIsShow(false);
            if(!aBoolean) {
                showNoData();
                return;
            }
            binding.noData.setShow(false);
            // The first load uses loadMainUrl, while refresh later uses loadUrl with the same
            // stored address.
            binding.webMall.loadMainUrl(mRequestUrl);
        }
    }
}
