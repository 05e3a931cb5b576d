/*
 * Wraps one VersionsBean that mixes private system fields, read through getters, with public
 * update fields read and written directly. Its two checks combine update_type and version_code to
 * decide whether an update prompt is shown and whether it is forced.
 */
package com.nordaria.taiyibao.model;

public class VersionInfo extends ErrorResponse {

    private VersionsBean versions;

    public VersionsBean getVersions() {
        return versions;
    }

    public void setVersions(VersionsBean versions) {
        this.versions = versions;
    }

    public static class VersionsBean {

        private String systemCurrentversion;
        private int systemId;
        private String systemMinversion;
        private String systemNewversionurl;
        private String systemTerminal;

        /**
         * Public and without accessors, so these fields are read and set directly; update_type and
         * version_code default to 0, which makes both checks below return false.
         */
        public String description;
        public String url;
        public String version_name;
        public int version_code;
        public int update_type;

        public String getSystemCurrentversion() {
            return systemCurrentversion;
        }

        public int getSystemId() {
            return systemId;
        }

        public String getSystemMinversion() {
            return systemMinversion;
        }

        public String getSystemNewversionurl() {
            return systemNewversionurl;
        }

        public String getSystemTerminal() {
            return systemTerminal;
        }


        // Only version codes above 18 prompt; update_type 0 means no prompt.
        public boolean needShowDialog() {
            // For example, update_type 1 with version_code 19 gives true, while version_code 18
            // gives false whatever update_type is.
            return update_type != 0 && version_code > 18;
        }

        // update_type 2 marks a forced update.
        public boolean isForceUpdate() {
            // Any case that returns true here also returns true from needShowDialog, since 2 is
            // non-zero and the version check is the same; update_type 1 returns false here.
            return update_type == 2 && version_code > 18;
        }
        public void setSystemCurrentversion(String systemCurrentversion) {
            this.systemCurrentversion = systemCurrentversion;
        }

        public void setSystemId(int systemId) {
            this.systemId = systemId;
        }

        public void setSystemMinversion(String systemMinversion) {
            this.systemMinversion = systemMinversion;
        }

        public void setSystemNewversionurl(String systemNewversionurl) {
            this.systemNewversionurl = systemNewversionurl;
        }

        public void setSystemTerminal(String systemTerminal) {
            this.systemTerminal = systemTerminal;
        }
    }
}
