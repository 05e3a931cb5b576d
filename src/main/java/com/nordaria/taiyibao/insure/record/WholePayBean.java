/*
 * Carries the whole-pay breakdown returned by the record detail request, one nullable BigDecimal
 * per amount, which initWholePayView shows row by row in the same order as these fields.
 */
package com.nordaria.taiyibao.insure.record;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Fields are public and read directly; a null field leaves that amount's row out. Implementing
 * Serializable lets it go through Java serialization.
 */
public class WholePayBean implements Serializable{
    /**
     * 统筹内普享赔付金额
     */
    public BigDecimal overallplanninguniversalAmount;
    /**
     * 统筹内特享赔付金额
     */
    public BigDecimal overallplanningspecialAmount;
    /**
     * 统筹内溢享赔付金额
     */
    public BigDecimal overallplanningenjoyAmount;
    /**
     * 统筹外特享赔付金额
     */
    public BigDecimal outsideoverallplanningspecialAmount;
    /**
     * 统筹外溢享赔付金额
     */
    public BigDecimal outsideoverallplanningenjoyAmount;
    /**
     * 统筹内补助金额
     */
    public BigDecimal overallplanningsubsidyAmount;
    /**
     * 统筹外补助金额
     */
    public BigDecimal  outsideoverallplanningsubsidyAmount;
    /**
     * 统筹内自付金额
     */
    public BigDecimal  overallplanningmyselfAmount;
    /**
     * 统筹外自付金额
     */
    public BigDecimal  outsideoverallplanningmyselfAmount;
    /**
     * 个人负担金额
     */
    public BigDecimal  myselfAmount;
    /**
     * 赔付总金额
     */
    public BigDecimal  compensationdAmount;
}
