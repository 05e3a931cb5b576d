/*
 * Declares an empty final class in the bank search package.
 */
package com.nordaria.taiyibao.insure.tpa.search;

public final class BankSearchHelper {
}
