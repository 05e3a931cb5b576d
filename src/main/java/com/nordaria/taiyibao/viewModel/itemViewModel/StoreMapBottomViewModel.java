/*
 * Backs the bottom sheet shown for a shop on the store map. It keeps the current shop in an
 * observable field for the layout, and on the go-there button it passes the shop's coordinates,
 * name and address to IntentUtil.intentToMap. setShop swaps the shop without rebuilding the view
 * model.
 */
package com.nordaria.taiyibao.viewModel.itemViewModel;

import com.nordaria.taiyibao.base.BaseItemViewModel;
import android.view.View;

import androidx.databinding.ObservableField;

import com.nordaria.taiyibao.R;
import app.event.RxBus;
import com.nordaria.taiyibao.model.ShopsListInfo;
import com.nordaria.taiyibao.model.eventModel.ActionBean;
import com.nordaria.taiyibao.util.IntentUtil;
import com.nordaria.taiyibao.base.BaseActivity;

public class StoreMapBottomViewModel extends BaseItemViewModel {

    public ObservableField<ShopsListInfo.RowsBean> shop = new ObservableField<>();

    public StoreMapBottomViewModel(BaseActivity activity, ShopsListInfo.RowsBean shop) {
        super(activity);
        this.shop.set(shop);
    }

    /**
     * Every call posts dismissBottom after the switch, whatever the view id. Only the go-there
     * button also starts navigation, and that path needs a non-null shop.
     */
    public void onNavigateClick(View view) {
        switch (view.getId()) {
            case R.id.bt_bottom_go_there:
                IntentUtil.intentToMap(activity, shop.get().getLatitude(), shop.get().getLongitude(),
                        shop.get().getShopName(), shop.get().getShopAddress());
                break;
            default:
                break;
        }
        ActionBean actionBean = new ActionBean();
        actionBean.setAction("dismissBottom");
        RxBus.getInstance().post(actionBean);
    }

    public void setShop(ShopsListInfo.RowsBean shop) {
        this.shop.set(shop);
    }
}
