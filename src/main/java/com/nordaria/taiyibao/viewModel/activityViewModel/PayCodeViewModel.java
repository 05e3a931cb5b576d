/*
 * Hosts the QR-code payment screen. initData places a PayCodeFragment in the R.id.fl container,
 * refreshQrCode broadcasts a "refreshCode" ActionBean with no payload over RxBus, and onDestroy
 * stops the push service through PushManager after the base cleanup.
 */
package com.nordaria.taiyibao.viewModel.activityViewModel;

import com.nordaria.taiyibao.base.BaseViewModel;
import android.os.Bundle;

import com.igexin.sdk.PushManager;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityPayCodeBinding;
import app.event.RxBus;
import com.nordaria.taiyibao.model.eventModel.ActionBean;
import com.nordaria.taiyibao.view.activity.PayCodeActivity;
import com.nordaria.taiyibao.view.fragment.PayCodeFragment;

/**
 * 功能：支付页面（二维码）
 */

public class PayCodeViewModel extends BaseViewModel<PayCodeActivity, ActivityPayCodeBinding> {

    public PayCodeViewModel(PayCodeActivity mContext, ActivityPayCodeBinding mBinding) {
        super(mContext, mBinding);
    }

    @Override
    public void requestNet() {

    }

    //发送刷新二维码的事件
    public void refreshQrCode() {
        // Any RxBus subscriber listening for ActionBean events receives this, and the null second
        // argument means no data travels with the action.
        RxBus.getInstance().post(new ActionBean("refreshCode", null));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadRootFragment(R.id.fl, new PayCodeFragment());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PushManager.getInstance().stopService(context);
    }

}
