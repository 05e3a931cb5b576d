/*
 * Wraps one merchant's detail record, held in a single IntroBean. IntroBean is a plain holder with
 * one getter and one setter per field and no other logic. Many of its fields are typed Object, so
 * their values reach callers untyped and must be checked or cast before use. Unlike the list beans
 * in the other model classes here, neither type implements Serializable.
 */
package com.nordaria.taiyibao.model;

public class StoreDetailInfo extends ErrorResponse {

    /**
     * The field name starts with a capital letter and is kept as is; getIntro returns null until
     * setIntro or deserialization assigns it.
     */
    private IntroBean Intro;

    public IntroBean getIntro() {
        return Intro;
    }

    public void setIntro(IntroBean Intro) {
        this.Intro = Intro;
    }

    /**
     * Static nested, so it can be created without an outer StoreDetailInfo; it does not implement
     * Serializable, so Java serialization cannot write it as it does the claim and shop beans.
     */
    public static class IntroBean {

        /**
         * Primitive id, so it reads 0 when never set.
         */
        private int mcId;
        private String mcName;
        private String mcShorname;
        private String mcCode;
        private String mcDescription;
        /**
         * The coordinates are Object rather than numbers, so a caller that needs a double must
         * check the runtime type and convert it.
         */
        private Object mcLongitude;
        private Object mcLatitude;
        /**
         * Untyped like the coordinates; check for null before calling toString on it.
         */
        private Object mcTel;
        /**
         * Object-typed image field, kept apart from the String field mcImage below; each has its
         * own getter.
         */
        private Object mcImg;
        /**
         * The only image field typed as String, so getMcImage can be used without a cast.
         */
        private String mcImage;
        private Object mcAddress;
        private String mcProducts;
        /**
         * Content and page link are both Object; nothing here converts them to text.
         */
        private Object mcContent;
        private Object mcHtmlUrl;
        /**
         * Type, state and reference code are untyped, so a comparison must check the runtime type
         * first, because equals between, say, a String and a Number is false.
         */
        private Object mcType;
        private String mcFeature;
        private Object mcComment;
        /**
         * City and province are plain ints that read 0 when unset, while the district field below
         * is Object.
         */
        private int mcCity;
        private int mcProvince;
        private Object mcRefCode;
        private Object mcState;
        /**
         * Even this count is typed Object, so any arithmetic needs a type check and a cast first.
         */
        private Object mcOrderCount;
        /**
         * Creation time is kept as text with no parsing here, while mcUpdateTime is Object.
         */
        private String mcCreateTime;
        private Object mcSpecialImg;
        private Object mcDistrict;
        private Object mcCreateUser;
        private Object mcUpdateTime;
        private Object mcUpdateUser;


        public int getMcId() {
            return mcId;
        }

        public void setMcId(int mcId) {
            this.mcId = mcId;
        }

        public String getMcName() {
            return mcName;
        }

        public void setMcName(String mcName) {
            this.mcName = mcName;
        }

        public String getMcShorname() {
            return mcShorname;
        }

        public void setMcShorname(String mcShorname) {
            this.mcShorname = mcShorname;
        }

        public String getMcCode() {
            return mcCode;
        }

        public void setMcCode(String mcCode) {
            this.mcCode = mcCode;
        }

        public String getMcDescription() {
            return mcDescription;
        }

        public void setMcDescription(String mcDescription) {
            this.mcDescription = mcDescription;
        }

        /**
         * Returns the stored reference exactly as held, with no conversion to a number.
         */
        public Object getMcLongitude() {
            return mcLongitude;
        }

        public void setMcLongitude(Object mcLongitude) {
            this.mcLongitude = mcLongitude;
        }

        public Object getMcLatitude() {
            return mcLatitude;
        }

        public void setMcLatitude(Object mcLatitude) {
            this.mcLatitude = mcLatitude;
        }

        public Object getMcTel() {
            return mcTel;
        }

        public void setMcTel(Object mcTel) {
            this.mcTel = mcTel;
        }

        public Object getMcImg() {
            return mcImg;
        }

        public void setMcImg(Object mcImg) {
            this.mcImg = mcImg;
        }

        public String getMcImage() {
            return mcImage;
        }

        public void setMcImage(String mcImage) {
            this.mcImage = mcImage;
        }

        public Object getMcAddress() {
            return mcAddress;
        }

        public void setMcAddress(Object mcAddress) {
            this.mcAddress = mcAddress;
        }

        public String getMcProducts() {
            return mcProducts;
        }

        public void setMcProducts(String mcProducts) {
            this.mcProducts = mcProducts;
        }

        public Object getMcContent() {
            return mcContent;
        }

        public void setMcContent(Object mcContent) {
            this.mcContent = mcContent;
        }

        public Object getMcHtmlUrl() {
            return mcHtmlUrl;
        }

        public void setMcHtmlUrl(Object mcHtmlUrl) {
            this.mcHtmlUrl = mcHtmlUrl;
        }

        public Object getMcType() {
            return mcType;
        }

        public void setMcType(Object mcType) {
            this.mcType = mcType;
        }

        public String getMcFeature() {
            return mcFeature;
        }

        public void setMcFeature(String mcFeature) {
            this.mcFeature = mcFeature;
        }

        public Object getMcComment() {
            return mcComment;
        }

        public void setMcComment(Object mcComment) {
            this.mcComment = mcComment;
        }

        public int getMcCity() {
            return mcCity;
        }

        public void setMcCity(int mcCity) {
            this.mcCity = mcCity;
        }

        public int getMcProvince() {
            return mcProvince;
        }

        public void setMcProvince(int mcProvince) {
            this.mcProvince = mcProvince;
        }

        public Object getMcRefCode() {
            return mcRefCode;
        }

        public void setMcRefCode(Object mcRefCode) {
            this.mcRefCode = mcRefCode;
        }

        public Object getMcState() {
            return mcState;
        }

        public void setMcState(Object mcState) {
            this.mcState = mcState;
        }

        public Object getMcOrderCount() {
            return mcOrderCount;
        }

        public void setMcOrderCount(Object mcOrderCount) {
            this.mcOrderCount = mcOrderCount;
        }

        public String getMcCreateTime() {
            return mcCreateTime;
        }

        public void setMcCreateTime(String mcCreateTime) {
            this.mcCreateTime = mcCreateTime;
        }

        public Object getMcSpecialImg() {
            return mcSpecialImg;
        }

        public void setMcSpecialImg(Object mcSpecialImg) {
            this.mcSpecialImg = mcSpecialImg;
        }

        public Object getMcDistrict() {
            return mcDistrict;
        }

        public void setMcDistrict(Object mcDistrict) {
            this.mcDistrict = mcDistrict;
        }

        public Object getMcCreateUser() {
            return mcCreateUser;
        }

        public void setMcCreateUser(Object mcCreateUser) {
            this.mcCreateUser = mcCreateUser;
        }

        public Object getMcUpdateTime() {
            return mcUpdateTime;
        }

        public void setMcUpdateTime(Object mcUpdateTime) {
            this.mcUpdateTime = mcUpdateTime;
        }

        public Object getMcUpdateUser() {
            return mcUpdateUser;
        }

        public void setMcUpdateUser(Object mcUpdateUser) {
            this.mcUpdateUser = mcUpdateUser;
        }

    }
}
