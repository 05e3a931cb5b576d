package com.nordaria.pkweb.handler;

/**
 * Marker type for objects passed to registerHandler and exposed to page JavaScript.
 */
public interface NativeHandler {
    /**
     * The name page JavaScript reaches the handler by.
     */
    String name();
}
