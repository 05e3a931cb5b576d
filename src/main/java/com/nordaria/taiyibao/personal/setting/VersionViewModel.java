/*
 * Drives the version and agreement screen. initData sets up the toolbar and the displayed version
 * name. requestNet first reads a permission list and fetches the latest app version only when that
 * check allows it. The fetched VersionBean is cached in mVersionInfo, and refreshVersionUi uses it
 * to set two labels, where compareVersion decides whether an update is offered. The check button
 * opens the update dialog directly when a newer version is already cached. Otherwise it fetches
 * again under a progress dialog and then shows either the dialog or a toast. The two agreement
 * labels open AgreementWebActivity with different types.
 */
package com.nordaria.taiyibao.personal.setting;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableField;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.comm.AppConfig;
import com.nordaria.taiyibao.comm.update.GetAppVersionRequest;
import com.nordaria.taiyibao.comm.update.VersionBean;
import com.nordaria.taiyibao.databinding.ActivityVersionInfoBinding;
import com.nordaria.taiyibao.home.VersionUpdateDialog;
import com.nordaria.taiyibao.home.splash.AgreementWebActivity;
import com.nordaria.taiyibao.model.UserPermissionInfo;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.listener.SimplifyRequestListener;
import com.nordaria.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class VersionViewModel extends BaseViewModel<VersionActivity, ActivityVersionInfoBinding> {

    /**
     * A data-binding observable, set once in initData from AppConfig.VERSION_NAME.
     */
    public ObservableField<String> versionName = new ObservableField<>();

    /**
     * The last version fetched. It is null before any fetch and after a failed one, and onClick
     * checks it to avoid a second request.
     */
    private VersionBean mVersionInfo;

    public VersionViewModel(VersionActivity context, ActivityVersionInfoBinding binding) {
        super(context, binding);
    }

    /**
     * Only a non-null bean whose compareVersion() is true switches both labels to the update
     * state, with appVersions placed in the text. Anything else, including null after a failure,
     * shows the up-to-date state.
     */
    private void refreshVersionUi(VersionBean versionInfo) {
        if (versionInfo != null && versionInfo.compareVersion()) {
            binding.activityVersionInfoTv.setText(String.format("已检测到新版本%s", versionInfo.appVersions));
            binding.activityVersionCheckTv.setText("立即更新");
        } else {
            binding.activityVersionInfoTv.setText("当前已是最新版本");
            binding.activityVersionCheckTv.setText("检测更新");
        }
    }

    private void showUpdateDialog(VersionBean bean) {
        new VersionUpdateDialog(context, bean).show();
    }

    /**
     * The fetch used after the permission check. Unlike the button path, it shows no dialog or
     * toast on either result; it only updates mVersionInfo and the labels.
     */
    private void fetchVersionInfo() {
        new GetAppVersionRequest().schedule(new SimplifyRequestListener<VersionBean>() {

            @Override
            public void onFailed(Throwable t) {
                context.dismissProgressDialog();
                // Clearing the cache makes the next button press fetch again instead of opening a
                // dialog for an old result.
                mVersionInfo = null;
                refreshVersionUi(null);
            }

            @Override
            public void onSuccess(VersionBean data) {
                context.dismissProgressDialog();
                mVersionInfo = data;
                refreshVersionUi(data);
            }

        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.versionToolbar.setTitle("关于");
        binding.versionToolbar.toolbar.setTitle("");
        context.setSupportActionBar(binding.versionToolbar.toolbar);
        binding.versionToolbar.toolbar.setNavigationOnClickListener(new BackPressClickListener());
        versionName.set(AppConfig.VERSION_NAME);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_agreement_tv:
                AgreementWebActivity.start(context, AgreementWebActivity.TYPE_USER);
                break;
            case R.id.privacy_info_tv:
                AgreementWebActivity.start(context, AgreementWebActivity.TYPE_PRIVACY);
                break;
            case R.id.activity_version_check_tv:
                // With a newer version already cached, the update dialog opens at once without a
                // network call.
                if (mVersionInfo != null && mVersionInfo.compareVersion()) {
                    showUpdateDialog(mVersionInfo);
                } else {
                    // Otherwise the check is repeated under a progress dialog, which both
                    // callbacks dismiss before updating anything.
                    context.showProgressDialog("加载中");
                    new GetAppVersionRequest().schedule(new SimplifyRequestListener<VersionBean>() {

                        @Override
                        public void onFailed(Throwable t) {
                            context.dismissProgressDialog();
                            mVersionInfo = null;
                            refreshVersionUi(null);
                        }

                        @Override
                        public void onSuccess(VersionBean data) {
                            context.dismissProgressDialog();
                            mVersionInfo = data;
                            refreshVersionUi(data);
                            // This uses the same test as refreshVersionUi, so the dialog appears
                            // exactly when the labels switch to the update state.
                            if (data != null && data.compareVersion()) {
                                showUpdateDialog(data);
                            } else {
                                ToastUtil.show("当前已是最新版本");
                            }
                        }

                    });
                }
                break;
        }
    }

    @Override
    public void requestNet() {
        // Maps the permission info to a flag. The first entry named "BBXQ" decides the result
        // through isOpen. A list without that entry counts as allowed, while a null info or a null
        // list counts as denied. For example, a list holding only other entries yields true, and
        // the version fetch runs.
        RequestHelper.getRxRequest().getUserPermission().map(new Function<UserPermissionInfo, Boolean>() {
            @Override
            public Boolean apply(UserPermissionInfo userPermissionInfo) throws Exception {
                if (null != userPermissionInfo && null != userPermissionInfo.getMyInfoList()) {
                    for (UserPermissionInfo.OpenListBean openListBean : userPermissionInfo.getMyInfoList()) {
                        if ("BBXQ".equals(openListBean.getFunctionName())) {
                            return openListBean.isOpen();
                        }
                    }
                    return true;
                }
                return false;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PKSubscriber<Boolean>(context) {
                    @Override
                    public void onNext(Boolean hasPermission) {
                        super.onNext(hasPermission);
                        // When denied, layoutVersion shows a message and no fetch happens, so
                        // mVersionInfo stays null and the check button falls back to its own
                        // fetch.
                        if (!hasPermission) {
                            binding.layoutVersion.setIsShow(true);
                            binding.layoutVersion.setDescribe("客官，您的保单暂未提供版本查询的功能哦");
                        } else {
                            // The version is fetched only after the permission check passes, so
                            // the labels keep their layout defaults until then.
                            fetchVersionInfo();
                        }
                    }
                });
    }
}
