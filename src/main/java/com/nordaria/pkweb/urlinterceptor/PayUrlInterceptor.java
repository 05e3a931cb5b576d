/*
 * Catches WebView URLs that open WeChat Pay or Alipay and hands them to the external app through
 * an ACTION_VIEW intent. doInterceptor tries WeChat first, then Alipay, and returns true once
 * either claims the URL. A WeChat launch sets isWxPay. Because the object observes the given
 * lifecycle, the next ON_RESUME clears the flag and calls the page's payed() JavaScript on the
 * constructor's WebView.
 */
package com.nordaria.pkweb.urlinterceptor;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.nordaria.taiyibao.R;
import com.nordaria.pkweb.urlinterceptor.IUrlInterceptor;

/**
 * @description: 支付URL拦截
 */
public class PayUrlInterceptor implements LifecycleObserver, IUrlInterceptor {

    public static final String ALIPAY = "alipays:";
    public static final String ALIPAY_2 = "alipay";
    public static final String WEIXIN_PAY = "weixin://wap/pay?";
    private Activity context;
    /**
     * Set only after the WeChat intent is started, then read and cleared in resume, so payed() is
     * sent once per launch.
     */
    private boolean isWxPay;
    private WebView webview;

    public PayUrlInterceptor(Activity context, WebView webview, LifecycleOwner lifecycleOwner) {
        this.context = context;
        this.webview = webview;
        // With a null owner, resume is never called, so payed() is never sent after a WeChat
        // launch.
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(this);
        }
    }


    public boolean doInterceptor(WebView webview, String url) {
        if (handleWXPay(webview, url)) {
            return true;
        }
        if (handleAlipay(webview, url)) {
            return true;
        }
        return false;
    }

    public boolean handleAlipay(WebView webView, String url) {
        if (webView != null && !TextUtils.isEmpty(url) && url.startsWith(ALIPAY) && url.startsWith(ALIPAY_2)) {
            try {
                Intent alipay = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(alipay);
            } catch (Exception e) {
                new AlertDialog.Builder(context, R.style.AlertDialogCustom)
                        .setMessage("未检测到支付宝客户端,请安装后重试。")
                        .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                context.startActivity(new Intent("android.intent.action.VIEW", alipayUrl));
                            }
                        }).setNegativeButton("取消", null).show();
            }

            return true;
        }
        return false;
    }

    public boolean handleWXPay(final WebView webView, String url) {
        if (webView != null && !TextUtils.isEmpty(url) && url.startsWith(WEIXIN_PAY)) {
            Intent weChatPay = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // When no activity resolves the intent, a toast is posted through the WebView and true
            // is still returned, so the URL is claimed either way.
            if (weChatPay.resolveActivity(webView.getContext().getPackageManager()) == null) {
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(webView.getContext(), "应用未安装", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                isWxPay = true;
                weChatPay.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                webView.getContext().startActivity(weChatPay);
            }
            return true;
        }
        return false;
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resume(){
        if (isWxPay) {
            isWxPay = false;
            if (webview != null) {
                webview.loadUrl("javascript:payed()");
            }
        }

    }

}
