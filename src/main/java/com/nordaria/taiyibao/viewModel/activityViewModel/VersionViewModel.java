/*
 * Shows the version-info screen. It displays the installed version name, shows or hides version
 * details by permission, and flags when the server reports a version that needs an update.
 * requestNet sends two independent requests that may finish in either order. The permission
 * request sets versionQueryEnabled and toggles the no-permission or version layout. The version
 * request stores the server's version and update URL in preferences and sets updateAvailable and
 * newVersionName for the layout. startUpdate and showUpdateDialog are entry points used by the
 * screen to act on the result.
 */
package com.nordaria.taiyibao.viewModel.activityViewModel;

import com.nordaria.taiyibao.base.BaseViewModel;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableField;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityVersionInfoBinding;
import com.nordaria.taiyibao.model.UserPermissionInfo;
import com.nordaria.taiyibao.model.VersionInfo;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.util.IntentUtil;
import com.nordaria.taiyibao.util.SpUtil;
import com.nordaria.taiyibao.view.activity.VersionActivity;
import com.nordaria.utils.PackageUtil;
import com.nordaria.utils.VersionUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Described by following
 *
 * @Description 版本信息
 */

public class VersionViewModel extends BaseViewModel<VersionActivity, ActivityVersionInfoBinding> {
    /**
     * Defaults to true, so only an explicit "BBXQ" entry in the permission response can hide the
     * version details.
     */
    private boolean versionQueryEnabled = true;
    public ObservableField<String> versionName = new ObservableField<>();
    /**
     * Stays false unless needNotify reports that an update is needed; it is reset to false on
     * errors or an empty server version.
     */
    public ObservableField<Boolean> updateAvailable = new ObservableField<>(false);
    public ObservableField<String> newVersionName = new ObservableField<>();


    public VersionViewModel(VersionActivity context, ActivityVersionInfoBinding binding) {
        super(context, binding);
    }

    public void startUpdate() {
        IntentUtil.intentToUpdate(context);
    }

    public void showUpdateDialog(View view) {
        // Asks the activity to show its update dialog with fixed prompt and button texts.
        context.showUpdateDialog2("发现新版本,是否更新", "更新");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.toolbar.setTitle(getString(R.string.version_info));
        binding.toolbar.toolbar.setTitle("");
        context.setSupportActionBar(binding.toolbar.toolbar);
        binding.toolbar.toolbar.setNavigationOnClickListener(new BackPressClickListener());
        // The same installed version name is used later as the local side of the update
        // comparison.
        versionName.set(PackageUtil.getVersionName(context, getString(R.string.version_name)));
    }

    @Override
    public void requestNet() {
        // The map step records versionQueryEnabled on the io thread; onNext then reads that field
        // on the main thread to choose the layout.
        RequestHelper.getRxRequest(context).getUserPermission()
                .map(new Func1<UserPermissionInfo, Boolean>() {
                    @Override
                    public Boolean call(UserPermissionInfo userPermissionBean) {
                        if (userPermissionBean != null
                                && userPermissionBean.getMyInfoList() != null) {
                            // There is no break, so if several entries are named "BBXQ", the last
                            // one decides.
                            for (UserPermissionInfo.MyInfoListBean myInfo : userPermissionBean.getMyInfoList()) {
                                if ("BBXQ".equals(myInfo.getFunctionName())) {
                                    versionQueryEnabled = myInfo.isOpen();
                                }
                            }
                            // Returns true whenever the list exists, even when no "BBXQ" entry is
                            // present.
                            return true;
                        }

                        return false;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PKSubscriber<Boolean>(context) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        super.onNext(aBoolean);
                        // A closed permission shows the no-permission layout with a tip; otherwise
                        // the version block is made visible.
                        if (!versionQueryEnabled) {
                            binding.layoutNoPermission.setIsShow(true);
                            binding.layoutNoPermission.setTips("客官，您的保单暂未提供版本查询的功能哦");
                        } else {
                            binding.layoutVersionInfo.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
        // Runs independently of the permission request above.
        RequestHelper.getRxRequest(context).getVersionInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VersionInfoSubscriber(context));
    }

    private class VersionInfoSubscriber extends PKSubscriber<VersionInfo> {

        VersionInfoSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            updateAvailable.set(false);
        }

        @Override
        public void onNext(VersionInfo result) {
            handleVersionInfo(result);
        }

        void handleVersionInfo(VersionInfo versionInfo) {
            // A missing or empty server version means no update; for example, an empty current
            // version sets updateAvailable to false and leaves the preferences untouched.
            if (versionInfo == null || versionInfo.getVersions() == null
                    || "".equals(versionInfo.getVersions().getSystemCurrentversion())) {
                updateAvailable.set(false);
                return;
            }
            // Both values are stored before the comparison, so they are saved even when no update
            // is needed.
            SpUtil.setParam(context, "newVersion",
                    versionInfo.getVersions().getSystemCurrentversion());
            SpUtil.setParam(context, "updateUrl",
                    versionInfo.getVersions().getSystemNewversionurl());
            // Compares the installed version name with the server's current version.
            if (VersionUtil.needNotify(context,
                    PackageUtil.getVersionName(VersionViewModel.this.context, getString(R.string.version_name)),
                    versionInfo.getVersions().getSystemCurrentversion())) {
                // When needNotify returns false, updateAvailable and newVersionName keep their
                // earlier values.
                updateAvailable.set(true);
                newVersionName.set(versionInfo.getVersions().getSystemCurrentversion());
            }
        }
    }
}
