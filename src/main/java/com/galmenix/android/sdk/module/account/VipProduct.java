/*
 * Holds the user's service product, whose rights decide whether the more-functions entry has
 * anything to show.
 */
package com.galmenix.android.sdk.module.account;

import java.io.Serializable;
import java.util.List;

/**
 * The user's service product and its rights.
 */
public class VipProduct implements Serializable {
    public String productStatusDescn;
    public boolean canOrderExpert;
    public List<VipRight> productRightsList;

    /**
     * Returns true at the first right that can show there; returns false for a null or empty list.
     */
    public boolean containMoreFunction() {
        if (productRightsList == null) return false;
        for (VipRight right : productRightsList) {
            if (right.canShowInMoreFunction()) return true;
        }
        return false;
    }
}
