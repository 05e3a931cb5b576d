/*
 * Holds a response with one PersonCodeBean, which carries a card code, a second code, a creation
 * date, an id, an app client id and a validity date. Every value is a plain field with a getter
 * and setter, and the dates stay unparsed strings.
 */
package com.nordaria.taiyibao.model;

public class PayCodeInfo extends ErrorResponse {

    private PersonCodeBean personCode;

    public PersonCodeBean getPersonCode() {
        return personCode;
    }

    public void setPersonCode(PersonCodeBean personCode) {
        this.personCode = personCode;
    }

    /**
     * A static nested class, so it can be built on its own.
     */
    public static class PersonCodeBean {

        private String captchaCardCode;
        private String captchaCeptchCode;
        private String captchaCreatedate;
        /**
         * Typed Object, so it can hold a value of any type; callers must check the runtime type
         * before casting.
         */
        private Object captchaId;
        private String captchaPushappcid;
        /**
         * Kept as raw text; any date comparison needs parsing by the caller.
         */
        private String captchaValdate;

        public String getCaptchaCardCode() {
            return captchaCardCode;
        }

        public String getCaptchaCeptchCode() {
            return captchaCeptchCode;
        }

        public String getCaptchaCreatedate() {
            return captchaCreatedate;
        }

        public Object getCaptchaId() {
            return captchaId;
        }

        public String getCaptchaPushappcid() {
            return captchaPushappcid;
        }

        public String getCaptchaValdate() {
            return captchaValdate;
        }

        public void setCaptchaCardCode(String captchaCardCode) {
            this.captchaCardCode = captchaCardCode;
        }

        public void setCaptchaCeptchCode(String captchaCeptchCode) {
            this.captchaCeptchCode = captchaCeptchCode;
        }

        public void setCaptchaCreatedate(String captchaCreatedate) {
            this.captchaCreatedate = captchaCreatedate;
        }

        public void setCaptchaId(Object captchaId) {
            this.captchaId = captchaId;
        }

        public void setCaptchaPushappcid(String captchaPushappcid) {
            this.captchaPushappcid = captchaPushappcid;
        }

        public void setCaptchaValdate(String captchaValdate) {
            this.captchaValdate = captchaValdate;
        }
    }
}
