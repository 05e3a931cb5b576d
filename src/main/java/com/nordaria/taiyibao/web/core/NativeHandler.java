package com.nordaria.taiyibao.web.core;

/**
 * Marker type for objects passed to registerHandler and exposed to page JavaScript.
 */
public interface NativeHandler {
}
