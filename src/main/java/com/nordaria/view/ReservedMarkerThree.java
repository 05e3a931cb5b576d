/*
 * Final class with nothing inside; no subclass can extend it.
 */
package com.nordaria.view;

public final class ReservedMarkerThree {

}
