/*
 * Home screen that shows an SDK web page in a WebView and connects it to native call features.
 * doOnCreate sets up the views and the WebView, registers the JS bridge, refreshes user info,
 * checks the login and then loads the home URL. The view model reports back through three
 * callbacks: a member list (shown in a call popup over a fading backdrop), refresh requests (the
 * page reloads) and the real-name auth state. The page reaches native code through the bridge,
 * which calls the HomeWebCallListener methods here to start calls, open URLs or wait for an
 * expert. onDestroy releases the popup, the view model and the static listeners.
 */
package com.galmenix.android.sdk.module.home;

import android.animation.ObjectAnimator;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.config.MessageOptions;
import com.galmenix.android.sdk.config.SdkConfig;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.call.CallRelay;
import com.galmenix.android.sdk.module.call.CallType;
import com.galmenix.android.sdk.module.call.HHCall;
import com.galmenix.android.sdk.module.call.multi.HHOverHearer;
import com.galmenix.android.sdk.module.call.widget.CallHomePopup;
import com.galmenix.android.sdk.module.call.widget.DialogHelper;
import com.galmenix.android.sdk.module.home.right.FuncAdapter;
import com.galmenix.android.sdk.module.home.right.FuncItemInfo;
import com.galmenix.android.sdk.module.home.right.MoreFuncDialog;
import com.galmenix.android.sdk.module.member.data.Members;
import com.galmenix.android.sdk.module.protocol.widget.HHBaseDialog;
import com.galmenix.android.sdk.uikit.HHActivity;
import com.galmenix.android.sdk.uikit.widget.HHLoadingView;
import com.orhanobut.logger.Logger;

import java.util.List;

import app.talnevio.CallLauncher;
import app.hosts.WebUrls;
import app.media.ViewHelper;
import app.message.MessageDispatcher;
import app.remoteconfig.RemoteConfigCache;
import app.remoteconfig.RemoteConfigListener;
import protocol.ProtocolChecker;
import com.galmenix.android.sdk.base.net.UserSession;
import util.HtmlUtils;
import tips.TipsHelper;

import calldialog.CallActionListener;

import jsbridge.HomeWebCallListener;
import com.galmenix.android.sdk.bridge.HHJsBridge;

public class HomeActWeb extends HHActivity implements HomeWebCallListener {

  private HHLoadingView mLoading;
  private FrameLayout mPopWindowBg;
  private WebView mWebView;
  private CallHomePopup mCallDialog;
  private ImageView mMoreFunctionView;
  private MoreViewModel mViewModel;
  private TextView mRealNameTips;
  private HHJsBridge jsBridge;

  /**
   * Built once and reused. The listener turns each popup action into a route or a call start, and
   * onDismiss removes the backdrop that showDialog added.
   */
  private CallHomePopup createCallDialog() {
    if (mCallDialog == null) {
      mCallDialog = new CallHomePopup(this).addListener(new CallActionListener() {
        @Override
        public void onDismiss() {
          hidePopWindowBg();
        }

        @Override
        public void onEdit(HHUserPro user) {
          DialogHelper.alertEditMember(HomeActWeb.this, user);
        }

        @Override
        public void onCall(long uid) {
          CallLauncher.call(HomeActWeb.this, uid);
        }

        // The uid is not used here; the call starts with the code of CallType.all and no target.
        @Override
        public void onForceCall(long uid) {
          HHCall.create(HomeActWeb.this).call(CallType.all.getCode());
        }

        // Copies the chosen member's name, uuid and photo into an HHOverHearer that is passed
        // along with the call.
        @Override
        public void onMultiCall(HHUserPro user) {
          HHOverHearer hearer = new HHOverHearer();
          hearer.name = user.name;
          hearer.uuid = user.uuid;
          hearer.photourl = user.photourl;

          HHCall.create(HomeActWeb.this).call(CallType.all.getCode(), hearer);
        }

        @Override
        public void onAddMember() {
          SDKRoute.addMember(HomeActWeb.this);
        }
      });
    }
    return mCallDialog;
  }

  /**
   * Built once. doOnCreate, the click handlers and onResume all go through this method, so they
   * share one view model and one listener.
   */
  private MoreViewModel createViewModel() {
    if (mViewModel == null) {
      mViewModel = new MoreViewModel(this);
      mViewModel.addListener(new MoreViewModel.MoreListener() {
        @Override
        public void onShowCallDialog(Members members) {
          showDialog(members);
        }

        @Override
        public void onRefresh() {
          refreshMessage();
        }

        @Override
        public void onAuthState(boolean isPass) {
          // Hides the real-name tip when auth passed and shows it otherwise. Errors are logged and
          // not rethrown, so a failure here does not break the view model callback.
          try {
            if (mRealNameTips != null) mRealNameTips.setVisibility(isPass ? View.GONE : View.VISIBLE);
            doUpdateMoreFunState();
          } catch (Exception e) {
            Logger.e("onAuthState Error:" + e.getMessage());
          }
        }
      });
    }
    return mViewModel;
  }

  /**
   * Uses mViewModel directly, so it depends on createViewModel having run in doOnCreate. Each
   * click looks up the item by its position in the adapter's own data and runs its doClick with
   * this Activity.
   */
  private void doMoreFuncClick() {
    try {
      MoreFuncDialog dialog = new MoreFuncDialog(this);
      dialog.bindData(mViewModel.getFuncItems(), (adapter, view, position) -> {
        try {
          // Clicks that come from any other adapter type are ignored.
          if (adapter instanceof FuncAdapter) {
            FuncAdapter fa = (FuncAdapter) adapter;
            List<FuncItemInfo> items = fa.getData();
            FuncItemInfo dataTmp = items.get(position);
            dataTmp.doClick(this);
          }
        } catch (Exception e) {
          Logger.e("onFunc click error:" + e.getMessage());
        }
      }).show();
    } catch (Exception e) {
      Logger.e("doMoreFuncClick error:" + e.getMessage());
    }
  }

  /**
   * Hides the more-function view whatever the auth state is.
   */
  private void doUpdateMoreFunState() {
    mMoreFunctionView.setVisibility(View.GONE);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    MessageOptions options = SdkConfig.mMessageOptions;
    // With hideUserCenter set the user menu is never inflated, so the R.id.user branch in
    // onOptionsItemSelected cannot be reached.
    if (options != null && options.hideUserCenter) {
      return super.onCreateOptionsMenu(menu);
    }

    MenuInflater menuInflater = getMenuInflater();
    menuInflater.inflate(R.menu.hh_menu_home_user, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.user) {
      SDKRoute.setting(this);
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void doOnCreate(@Nullable Bundle savedInstanceState) {
    // The views and the WebView are set up before the login check, so a user who is not logged in
    // sees an error tip and the Activity finishes before any URL is loaded.
    setInputMode();
    initView();
    initWebView();
    createViewModel().refreshUserInfo2();

    // RefreshNotifier keeps a single static listener, so the home screen created most recently
    // takes all refreshes. The orderId is ignored and the page just reloads.
    RefreshNotifier.setRefreshListener(orderId -> refreshMessage());

    if (!UserSession.checkLogin(this)) {
      new TipsHelper().errorTips(this, "请先登录后使用");
      finish();
      return;
    }

    loadMessage();
  }

  @Override
  protected int getContentLayoutId() {
    return R.layout.activity_hh_home_layout_web;
  }

  private void initView() {
    if (!TextUtils.isEmpty(SdkConfig.messageTitle)) {
      setTitle(SdkConfig.messageTitle);
    }
    Toolbar toolbar = findViewById(R.id.toolbar);
    initActionBar(toolbar);

    View callLayout = findViewById(R.id.call_layout);
    // Asks the view model for the member list; the answer comes back through onShowCallDialog,
    // which opens the call popup.
    callLayout.setOnClickListener((v) -> createViewModel().requestMembers());

    mPopWindowBg = findViewById(R.id.pop_bg);

    mWebView = findViewById(R.id.webView);

    mLoading = findViewById(R.id.loading);
    mLoading.setColor(ContextCompat.getColor(this, R.color.hp_black_96));
    // The spinner stays until page progress reaches 100, as handled in mWebChromeClient.
    mLoading.start();

    mMoreFunctionView = findViewById(R.id.hh_more_function);
    if (mMoreFunctionView != null) mMoreFunctionView.setOnClickListener((v) -> doMoreFuncClick());

    mRealNameTips = findViewById(R.id.hh_real_name_tips);
    mRealNameTips.setText(HtmlUtils.formatHtml(getString(R.string.hh_home_notify_real_name)));
    mRealNameTips.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        createViewModel().openRealName();
      }
    });

    // Once the remote config has loaded and it requires consent, ProtocolChecker asks the user to
    // agree; declining closes the home screen.
    RemoteConfigCache.loadRemoteData(this, new RemoteConfigListener() {
      @Override
      public void onLoaded() {
        if (null != RemoteConfigCache.getRemoteData() && RemoteConfigCache.needAuthProtocol()) {
          ProtocolChecker.check(HomeActWeb.this, new HHBaseDialog.AgreeListener() {
            @Override
            public void agree(boolean isAgree) {
              if (!isAgree)
                finish();
            }
          });
        }
      }
    });

  }

  private void initWebView() {
    ViewHelper.configWeb(mWebView);
    if (mWebView != null) {
      jsBridge = new HHJsBridge(mWebView, this);
      mWebView.setWebViewClient(mWebViewClient);
      mWebView.setWebChromeClient(mWebChromeClient);
      // The bridge is exposed to page scripts under the name "android". It reports page requests
      // back to this Activity through HomeWebCallListener.
      mWebView.addJavascriptInterface(jsBridge, "android");
    }
  }

  private WebChromeClient mWebChromeClient = new WebChromeClient() {
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
      super.onProgressChanged(view, newProgress);
      // Any progress below 100 keeps the loading view visible, so 45 shows it and 100 hides it.
      if (mLoading != null)
        mLoading.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
    }
  };

  private void loadMessage() {
    // The home URL comes from WebUrls.getSdkHome with the base context; it is read once for the
    // log and once more for the load.
    Logger.i("messageUrl - " + WebUrls.getSdkHome(getBaseContext()));
    if (mWebView != null)
      mWebView.loadUrl(WebUrls.getSdkHome(getBaseContext()));
  }

  private void refreshMessage() {
    if (mWebView != null)
      mWebView.reload();
  }

  private void setInputMode() {
    Window window = getWindow();
    // Keeps the soft keyboard hidden when the window gets focus.
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
  }

  private void showDialog(Members members) {
    // The members are bound before the popup is shown, anchored to video_layout, and the backdrop
    // fades in at the same time.
    CallHomePopup dialog = createCallDialog().bindData(members);
    dialog.show(findViewById(R.id.video_layout));
    showPopWindowBg();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    release();
  }

  private void release() {
    // All steps share one try block, so if an earlier step throws, the later ones are skipped; if
    // mCallDialog.clear throws, for example, the static listeners are not cleared.
    try {
      if (mCallDialog != null) mCallDialog.clear();
      if (mViewModel != null) mViewModel.release();
      // After this, notifyRefresh no longer reaches this Activity.
      RefreshNotifier.clearRefreshListener();
      MessageDispatcher.getInstance().clearCardListener();
      mLoading.stop();
    } catch (Exception e) {
      Logger.e("Home release error:" + e.getMessage());
    }
  }

  private WebViewClient mWebViewClient = new WebViewClient() {
    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
      try {
        // Cancelling makes the WebView stop loading any page that has a certificate error.
        sslErrorHandler.cancel();
      } catch (Exception e) {
        Logger.e("onReceivedSslError error:" + e.getMessage());
      }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      Logger.e("url --->" + url);
      SDKRoute.browser(view.getContext(), url);
      return true;
    }
  };

  @Override
  public void onResume() {
    super.onResume();
    // The view model is told each time the screen comes back to the front.
    createViewModel().onResume();
  }

  private void showPopWindowBg() {
    try {
      mPopWindowBg.setVisibility(View.VISIBLE);
      mPopWindowBg.setAlpha(0f);
      // Fades the backdrop from transparent to opaque over 800 ms with a decelerating curve,
      // played once.
      ObjectAnimator animator = ObjectAnimator.ofFloat(mPopWindowBg, "alpha", 0f, 1f);
      animator.setDuration(800);
      animator.setInterpolator(new DecelerateInterpolator());
      animator.setRepeatCount(0);
      animator.start();
    } catch (Exception e) {
      Logger.e("showPopBg error:" + e.getMessage());
    }
  }

  /**
   * Hides at once with no fade-out. Alpha is reset to 0 so the next showPopWindowBg starts from
   * transparent.
   */
  private void hidePopWindowBg() {
    try {
      mPopWindowBg.setVisibility(View.GONE);
      mPopWindowBg.setAlpha(0f);
    } catch (Exception e) {
      Logger.e("hidePopBg error:" + e.getMessage());
    }
  }

  @Override
  public void joinHealthAppoint(String token,String orderId ) {
    HHCall.goVideo(HomeActWeb.this, token, orderId, 3, true);
  }

  @Override
  public void call(String token, String orderId) {
    HHCall.create(this).callWithScene(token, orderId);
  }

  @Override
  public void callback(String data) {

  }

  @Override
  public void openUrl(String url,boolean show) {
    // The page's show flag is inverted before it is passed to SDKRoute.browser.
    SDKRoute.browser(this, url,!show);
  }

  @Override
  public void waitExpert(String token) {
    HHCall.waitExpert(this, token);
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // CallRelay is cleared after the default back handling has run.
    CallRelay.clear();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    // Every permission result is forwarded, whatever the requestCode. CallPermissionManager checks
    // again and then starts the pending call or shows the settings tip.
    CallPermissionManager.getInstance().permissionResult();
  }
}
