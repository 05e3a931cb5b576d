/*
 * Gathers one hospital registration through setters: the hospital code, amount, person, visit
 * type, department, time and comment. Only setters exist, so the object is filled first and then
 * handed on whole.
 */
package com.nordaria.taiyibao.model;

/**
 * A hospital booking as sent to the server (as JSON).
 */
public class PostHospitalAppointmentOrderInfo {
    private String registHosptCode;
    private String registAmt;
    /**
     * The only int field: left unset it is 0, not null, while every unset String field stays null.
     */
    private int registPerson;
    private String registVisitType;
    private String registDepartment;
    private String registTime;
    private String registComment;

    public void setRegistHosptCode(String registHosptCode) {
        this.registHosptCode = registHosptCode;
    }

    public void setRegistAmt(String registAmt) {
        this.registAmt = registAmt;
    }

    public void setRegistPerson(int registPerson) {
        this.registPerson = registPerson;
    }

    public void setRegistVisitType(String registVisitType) {
        this.registVisitType = registVisitType;
    }

    public void setRegistDepartment(String registDepartment) {
        this.registDepartment = registDepartment;
    }

    public void setRegistTime(String registTime) {
        this.registTime = registTime;
    }

    public void setRegistComment(String registComment) {
        this.registComment = registComment;
    }
}
