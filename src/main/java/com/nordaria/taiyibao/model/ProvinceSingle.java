/*
 * Carries one chosen province, city and district, each as a code and a name, in six public fields.
 * It builds space-joined display strings from them and can be copied field by field.
 */
package com.nordaria.taiyibao.model;

import java.io.Serializable;

/**
 * 地址： 综合省市区，方便传值。
 */

public class ProvinceSingle implements Serializable {
    private static final long serialVersionUID = -3467303200180513915L;
    public String provinceCode;
    public String provinceName;
    public String cityCode;
    public String cityName;
    public String districtCode;
    public String districtName;

    /**
     * String.format prints a null name as the text "null". For example, "A", "B" and null give "A
     * B null".
     */
    public String formatThree(){
        return String.format("%s %s %s", provinceName, cityName, districtName);
    }

    public String formatTwo(){
        return String.format("%s %s", provinceName, cityName);
    }

    /**
     * Copies the six string references; strings are immutable, so later changes to either object
     * do not affect the other. A null parent throws NullPointerException.
     */
    public ProvinceSingle(ProvinceSingle parent){
        provinceCode = parent.provinceCode;
        provinceName = parent.provinceName;
        cityCode = parent.cityCode;
        cityName = parent.cityName;
        districtCode = parent.districtCode;
        districtName = parent.districtName;
    }

    /**
     * Leaves all six fields null.
     */
    public ProvinceSingle() {
    }
}
