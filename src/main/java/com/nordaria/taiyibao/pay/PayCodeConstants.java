/*
 * A final class that declares no members.
 */
package com.nordaria.taiyibao.pay;

public final class PayCodeConstants {
}
