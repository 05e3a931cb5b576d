/*
 * Final class with no members, so it cannot be extended.
 */
package com.nordaria.view;

public final class ReservedMarkerFour {

}
