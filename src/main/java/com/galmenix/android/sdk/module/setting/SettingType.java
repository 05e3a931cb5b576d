package com.galmenix.android.sdk.module.setting;

/**
 * The rows of the SDK's settings: membership, records, activation code, orders, addresses, buying
 * a membership, and the gaps between groups.
 */
enum SettingType {
    VIP, MEDIC, CODE, ORDER, ADDRESS, BUY_VIP, SECTION
}
