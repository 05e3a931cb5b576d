/*
 * Reads four string-array resources of relation labels, one method per array, and loads each array
 * fresh from the given context on every call.
 */
package com.galmenix.android.sdk.config;

import android.content.Context;

import com.galmenix.android.sdk.R;

public class RelationProvider {
    /**
     * A null context throws NullPointerException; nothing is cached between calls.
     */
    public static String[] getAllRelations(Context context) {
        return context.getResources().getStringArray(R.array.hh_sdk_relation);
    }
    public static String[] getWomenRelations(Context context) {
        return context.getResources().getStringArray(R.array.hh_sdk_relation_women);
    }
    public static String[] getMaleRelations(Context context) {
        return context.getResources().getStringArray(R.array.hh_sdk_relation_male);
    }
    public static String[] getOtherRelations(Context context) {
        return context.getResources().getStringArray(R.array.hh_sdk_relation_other);
    }
}
