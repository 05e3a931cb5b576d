/*
 * Wraps one appointment merchant entry for a list row. A tap posts a clickAppointmentMerchant
 * action on RxBus carrying the current merchant, so a subscriber elsewhere can react to it.
 */
package com.nordaria.taiyibao.viewModel.itemViewModel;

import com.nordaria.taiyibao.base.BaseItemViewModel;
import android.view.View;

import androidx.databinding.ObservableField;

import app.event.RxBus;
import com.nordaria.taiyibao.model.AppointmentListInfo;
import com.nordaria.taiyibao.model.eventModel.ActionBean;
import com.nordaria.taiyibao.base.BaseActivity;

public class ItemAppointmentChildViewModel extends BaseItemViewModel {

    public ObservableField<AppointmentListInfo.ResultLsBean> merchant = new ObservableField<>();

    public ItemAppointmentChildViewModel(BaseActivity activity, AppointmentListInfo.ResultLsBean merchant) {
        super(activity);
        this.merchant.set(merchant);
    }

    public void onMerchantClick (View v){
        ActionBean action = new ActionBean();
        action.setAction("clickAppointmentMerchant");
        // The observable is read at click time, so a later set() changes which merchant is sent.
        action.setBean(merchant.get());
        RxBus.getInstance().post(action);
    }



}
