/*
 * View model for the settings page. It fills mUserInfo from the launching intent and sets up the
 * toolbar. It sends each settings row's click to the matching screen, the avatar chooser or
 * logout. Picking an avatar shows the chosen image at once, then fetches fresh user info and
 * reloads the avatar from the server URL. Logout calls the logout request and, on success, goes
 * back to HomeActivity.
 */
package com.nordaria.taiyibao.personal.setting;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableField;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nordaria.hhm.R;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.cert.idcard.UserCertInfoActivity;
import com.nordaria.taiyibao.comm.AppConfig;
import com.nordaria.taiyibao.comm.manager.UserDataManager;
import com.nordaria.taiyibao.databinding.ActivityUserInfoBinding;
import com.nordaria.taiyibao.home.HomeActivity;
import com.nordaria.taiyibao.home.splash.AgreementWebActivity;
import com.nordaria.taiyibao.home.UserLogoutHelper;
import com.nordaria.taiyibao.model.ErrorResponse;
import com.nordaria.taiyibao.model.UserInfo;
import com.nordaria.taiyibao.net.listener.SimplifyRequestListener;
import com.nordaria.taiyibao.personal.AvatarHelper;
import com.nordaria.utils.CoreUtil;

public class UserInfoViewModel extends BaseViewModel<UserInfoActivity, ActivityUserInfoBinding> {

    /**
     * Bound by the layout; it is set from the intent at start and replaced whenever a refresh
     * succeeds.
     */
    public ObservableField<UserInfo> mUserInfo = new ObservableField<>();

    public UserInfoViewModel(UserInfoActivity context, ActivityUserInfoBinding binding) {
        super(context, binding);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = context.getIntent();
        if (intent != null) {
            UserInfo userInfo = (UserInfo) intent.getSerializableExtra("user");
            // If no UserInfo was passed, mUserInfo stays empty until a refresh fills it.
            if (userInfo != null) mUserInfo.set(userInfo);
        }
        binding.settingsToolbar.setTitle(getString(R.string.settings));
        binding.settingsToolbar.toolbar.setTitle("");
        context.setSupportActionBar(binding.settingsToolbar.toolbar);
        binding.settingsToolbar.toolbar.setNavigationOnClickListener(new BackPressClickListener());
        // The test row shows only when AppConfig.DEBUG is set.
        binding.settingsTestTv.setVisibility(AppConfig.DEBUG ? View.VISIBLE : View.GONE);
    }

    @Override
    public void requestNet() {
    }

    public void onClick(View view) {
        int id = view.getId();
        if (R.id.rl_revise_avatar == id) {
            // The chooser calls loadAvatar with the Uri of the picked image.
            AvatarHelper.showChooseDialog(context, this::loadAvatar);
        } else if (R.id.bt_logout == id) {
            logout();
        } else if (R.id.settings_update_password_tv == id) {
            context.startActivity(new Intent(context, RevisePwdActivity.class));
        } else if (R.id.settings_update_phone_ll == id) {
            context.startActivity(new Intent(context, ReviseTelActivity.class));
        } else if (R.id.settings_privacy_manager_tv == id) {
            context.startActivity(new Intent(context, PrivacyManagerActivity.class));
        } else if (R.id.settings_about_tv == id) {
            context.startActivity(new Intent(context, VersionActivity.class));
        } else if (R.id.settings_safe_tv == id) {
            context.startActivity(new Intent(context, AccountSafeActivity.class));
        } else if (R.id.settings_test_tv == id) {
            try {
                Intent intent = new Intent();
                // The target is named by class string, so a missing activity ends up in the catch
                // instead of crashing the screen.
                intent.setComponent(new ComponentName(CoreUtil.getApp().getPackageName(), "com.nordaria.taiyibao.MyCustomActivity"));
                context.startActivity(intent);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else if (R.id.settings_user_agree_tv == id) {
            AgreementWebActivity.start(context, AgreementWebActivity.TYPE_USER);
        } else if (R.id.user_info_collect_list == id) {
            context.startActivity(new Intent(context, BasicPersonCollectActivity.class));
        } else if (R.id.user_third_collect_list == id) {
            AgreementWebActivity.start(context, AgreementWebActivity.TYPE_THIRD_INFO_LIST);
        } else if (R.id.settings_message_notify_tv == id) {
            context.startActivity(new Intent(context, MessageSettingActivity.class));
        } else if (R.id.settings_user_cert_tv == id) {
            UserCertInfoActivity.start(context);
        }
    }

    /**
     * Called before the network refresh finishes, so the local image shows first, and
     * refreshUserInfo's success then replaces it with the server avatar.
     */
    private void loadAvatar(Uri uri) {
        refreshUserInfo();
        Glide.with(context)
                .setDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.icon_default_avatar))
                .load(uri)
                .into(binding.ivAvatar);
    }

    private void logout() {
        context.showProgressDialog(getString(R.string.progress_dialog_commit));
        UserLogoutHelper.logoutRequest(context, new SimplifyRequestListener<ErrorResponse>() {
            @Override
            public void onSuccess(ErrorResponse errorResponse) {
                context.dismissProgressDialog();
                // The gotoLogin flag is set through the activity before navigating to
                // HomeActivity, and this screen is finished.
                context.putExtra("gotoLogin", Boolean.TRUE);
                context.intentActivity(HomeActivity.class);
                context.finish();
            }

            @Override
            public void onFailed(Throwable e) {
                // On failure only the dialog is closed, and the user stays on this screen.
                context.dismissProgressDialog();
            }
        });
    }

    private void refreshUserInfo() {
        UserDataManager.requestUserInfo(context, new SimplifyRequestListener<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // The response can arrive after the screen is gone, and Glide refuses to load into
                // a destroyed activity, so the update is skipped.
                if (context == null || context.isDestroyed()) return;
                mUserInfo.set(userInfo);
                Glide.with(context)
                        .load(userInfo.getUserAvatarUrl())
                        .into(binding.ivAvatar);
            }

            @Override
            public void onFailed(Throwable e) {

            }
        });
    }
}
