/*
 * Reply listing the user's hospital bookings as RegistInfosBean entries. Every value arrives as a
 * String and has a getter only. Each entry declares Serializable itself, because a nested class
 * does not inherit it from the outer reply, so a single booking can be handed on as an intent
 * extra.
 */
package com.nordaria.taiyibao.model;

import java.io.Serializable;
import java.util.List;

/**
 * The user's hospital bookings.
 */
public class MyHospitalAppointmentInfo extends ErrorResponse {
    private List<RegistInfosBean> registInfos;

    public List<RegistInfosBean> getRegistInfos() {
        return registInfos;
    }

    public static class RegistInfosBean implements Serializable {
        private String registCode;
        /**
         * The raw state and the text for showing it come as two separate fields.
         */
        private String registState;
        private String registStatDisplay;
        /**
         * registTime and registActualTime are kept as separate strings, and neither is parsed
         * here.
         */
        private String registTime;
        private String registActualTime;
        /**
         * The amount is a String, so it must be parsed before any arithmetic.
         */
        private String registAmt;
        private String registComment;
        private String registVisitDisplay;
        /**
         * The hospital, address and department are carried as plain names on each booking rather
         * than as references to HospitalListInfo entries.
         */
        private String hospitalName;
        private String hospitalAddress;
        private String departmentName;
        private String personName;
        private String personTel;

        public String getRegistCode() {
            return registCode;
        }

        public String getRegistState() {
            return registState;
        }

        public String getRegistStatDisplay() {
            return registStatDisplay;
        }

        public String getRegistTime() {
            return registTime;
        }

        public String getRegistActualTime() {
            return registActualTime;
        }

        public String getRegistAmt() {
            return registAmt;
        }

        public String getRegistComment() {
            return registComment;
        }

        public String getRegistVisitDisplay() {
            return registVisitDisplay;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getHospitalAddress() {
            return hospitalAddress;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public String getPersonName() {
            return personName;
        }

        public String getPersonTel() {
            return personTel;
        }
    }
}
