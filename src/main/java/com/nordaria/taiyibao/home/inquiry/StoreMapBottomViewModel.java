/*
 * Backs the bottom panel that shows one shop. The shop sits in an observable field, so the bound
 * layout refreshes when setRowsBean swaps it. The go-there button opens map navigation using the
 * shop's latitude, longitude, name and address.
 */
package com.nordaria.taiyibao.home.inquiry;

import android.view.View;

import androidx.databinding.ObservableField;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.base.BaseItemViewModel;
import com.nordaria.taiyibao.model.ShopsListInfo;
import com.nordaria.taiyibao.util.IntentUtil;

public class StoreMapBottomViewModel extends BaseItemViewModel {
    public ObservableField<ShopsListInfo.RowsBean> rowsBean = new ObservableField<>();
    private final Runnable runnable;

    public StoreMapBottomViewModel(BaseActivity baseActivity, ShopsListInfo.RowsBean item, Runnable runnable) {
        super(baseActivity);
        rowsBean.set(item);
        this.runnable = runnable;
    }

    /**
     * Only the go-there button opens map navigation, but the callback runs after a click on any view.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.bt_bottom_go_there) {
            // rowsBean must hold a shop at this point; a null from get() would throw here.
            IntentUtil.intentToMap(context, rowsBean.get().getLatitude(), rowsBean.get().getLongitude(), rowsBean.get().getShopName(), rowsBean.get().getShopAddress());
        }
        // The callback is optional; a null runnable is skipped.
        if (runnable != null) runnable.run();
    }

    public void setRowsBean(ShopsListInfo.RowsBean rowsBean) {
        this.rowsBean.set(rowsBean);
    }
}
