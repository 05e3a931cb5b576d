/*
 * Shows a web page in a WebView and lets that page drive an order-and-pay flow through native
 * dialogs and network calls. initData reads the title and page URL from the launching Intent and
 * listens on RxBus for pay actions; requestNet checks the user's permission, configures the
 * WebView, loads the URL and registers the script bridges. The page calls JsBridge to pick an
 * address, whose result goes back into the page through onActivityResult, or to submit an order;
 * CreateOrderSubscriber stores the returned orderInfo and opens the pay dialog. A "payAKGBOder"
 * event then runs payOrder, which needs both orderInfo and the requestService that requestNet
 * created.
 */
package com.nordaria.taiyibao.viewModel.activityViewModel;

import com.nordaria.taiyibao.base.BaseViewModel;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.google.gson.Gson;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.App;
import com.nordaria.taiyibao.databinding.ActivityOPMBinding;
import app.event.RxBus;
import com.nordaria.taiyibao.model.CreateAKGBOrderInfo;
import com.nordaria.taiyibao.model.ErrorResponse;
import com.nordaria.taiyibao.model.UserAddressListInfo;
import com.nordaria.taiyibao.model.UserInfo;
import com.nordaria.taiyibao.model.UserPermissionInfo;
import com.nordaria.taiyibao.model.eventModel.ActionBean;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.RequestService;
import com.nordaria.taiyibao.util.IntentUtil;
import com.nordaria.taiyibao.personal.address.AddressActivity;
import com.nordaria.taiyibao.view.activity.OverseasPurchasingMedicineActivity;
import com.nordaria.utils.ToastUtil;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class OverseasPurchasingMedicineViewModel extends BaseViewModel<OverseasPurchasingMedicineActivity, ActivityOPMBinding> {
    /**
     * Page address from the "Url" extra; reloaded from the menu, or replaced by a full requestNet
     * when it is empty.
     */
    private String url;

    /**
     * Created on the first http(s) navigation and reused afterwards, so only its Referer entry
     * changes between loads.
     */
    private HashMap<String, String> headers;
    //文件上传的参数
    private ValueCallback<Uri[]> filePathCallback;

    /**
     * RxBus subscription made in initData and disposed in onDestroy, so initData must run before
     * onDestroy.
     */
    private Disposable subscription;

    private RequestService requestService;//请求服务

    /**
     * Set only by CreateOrderSubscriber; payOrder reads its order id, and onActivityResult offers
     * the pay dialog only once it is non-null.
     */
    private CreateAKGBOrderInfo orderInfo;

    /**
     * Starts true, so the content stays allowed unless the permission reply carries a matching
     * entry that is closed.
     */
    private boolean hasPermission = true;
    private String title;

    public OverseasPurchasingMedicineViewModel(OverseasPurchasingMedicineActivity context, ActivityOPMBinding binding) {
        super(context, binding);
    }

    /**
     * 加载用户权限信息
     */
    private void loadUserPermission() {
        // requestService is assigned here on every call, even when the permission request below is
        // skipped, because JsBridge and payOrder depend on it.
        requestService = RequestHelper.getRxRequest(context);
        // The permission check runs only when App.getNewApp() is 1; otherwise neither frameLayout
        // nor the no-permission view is changed here.
        if (App.getNewApp() == 1) {
            requestService.getUserPermission().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<UserPermissionInfo>() {

                @Override
                public void onComplete() {

                }

                // A failed permission request changes no view.
                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(UserPermissionInfo permissionInfo) {
                    if (permissionInfo != null && permissionInfo.getOpenList() != null) {
                        // The loop does not break, so when several entries match, the last one
                        // decides hasPermission.
                        for (UserPermissionInfo.OpenListBean permission : permissionInfo.getOpenList()) {
                            if ("".equals(permission.getFunctionName())) {
                                hasPermission = permission.isOpen();
                            }
                        }
                    }
                    if (!hasPermission) {
                        binding.frameLayout.setVisibility(View.VISIBLE);
                        binding.noPermissionLayout.setIsShow(true);
                        binding.noPermissionLayout.setDescribe("客官,您的保单暂未提供海外购药的功能哦");
                    } else {
                        binding.frameLayout.setVisibility(View.VISIBLE);
                        binding.contentLayout.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * Sends the code typed into the pay dialog's etCapture field together with the stored order
     * id; the dialog is hidden first and the progress dialog covers the request.
     */
    private void payOrder() {
        context.hidePayDialog();
        context.showProgressDialog(getString(R.string.progressing));
        requestService.payAKGBOrder(context.payViewModel.getBinding().etCapture.getText().toString(), orderInfo.getOrderId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PayOrderSubscriber(context));
    }

    @Override
    public void initData(Bundle extra) {
        // Pay and cancel actions from the pay dialog arrive through RxBus and are handled on the
        // main thread by ActionBeanHandler.
        subscription = RxBus.getDefault().toObservable(ActionBean.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ActionBeanHandler());
        title = context.getIntent().getStringExtra("name");
        url = context.getIntent().getStringExtra("Url");
        binding.toolbar.setTitle(title);
        // The outer toolbar binding shows the title while the inner Toolbar's own title is
        // cleared, so the title is not shown twice.
        binding.toolbar.toolbar.setTitle("");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Result code 16 carries the address chosen in AddressActivity; it is sent to the page
            // as JSON by calling its userAddress function.
            if (resultCode == 16) {
                UserAddressListInfo.AddressListBean addressBean = (UserAddressListInfo.AddressListBean) data.getSerializableExtra("addressBean");
                final String function = "userAddress('" + new Gson().toJson(addressBean) + "')";
                // evaluateJavascript exists only from API 19, so on older devices the address is
                // not passed to the page.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    binding.webView.evaluateJavascript(function, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {

                        }
                    });
                }
            } else if (orderInfo != null) {
                if (data == null) {
                    context.showBindPhoneDialog();
                } else {
                    context.showPayDialog();
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        context.getMenuInflater().inflate(R.menu.menu_url_home, menu);
        super.onCreateOptionsMenu(menu);
        return false;
    }

    @Override
    public void onDestroy() {
        // Disposing the RxBus subscription stops pay events from reaching this view model after
        // the Activity is gone.
        if (!subscription.isDisposed()) {
            subscription.dispose();
        }
        context.hidePayDialog();
        context.dismissProgressDialog();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item reloads the page; with no URL the whole setup in requestNet is repeated
        // instead.
        if (url == null || url.length() == 0) {
            this.requestNet();
        } else {
            binding.webView.loadUrl(url);
        }
        return true;
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void requestNet() {
        loadUserPermission();
        context.setSupportActionBar(binding.toolbar.toolbar);
        binding.toolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.finish();
            }
        });
        // CookieSyncManager.getInstance below throws unless createInstance has been called first,
        // so this call must come before the cookie sync.
        CookieSyncManager.createInstance(context);
        binding.webView.getSettings().getAllowFileAccess();
        //支持JavaScript脚本
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);

        //自定义webView加载的网址和拨打电话
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //支持拨打电话
                if (url.startsWith("")) {
                    IntentUtil.intentToTel(context, url, getString(R.string.is_call_store_phone));
                } else if (url.contains("kad_appdown")) {
                    Uri uri = Uri.parse(url);
                    Intent i = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(i);
                } else if (url.contains("http://") || url.contains("https://")) {
                    // Each http(s) navigation is loaded in this same view with the current page
                    // sent as Referer, and returning true stops the WebView from loading it a
                    // second time without that header.
                    if (headers == null) {
                        headers = new HashMap<>();
                    }
                    headers.put("Referer", binding.webView.getUrl());
                    view.loadUrl(url, headers);
                } else {
                    // Returning false lets the WebView handle the URL itself.
                    return false;
                }
                return true;
            }
        });
        //自定义WebChromeClient，弹框
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // Page alerts, confirms and prompts are shown as the Activity's own dialogs;
                // returning true tells the WebView the dialog owns the JsResult, which must be
                // confirmed or cancelled there.
                context.showAlertDialog(message, result);
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                context.showConfirmDialog(message, result);
                return true;
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, final JsPromptResult result) {
                context.showPromptDialog(message, result);
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is made visible on every progress update and hidden only once loading
                // reaches 100.
                binding.progressBar.setVisibility(View.VISIBLE);
                if (newProgress == 100) {
                    binding.progressBar.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, newProgress);
            }

            // For Android > 5.0
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams fileChooserParams) {
                // The callback is kept in filePathCallback, and returning true tells the WebView
                // the app will supply the chosen files through it.
                filePathCallback = callback;
                IntentUtil.intentToImgSelector(context, 0, true);
                return true;
            }
        });
        CookieManager.getInstance().setAcceptCookie(true);
        CookieSyncManager.getInstance().sync();
        binding.webView.loadUrl(url);

        //Android与js交互使用的
        binding.webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public boolean isInnerPukang(String isInnerPukang) {
                return "".equals(isInnerPukang);
            }
        }, "pukangbao");
        // The page reaches JsBridge's methods as jsCallClient.aikang_go_to_adress and
        // jsCallClient.aikang_submitOrder.
        binding.webView.addJavascriptInterface(new JsBridge(), "jsCallClient");
    }

    /**
     * WebView runs these methods off the main thread, so any UI work in them is posted to the main
     * thread through Observable.just(1).observeOn.
     */
    private final class JsBridge {
        @JavascriptInterface
        public void aikang_go_to_adress(String aikang_go_to_adress) {
            Intent intent = new Intent(context, AddressActivity.class);
            // Request code 1 opens the address list; the chosen address comes back in
            // onActivityResult under result code 16.
            context.startActivityForResult(intent, 1);
        }

        @JavascriptInterface
        public void aikang_submitOrder(String aikang_submitOrder) {
            UserInfo userInfo = App.getmUserInfo();
            // A missing or empty mobile number stops the order and asks the user to bind a phone
            // first.
            if (userInfo == null || userInfo.getMobile() == null || "".equals(userInfo.getMobile())) {
                Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) {
                        context.showBindPhoneDialog();
                    }
                });
            } else {
                Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) {
                        context.showProgressDialog(getString(R.string.progressing));
                    }
                });
                //接口所需的json字符串,可以用String改为RequestBody实体
                final RequestBody req = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), aikang_submitOrder);
                // The page's string is posted unchanged as a JSON body, so it must already be the
                // JSON the order endpoint expects.
                requestService.createAKGBOrder(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CreateOrderSubscriber(context));
            }
        }
    }

    class ActionBeanHandler implements Consumer<ActionBean> {

        @Override
        public void accept(ActionBean actionBean) {
            // Only "payAKGBOder" and "cancelPay" are acted on; any other action is ignored.
            switch (actionBean.getAction()) {
                case "payAKGBOder":
                    payOrder();
                    break;
                case "cancelPay":
                    context.hidePayDialog();
                    break;

            }
        }
    }

    class CreateOrderSubscriber extends PKSubscriber<CreateAKGBOrderInfo> {

        CreateOrderSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(CreateAKGBOrderInfo orderInfo) {
            super.onNext(orderInfo);
            OverseasPurchasingMedicineViewModel.this.context.dismissProgressDialog();
            OverseasPurchasingMedicineViewModel.this.context.showPayDialog();
            // orderInfo is kept for payOrder, which runs later when the pay dialog sends a
            // "payAKGBOder" event.
            OverseasPurchasingMedicineViewModel.this.orderInfo = orderInfo;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            OverseasPurchasingMedicineViewModel.this.context.dismissProgressDialog();
        }
    }

    class PayOrderSubscriber extends PKSubscriber<ErrorResponse> {

        PayOrderSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(ErrorResponse response) {
            super.onNext(response);
            OverseasPurchasingMedicineViewModel.this.context.dismissProgressDialog();
            // A successful payment shows the server's message and closes the Activity.
            ToastUtil.show(OverseasPurchasingMedicineViewModel.this.context, response.getErrorMessage(), Toast.LENGTH_SHORT);
            OverseasPurchasingMedicineViewModel.this.context.finish();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            OverseasPurchasingMedicineViewModel.this.context.dismissProgressDialog();
            // A failed payment reopens the pay dialog so the user can try again.
            OverseasPurchasingMedicineViewModel.this.context.showPayDialog();
        }
    }
}
