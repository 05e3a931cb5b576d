/*
 * Converts a point between the two map SDKs' coordinate systems by handing it to each SDK's
 * CoordinateConverter: points of the BAIDU type become an AMap LatLng, and points declared as the
 * COMMON type become a Baidu LatLng.
 */
package com.nordaria.taiyibao.util;

import com.amap.api.maps2d.CoordinateConverter;
import com.amap.api.maps2d.model.LatLng;

public class CoordinateUtil {

	public CoordinateUtil() {
	}


	/**
	 *
	 * 作用：百度地图转高德地图
	 * 对应的地图：高德地图可用
	 *
	 * */
	public static LatLng bdToGaoDe(double bd_lat, double bd_lon){
		// Latitude comes first, then longitude, in both LatLng constructors.
		LatLng sourceLatLng = new LatLng(bd_lat,bd_lon);
		CoordinateConverter converter  = new CoordinateConverter();
// CoordType.BAIDU 待转换坐标类型
		converter.from(CoordinateConverter.CoordType.BAIDU);
// sourceLatLng待转换坐标点
		converter.coord(sourceLatLng);
// 执行转换操作
		return converter.convert();
	}


	/**
	 *
	 作用：高德地图转百度地图
	 对应的地图：百度地图可用
	 *
	 * */
	public static com.baidu.mapapi.model.LatLng gaoDeToBaidu(double gd_lat, double gd_lon) {
		// 将高德坐标转换成百度坐标
		com.baidu.mapapi.utils.CoordinateConverter converter = new com.baidu.mapapi.utils.CoordinateConverter();
		// sourceLatLng待转换坐标点
		com.baidu.mapapi.model.LatLng sourceLatLng = new com.baidu.mapapi.model.LatLng(gd_lat, gd_lon);
		// Source points are declared as the COMMON type, and the converter uses this to pick its
		// conversion.
		converter.from(com.baidu.mapapi.utils.CoordinateConverter.CoordType.COMMON);
		converter.coord(sourceLatLng);
		com.baidu.mapapi.model.LatLng desLatLng = converter.convert();
		return desLatLng;

	}
}
