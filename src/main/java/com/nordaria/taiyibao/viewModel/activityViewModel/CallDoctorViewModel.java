/*
 * Controls the phone-doctor screen. initData sets up the toolbar, and onCallDoctorClick starts a
 * phone intent through IntentUtil. When App.getNewApp() is 1, requestNet fetches the user's
 * permissions and shows either the call panel or a no-permission message depending on the "DHYS"
 * entry. Otherwise it shows the call panel straight away. doctorOpen starts true and is changed
 * only by a matching permission entry.
 */
package com.nordaria.taiyibao.viewModel.activityViewModel;

import com.nordaria.taiyibao.base.BaseViewModel;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.App;
import com.nordaria.taiyibao.databinding.ActivityCallDoctorBinding;
import com.nordaria.taiyibao.model.UserPermissionInfo;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.RequestService;
import com.nordaria.taiyibao.util.IntentUtil;
import com.nordaria.taiyibao.view.activity.CallDoctorActivity;
import com.nordaria.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class CallDoctorViewModel extends BaseViewModel<CallDoctorActivity, ActivityCallDoctorBinding> {

    private RequestService requestService;
    /**
     * Keeps its value across refreshes, so once a "DHYS" entry sets it, it stays set until another
     * response changes it.
     */
    private boolean doctorOpen = true;

    public CallDoctorViewModel(CallDoctorActivity context, ActivityCallDoctorBinding binding) {
        super(context, binding);
    }

    /**
     * Takes a View so the layout can bind it as a click handler. Both arguments come from the same
     * call_doctor string resource.
     */
    public void onCallDoctorClick(View v) {
        IntentUtil.intentToTel(context, getString(R.string.call_doctor), getString(R.string.call_doctor));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.toolbar.setTitle("电话医生");
        binding.toolbar.toolbar.setTitle("");
        context.setSupportActionBar(binding.toolbar.toolbar);
        binding.toolbar.toolbar.setNavigationOnClickListener(new BackPressClickListener());
    }

    @Override
    public void requestNet() {
        // The progress dialog is dismissed in onComplete or onError, or at once when no request is made.
        context.showProgressDialog("加载中");
        // A new request service is fetched on every call rather than kept for later ones.
        requestService = RequestHelper.getRxRequest(context);

        if (App.getNewApp() == 1) {
            requestService.getUserPermission()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableObserver<UserPermissionInfo>() {
                        // There is no break, so when several "DHYS" entries exist, the last one
                        // decides doctorOpen.
                        public void handlePermission(UserPermissionInfo permissionInfo) {
                            if (permissionInfo != null && permissionInfo.getOpenList() != null) {
                                for (UserPermissionInfo.OpenListBean openListBean : permissionInfo.getOpenList()) {
                                    // Calling equals on the constant copes with entries that have
                                    // a null function name.
                                    if ("DHYS".equals(openListBean.getFunctionName())) {
                                        doctorOpen = openListBean.isOpen();
                                    }
                                }
                            }

                            // frameLayout is made visible in both branches. Only its content
                            // differs between the no-permission message and the call panel.
                            if (!doctorOpen) {
                                binding.frameLayout.setVisibility(View.VISIBLE);
                                binding.noPermissionLayout.setIsShow(true);
                                binding.noPermissionLayout.setDescribe("客官，您的保单暂未提供电话医生的功能哦");
                            } else {
                                binding.frameLayout.setVisibility(View.VISIBLE);
                                binding.rlCallDoctor.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onComplete() {
                            context.dismissProgressDialog();
                        }

                        // On failure neither the call panel nor the no-permission layout is
                        // switched on here. Only the dialog is closed and a toast is shown.
                        @Override
                        public void onError(Throwable e) {
                            context.dismissProgressDialog();
                            ToastUtil.show(context, "网络异常", Toast.LENGTH_SHORT);
                        }

                        @Override
                        public void onNext(UserPermissionInfo permissionInfo) {
                            handlePermission(permissionInfo);
                        }


                    });
        } else {
            // This path makes no request, so the dialog is closed at once and the call panel is
            // shown without a permission check.
            context.dismissProgressDialog();
            binding.frameLayout.setVisibility(View.VISIBLE);
            binding.rlCallDoctor.setVisibility(View.VISIBLE);
        }
    }
}
