/*
 * Shows the user's insurance policies with a pull-to-refresh spinner, a padded list and a
 * watermark, all set up in initData. requestNet joins the order-status, policy-list and permission
 * requests into one Boolean. The combining function also writes isOpen, isShowChange and
 * mInsureInfos. OnInsuranceResponse then reads those fields on the main thread to pick the toolbar
 * title, a no-permission message, an empty-data adapter or the policy adapter. The fields are
 * always written before the Boolean reaches onSuccess, because they are set inside the function
 * that produces it.
 */
package com.nordaria.taiyibao.insure.insurance;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordaria.taiyibao.adapter.NoDataAdapter;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.comm.manager.FuncManager;
import com.nordaria.taiyibao.comm.manager.UserDataManager;
import com.nordaria.taiyibao.databinding.ActivityMyInsuranceBinding;
import com.nordaria.taiyibao.model.InsuranceInfo;
import com.nordaria.taiyibao.model.OrderStatusInfo;
import com.nordaria.taiyibao.model.UserPermissionInfo;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.RequestService;
import com.nordaria.utils.DisplayUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 功能描写叙述: MyInsuranceViewModel
 */
public class MyInsuranceViewModel extends BaseViewModel<MyInsuranceActivity, ActivityMyInsuranceBinding> {

    private RequestService request;

    /**
     * Policy-query access. It starts true, so access stays allowed when the permission list has no
     * "WDBD" entry.
     */
    private boolean isOpen = true;

    /**
     * 类型说明：是否显示补充医疗账户
     */
    private boolean isShowChange;
    /**
     * 类型说明：保单集合
     */
    private List<InsuranceInfo.SlipListBean> mInsureInfos;

    public MyInsuranceViewModel(MyInsuranceActivity context, ActivityMyInsuranceBinding binding) {
        super(context, binding);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.srlRefresh.setColorSchemeColors(0xff3b90e1);
        // The call is posted to the view's queue rather than made directly, so the spinner is
        // turned on after the view has been laid out.
        binding.srlRefresh.post(() -> binding.srlRefresh.setRefreshing(true));
        binding.srlRefresh.setOnRefreshListener(new OnRefresh());
        binding.lvInsurance.setLayoutManager(new LinearLayoutManager(context));
        // The 12dp side inset is converted to pixels once and captured by the decoration below.
        final int tween = DisplayUtil.dip2px(context, 12);
        binding.lvInsurance.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = outRect.left = tween;
                // Only the item at adapter position 0 gets an extra 10dp gap above it, so the list
                // starts below the toolbar edge while the other items keep no top offset.
                if (parent.getChildAdapterPosition(view) == 0)
                    outRect.top = DisplayUtil.dip2px(context, 10);
            }
        });

        //设置水印
        UserDataManager.get().setWatermark(binding.insuranceWatermark,
                UserDataManager.get().getWatermarkText());
    }

    @Override
    public void requestNet() {
        // The service is created on the first call and reused on every later refresh.
        if (request == null)
            request = RequestHelper.getRxRequest();
        /** 合并订单状态、保单列表和用户权限三个请求*/
        Observable.combineLatest(request.checkOrderStatus(), request.getInsuranceList(), request.getUserPermission(),
                (orderStatus, accountInfo, userPermission) -> {
            // Missing permission data yields false before the order status is read, so
            // isShowChange keeps its earlier value, false on the first load.
            if (userPermission != null && userPermission.getMyInfoList() != null) {
                // 保存对应权限，方便使用
                FuncManager.get().setUserPermissionInfo(userPermission);
                // 保险信息权限判断
                for (UserPermissionInfo.OpenListBean permission : userPermission.getMyInfoList()) {
                    // The first "WDBD" entry decides isOpen; later entries are ignored.
                    if("WDBD".equals(permission.getFunctionName())){
                        isOpen = permission.isOpen();
                        break;
                    }
                }
            }else {
                return false;
            }
            // 是否显示补充医疗账户
            if (orderStatus != null && orderStatus.getShowList() != null) {
                for (OrderStatusInfo.ShowListBean showListBean : orderStatus.getShowList()) {
                    // The first "DDH" entry decides whether the supplementary medical account is
                    // shown.
                    if ("DDH".equals(showListBean.getSlipFieldShow())) {
                        isShowChange = showListBean.isIsShow();
                        break;
                    }
                }
            } else {
                return false;
            }
            // 保单列表数据
            if (accountInfo != null && accountInfo.getSlipList() != null && accountInfo.getSlipList().size() != 0) {
                mInsureInfos = accountInfo.getSlipList();
                return true;
            }
            return false;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new OnInsuranceResponse(context));
    }

    /**
     * Handles the combined Boolean on the main thread and always stops the refresh spinner, on
     * completion or on error.
     */
    private class OnInsuranceResponse extends PKSubscriber<Boolean> {
        OnInsuranceResponse(Context context) {
            super(context);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            binding.srlRefresh.setRefreshing(false);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            binding.lvInsurance.setAdapter(new NoDataAdapter(MyInsuranceViewModel.this.context));
            binding.srlRefresh.post(() -> binding.srlRefresh.setRefreshing(false));
        }

        @Override
        public void onSuccess(Boolean myInsureViewList) {
            super.onSuccess(myInsureViewList);
            // The title depends on isShowChange. If access is closed, the permission notice is
            // shown and the method returns before any adapter is set, leaving the list as it was.
            if (isShowChange) {
                binding.myInsuranceToolbar.setTitle("补充医疗基金账户");
                if (!isOpen) {
                    binding.layoutInsurancePermission.setIsShow(true);
                    binding.layoutInsurancePermission.setDescribe("客官，您的保单暂未提供账户查询的功能哦");
                    return;
                }
            } else {
                binding.myInsuranceToolbar.setTitle(MyInsuranceViewModel.this.context.getMyTitle());
                //无保单查询权限
                if (!isOpen) {
                    binding.layoutInsurancePermission.setIsShow(true);
                    binding.layoutInsurancePermission.setDescribe("客官，您的保单暂未提供保单查询的功能哦");
                    return;
                }
            }
            // False covers both missing permission or order data and an empty policy list.
            if (!myInsureViewList) {
                binding.lvInsurance.setAdapter(new NoDataAdapter(MyInsuranceViewModel.this.context));
            } else {
                MyInsuranceAdapter adapter = new MyInsuranceAdapter(MyInsuranceViewModel.this.context, mInsureInfos, isShowChange);
                binding.lvInsurance.setAdapter(adapter);
            }
        }
    }
}
