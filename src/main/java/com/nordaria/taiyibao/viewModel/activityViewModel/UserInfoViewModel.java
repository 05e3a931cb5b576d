/*
 * Drives a profile and settings screen: it shows a UserInfo passed through the intent, routes
 * taps, logs out, and replaces the avatar. Changing the avatar takes three steps. A tap opens the
 * image selector with request code 20. That result starts UCrop with request code 69 into a cache
 * file. The crop result is checked and uploaded as multipart, and AvatarUploadSubscriber then
 * reloads the profile and shows the local file. loadUserInfo and logout share a lazily created
 * requestService, while the upload builds its own request service.
 */
package com.nordaria.taiyibao.viewModel.activityViewModel;

import com.nordaria.taiyibao.base.BaseViewModel;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableField;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.App;
import com.nordaria.taiyibao.databinding.ActivityUserInfoBinding;
import com.nordaria.taiyibao.home.splash.AgreementWebActivity;
import com.nordaria.taiyibao.model.ErrorResponse;
import com.nordaria.taiyibao.model.UserInfo;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.RequestService;
import com.nordaria.taiyibao.util.FileProviderUtil;
import com.nordaria.taiyibao.util.IntentUtil;
import com.nordaria.taiyibao.util.SpUtil;
import com.nordaria.taiyibao.view.activity.LoginActivity;
import com.nordaria.taiyibao.view.activity.RevisePwdActivity;
import com.nordaria.taiyibao.view.activity.ReviseTelActivity;
import com.nordaria.taiyibao.view.activity.UserInfoActivity;

import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Described by following
 *
 * @Description 用户信息
 */

public class UserInfoViewModel extends BaseViewModel<UserInfoActivity, ActivityUserInfoBinding> {

    /**
     * Bound to the layout; filled from the intent in initData and refreshed by loadUserInfo after
     * an avatar upload.
     */
    public ObservableField<UserInfo> userInfo = new ObservableField<>();
    private RequestService requestService;
    /**
     * Set from the crop result, then read by AvatarUploadSubscriber to display the new image, so
     * it must be assigned before the upload starts.
     */
    private Uri avatarUri;
    /**
     * Gives each crop its own destination file: the first crop writes avatar0.jpg, cropCount then
     * becomes 1, and the next crop writes avatar1.jpg.
     */
    private int cropCount = 0;

    public UserInfoViewModel(UserInfoActivity context, ActivityUserInfoBinding binding) {
        super(context, binding);
    }

    /**
     * Errors and completion are ignored, so a failed refresh leaves the current profile values in
     * place.
     */
    private void loadUserInfo() {
        if (requestService == null) {
            requestService = RequestHelper.getRxRequest(context);
        }
        requestService.getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(UserInfo item) {
                        // Updates the app-wide user copy as well as the bound field, then loads
                        // the avatar URL into the image view.
                        App.setmUserInfo(item);
                        userInfo.set(item);
                        Glide.with(context).load(item.getUserAvatarUrl()).into(binding.ivAvatar);
                    }
                });
    }

    public void handleClick(View view) {
        switch (view.getId()) {
            case R.id.rl_revise_avatar:
                // Request code 20 is what onActivityResult checks to start cropping.
                IntentUtil.intentToImgSelector(context, 20, false);
                break;

            case R.id.settings_update_phone_ll:
                context.startActivity(new Intent(context, ReviseTelActivity.class));
                break;

            case R.id.settings_privacy_tv:
                context.startActivity(new Intent(context, AgreementWebActivity.class));
                break;

            case R.id.settings_update_password_tv:
                context.startActivity(new Intent(context, RevisePwdActivity.class));
                break;

            case R.id.bt_logout:
                logout();
                break;

            default:
                break;
        }
    }

    /**
     * The progress dialog shown here is dismissed by LogoutSubscriber in either onNext or onError.
     */
    private void logout() {
        context.showProgressDialog(getString(R.string.progressing));
        if (requestService == null) {
            requestService = RequestHelper.getRxRequest(context);
        }
        requestService.logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LogoutSubscriber(context));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.toolbar.setTitle(getString(R.string.setting));
        binding.toolbar.toolbar.setTitle("");
        context.setSupportActionBar(binding.toolbar.toolbar);
        binding.toolbar.toolbar.setNavigationOnClickListener(new BackPressClickListener());
        Intent intent = context.getIntent();
        if (intent != null) {
            // A missing "user" extra finishes the screen.
            UserInfo user = (UserInfo) intent.getSerializableExtra("user");
            if (user == null) {
                context.finish();
            }
            userInfo.set(user);
        }
    }

    @Override
    public void requestNet() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 69 is the request code passed to uCrop.start in the branch below, so this branch handles
        // the finished crop.
        if (resultCode == Activity.RESULT_OK && requestCode == 69) {
            // Incremented per accepted crop result, so the next selection crops into a new file
            // name.
            cropCount++;
            context.showProgressDialog(getString(R.string.progressing));
            avatarUri = UCrop.a(data);

            String imgPath = com.yalantis.ucrop.b.e.a(context, avatarUri);
            File file = new File(imgPath);
            // A path that does not exist or is not a regular file stops the upload with a toast.
            if (!file.exists() || !file.isFile()) {
                context.dismissProgressDialog();
                context.showToast("图片截取失败");
                return;
            }
            // The limit is 10,000,000 bytes; for example, a 12,000,000-byte crop is rejected with
            // a toast and no request is sent.
            if (file.length() > 10000000L) {
                context.dismissProgressDialog();
                context.showToast("图片过大,请重新截取头像");
                return;
            }
            // The image is sent as a form part named "file" with its own file name and content
            // type image/jpg.
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            context.showProgressDialog(getString(R.string.progressing));
            // A fresh request service is used here rather than the requestService field.
            RequestHelper.getRxRequest(context).uploadAvatar(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AvatarUploadSubscriber(context));
        } else if (requestCode == 20 && resultCode == Activity.RESULT_OK) {
            //图片选择页面
            if (data == null) return;
            List<Uri> images = Matisse.obtainResult(data);
            // Only the first selected image is cropped, and the output goes to the external cache
            // directory under the cropCount-based name.
            UCrop uCrop = UCrop.of(images.get(0), Uri.fromFile(new File(context.getExternalCacheDir(), "avatar" + cropCount + ".jpg")));
            UCrop.Options options = new UCrop.Options();
            options.d(true);
            options.a(true);
            // Forces a square crop.
            options.withAspectRatio(1f, 1f);
            options.c(false);
            options.b(false);
            options.a(25);
            options.setAllowedGestures(1, 0, 0);
            uCrop.withOptions(options);
            // The crop result returns to onActivityResult with code 69, which triggers the upload
            // branch.
            uCrop.start(context, 69);
        }
    }

    /**
     * Handles the logout response; the dialog is dismissed on both success and error.
     */
    private class LogoutSubscriber extends PKSubscriber<ErrorResponse> {

        LogoutSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(ErrorResponse response) {
            onLogoutSuccess(response);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            context.dismissProgressDialog();
        }


        private void onLogoutSuccess(ErrorResponse response) {
            // The response body is not inspected: any emitted item clears the isLogin preference,
            // opens LoginActivity and closes this screen.
            super.onNext(response);
            context.dismissProgressDialog();
            SpUtil.setParam(context, "isLogin", false);
            context.intentActivity(LoginActivity.class);
            context.finish();
        }
    }

    /**
     * Handles the avatar upload response; errors only dismiss the progress dialog.
     */
    private class AvatarUploadSubscriber extends PKSubscriber<ErrorResponse> {

        AvatarUploadSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(ErrorResponse response) {
            onAvatarUploaded(response);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            context.dismissProgressDialog();
        }

        /**
         * Any emitted response dismisses the dialog, triggers a server refresh of the profile, and
         * immediately shows the local cropped file with a default portrait placeholder.
         */
        private void onAvatarUploaded(ErrorResponse response) {
            context.dismissProgressDialog();
            loadUserInfo();
            Glide.with(context)
                    .setDefaultRequestOptions(new RequestOptions()
                            .placeholder(R.mipmap.picture_portrait_default))
                    .load(FileProviderUtil.getFileUri(context, new File(avatarUri.getPath())))
                    .into(binding.ivAvatar);
        }
    }
}
