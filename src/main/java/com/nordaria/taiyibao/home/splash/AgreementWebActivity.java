/*
 * Shows agreement HTML fetched from the server in a WebView. start puts an integer type under the
 * extra key "type". initData reads it back, defaulting to TYPE_USER, picks a toolbar title for
 * that type, configures the WebView and then calls requestNet. requestNet fetches the content on
 * an IO thread and loads it into the WebView on the main thread.
 */
package com.nordaria.taiyibao.home.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.nordaria.hhm.R;
import com.nordaria.pkweb.util.BridgeWebUtils;
import com.nordaria.taiyibao.base.PKBaseActivity;
import com.nordaria.taiyibao.model.AgreementBean;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 协议 WebView Activity
 */

public class AgreementWebActivity extends PKBaseActivity {

    /**
     * These codes are sent unchanged as the request type to getAgreement and also pick the title.
     * Any unlisted code still gets fetched but falls back to the default title.
     */
    public static final int TYPE_USER = 4;
    public static final int TYPE_PRIVACY = 6;
    public static final int TYPE_USER_COLLECT_LIST = 18;
    public static final int TYPE_PRIVACY_SUMMARY = 19;
    public static final int TYPE_THIRD_INFO_LIST = 20;

    /**
     * Holds TYPE_USER until initData replaces it with the value from the intent.
     */
    private int type = TYPE_USER;

    private WebView webView;

    /**
     * 打开协议页面
     *
     * @param activity 上下文
     * @param type     协议类型
     */
    public static void start(Context activity, int type) {
        // The extra key must match the "type" key that initData reads, or the page falls back to
        // TYPE_USER.
        Intent intent = new Intent(activity, AgreementWebActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_protocol;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // 获取传入的协议类型
        type = bindExtra("type", true, TYPE_USER);

        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView tvTitle = findViewById(R.id.tv_title);

        // 根据类型设置标题
        if (type == TYPE_PRIVACY) {
            tvTitle.setText(getString(R.string.tv_user_agreement2));
        } else if (type == TYPE_USER_COLLECT_LIST) {
            tvTitle.setText(getString(R.string.tv_check_user_collect_info_list));
        } else if (type == TYPE_THIRD_INFO_LIST) {
            tvTitle.setText(getString(R.string.tv_third_info_share_list));
        } else if (type == TYPE_PRIVACY_SUMMARY) {
            tvTitle.setText(getString(R.string.user_privacy_agreement));
        } else {
            // This branch covers TYPE_USER and every unlisted code. Unlike the other branches it
            // uses a literal rather than a string resource.
            tvTitle.setText("用户服务协议");
        }

        // 设置标题栏样式
        toolbar.setTitle("");
        // The built-in title is blanked before the toolbar becomes the action bar, so only tvTitle
        // shows text.
        setSupportActionBar(toolbar);
        // 返回按钮点击事件
        toolbar.setNavigationOnClickListener(v -> finish());

        // WebView 初始化
        webView = findViewById(R.id.web_view);
        BridgeWebUtils.setWebViewSettings(webView);
        // This runs after the shared settings so it overrides them. With wide viewport off, the
        // content is laid out at the WebView's own width.
        webView.getSettings().setUseWideViewPort(false);

        // 加载后端返回的协议内容
        requestNet();
    }

    /**
     * 请求网络加载协议内容
     */
    private void requestNet() {
        // The request runs on an IO thread and is observed on the main thread, because the WebView
        // must be touched on the UI thread.
        RequestHelper.getRxRequest()
                .getAgreement(type, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PKSubscriber<AgreementBean>(this) {
                    @Override
                    public void onSuccess(AgreementBean agreementBean) {
                        super.onSuccess(agreementBean);
                        // A null result leaves the WebView empty, with no retry.
                        if (agreementBean != null) {
                            // The content is treated as UTF-8 HTML. The null base URL gives it no
                            // origin for resolving relative links, and the null history URL adds
                            // no history entry.
                            webView.loadDataWithBaseURL(
                                    null,
                                    agreementBean.agreementContent,
                                    "text/html",
                                    "UTF-8",
                                    null
                            );
                        }
                    }
                });
    }
}
