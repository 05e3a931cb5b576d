/*
 * Builds the insurance-policy screen from four requests joined with Observable.zip: a claim-code
 * check, order-field settings, the policy list and the user's function permissions. The zip
 * function runs on the io thread and stores hasClaim, insuranceEnabled, showOrderNo and slipList
 * in fields. It emits true only when the permission list, the field list and a non-empty policy
 * list are all present. InsuranceSubscriber then reads those fields on the main thread to choose
 * the title, the permission notice and the list adapter. A failure in any of the four requests
 * reaches onError, which shows the no-data view.
 */
package com.nordaria.taiyibao.viewModel.activityViewModel;

import com.nordaria.taiyibao.base.BaseViewModel;
import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.adapter.MyInsuranceAdapter;
import com.nordaria.taiyibao.adapter.NoDataAdapter;
import com.nordaria.taiyibao.databinding.ActivityMyInsuranceBinding;
import com.nordaria.taiyibao.model.InsuranceInfo;
import com.nordaria.taiyibao.model.OrderStatusInfo;
import com.nordaria.taiyibao.model.ResponseData;
import com.nordaria.taiyibao.model.UserPermissionInfo;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.RequestService;
import com.nordaria.taiyibao.view.activity.MyInsuranceActivity;
import com.nordaria.utils.StringUtil;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func4;
import rx.schedulers.Schedulers;

public class MyInsuranceViewModel extends BaseViewModel<MyInsuranceActivity, ActivityMyInsuranceBinding> {

    /**
     * Set from the "WDBD" permission entry; keeps its previous value when that entry is missing.
     */
    private boolean insuranceEnabled = true;
    /**
     * True when the claim-code check returns non-empty data; passed on to the adapter.
     */
    private boolean hasClaim = false;
    private List<InsuranceInfo.SlipListBean> slipList;
    private RequestService requestService;
    /**
     * Taken from the "DDH" field setting; switches the screen to the account title and notice
     * wording, and is passed to the adapter.
     */
    private boolean showOrderNo;

    public MyInsuranceViewModel(MyInsuranceActivity activity, ActivityMyInsuranceBinding dataBinding){
        super(activity, dataBinding);
    }

    @Override
    public void initData(Bundle savedBundle) {

        binding.toolbar.toolbar.setTitle("");
        context.setSupportActionBar(binding.toolbar.toolbar);
        binding.toolbar.toolbar.setNavigationOnClickListener(new BackPressClickListener());

        binding.refreshLayout.setColorSchemeColors(0xFF3B90E1);
        // Posted so the spinner starts from the view's message queue once initialization has
        // returned.
        binding.refreshLayout.post(() -> showRefreshing());
        binding.refreshLayout.setOnRefreshListener(new OnRefresh());

        binding.insuranceList.setLayoutManager(new LinearLayoutManager(context));
    }

    private void showRefreshing() {
        binding.refreshLayout.setRefreshing(true);
    }

    @Override
    public void requestNet() {
        if (requestService == null) {

            requestService = RequestHelper.getRxRequest(context);
        }

        // zip waits until each of the four sources has emitted, then calls the combiner with one
        // item from each.
        Observable.zip(requestService.checkCodeBySlip("slipLimitClaimTyb"),
                requestService.checkOrderStatus(),
                requestService.getInsuranceList(),
                requestService.getUserPermission(),
                new Func4<ResponseData<String>, OrderStatusInfo, InsuranceInfo, UserPermissionInfo, Boolean>() {
                    @Override
                    public Boolean call(ResponseData<String> stringResponseData,
                                        OrderStatusInfo orderStatusInfo,
                                        InsuranceInfo insuranceInfo,
                                        UserPermissionInfo userPermissionInfo) {
                        hasClaim = stringResponseData != null && StringUtil.isNotNull(stringResponseData.getData());

                        // The order-field and policy checks sit inside this branch, so without a
                        // permission list showOrderNo and slipList stay unchanged and the result
                        // is false.
                        if (userPermissionInfo != null && userPermissionInfo.getMyInfoList() != null) {
                            for (UserPermissionInfo.MyInfoListBean myInfoListBean : userPermissionInfo.getMyInfoList()) {
                                if ("WDBD".equals(myInfoListBean.getFunctionName())) {
                                    insuranceEnabled = myInfoListBean.isOpen();
                                    break;
                                }
                            }
                            if (orderStatusInfo != null && orderStatusInfo.getShowList() != null){
                                for (OrderStatusInfo.ShowListBean show_list : orderStatusInfo.getShowList()) {
                                    if ("DDH".equals(show_list.getSlipFieldShow())) {
                                        showOrderNo = show_list.isIsShow();
                                        break;
                                    }
                                }

                                // Example: permission and field lists present but zero policies
                                // returns false, and the subscriber shows the no-data view.
                                if (insuranceInfo != null && insuranceInfo.getSlipList() != null && insuranceInfo.getSlipList().size() != 0) {
                                    slipList = insuranceInfo.getSlipList();
                                    return true;
                                } else {
                                    return false;
                                }
                            } else {
                                return false;
                            }
                        } else {
                            return false;
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InsuranceSubscriber(context));

    }

    private class InsuranceSubscriber extends PKSubscriber<Boolean> {

        InsuranceSubscriber(Context context) {
            super(context);

        }

        private void hideRefreshing() {
            binding.refreshLayout.setRefreshing(false);
        }

        /**
         * Title and notice text follow showOrderNo. When the function is closed, the method
         * returns before any adapter is set, leaving the notice over the list.
         */
        public void showInsurance(Boolean info) {
            super.onNext(info);

            if (showOrderNo) {
                binding.toolbar.setTitleText("补充医疗基金账户");
                if (!insuranceEnabled) {
                    binding.noPermissionLayout.setVisible(true);
                    binding.noPermissionLayout.setMessage("客官，您的保单暂未提供账户查询的功能哦");
                    return;
                }
            } else {
                binding.toolbar.setTitleText(getString(R.string.mine_my_insurance));
                if (!insuranceEnabled) {
                    binding.noPermissionLayout.setVisible(true);
                    binding.noPermissionLayout.setMessage("客官，您的保单暂未提供保单查询的功能哦");
                    return;
                }
            }

            // Here false means a missing input or an empty policy list.
            if (!info) {
                binding.insuranceList.setAdapter(new NoDataAdapter(context));
            } else {
                MyInsuranceAdapter adapter = new MyInsuranceAdapter(context, slipList, showOrderNo, hasClaim);
                binding.insuranceList.setAdapter(adapter);
            }
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            // Stops the spinner after a successful emission, including when showInsurance returned
            // early.
            binding.refreshLayout.setRefreshing(false);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            binding.insuranceList.setAdapter(new NoDataAdapter(context));
            // Posted so the spinner is stopped from the view's message queue.
            binding.refreshLayout.post(() -> hideRefreshing());
        }

        @Override
        public void onNext(Boolean orderInfo) {
            showInsurance(orderInfo);
        }
    }
}
