/*
 * Country entry for a picker. Its picker text is countryName, and a name StringUtil.isNull flags
 * is shown as an empty string. toString lists all three fields.
 */
package com.nordaria.taiyibao.model;

import com.nordaria.utils.StringUtil;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

public class CountryBean implements Serializable, IPickerViewData {

    public String countryName;
    public String personNationCode;
    public String personNationName;

    @Override
    public String getPickerViewText() {
        // Keeps null from reaching the picker when countryName is missing.
        return StringUtil.isNull(countryName) ? "" : countryName;
    }

    @Override
    public String toString() {
        return "CountryBean{" +
                "countryName='" + countryName + '\'' +
                ", personNationCode='" + personNationCode + '\'' +
                ", personNationName='" + personNationName + '\'' +
                '}';
    }
}
