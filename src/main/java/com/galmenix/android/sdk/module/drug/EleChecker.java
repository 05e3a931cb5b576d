/*
 * Tells whether a type string equals the "eleme" marker; null never matches.
 */
package com.galmenix.android.sdk.module.drug;

import android.text.TextUtils;

public class EleChecker {
    public static final String ELE = "eleme";
    public static boolean isEle(String type) {
        return TextUtils.equals(type, ELE);
    }
}
