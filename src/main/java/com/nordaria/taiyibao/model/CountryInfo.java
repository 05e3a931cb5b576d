/*
 * Country option for a picker, with a lookup that maps a display name to a code.
 */
package com.nordaria.taiyibao.model;

import com.nordaria.utils.ListUtil;
import com.nordaria.utils.StringUtil;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

public class CountryInfo implements Serializable, IPickerViewData {

    public String countryCode;
    public String countryName;
    public int id;

    /**
     * Exact, case-sensitive match on countryName, and the first match wins. An empty list, a null
     * name or no match all return "". A matched item's countryCode is returned as is, even if it
     * is null.
     */
    public static String getCodeFromName(final List<CountryInfo> data, String name) {
        if (ListUtil.isEmpty(data) || StringUtil.isNull(name)) return "";
        for (CountryInfo item : data) {
            if (name.equals(item.countryName)) {
                return item.countryCode;
            }
        }

        return "";
    }

    @Override
    public String getPickerViewText() {
        return StringUtil.isNull(countryName) ? "" : countryName;
    }
}
