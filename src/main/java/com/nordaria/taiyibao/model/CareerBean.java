/*
 * Career option shown in a picker, using its name as the picker text.
 */
package com.nordaria.taiyibao.model;

import com.nordaria.utils.StringUtil;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

public class CareerBean implements Serializable, IPickerViewData {

    public String code;
    public String msg;
    public String name;
    public boolean selected;

    @Override
    public String getPickerViewText() {
        return StringUtil.isNull(name) ? "" : name;
    }
}
