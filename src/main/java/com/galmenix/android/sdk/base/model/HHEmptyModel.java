package com.galmenix.android.sdk.base.model;

/**
 * The data of a reply that carries none.
 */
public class HHEmptyModel {
}
