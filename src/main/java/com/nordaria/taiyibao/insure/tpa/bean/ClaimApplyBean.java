/*
 * Serializable carrier for a single warning message string.
 */
package com.nordaria.taiyibao.insure.tpa.bean;

import java.io.Serializable;

public class ClaimApplyBean implements Serializable {
    public String warnMessage;
}
