/*
 * Wraps one shop of an appointment merchant for a list row. Tapping it passes the shop's latitude,
 * longitude, name and address to IntentUtil.intentToMap to open a map at that location.
 */
package com.nordaria.taiyibao.viewModel.itemViewModel;

import com.nordaria.taiyibao.base.BaseItemViewModel;
import android.view.View;

import androidx.databinding.ObservableField;

import com.nordaria.taiyibao.model.AppointmentListInfo;
import com.nordaria.taiyibao.util.IntentUtil;
import com.nordaria.taiyibao.base.BaseActivity;

public class ItemAppointmentShopsViewModel extends BaseItemViewModel {

    public ObservableField<AppointmentListInfo.ResultLsBean.PkecShopsBean> shop = new ObservableField<>();

    public ItemAppointmentShopsViewModel(BaseActivity activity, AppointmentListInfo.ResultLsBean.PkecShopsBean shop) {
        super(activity);
        this.shop.set(shop);
    }

    public void onShopClick(View v){
        // The shop is read at click time from the observable field set in the constructor.
        AppointmentListInfo.ResultLsBean.PkecShopsBean shopsBean = shop.get();
        IntentUtil.intentToMap(activity,shopsBean.getShopLatitude(),shopsBean.getShopLongitude(),shopsBean.getShopName(),shopsBean.getShopAddress());
    }
}
