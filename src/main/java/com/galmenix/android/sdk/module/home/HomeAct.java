/*
 * Runs the home screen: a scrolling list of cards, a call popup over a fading backdrop, and an
 * optional dialog of extra functions. A lazily built HomeViewModel2 does the data work and answers
 * through HomeListener callbacks. Those callbacks fill the list, toggle the real-name tip and the
 * more-function button, and open the call popup. Refresh events and card messages from the
 * dispatcher are forwarded to the same view model. Remote config may demand a protocol agreement,
 * and declining it closes the screen. onDestroy clears the popup, the view model and both
 * registered listeners.
 */
package com.galmenix.android.sdk.module.home;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.galmenix.android.sdk.module.card.CardAdapter;
import com.galmenix.android.sdk.module.home.right.FuncAdapter;
import com.galmenix.android.sdk.module.home.right.MoreFuncDialog;
import com.galmenix.android.sdk.module.member.data.Members;
import com.galmenix.android.sdk.module.message.Body;
import com.galmenix.android.sdk.module.protocol.widget.HHBaseDialog;
import com.galmenix.android.sdk.uikit.HHActivity;
import com.galmenix.android.sdk.uikit.widget.HHLoadingView;
import com.orhanobut.logger.Logger;

import app.talnevio.CallLauncher;

import app.message.MessageDispatcher;
import app.message.MessageListener;

import calldialog.CallActionListener;

import util.HtmlUtils;

import tips.TipsHelper;

import com.galmenix.android.sdk.base.net.UserSession;

import protocol.ProtocolChecker;

import app.remoteconfig.RemoteConfigCache;
import app.remoteconfig.RemoteConfigListener;

public class HomeAct extends HHActivity {
    /**
     * Built only through createViewModel. doUpdateMoreFunState and doMoreFuncClick read it
     * directly, so they rely on doOnCreate having already created it.
     */
    private HomeViewModel2 mViewModel;
    private RecyclerView mRecycler;
    private FrameLayout mPopWindowBg;
    /**
     * Created on first use by createCallDialog and reused for every later showing; release clears
     * it.
     */
    private CallHomePopup mCallDialog;
    private HHLoadingView mLoading;
    private ImageView mMoreFunctionView;
    private TextView mRealNameTips;

    @Override
    protected void doOnCreate(@Nullable Bundle savedInstanceState) {
        // initView runs first so that the views touched by the view-model callbacks are bound
        // before any request is sent.
        initView();
        // The first createViewModel call also attaches the HomeListener, so callbacks are wired
        // before the user-info request goes out.
        createViewModel().requestUserInfo();
        RefreshNotifier.setRefreshListener(new RefreshNotifier.RefreshListener() {
            @Override
            public void onRefresh(String clsName) {
                createViewModel().refreshBuy(clsName);
            }
        });
        MessageDispatcher.getInstance().addCardListener(new MessageListener() {
            @Override
            public boolean onMessage(Body body, String data) {
                createViewModel().onMessage(body, data);
                // Every card message is forwarded with its raw data, and the listener returns true
                // in all cases.
                return true;
            }
        });
        // The login check comes after setup, so a logged-out user still triggers initView, the
        // user-info request and both listener registrations before the tip shows and finish is
        // called. release later removes the listeners.
        if (!UserSession.checkLogin(this)) {
            new TipsHelper().errorTips(this, "请先登录后使用");
            finish();
        }
    }

    /**
     * Installs the adapter, scrolls to its newest item and hides the spinner. The more-function
     * button is re-evaluated even when the recycler is missing, and any exception is only logged.
     */
    private void doShowContent(CardAdapter adapter) {
        try {
            if (mRecycler != null) {
                mRecycler.setAdapter(adapter);
                // For an adapter with 5 items the target is position 4. For an empty adapter it is
                // -1, which scroll2Bottom skips, so the recycler's visibility is also left
                // unchanged.
                scroll2Bottom(adapter.getItemCount() - 1);
                mLoading.stop();
                mLoading.setVisibility(View.GONE);
            }
            doUpdateMoreFunState();
        } catch (Exception e) {
            Logger.e("doShowContent error:" + e.getLocalizedMessage());
        }
    }

    private void doUpdateMoreFunState() {
        // The button shows only when the view model reports extra functions and the SDK config has
        // not closed them; if either check fails, it is hidden.
        if (mViewModel.hasMoreFunction() && !SdkConfig.isCloseMoreFunc) {
            mMoreFunctionView.setVisibility(View.VISIBLE);
        } else {
            mMoreFunctionView.setVisibility(View.GONE);
        }
    }

    private CallHomePopup createCallDialog() {
        // Built once with its action listener; every later call returns the same popup, which
        // showDialog rebinds.
        if (mCallDialog == null) {
            mCallDialog = new CallHomePopup(this)
                    .addListener(new CallActionListener() {
                        @Override
                        public void onMultiCall(HHUserPro info) {
                            // Copies the chosen member's name, uuid and photo URL into an
                            // HHOverHearer, which is passed along with the CallType.all code.
                            HHOverHearer member = new HHOverHearer();
                            member.name = info.name;
                            member.uuid = info.uuid;
                            member.photourl = info.photourl;
                            HHCall.create(HomeAct.this).call(CallType.all.getCode(), member);
                        }

                        @Override
                        public void onEdit(HHUserPro info) {
                            DialogHelper.alertEditMember(HomeAct.this, info);
                        }

                        @Override
                        public void onAddMember() {
                            SDKRoute.addMember(HomeAct.this);
                        }

                        @Override
                        public void onForceCall(long userId) {
                            // Unlike onCall, userId is not used here; an all-type call starts
                            // without a member.
                            HHCall.create(HomeAct.this).call(CallType.all.getCode());

                        }

                        @Override
                        public void onCall(long userId) {
                            CallLauncher.call(HomeAct.this, userId);
                        }

                        @Override
                        public void onDismiss() {
                            // Dismissing the popup hides the backdrop that showPopWindowBg faded
                            // in.
                            hidePopWindowBg();
                        }
                    });
        }
        return mCallDialog;
    }

    private void hidePopWindowBg() {
        try {
            mPopWindowBg.setVisibility(View.GONE);
            // Alpha goes back to 0, the same state showPopWindowBg starts its fade from.
            mPopWindowBg.setAlpha(0);
        } catch (Exception e) {
            Logger.e("hidePopBg error:" + e.getMessage());
        }
    }

    protected void scroll2Bottom(final int position) {
        if (position < 0) return;
        // The scroll runs 20 ms later on the recycler's queue. The recycler becomes visible in the
        // same step, so it appears already at the target position.
        mRecycler.postDelayed(() -> {
            mRecycler.scrollToPosition(position);
            mRecycler.setVisibility(View.VISIBLE);
        }, 20L);
    }

    private void initView() {
        // A configured message title replaces the default only when it is non-empty.
        if (!TextUtils.isEmpty(SdkConfig.messageTitle)) {
            setTitle(SdkConfig.messageTitle);
        }
        initActionBar((Toolbar) findViewById(R.id.toolbar));
        findViewById(R.id.call_layout).
                setOnClickListener(v -> createViewModel().requestMembers());
        mPopWindowBg = (FrameLayout) findViewById(R.id.pop_bg);
        mRecycler = (RecyclerView) findViewById(R.id.recycler);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mLoading = findViewById(R.id.loading);
        mLoading.setColor(ContextCompat.getColor(this, R.color.hp_black_96));
        // The spinner runs until doShowContent stops and hides it; release also stops it.
        mLoading.start();
        mMoreFunctionView = findViewById(R.id.hh_more_function);

        if (mMoreFunctionView != null) mMoreFunctionView.setOnClickListener(v -> doMoreFuncClick());
        mRealNameTips = findViewById(R.id.hh_real_name_tips);
        // The tip text is the string resource rendered as HTML, and tapping it calls the view
        // model's openRealName.
        mRealNameTips.setText(HtmlUtils.formatHtml(getString(R.string.hh_home_notify_real_name)));
        mRealNameTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createViewModel().openRealName();
            }
        });
        // When loading finishes, nothing happens if there is no remote data or no protocol is
        // required. Otherwise ProtocolChecker asks for agreement, and a refusal finishes the
        // activity.
        RemoteConfigCache.loadRemoteData(this, new RemoteConfigListener() {
            @Override
            public void onLoaded() {
                if (RemoteConfigCache.getRemoteData() == null || !RemoteConfigCache.needAuthProtocol()) return;
                ProtocolChecker.check(HomeAct.this, new HHBaseDialog.AgreeListener() {
                    @Override
                    public void agree(boolean agree) {
                        if (!agree) {
                            finish();
                        }
                    }
                });
            }
        });
    }

    private void showDialog(Members members) {
        // The popup is anchored to the video_layout view, and the dimmed backdrop fades in after
        // it is shown.
        this.createCallDialog()
                .bindData(members)
                .show(findViewById(R.id.video_layout));
        showPopWindowBg();
    }

    private HomeViewModel2 createViewModel() {
        // The listener below routes every view-model result back to this activity's view methods.
        if (mViewModel == null) {
            mViewModel = new HomeViewModel2(this);
            mViewModel.addListener(new HomeViewModel2.HomeListener() {
                        @Override
                        public void onShowCallDialog(Members members) {
                            showDialog(members);
                        }

                        @Override
                        public void onAuthState(boolean auth) {
                            try {
                                if (mRealNameTips != null)
                                    mRealNameTips.setVisibility(auth ? View.GONE : View.VISIBLE);
                                doUpdateMoreFunState();
                            } catch (Exception e) {
                                Logger.e("onAuthState Error:" + e.getMessage());
                            }
                        }

                        @Override
                        public void onNewCard() {
                            try {
                                // Scrolls to the last card of the current adapter; until
                                // onShowCard installs an adapter, nothing happens.
                                if (mRecycler != null && mRecycler.getAdapter() != null)
                                    scroll2Bottom(mRecycler.getAdapter().getItemCount() - 1);
                            } catch (Exception e) {
                                Logger.e("onNewCard error:" + e.getLocalizedMessage());
                            }
                        }

                        @Override
                        public void onShowCard(CardAdapter adapter) {
                            doShowContent(adapter);
                        }
                    });
        }
        return mViewModel;
    }

    private void showPopWindowBg() {
        try {
            // The backdrop is made visible at alpha 0, then animated to fully opaque over 800 ms
            // with deceleration, played once.
            mPopWindowBg.setVisibility(View.VISIBLE);
            mPopWindowBg.setAlpha(0);
            ObjectAnimator anim = ObjectAnimator.ofFloat(mPopWindowBg, "alpha", 0f, 1f);
            anim.setDuration(800);
            anim.setInterpolator(new DecelerateInterpolator());
            anim.setRepeatCount(0);
            anim.start();
        } catch (Exception e) {
            Logger.e("showPopBg error:" + e.getMessage());
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_hh_home_layout;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // CallRelay is cleared after the default back handling has run.
        CallRelay.clear();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MessageOptions options = SdkConfig.mMessageOptions;
        // When the options hide the user center, no menu is inflated. Null options or a false flag
        // inflate hh_menu_home_user, whose user item onOptionsItemSelected handles.
        if (options != null && options.hideUserCenter) {
            return super.onCreateOptionsMenu(menu);
        }

        getMenuInflater().inflate(R.menu.hh_menu_home_user, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        release();
    }

    private void release() {
        // All steps share one try block, so an exception in an earlier step skips the later ones
        // and is only logged.
        try {
            if (mCallDialog != null) mCallDialog.clear();
            if (mViewModel != null) mViewModel.release();
            RefreshNotifier.clearRefreshListener();
            MessageDispatcher.getInstance().clearCardListener();
            mLoading.stop();
        } catch (Exception e) {
            Logger.e("Home release error:" + e.getMessage());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The user item opens the settings route and consumes the event; other items go to the
        // default handling.
        if (item.getItemId() == R.id.user) {
            SDKRoute.setting(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every permission result is passed to CallPermissionManager after the default handling,
        // whatever its request code.
        CallPermissionManager.getInstance().permissionResult();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view model is told about every resume, including the first one after creation.
        createViewModel().onResume();
    }


    private void doMoreFuncClick(){
        try{
            // A new dialog is built on each click from the view model's current function items.
            new MoreFuncDialog(this)
                    .bindData(mViewModel.getFuncItems(),
                            (adapter, view, position) -> {
                                try{
                                    // A tap looks up the FuncAdapter item at the tapped position
                                    // and runs its doClick with this activity; other adapter types
                                    // are ignored, and errors are logged.
                                    if (adapter instanceof FuncAdapter)
                                        ((FuncAdapter)adapter).getData().get(position).doClick(HomeAct.this);
                                } catch (Exception e){
                                    Logger.e("onFunc click error:" +e.getMessage());
                                }

                            })
                    .show();
        } catch (Exception e){
            Logger.e("doMoreFuncClick error:" + e.getMessage());
        }

    }
}
