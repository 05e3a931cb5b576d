/*
 * Response holder of eight plain strings that describe an appointment for display. They cover the
 * hospital name and address, date, type, department, amount, user name and user phone. Every field
 * is null until its setter runs, and none is checked or formatted here.
 */
package com.nordaria.taiyibao.model;

public class AppointmentHospitalDisplayInfo extends ErrorResponse {
    private String hospitalName;

    private String hospitalAddress;

    /**
     * The date is held as text, and no date format is parsed or checked here.
     */
    private String appointmentDate;

    private String appointmentType;

    private String appointmentDepartment;

    /**
     * The amount is a String, not a number, so it must be parsed before any arithmetic. No format
     * is enforced.
     */
    private String appointmentAmt;

    private String userName;

    private String userPhone;

    public String getHospitalName() {
        return hospitalName;
    }

    public String getHospitalAddress() {
        return hospitalAddress;
    }

    public String getAppointmentDate() {
        return appointmentDate;
    }

    public String getAppointmentType() {
        return appointmentType;
    }

    public String getAppointmentDepartment() {
        return appointmentDepartment;
    }

    public String getAppointmentAmt() {
        return appointmentAmt;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setHospitalAddress(String hospitalAddress) {
        this.hospitalAddress = hospitalAddress;
    }

    public void setAppointmentDate(String appointmentDate) {
        this.appointmentDate = appointmentDate;
    }

    public void setAppointmentType(String appointmentType) {
        this.appointmentType = appointmentType;
    }

    public void setAppointmentDepartment(String appointmentDepartment) {
        this.appointmentDepartment = appointmentDepartment;
    }

    public void setAppointmentAmt(String appointmentAmt) {
        this.appointmentAmt = appointmentAmt;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
