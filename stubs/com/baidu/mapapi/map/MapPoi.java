/* Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapPoi (not served by any registry): a clicked point of
 * interest. The stand-in map has no points of interest, so none is ever handed out. */
package com.baidu.mapapi.map;

public class MapPoi {
    private MapPoi() {
    }
}
