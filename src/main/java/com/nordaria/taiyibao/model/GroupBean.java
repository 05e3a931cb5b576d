/*
 * A Serializable holder of four public String fields accessed directly; each starts null.
 */
package com.nordaria.taiyibao.model;

import java.io.Serializable;

public class GroupBean implements Serializable {

    /**
     * _CustomGroupName
     */
    public String customGroup;
    /**
     * _CustomText
     */
    public String customCorrId;
    public String displayParamCode;
    public String displayParamValue;


}
