/*
 * Declares an empty final class with no fields or methods.
 */
package com.nordaria.taiyibao.cert.idcard;

public final class IdCardHolder {}
