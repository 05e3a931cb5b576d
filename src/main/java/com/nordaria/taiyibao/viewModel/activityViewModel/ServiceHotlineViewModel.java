/*
 * Shows a customer service hotline screen and dials the number when it is tapped, but only if a
 * SIM card is present. When App.getNewApp() is 1, requestNet loads the user's function permissions
 * and a partner order list in parallel. Depending on whether the "FWRX" function is open, it then
 * shows either a permission hint or the hotline panel. For any other app mode, the hotline panel
 * is shown directly. A progress dialog opens at the start of requestNet and is dismissed on
 * completion, on error or on the direct path.
 */
package com.nordaria.taiyibao.viewModel.activityViewModel;

import com.nordaria.taiyibao.base.BaseViewModel;
import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.App;
import com.nordaria.taiyibao.databinding.ActivityServiceHotlineBinding;
import com.nordaria.taiyibao.model.PartnerOrderInfo;
import com.nordaria.taiyibao.model.UserPermissionInfo;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.RequestService;
import com.nordaria.taiyibao.util.IntentUtil;
import com.nordaria.taiyibao.view.activity.ServiceHotlineActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

public class ServiceHotlineViewModel extends BaseViewModel<ServiceHotlineActivity, ActivityServiceHotlineBinding> {


    private PartnerOrderInfo partnerOrder;
    private RequestService requestService;
    /**
     * Starts true, so the hotline is shown when the permission response is missing or has no
     * "FWRX" entry.
     */
    private boolean isDispatch = true;


    public ServiceHotlineViewModel(ServiceHotlineActivity context,
                                   ActivityServiceHotlineBinding binding) {
        super(context, binding);
    }

    /**
     * 判断有无SIM卡
     */
    private static boolean hasSimCard(Context context) {
        // Both SIM_STATE_ABSENT and SIM_STATE_UNKNOWN count as no card; every other state, such as
        // a locked or not-ready card, counts as present.
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        boolean result = true;
        switch (telephonyManager.getSimState()) {
            case TelephonyManager.SIM_STATE_ABSENT:
                result = false; // 没有SIM卡
                break;
            case TelephonyManager.SIM_STATE_UNKNOWN:
                result = false;
                break;
        }
        Log.e("try", result ? "有SIM卡" : "无SIM卡");
        return result;
    }

    /**
     * 拨打客服电话
     */
    public void onHotlineClick(View view) {
        // Without a SIM card the user only sees a short toast saying there is none.
        if (hasSimCard(context)) {
            IntentUtil.intentToTel(context, getString(R.string.phone_number), getString(R.string.is_call_call_doctor_phone));
        } else
            Toast.makeText(context, "没有Sim卡！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void initData(Bundle bundle) {
        binding.toolbar.setTitle(getString(R.string.hot_line));
        binding.toolbar.toolbar.setTitle("");
        context.setSupportActionBar(binding.toolbar.toolbar);
        binding.toolbar.toolbar.setNavigationOnClickListener(new BackPressClickListener());
    }

    @Override
    public void requestNet() {
        context.showProgressDialog(getString(R.string.progressing));
        requestService = RequestHelper.getRxRequest(context);
        if (App.getNewApp() == 1) {
            final Observable<UserPermissionInfo> userPermission = requestService.getUserPermission();
            Observable<PartnerOrderInfo> orderInfo = requestService.getMallList();
            // The combiner runs on the io scheduler and sets isDispatch before its Boolean reaches
            // the subscriber on the main thread, so handleResult sees the final value.
            Observable.zip(userPermission, orderInfo, new BiFunction<UserPermissionInfo, PartnerOrderInfo, Boolean>() {
                @Override
                public Boolean apply(UserPermissionInfo userPermissionInfo, PartnerOrderInfo partnerOrderInfo) {
                    if (userPermissionInfo != null && userPermissionInfo.getOpenList() != null) {
                        for (UserPermissionInfo.OpenListBean o : userPermissionInfo.getOpenList()) {
                            // The break means the first matching entry wins and any later entry
                            // with the same name is ignored.
                            if ("FWRX".equals(o.getFunctionName())) {
                                isDispatch = o.isOpen();
                                break;
                            }

                        }
                        // The returned Boolean is true only for a non-empty order list;
                        // handleResult does not branch on it and decides the layout from
                        // isDispatch alone.
                        if (partnerOrderInfo != null && partnerOrderInfo.getPartnerOrderList() != null && partnerOrderInfo.getPartnerOrderList().size() != 0) {
                            return true;
                        } else {
                            partnerOrder = partnerOrderInfo;
                            return false;
                        }
                    }
                    return false;
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PKSubscriber(context) {
                // This is not an override; it is reached only through onNext, which casts the
                // emitted value.
                public void handleResult(Boolean result) {
                    super.onNext(result);
                    // When the function is closed, the content area shows a permission hint with a
                    // string resource, and the hotline layout stays hidden.
                    if (!isDispatch) {
                        binding.contentLayout.setVisibility(View.VISIBLE);
                        binding.permissionHint.setIsShow(true);
                        binding.permissionHint.setDescribe(ServiceHotlineViewModel.this.getString(R.string.t));
                    } else {

                        binding.contentLayout.setVisibility(View.VISIBLE);
                        binding.hotlineLayout.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    ServiceHotlineViewModel.this.context.dismissProgressDialog();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ServiceHotlineViewModel.this.context.dismissProgressDialog();
                }

                @Override
                public void onNext(Object o) {
                    handleResult((Boolean) o);
                }
            });
        } else {
            // No permission check is made on this path, so the hotline appears at once.
            context.dismissProgressDialog();
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.hotlineLayout.setVisibility(View.VISIBLE);
        }
    }

}
