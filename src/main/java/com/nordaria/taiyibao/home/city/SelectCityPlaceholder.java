/*
 * Declares an empty final class with no fields or methods.
 */
package com.nordaria.taiyibao.home.city;

public final class SelectCityPlaceholder {
}
