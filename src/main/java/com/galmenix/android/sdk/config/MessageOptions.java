/*
 * Message flags that SdkConfig stores by reference; null is stored when no options are given.
 */
package com.galmenix.android.sdk.config;

public class MessageOptions {

    @Deprecated
    public boolean isFilterMedicinal=false;

    @Deprecated
    public boolean isFilterSummary=false;

    public boolean enableBuyService;

    public boolean hideUserCenter=false;
}
