/*
 * View model for the password change screen. requestNet fetches the user's permission list, and
 * checkPasswordPermission sets isOpen from the "MMXG" entry. onNext then shows either the password
 * form or a notice that the feature is unavailable. onRevise checks the three inputs, lets
 * AesUtil.checkPassword veto the new password, then posts revisePwd, and ReviseSubscriber finishes
 * the activity on success.
 */
package com.nordaria.taiyibao.personal.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.comm.manager.UserDataManager;
import com.nordaria.taiyibao.databinding.ActivityRevisePwdBinding;
import com.nordaria.taiyibao.model.ErrorResponse;
import com.nordaria.taiyibao.model.UserPermissionInfo;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.util.AesUtil;
import com.nordaria.utils.PatternUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class RevisePswViewModel extends BaseViewModel<RevisePwdActivity, ActivityRevisePwdBinding> {

    /**
     * Reused across submits; every submit overwrites the same three keys.
     */
    private HashMap<String, String> mParams;
    /**
     * Starts true, so the form is shown unless a matching permission entry says otherwise.
     */
    private boolean isOpen = true;

    public RevisePswViewModel(RevisePwdActivity activity, ActivityRevisePwdBinding binding) {
        super(activity, binding);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.revisePswToolbar.setTitle(getString(R.string.revise_psw));

        // The toolbar's own title is cleared and the binding's title is used instead, so the text
        // does not show twice once the toolbar becomes the action bar.
        binding.revisePswToolbar.toolbar.setTitle("");
        context.setSupportActionBar(binding.revisePswToolbar.toolbar);
        binding.revisePswToolbar.toolbar.setNavigationOnClickListener(new BackPressClickListener());
    }

    @Override
    public void requestNet() {
        context.showProgressDialog(getString(R.string.loading));
        RequestHelper.getRxRequest()
                .getUserPermission()
                .map(this::checkPasswordPermission)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PKSubscriber<Boolean>(context) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        RevisePswViewModel.this.context.dismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        RevisePswViewModel.this.context.dismissProgressDialog();
                    }

                    @Override
                    public void onNext(Boolean hasPermission) {
                        super.onNext(hasPermission);
                        // The choice rests on isOpen, not on the emitted value: a null response or
                        // a missing list leaves isOpen true and shows the form.
                        if (!isOpen) {
                            binding.layoutRevise.setIsShow(true);
                            binding.layoutRevise.setDescribe("客官，您的保单暂未提供密码修改的功能哦");
                        } else {
                            binding.llPwd.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }


    public void onRevise(View view) {
        String oldPwd = binding.etOldPwd.getText().toString();
        String newPwd = binding.etNewPwd.getText().toString();
        String verifyPwd = binding.etVerifyPwd.getText().toString();
        // The checks run in this order and stop at the first failure: empty old, empty new,
        // mismatch, pattern, then same-as-old.
        if (oldPwd.length() == 0) {
            context.showToast("原密码不能为空");
            return;
        }
        if (newPwd.length() == 0) {
            context.showToast("新密码不能为空");
            return;
        }

        // After this check verifyPwd equals newPwd, so later checks can use either one.
        if (!verifyPwd.equals(newPwd)) {
            context.showToast("两次密码必须一致");
            return;
        }
        // The new password must pass PatternUtil.isPassword; the toast asks for exactly 6 digits.
        if (!PatternUtil.isPassword(newPwd)) {
            context.showToast("密码只能为6位数字");
            return;
        }

        // Example: old, new and verify all set to "123456" pass every earlier check but are
        // rejected here.
        if (verifyPwd.equals(oldPwd)) {
            context.showToast("新密码不能与原密码相同");
            return;
        }
        // A false result stops the submit; the callback clears both new-password fields and
        // refocuses the first one so the user can retype.
        if (!AesUtil.checkPassword(context, newPwd, UserDataManager.get()
                .getPersonCertId(), v -> clearInputs(v))) {
            return;
        }
        context.showProgressDialog(getString(R.string.loading));
        // The server receives both the new password and its confirmation.
        if (mParams == null) mParams = new HashMap<>();
        mParams.put("password", oldPwd);
        mParams.put("newpassword", newPwd);
        mParams.put("newpassword2", verifyPwd);
        RequestHelper.getRxRequest()
                .revisePwd(mParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReviseSubscriber(context));
    }

    /**
     * The View argument is ignored; only the new and verify fields are cleared, and the old
     * password is kept.
     */
    private void clearInputs(View v) {
        binding.etNewPwd.setText("");
        binding.etVerifyPwd.setText("");
        binding.etNewPwd.requestFocus();
    }

    /**
     * Scans the list for the first "MMXG" entry and copies its open flag into isOpen. The result
     * is true whenever the list exists, even if no entry matches.
     */
    private Boolean checkPasswordPermission(UserPermissionInfo groupResponse) throws Exception {
        if (groupResponse != null && groupResponse.getMyInfoList() != null) {
            List<UserPermissionInfo.OpenListBean> lst = groupResponse.getMyInfoList();
            for (UserPermissionInfo.OpenListBean bean : lst) {
                if ("MMXG".equals(bean.getFunctionName())) {
                    isOpen = bean.isOpen();
                    break;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Both the completion and error paths close the progress dialog opened by onRevise.
     */
    private class ReviseSubscriber extends PKSubscriber<ErrorResponse> {

        ReviseSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            RevisePswViewModel.this.context.dismissProgressDialog();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            RevisePswViewModel.this.context.dismissProgressDialog();
        }

        @Override
        public void onNext(ErrorResponse dataErrorResponse) {
            super.onNext(dataErrorResponse);

            // Any non-null response counts as success, shows the success toast and closes the
            // screen; null keeps the screen open and asks the user to retry.
            if (dataErrorResponse != null) {
                RevisePswViewModel.this.context.showToast(R.string.success_revise_psw);
                RevisePswViewModel.this.context.finish();
            } else {
                RevisePswViewModel.this.context.showToast(R.string.plz_retry_psw);
            }

        }
    }
}
