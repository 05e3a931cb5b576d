package com.galmenix.android.sdk.module.verify.data;

/**
 * The face-check service's access token.
 */
public class AccessToken {
    public String access_token;
}
