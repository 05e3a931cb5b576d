package com.galmenix.android.sdk.module.remoteConfig;

/**
 * The SDK's settings from its server (/sdkConfig/getConfig): face check before calls, drug
 * purchase, the doctor-change wait, and the switches in its JSON and TV parts.
 */
public class RemoteConfig {
    public boolean isFaceOAuth;
    public boolean isBuyDrug;
    public long changeDoctorTime;
    private JsonConfig jsonConfig;
    private TvConfig tvConfig;

    public JsonConfig jsonConfig() {
        return jsonConfig;
    }

    public TvConfig tvConfig() {
        return tvConfig;
    }

    public static class JsonConfig {
        public boolean needAuthProtocol;
        public boolean uploadFileCopy;
    }

    public static class TvConfig {
        private String doctorVideoBg;

        public String getDoctorVideoBg() {
            return doctorVideoBg;
        }
    }
}
