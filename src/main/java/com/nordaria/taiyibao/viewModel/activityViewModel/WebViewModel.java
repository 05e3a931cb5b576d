/*
 * Hosts a web page in a WebView with a native bridge for picking an address, creating an order and
 * paying for it. initData listens for ActionBean bus events and reads the title and address from
 * the launching Intent. requestNet sets up the toolbar, WebView settings, clients and cookies,
 * loads the page and registers two JavaScript objects. A page call to aikang_submitOrder creates
 * an order, and OrderSubscriber stores it and opens the pay dialog. A "payAKGBOder" event then
 * runs payOrder, whose reply ErrorSubscriber handles. File-chooser and address results come back
 * through onActivityResult.
 */
package com.nordaria.taiyibao.viewModel.activityViewModel;

import com.nordaria.taiyibao.base.BaseViewModel;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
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
import com.nordaria.taiyibao.databinding.ActivityWebBinding;
import com.nordaria.taiyibao.model.CreateAKGBOrderInfo;
import com.nordaria.taiyibao.model.ErrorResponse;
import com.nordaria.taiyibao.model.UserAddressListInfo;
import com.nordaria.taiyibao.model.UserInfo;
import com.nordaria.taiyibao.model.eventModel.ActionBean;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.RequestService;
import app.event.RxBus;
import com.nordaria.taiyibao.util.IntentUtil;
import com.nordaria.taiyibao.personal.address.AddressActivity;
import com.nordaria.taiyibao.view.activity.WebActivity;
import com.nordaria.utils.ToastUtil;
import com.zhihu.matisse.Matisse;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class WebViewModel extends BaseViewModel<WebActivity, ActivityWebBinding> {
    /**
     * Read from the Intent extra "name" and shown in the toolbar.
     */
    private String title;
    /**
     * Read from the Intent extra "Url". It is both the start page and the host that
     * aikang_submitOrder checks against.
     */
    private String url;
    /**
     * Made once and reused. Its "Referer" value is overwritten before each http(s) navigation.
     */
    private HashMap<String, String> referrerHeaders;
    /**
     * Bus subscription created in initData and disposed in onDestroy, so initData must run before
     * onDestroy.
     */
    private Disposable actionSubscription;
    /**
     * Held from onShowFileChooser until onActivityResult with request code 0 hands it the picked
     * images, then cleared.
     */
    private ValueCallback<Uri[]> fileChooserCallback;
    private RequestService requestService;
    /**
     * Set by OrderSubscriber when an order is created. payOrder reads its order id, so it must be
     * non-null before a pay event arrives.
     */
    private CreateAKGBOrderInfo createdOrder;
    /**
     * Host of the page that last started loading. onPageStarted writes it on the UI thread, and
     * the JavaScript bridge reads it on a background thread. volatile lets the bridge see the
     * latest write.
     */
    private volatile String pageHost;

    public WebViewModel(WebActivity context, ActivityWebBinding binding) {
        super(context, binding);
        requestService = RequestHelper.getRxRequest(context);
    }

    /**
     * Handles the create-order reply. It closes the progress dialog, opens the pay dialog and
     * keeps the order for payOrder. On error it only closes the progress dialog.
     */
    private class OrderSubscriber extends PKSubscriber<CreateAKGBOrderInfo> {
        OrderSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(CreateAKGBOrderInfo orderInfo) {
            super.onNext(orderInfo);
            WebViewModel.this.context.dismissProgressDialog();
            WebViewModel.this.context.showPayDialog();
            createdOrder = orderInfo;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            WebViewModel.this.context.dismissProgressDialog();
        }
    }

    /**
     * Handles the payment reply. onNext shows the response's error message as a toast and finishes
     * the activity. onError reopens the pay dialog so the user can try again.
     */
    private class ErrorSubscriber extends PKSubscriber<ErrorResponse> {
        ErrorSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(ErrorResponse errorResponse) {
            super.onNext(errorResponse);
            WebViewModel.this.context.dismissProgressDialog();
            ToastUtil.show(WebViewModel.this.context, errorResponse.getErrorMessage(), Toast.LENGTH_SHORT);
            WebViewModel.this.context.finish();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            WebViewModel.this.context.dismissProgressDialog();
            WebViewModel.this.context.showPayDialog();
        }
    }

    /**
     * Closes the pay dialog and sends the text typed into the pay view's etCapture field, together
     * with the id of the stored order.
     */
    private void payOrder() {
        context.dismissDialog();
        context.showProgressDialog(getString(R.string.progressing));
        String payJson = context.payViewModel.getBinding().etCapture.getText().toString();
        requestService.payAKGBOrder(payJson, createdOrder.getOrderId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscriber(context));
    }

    /**
     * Only subscribes and reads extras; the WebView is set up and loaded in requestNet.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        actionSubscription = RxBus.getInstance().toObservable(ActionBean.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionHandler());
        title = context.getIntent().getStringExtra("name");
        url = context.getIntent().getStringExtra("Url");
        binding.toolbar.setTitle(title);
        binding.toolbar.toolbar.setTitle("");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 0 is the image picker opened from onShowFileChooser. A cancelled or empty
        // pick passes null, which tells the WebView nothing was chosen. The early return keeps the
        // address branch from running.
        if (requestCode == 0 && fileChooserCallback != null) {
            List<Uri> picked = resultCode == Activity.RESULT_OK ? Matisse.obtainResult(intent) : null;
            fileChooserCallback.onReceiveValue(picked == null || picked.isEmpty() ? null : picked.toArray(new Uri[0]));
            fileChooserCallback = null;
            return;
        }
        if (intent != null) {
            // Result code 16 brings back an "addressBean". It is turned into JSON and passed to
            // the page as userAddress('<json>').
            if (resultCode == 16) {
                UserAddressListInfo.AddressListBean addressBean =
                        (UserAddressListInfo.AddressListBean) intent.getSerializableExtra("addressBean");
                String addressJson = new Gson().toJson(addressBean);
                String loader = "userAddress('" + addressJson + "')";
                // evaluateJavascript needs API 19 or higher, so on older devices the address is
                // not sent.
                if (android.os.Build.VERSION.SDK_INT > 18) {
                    binding.webView.evaluateJavascript(loader, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                        }
                    });
                }
            } else if (createdOrder != null) {
                if (intent != null) {
                    context.showPayDialog();
                } else {
                    context.showBindPhoneDialog();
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
        if (!actionSubscription.isDisposed()) {
            actionSubscription.dispose();
        }
        context.dismissDialog();
        context.dismissProgressDialog();
        super.onDestroy();
    }

    /**
     * Any menu item reloads the start address when there is one; otherwise requestNet runs again.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (url == null || url.length() == 0) {
            requestNet();
        } else {
            binding.webView.loadUrl(url);
        }
        return true;
    }

    /**
     * Sets up the toolbar back button, WebView settings, clients and cookies, loads url, then
     * registers the "pukangbao" and "jsCallClient" objects for page scripts.
     */
    @Override
    @SuppressLint("JavascriptInterface")
    public void requestNet() {
        context.setSupportActionBar(binding.toolbar.toolbar);
        binding.toolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.finish();
            }
        });

        // createInstance has to come before CookieSyncManager.getInstance() further down, which
        // throws if no instance exists.
        CookieSyncManager.createInstance(context);
        binding.webView.getSettings().getAllowFileAccess();
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Records the host of each page as it starts, for the check in aikang_submitOrder.
                pageHost = Uri.parse(url).getHost();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("taiyibao", "shouldOverrideUrlLoading=" + url);
                if (url.startsWith("tel:")) {
                    IntentUtil.intentToTel(context, url, getString(R.string.is_call_store_phone));
                } else if (url.contains("kad_appdown")) {
                    Uri uri = Uri.parse(url);
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(it);
                } else if (url.contains("http://") || url.contains("https://")) {
                    if (referrerHeaders == null) {
                        referrerHeaders = new HashMap<>();
                    }
                    referrerHeaders.put("Referer", binding.webView.getUrl());
                    view.loadUrl(url, referrerHeaders);
                } else {
                    return false;
                }

                return true;
            }
        });
        binding.webView.setWebChromeClient(getWebChromeClient());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        CookieSyncManager.getInstance().sync();
        binding.webView.loadUrl(url);
        binding.webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public boolean isInnerPukang(String arg) {
                // Returns true only for the exact string "KAD".
                return "KAD" .equals(arg);
            }

        }, "pukangbao");
        binding.webView.addJavascriptInterface(new JsBridge(), "jsCallClient");
    }

    /**
     * Page scripts call these methods on a WebView background thread. That is why UI work inside
     * them is posted to the main thread through Observable.just(1).observeOn.
     */
    private final class JsBridge {


        @JavascriptInterface
        public void aikang_go_to_adress(String args) {
            Intent intent = new Intent(context, AddressActivity.class);
            context.startActivityForResult(intent, 1);
        }

        @JavascriptInterface
        public void aikang_submitOrder(String orderJson) {
            // An order is only sent when the current page's host equals the host of the start url.
            // A null url, or a page on any other host, returns without doing anything.
            String trustedHost = url == null ? null : Uri.parse(url).getHost();
            if (trustedHost == null || !trustedHost.equals(pageHost)) {
                return;
            }
            UserInfo info = App.getmUserInfo();
            // The user needs a non-empty mobile number on record; otherwise the bind-phone dialog
            // opens and no order is sent.
            if (info != null && info.getMobile() != null && !"".equals(info.getMobile())) {
                Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer integer) {
                                context.showProgressDialog(getString(R.string.progressing));
                            }
                        });
                // The page's order text is posted as-is as a UTF-8 JSON body.
                RequestBody body = RequestBody.create(
                        MediaType.parse("application/json; charset=utf-8"), orderJson);
                requestService.createAKGBOrder(body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new OrderSubscriber(context));
            } else {
                Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer integer) {
                                context.showBindPhoneDialog();
                            }
                        });
            }
        }

    }

    /**
     * "cancelPay" closes the pay dialog, and "payAKGBOder" (spelled as the bus senders post it)
     * starts payment. Other actions are ignored. A null action throws when the switch runs on it.
     */
    private class ActionHandler implements Consumer<ActionBean> {

        @Override
        public void accept(ActionBean actionBean) {
            String action = actionBean.getAction();
            switch (action) {
                case "cancelPay":
                    context.dismissDialog();
                    break;
                case "payAKGBOder":
                    payOrder();
                    break;
            }
        }
    }

    /**
     * Sends JavaScript alert, confirm and prompt calls to the activity's dialogs along with their
     * result objects, which the activity then completes. Returning true stops the WebView from
     * showing its own dialogs.
     */
    private WebChromeClient getWebChromeClient() {
        WebChromeClient wvcc = new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
                context.showAlertDialog(message, result);
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                context.showConfirmDialog(message, result);
                return true;
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                context.showPromptDialog(message, result);
                return true;
            }

            // The bar is shown on every progress update and hidden when progress reaches 100.
            public void onProgressChanged(WebView view, int progress) {
                binding.progressBar.setVisibility(View.VISIBLE);
                if (progress == 100) {
                    binding.progressBar.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, progress);
            }

            @Override
            public  boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                              FileChooserParams fileChooserParams) {
                // Returning true means the chooser is handled here. The stored callback must later
                // receive a value or null in onActivityResult.
                fileChooserCallback = filePathCallback;
                IntentUtil.intentToImgSelector(context, 0,true);
                return true;
            }
        };
        return wvcc;


    }
}
