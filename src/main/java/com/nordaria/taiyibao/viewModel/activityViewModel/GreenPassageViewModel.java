/*
 * Drives the green-passage screen: initData sets up the toolbar, and requestNet decides whether
 * the passage content or a closed notice is shown. When App.getNewApp() returns 1, it fetches the
 * user's permissions on an IO thread and handles them on the main thread. Otherwise it skips the
 * request and treats the feature as open. The progress dialog opened at the start of requestNet is
 * dismissed on completion, on error, or straight away in the skip branch.
 */
package com.nordaria.taiyibao.viewModel.activityViewModel;

import com.nordaria.taiyibao.base.BaseViewModel;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.App;
import com.nordaria.taiyibao.databinding.ActivityGreenPassageBinding;
import com.nordaria.taiyibao.model.UserPermissionInfo;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.RequestService;
import com.nordaria.taiyibao.util.IntentUtil;
import com.nordaria.taiyibao.view.activity.GreenPassageActivity;
import com.nordaria.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class GreenPassageViewModel extends BaseViewModel<GreenPassageActivity, ActivityGreenPassageBinding> {
    private RequestService requestService;
    /**
     * Starts true, so the passage counts as open unless a permission entry turns it off; it is not
     * reset between calls.
     */
    private boolean greenPassageOpen = true;

    public GreenPassageViewModel(GreenPassageActivity context, ActivityGreenPassageBinding activityGreenPassageBinding) {
        super(context, activityGreenPassageBinding);
    }

    public void callDoctor(View v) {
        IntentUtil.intentToTel(context, getString(R.string.call_doctor),getString(R.string.call_doctor));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.toolbarLayout.setTitle("就医绿通");
        binding.toolbarLayout.toolbar.setTitle("");
        context.setSupportActionBar(binding.toolbarLayout.toolbar);
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(new BackPressClickListener());
    }

    @Override
    public void requestNet() {
        context.showProgressDialog("加载中");
        requestService = RequestHelper.getRxRequest(context);
        if(App.getNewApp() == 1){
            requestService.getUserPermission()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableObserver<Object>() {
                        @Override
                        public void onComplete() {
                            context.dismissProgressDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            context.dismissProgressDialog();
                            // On a failed request the dialog is closed and a toast shown, but
                            // incomingUserPermissionData is not called, so neither the content nor
                            // the closed tip is made visible.
                            ToastUtil.show(context, "网络异常", Toast.LENGTH_SHORT);
                        }

                        @Override
                        public void onNext(Object result) {
                            incomingUserPermissionData((UserPermissionInfo) result);
                        }
                    });
        } else {
            context.dismissProgressDialog();
            // Passing null skips the permission scan, so greenPassageOpen keeps its current value
            // (true on first load) and the content is shown.
            incomingUserPermissionData(null);
        }
    }

    private void incomingUserPermissionData(UserPermissionInfo userPermissionInfo) {
        if(userPermissionInfo != null && userPermissionInfo.getOpenList() != null) {
            for(UserPermissionInfo.OpenListBean openListBean : userPermissionInfo.getOpenList()){
                // Only entries named LSTD_SC matter; if several match, the last one in the list
                // sets the flag, and with none the flag is left unchanged.
                if("LSTD_SC".equals(openListBean.getFunctionName())) {
                    greenPassageOpen = openListBean.isOpen();
                }
            }

        }
        // Both branches reveal contentRoot: when closed, the tip is shown with the not-open
        // message; when open, passageContent is shown.
        if(!greenPassageOpen){
            binding.contentRoot.setVisibility(View.VISIBLE);
            binding.closedTip.setIsShow(true);
            binding.closedTip.setDescribe(getString(R.string.feature_not_open));
        }else {
            binding.contentRoot.setVisibility(View.VISIBLE);
            binding.passageContent.setVisibility(View.VISIBLE);
        }
    }
}
