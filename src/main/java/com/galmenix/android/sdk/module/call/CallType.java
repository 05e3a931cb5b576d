package com.galmenix.android.sdk.module.call;

/**
 * Whom a call is for: "all" lets the doctor's side take the call for any member.
 */
public enum CallType {
    all("all");

    private final String code;

    CallType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
