package com.nordaria.taiyibao.model;

/**
 * The name older replies (AppointmentListInfo) give the common reply base.
 */
public class PKResponse extends ErrorResponse {
}
