/*
 * Holds the product, the chosen shop and the selected date in public fields for an appointment
 * dialog to read. The constructor only stores them and hands the activity to the base item view
 * model.
 */
package com.nordaria.taiyibao.viewModel.itemViewModel;

import com.nordaria.taiyibao.base.BaseItemViewModel;
import com.nordaria.taiyibao.model.PackageInfo;
import com.nordaria.taiyibao.base.BaseActivity;

public class AppointmentDialogViewModel extends BaseItemViewModel {

    public PackageInfo.ProductDetailBean product;
    public PackageInfo.ProductDetailBean.PkecMerchantWithShopBean.PkecShopsBean shop;
    public String selectedDate;

    public AppointmentDialogViewModel(BaseActivity activity, PackageInfo.ProductDetailBean product, PackageInfo.ProductDetailBean.PkecMerchantWithShopBean.PkecShopsBean shop, String selectedDate) {
        super(activity);
        this.product = product;
        this.shop = shop;
        this.selectedDate = selectedDate;
    }
}
