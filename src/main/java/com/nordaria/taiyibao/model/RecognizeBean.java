/*
 * Holds the result of reading both sides of an identity card. Front carries the fields read from
 * the front side and an image URL. Back carries the issuer, the validity dates and an image URL.
 * Back's date methods turn the raw dates into yyyy-MM-dd form.
 */
package com.nordaria.taiyibao.model;

import com.nordaria.utils.DateUtils;
import com.nordaria.utils.StringUtil;

import java.io.Serializable;

public class RecognizeBean extends ErrorResponse {
    private static final long serialVersionUID = 7243748432830303893L;
    public Front frontResult;
    public Back backResult;

    public static class Back implements Serializable {
        public String imageUrl;
        public String startDate;
        public String issue;
        public String endDate;

        /**
         * Returns "" for a blank date, and the fixed date 2999-12-31 when the text contains the
         * literal checked here. Otherwise it hands the text to DateUtils.parseDateTime with the
         * source pattern yyyyMMdd and the target yyyy-MM-dd.
         */
        public String parseEndDate() {
            if (StringUtil.isNull(endDate)) {
                return "";
            }
            if (endDate.contains("长期")) {
                return "2999-12-31";
            }
            return DateUtils.parseDateTime(endDate, "yyyyMMdd", "yyyy-MM-dd");
        }

        /**
         * Same as parseEndDate, but without the special case for a fixed end date.
         */
        public String parseStartDate() {
            if (StringUtil.isNull(startDate)) {
                return "";
            }
            return DateUtils.parseDateTime(startDate, "yyyyMMdd", "yyyy-MM-dd");
        }
    }

    public static class Front implements Serializable {
        public String birthDate;
        public String iDNumber;
        public String address;
        public String imageUrl;
        public String gender;
        public String name;
        public String houseRegister;
        public String nationality;
    }
}
