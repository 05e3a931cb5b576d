/*
 * Declares no members of its own, so it carries only what ErrorResponse defines.
 */
package com.nordaria.taiyibao.model;

public class PaymentCheckInfo extends ErrorResponse {
}
