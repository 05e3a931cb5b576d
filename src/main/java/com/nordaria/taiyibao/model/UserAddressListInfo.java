/*
 * Holds a response carrying a list of the user's addresses, on top of whatever ErrorResponse
 * holds. Each entry is an AddressListBean, a flat record whose fields are read and written only
 * through plain getters and setters. No method here validates, sorts or converts any value.
 */
package com.nordaria.taiyibao.model;

import java.io.Serializable;
import java.util.List;

public class UserAddressListInfo extends ErrorResponse {


    /**
     * Stays null until setAddressList is called, and no getter here replaces null with an empty
     * list, so callers must check for null before iterating.
     */
    private List<AddressListBean> addressList;

    public List<AddressListBean> getAddressList() {
        return addressList;
    }

    public void setAddressList(List<AddressListBean> addressList) {
        this.addressList = addressList;
    }

    /**
     * Implements Serializable, so one entry can be written with Java serialization. The two
     * Object-typed fields serialize only if the values they actually hold are themselves
     * Serializable.
     */
    public static class AddressListBean implements Serializable{

        private String uaAddress;
        /**
         * Typed Object rather than String, so the getter returns whatever value was stored and
         * callers must cast it or call toString themselves.
         */
        private Object uaAddressName;
        private String uaCity;
        private String uaConsigneeName;
        private Object uaConsigneePhone;
        private String uaConsigneeTelephone;
        /**
         * Both timestamps are kept as raw strings, and nothing in this class parses them or checks
         * their format.
         */
        private String uaCreatetime;
        /**
         * Primitive int, so it reads 0 when never set, which cannot be told apart from a stored 0.
         */
        private int uaDeleted;
        private String uaDistrict;
        private int uaId;
        /**
         * The only boxed numeric field, so unlike uaId and uaUserId it can be null, and unboxing
         * it into an int without a check throws NullPointerException.
         */
        private Integer uaPriority;
        private String uaProvince;
        private String uaUpdatetime;
        private int uaUserId;

        public String getUaAddress() {
            return uaAddress;
        }

        public void setUaAddress(String uaAddress) {
            this.uaAddress = uaAddress;
        }

        public Object getUaAddressName() {
            return uaAddressName;
        }

        public void setUaAddressName(Object uaAddressName) {
            this.uaAddressName = uaAddressName;
        }

        public String getUaCity() {
            return uaCity;
        }

        public void setUaCity(String uaCity) {
            this.uaCity = uaCity;
        }

        public String getUaConsigneeName() {
            return uaConsigneeName;
        }

        public void setUaConsigneeName(String uaConsigneeName) {
            this.uaConsigneeName = uaConsigneeName;
        }

        public Object getUaConsigneePhone() {
            return uaConsigneePhone;
        }

        public void setUaConsigneePhone(Object uaConsigneePhone) {
            this.uaConsigneePhone = uaConsigneePhone;
        }

        public String getUaConsigneeTelephone() {
            return uaConsigneeTelephone;
        }

        public void setUaConsigneeTelephone(String uaConsigneeTelephone) {
            this.uaConsigneeTelephone = uaConsigneeTelephone;
        }

        public String getUaCreatetime() {
            return uaCreatetime;
        }

        public void setUaCreatetime(String uaCreatetime) {
            this.uaCreatetime = uaCreatetime;
        }

        public int getUaDeleted() {
            return uaDeleted;
        }

        public void setUaDeleted(int uaDeleted) {
            this.uaDeleted = uaDeleted;
        }

        public String getUaDistrict() {
            return uaDistrict;
        }

        public void setUaDistrict(String uaDistrict) {
            this.uaDistrict = uaDistrict;
        }

        public int getUaId() {
            return uaId;
        }

        public void setUaId(int uaId) {
            this.uaId = uaId;
        }

        public Integer getUaPriority() {
            return uaPriority;
        }

        public void setUaPriority(Integer uaPriority) {
            this.uaPriority = uaPriority;
        }

        public String getUaProvince() {
            return uaProvince;
        }

        public void setUaProvince(String uaProvince) {
            this.uaProvince = uaProvince;
        }

        public String getUaUpdatetime() {
            return uaUpdatetime;
        }

        public void setUaUpdatetime(String uaUpdatetime) {
            this.uaUpdatetime = uaUpdatetime;
        }

        public int getUaUserId() {
            return uaUserId;
        }

        public void setUaUserId(int uaUserId) {
            this.uaUserId = uaUserId;
        }


    }
}
