/*
 * An empty final class with no members or behaviour.
 */
package com.nordaria.taiyibao.widget;

public final class UnusedWidgetPlaceholder {
}
