/*
 * Reply listing a hospital's bookable departments. Each DepartmentListBean pairs a department code
 * with its display name, and both have getters only.
 */
package com.nordaria.taiyibao.model;

import java.util.List;

/**
 * The departments of a hospital that take bookings.
 */
public class HospitalDepartmentInfo extends ErrorResponse {
    private List<DepartmentListBean> departmentList;

    public List<DepartmentListBean> getDepartmentList() {
        return departmentList;
    }

    public static class DepartmentListBean {
        private String dptCode;
        private String dptName;

        public String getDptCode() {
            return dptCode;
        }

        public String getDptName() {
            return dptName;
        }
    }
}
