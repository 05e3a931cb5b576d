/*
 * Holds one bank record for the bank search screens: display name, logo, bank and branch codes,
 * province and city, and a first letter. It is Serializable, and its toString prints only the
 * code, logo, name and first letter.
 */
package com.nordaria.taiyibao.insure.tpa.search;

import java.io.Serializable;

public class BankBean implements Serializable {


    public String bankCode;
    public String bankDetailCode;
    public String bankDetailName;
    public String bankLogo;
    public String bankName;
    public String cityCode;
    public Integer cityId;
    public String cityName;
    public String firstLetter;
    public String provinceCode;
    public Integer provinceId;
    public String provinceName;

    @Override
    public String toString() {
        return "BankBean{" +
                "bankCode='" + bankCode + '\'' +
                ", bankLogo='" + bankLogo + '\'' +
                ", bankName='" + bankName + '\'' +
                ", firstLetter='" + firstLetter + '\'' +
                '}';
    }
}
