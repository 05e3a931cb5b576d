/* Stand-in for the Baidu map SDK's com.baidu.mapapi.map.OverlayOptions (not served by any registry): what an overlay is built from. */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay create(BaiduMap map);
}
