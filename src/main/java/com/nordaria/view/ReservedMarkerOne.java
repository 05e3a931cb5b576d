/*
 * Empty final class; it declares no fields, methods or constructors.
 */
package com.nordaria.view;

public final class ReservedMarkerOne {

}
