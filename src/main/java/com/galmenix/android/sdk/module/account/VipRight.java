package com.galmenix.android.sdk.module.account;

import java.io.Serializable;

/**
 * One right of the user's service product; those with a forward URL or a call rule show in the
 * home's more-functions grid.
 */
public class VipRight implements Serializable {
    public String title;
    public String icon2;
    public String rule;
    public String serviceType;
    public String forwardUrl;
    public boolean showInMoreFunction;

    public boolean canShowInMoreFunction() {
        return showInMoreFunction;
    }
}
