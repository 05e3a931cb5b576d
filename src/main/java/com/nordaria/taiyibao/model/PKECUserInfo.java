package com.nordaria.taiyibao.model;

/**
 * The signed-in user as the claim upload screen reads it.
 */
public class PKECUserInfo extends ErrorResponse {
    private PkecUser pkecUser;

    public PkecUser getPkecUser() {
        return pkecUser;
    }

    public static class PkecUser {
        private String userName;

        public String getUserName() {
            return userName;
        }
    }
}
