/*
 * Carries its own errorCode and errorMessage instead of extending ErrorResponse. It also holds a
 * list of shops typed with the shop bean nested in PackageInfo.
 */
package com.nordaria.taiyibao.model;

import java.io.Serializable;
import java.util.List;

public class AppointmentShopsInfo implements Serializable {

    private String errorCode;
    private String errorMessage;

    /**
     * Java serialization of this object succeeds only if the stored list and its elements are
     * serializable at runtime.
     */
    private List<PackageInfo.ProductDetailBean.PkecMerchantWithShopBean.PkecShopsBean> usedShops;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public List<PackageInfo.ProductDetailBean.PkecMerchantWithShopBean.PkecShopsBean> getUsedShops() {
        return usedShops;
    }

    public void setUsedShops(List<PackageInfo.ProductDetailBean.PkecMerchantWithShopBean.PkecShopsBean> usedShops) {
        this.usedShops = usedShops;
    }


}
