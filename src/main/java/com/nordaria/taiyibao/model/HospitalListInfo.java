/*
 * Reply listing a city's bookable hospitals under cityName. Each RegistedHosptListBean carries the
 * hospital's code, name and address. The entry class declares Serializable itself because a static
 * nested class does not inherit it from the outer reply, so one hospital can be put into an intent
 * extra.
 */
package com.nordaria.taiyibao.model;

import java.io.Serializable;
import java.util.List;

/**
 * The hospitals of a city that take bookings.
 */
public class HospitalListInfo extends ErrorResponse {
    private String cityName;
    private List<RegistedHosptListBean> registedHosptList;

    public String getCityName() {
        return cityName;
    }

    public List<RegistedHosptListBean> getRegistedHosptList() {
        return registedHosptList;
    }

    public static class RegistedHosptListBean implements Serializable {
        private String hosptCode;
        private String hosptName;
        private String hosptAddress;

        public String getHosptCode() {
            return hosptCode;
        }

        public String getHosptName() {
            return hosptName;
        }

        public String getHosptAddress() {
            return hosptAddress;
        }
    }
}
