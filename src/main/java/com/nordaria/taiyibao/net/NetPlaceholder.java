/*
 * Empty final class with no members, fields or behaviour.
 */
package com.nordaria.taiyibao.net;

public final class NetPlaceholder {
}
