/*
 * Hosts a web page below a toolbar, with a load progress bar, back and close buttons, an optional
 * watermark and an optional feature gate. Callers use the static helpers to pass the "name" and
 * "Url" extras, plus "ruleKey" or "needWatermark" when needed. onCreate checks the rule and, only
 * when the feature is open, wires the BaseWebView's clients, URL interceptors and native handlers
 * before loading the URL. Activity results and key presses are offered to the web view first. The
 * menu reloads the main URL and drops its history.
 */
package com.nordaria.taiyibao.web.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.nordaria.hhm.R;
import com.nordaria.pkweb.core.BaseWebView;
import com.nordaria.pkweb.core.IDoHistoryBack;
import com.nordaria.pkweb.urlinterceptor.KadAppDownInterceptor;
import com.nordaria.pkweb.urlinterceptor.PayUrlInterceptor;
import com.nordaria.pkweb.urlinterceptor.TelephoneInterceptor;
import com.nordaria.pkweb.urlinterceptor.WeiXinInterceptor;
import com.nordaria.taiyibao.base.PKBaseActivity;
import com.nordaria.taiyibao.comm.manager.FuncManager;
import com.nordaria.taiyibao.comm.manager.UserDataManager;
import com.nordaria.taiyibao.web.handler.CallVideoDoctorHandler;
import com.nordaria.taiyibao.web.handler.MapInterceptor;
import com.nordaria.taiyibao.web.handler.PKCommonHandler;
import com.nordaria.taiyibao.web.handler.RequestLoginParamsHandler;
import com.nordaria.taiyibao.widget.UserPermissionView;
import com.nordaria.utils.PKLogUtil;
import com.nordaria.utils.StringUtil;

public class PkWebActivity extends PKBaseActivity implements PKCommonHandler.ActionBarHiddenListener {

    private static final String TAG = "pkweb";
    private BaseWebView mWebView;
    private ProgressBar mProgress;

    private String mTitleName;
    private String mMainUrl;
    private Toolbar mToolbar;
    private TextView mTitleTv;
    private View mTitleView;

    /**
     * Starts true and is replaced in onCreate by checkRule. refreshMainUrl also checks it, so a
     * closed feature never loads a page.
     */
    private boolean mOpen = true;

    /**
     * The extra keys, including the capital "Url", must match the bindExtra keys read in initData
     * and onCreate.
     */
    public static void start(Context activity, String name, String url, String ruleKey) {
        Intent intent = new Intent(activity, PkWebActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("Url", url);
        intent.putExtra("ruleKey", ruleKey);
        activity.startActivity(intent);
    }

    public static void start(Context activity, String name, String url) {
        Intent intent = new Intent(activity, PkWebActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("Url", url);
        activity.startActivity(intent);
    }

    /**
     * Sets the flag that onCreate reads to show the watermark view.
     */
    public static void startWithWatermark(Context activity, String name, String url) {
        Intent intent = new Intent(activity, PkWebActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("Url", url);
        intent.putExtra("needWatermark", true);
        activity.startActivity(intent);
    }

    /**
     * Built from getIntent, so this path carries neither ruleKey nor the watermark flag.
     */
    public static void startForResult(Activity activity, String name, String url, int requestCode) {
        Intent intent = getIntent(activity, name, url);
        activity.startActivityForResult(intent, requestCode);
    }

    public static Intent getIntent(Context activity, String name, String url) {
        Intent intent = new Intent(activity, PkWebActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("Url", url);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pkweb;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        mTitleName = bindExtra("name", true, "");
        mMainUrl = bindExtra("Url", true, "");

        // finish() only schedules the close, so the rest of onCreate still runs with an empty URL.
        if (StringUtil.isNull(mMainUrl)) {
            finish();
        }
    }

    @Override
    protected void injectViews() {
        super.injectViews();
        mWebView = findViewById(R.id.web_view);
        mProgress = findViewById(R.id.web_progress_bar);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initActionBar();

        //特殊条件规则
        String ruleKey = bindExtra("ruleKey", true, "");
        // An empty ruleKey, as from the two-argument start, counts as open. Otherwise FuncManager
        // decides, with true as the default.
        mOpen = checkRule(ruleKey);
        PKLogUtil.d(TAG, "ruleKey=" + ruleKey + ", 开通=" + mOpen);
        UserPermissionView permissionView = findViewById(R.id.permission_view);
        permissionView.show(mOpen, mTitleName);
        // When closed, the method returns before the web view gets clients, interceptors or a URL,
        // leaving only the permission view's content.
        if (!mOpen) {
            return;
        }

        // Clients, interceptors and handlers are attached before loadMainUrl so that the first
        // page load already passes through them.
        mWebView.bindLifecycle(this);
        mWebView.setWebClientDelegate(getWebViewClient());
        mWebView.setWebChromeClient(getWebChromeClient());
        buildUrlInterceptors();
        registerNativeHandler(); //注册app功能到h5
        mWebView.loadMainUrl(mMainUrl);

        boolean needWatermark = bindExtra("needWatermark", true, false);
        if (needWatermark) {
            View watermarkView = findViewById(R.id.watermark_view);
            watermarkView.setVisibility(View.VISIBLE);
            UserDataManager.get().setWatermark(watermarkView, UserDataManager.get().getWatermarkText());
        } else {
            findViewById(R.id.watermark_view).setVisibility(View.GONE);
        }
    }

    /**
     * The web view sees the result before super does, so callbacks registered with its result-back
     * manager can react.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (mWebView != null) {
            mWebView.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private boolean checkRule(String ruleKey) {
        return StringUtil.isNull(ruleKey) || FuncManager.get().funIsOpen(ruleKey, true);
    }

    private void initActionBar() {
        mTitleView = findViewById(R.id.pk_header);
        mToolbar = findViewById(R.id.toolbar);
        mTitleTv = findViewById(R.id.title);
        mTitleTv.setText(mTitleName);
        mToolbar.setTitle("");
        TextView backTextView = findViewById(R.id.left_back);
        TextView closeTextView = findViewById(R.id.left_close);

        backTextView.setVisibility(View.VISIBLE);
        closeTextView.setVisibility(View.VISIBLE);
        setSupportActionBar(mToolbar);
        // The navigation icon and the back text both step back through web history; the close text
        // always finishes.
        mToolbar.setNavigationOnClickListener(v -> back());
        closeTextView.setOnClickListener(v -> finish());

        backTextView.setOnClickListener(v -> back());
    }

    /**
     * Finishes when there is no web view or when its back() returns false, which covers a page
     * with no history left.
     */
    private void back() {
        if (mWebView == null || !mWebView.back()) {
            finish();
        }
    }

    private void buildUrlInterceptors() {
        // Each interceptor gets this activity; the pay interceptor also receives the web view and
        // this activity as a third argument.
        mWebView.addUrlInterceptor(new PayUrlInterceptor(this, mWebView, this))
                .addUrlInterceptor(new WeiXinInterceptor(this))
                .addUrlInterceptor(new TelephoneInterceptor(this))
                .addUrlInterceptor(new KadAppDownInterceptor(this))
                .addUrlInterceptor(new MapInterceptor(this));
    }

    private WebViewClient getWebViewClient() {
        return new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Together with onPageStarted, this keeps the bar visible only while a page is
                // loading.
                mProgress.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                mProgress.setVisibility(View.VISIBLE);
            }
        };
    }

    private WebChromeClient getWebChromeClient() {
        // Receives the web view's result-back manager, so mWebView must already be set by
        // injectViews. Each progress update is copied into the bar.
        return new PKWebChromeClient(this, mWebView.getResultBack()) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                mProgress.setProgress(newProgress);
            }
        };
    }

    private void registerNativeHandler() {
        // This activity is set as the hidden listener, so the common handler can reach onHidden.
        mWebView.registerHandler(new PKCommonHandler(this, mWebView)
                .setHiddenListener(this));
        mWebView.registerHandler(new CallVideoDoctorHandler(this));
        mWebView.registerHandler(new RequestLoginParamsHandler(this, mWebView));
    }

    @Override
    public boolean webNeedBack() {
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_clear_cache, menu);
        return true;
    }

    /**
     * Every menu item triggers a refresh, whichever one was selected.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        refreshMainUrl();
        return true;
    }

    private void refreshMainUrl() {
        // Only runs when the feature is open, a URL exists and the web view is present.
        if (mOpen && StringUtil.isNotNull(mMainUrl) && mWebView != null) {
            mWebView.loadUrl(mMainUrl);
            // Registers a one-shot callback that clears history on the next visited-history update
            // and then unregisters itself. After a refresh, back therefore leaves the screen
            // instead of returning to earlier pages.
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

    /**
     * Hides or shows the whole header, and does nothing when initActionBar has not set it.
     */
    @Override
    public void onHidden(boolean hiden) {
        if (mTitleView != null) {
            mTitleView.setVisibility(hiden ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The web view gets the key first, so back can step through page history before the
        // activity handles it.
        if (mWebView != null && mWebView.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void updateActionBarTitle(String s) {
        // The null check covers calls that arrive before initActionBar has bound the title view.
        if (mTitleTv != null) {
            mTitleTv.setText(s);
        }
    }
}
