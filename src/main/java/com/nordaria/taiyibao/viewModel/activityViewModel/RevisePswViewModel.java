/*
 * Drives the change-password screen: requestNet asks the server which functions the user has and
 * records whether password change is open in canRevisePwd. It then shows either a tip or the form.
 * submit validates the three password fields on the UI thread and posts them in an io-thread
 * request. RevisePwdSubscriber handles the reply on the main thread, closing the progress dialog
 * and finishing the activity on success. The map step writes canRevisePwd before the main-thread
 * subscriber reads it, so the field is the hand-off between the two threads.
 */
package com.nordaria.taiyibao.viewModel.activityViewModel;

import com.nordaria.taiyibao.base.BaseViewModel;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityRevisePwdBinding;
import com.nordaria.taiyibao.model.ErrorResponse;
import com.nordaria.taiyibao.model.UserPermissionInfo;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.RequestService;
import com.nordaria.utils.PatternUtil;
import com.nordaria.taiyibao.util.SpUtil;
import com.nordaria.taiyibao.view.activity.RevisePwdActivity;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@SuppressWarnings("FieldCanBeLocal")
public class RevisePswViewModel extends BaseViewModel<RevisePwdActivity, ActivityRevisePwdBinding> {

    /**
     * Stays true unless the permission reply has an MMXG entry, so a missing list or a missing
     * entry leaves the form enabled.
     */
    private boolean canRevisePwd = true;//默认有修改密码的权限
    /**
     * Reused across submits; each submit overwrites the same three keys.
     */
    private HashMap<String, String> params;
    private RequestService requestService;

    public RevisePswViewModel(RevisePwdActivity context, ActivityRevisePwdBinding binding) {
        super(context, binding);
    }

    /**
     * The checks run in order and only the first failing one shows a toast; nothing is sent unless
     * all of them pass.
     */
    public void submit(View view) {
        String oldPwd = binding.etOldPwd.getText().toString();
        String newPwd = binding.etNewPwd.getText().toString();
        String confirmPwd = binding.etConfirmPwd.getText().toString();
        // Read from stored preferences with default 0; card type 1 blocks the change before any
        // field is looked at.
        int cardType = (int) SpUtil.getParam(context, "cardType", 0);
        if (cardType == 1) {
            context.showToast("不能修改密码");
        } else if (oldPwd.length() == 0) {
            context.showToast("原密码不能为空");
        } else if (newPwd.length() == 0) {
            context.showToast("新密码不能为空");
        } else if (!(confirmPwd.equals(newPwd))) {
            context.showToast("两次密码必须一致");
        } else if (!PatternUtil.isPwd(newPwd)) {
            context.showToast("密码只能为6位数字");
        } else if (confirmPwd.equals(oldPwd)) {
            context.showToast("新密码不能与原密码相同");
        } else {
            context.showProgressDialog(getString(R.string.progressing));
            // Created on the first submit that passes every check and reused afterwards.
            if (params == null) params = new HashMap<>();
            params.put("password", oldPwd);
            params.put("newpassword", newPwd);
            params.put("newpassword2", confirmPwd);
            // Created once and shared by later submits.
            if (requestService == null) requestService = RequestHelper.getRxRequest(context);
            requestService.revisePwd(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RevisePwdSubscriber(context));
        }
    }

    @Override
    public void initData(Bundle bundle) {
        binding.layoutToolbar.setTitle(getString(R.string.mine_revise_pwd));
        binding.layoutToolbar.toolbar.setTitle("");
        context.setSupportActionBar(binding.layoutToolbar.toolbar);
        binding.layoutToolbar.toolbar.setNavigationOnClickListener(new BackPressClickListener());
    }

    @Override
    public void requestNet() {
        //查询密码修改权限
        RequestHelper.getRxRequest(context).getUserPermission()
                .map(new Func1<UserPermissionInfo, Boolean>() {
                    @Override
                    public Boolean call(UserPermissionInfo permissionInfo) {
                        boolean callSuccess = false;
                        // callSuccess only reports that a list arrived; the permission itself goes
                        // into canRevisePwd, and the loop stops at the first MMXG entry.
                        if (permissionInfo != null && permissionInfo.getMyInfoList() != null) {
                            callSuccess = true;
                            for (UserPermissionInfo.MyInfoListBean bean : permissionInfo.getMyInfoList()) {
                                if ("MMXG".equals(bean.getFunctionName())) {
                                    canRevisePwd = bean.isOpen();
                                    break;
                                }
                            }
                        }
                        return callSuccess;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PKSubscriber(context) {

                    // Chooses the view from canRevisePwd, which the map step set before this runs,
                    // rather than from the hasPermission argument.
                    public void handlePermission(Boolean hasPermission) {
                        super.onNext(hasPermission);
                        if (!canRevisePwd) {
                            //停用用户修改密码权限
                            binding.layoutTip.setShowTip(true);
                            binding.layoutTip.setTipText("客官，您的保单暂未提供密码修改的功能哦");
                        } else {
                            //有权限修改密码
                            binding.llContent.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // The progress dialog is dismissed only on completion here; onError just
                        // passes the error on to PKSubscriber.
                        RevisePswViewModel.this.context.dismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Object o) {
                        handlePermission((Boolean) o);
                    }
                });
    }



    private class RevisePwdSubscriber extends PKSubscriber {
        RevisePwdSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Needed because onRevisePwdResult, which normally closes the dialog, is not reached
            // when the request fails.
            RevisePswViewModel.this.context.dismissProgressDialog();
        }

        @Override
        public void onNext(Object o) {
            onRevisePwdResult((ErrorResponse) o);
        }

        public void onRevisePwdResult(ErrorResponse response) {
            super.onNext(response);
            RevisePswViewModel.this.context.dismissProgressDialog();
            // Only a null reply counts as failure; any non-null ErrorResponse, whatever it holds,
            // is treated as success and closes the screen.
            if (response == null) {
                RevisePswViewModel.this.context.showToast(R.string.revise_pwd_failed);
            } else {
                RevisePswViewModel.this.context.showToast(R.string.revise_pwd_success);
                RevisePswViewModel.this.context.finish();
            }
        }
    }

}
