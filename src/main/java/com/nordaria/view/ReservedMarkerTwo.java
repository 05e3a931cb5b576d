/*
 * Empty final class holding no state and no behavior at all.
 */
package com.nordaria.view;

public final class ReservedMarkerTwo {

}
