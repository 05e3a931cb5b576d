/*
 * Declares a final class with no members, so it holds no values.
 */
package com.nordaria.taiyibao.home.inquiry;

public final class InquiryConstants {
}
