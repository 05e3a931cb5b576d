/*
 * Immutable sender nickname and icon pair; the constructor takes the nickname first.
 * initFromOption uses only non-empty values.
 */
package com.galmenix.android.sdk.config;

public class SenderConfig {
    private String mIcon;
    private String mNickName;

    public SenderConfig(String nickName,String icon) {
        mIcon = icon;
        mNickName = nickName;
    }

    public String getIcon() {
        return mIcon;
    }

    public String getNickName() {
        return mNickName;
    }
}
