package com.galmenix.android.sdk.base.user;

/**
 * The logged-in account as the SDK's server returns it at login and from /user/userInfo.
 */
public class UserExtension extends HHUser {
    public String userToken;
    public String name;
    public boolean isAccount;
    public String companyLogo;
}
