/*
 * Carries a list of saved address entries with consignee details, along with an error code and
 * message. The class re-declares errorCode and errorMessage as its own private fields and
 * overrides four ErrorResponse accessors to read and write them, so for an AddressInfo those
 * values live here rather than in whatever ErrorResponse keeps. AddressListBean is one address
 * entry and is a plain holder.
 */
package com.nordaria.taiyibao.model;

import java.io.Serializable;
import java.util.List;

public class AddressInfo extends ErrorResponse {

    /**
     * These private fields hide any same-named fields in ErrorResponse; only the overridden
     * accessors below touch them.
     */
    private int errorCode;
    private String errorMessage;
    private List<AddressListBean> addressList;

    public List<AddressListBean> getAddressList() {
        return addressList;
    }

    /**
     * Returns this class's field, so a value held only in ErrorResponse's own storage is not
     * reported by this getter.
     */
    @Override
    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    public void setAddressList(List<AddressListBean> addressList) {
        this.addressList = addressList;
    }

    /**
     * Writes only the subclass field; each getter and setter pair must stay overridden together,
     * or a value set and a value read would come from different places.
     */
    @Override
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Inner (non-static) class: each instance needs an enclosing AddressInfo and is created as
     * info.new AddressListBean().
     */
    public class AddressListBean implements Serializable {

        private int uaId;
        private String uaProvince;
        private String uaCity;
        private String uaDistrict;
        private String uaAddress;
        /**
         * uaPriority, uaAddressName and uaConsigneePhone are typed Object, so their values come
         * back uncast and may be of any type or null.
         */
        private Object uaPriority;
        private int uaUserId;
        private Object uaAddressName;
        private String uaConsigneeName;
        /**
         * Two phone fields are kept, one Object and one String; nothing here chooses between them
         * when both or neither are set.
         */
        private Object uaConsigneePhone;
        private String uaConsigneeTelephone;
        private String uaCreatetime;
        private String uaUpdatetime;
        /**
         * uaId, uaUserId and uaDeleted read 0 when unset.
         */
        private int uaDeleted;

        public int getUaId() {
            return uaId;
        }

        public String getUaProvince() {
            return uaProvince;
        }

        public String getUaCity() {
            return uaCity;
        }

        public String getUaDistrict() {
            return uaDistrict;
        }

        public String getUaAddress() {
            return uaAddress;
        }

        public Object getUaPriority() {
            return uaPriority;
        }

        public int getUaUserId() {
            return uaUserId;
        }

        public Object getUaAddressName() {
            return uaAddressName;
        }

        public String getUaConsigneeName() {
            return uaConsigneeName;
        }

        public Object getUaConsigneePhone() {
            return uaConsigneePhone;
        }

        public String getUaConsigneeTelephone() {
            return uaConsigneeTelephone;
        }

        public String getUaCreatetime() {
            return uaCreatetime;
        }

        public String getUaUpdatetime() {
            return uaUpdatetime;
        }

        public int getUaDeleted() {
            return uaDeleted;
        }

        public void setUaId(int uaId) {
            this.uaId = uaId;
        }

        public void setUaProvince(String uaProvince) {
            this.uaProvince = uaProvince;
        }

        public void setUaCity(String uaCity) {
            this.uaCity = uaCity;
        }

        public void setUaDistrict(String uaDistrict) {
            this.uaDistrict = uaDistrict;
        }

        public void setUaAddress(String uaAddress) {
            this.uaAddress = uaAddress;
        }

        public void setUaPriority(Object uaPriority) {
            this.uaPriority = uaPriority;
        }

        public void setUaUserId(int uaUserId) {
            this.uaUserId = uaUserId;
        }

        public void setUaAddressName(Object uaAddressName) {
            this.uaAddressName = uaAddressName;
        }

        public void setUaConsigneeName(String uaConsigneeName) {
            this.uaConsigneeName = uaConsigneeName;
        }

        public void setUaConsigneePhone(Object uaConsigneePhone) {
            this.uaConsigneePhone = uaConsigneePhone;
        }

        public void setUaConsigneeTelephone(String uaConsigneeTelephone) {
            this.uaConsigneeTelephone = uaConsigneeTelephone;
        }

        public void setUaCreatetime(String uaCreatetime) {
            this.uaCreatetime = uaCreatetime;
        }

        public void setUaUpdatetime(String uaUpdatetime) {
            this.uaUpdatetime = uaUpdatetime;
        }

        public void setUaDeleted(int uaDeleted) {
            this.uaDeleted = uaDeleted;
        }
    }
}
