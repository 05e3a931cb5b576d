/*
 * Masks and validates phone numbers and reports device build fields. isMobile accepts eleven
 * digits starting with 1. formatTelephone masks a range only in numbers that pass that check and
 * returns other input unchanged. The three fixed-mask methods keep a head and a tail slice and
 * need non-null input long enough for both slices.
 */
package com.nordaria.utils;

import android.os.Build;

import java.util.regex.Pattern;

/**
 * 手机信息工具类。
 * 
 */
public class PhoneUtil {
	/**
	 * 手机号验证的正则。
	 */
	private static Pattern PATTERN_MOBILE = Pattern
			.compile("^1[0-9]\\d{9}$");

	/**
	 * 隐私策略 手机号保留前3位和后2位，中间替换成******
	 */
	public static String phoneCoverSensitive(String phone) {
		// "13812345678" becomes "138******78"; the input needs at least three characters.
		String start = phone.substring(0, 3);
		String end = phone.substring(phone.length() - 2, phone.length());
		return start + "******" + end;
	}

	public static String HKphoneCoverSensitive(String phone){
		// Keeps two leading and two trailing characters around four stars: "12345678" becomes
		// "12****78".
		String start = phone.substring(0, 2);
		String end = phone.substring(phone.length() - 2, phone.length());
		return start + "****" + end;
	}

	public static String TWphoneCoverSensitive(String phone){
		String start = phone.substring(0, 2);
		// Keeps two leading and three trailing characters around three stars.
		String end = phone.substring(phone.length() - 3, phone.length());
		return start + "***" + end;
	}

	/**
	 * 验证手机格式
	 */
	public static boolean isMobile(String number) {
		if(StringUtil.isNull(number)) {
			return false;
		}
		return PATTERN_MOBILE.matcher(number).matches();
	}

	/**
	 * 隐藏电话号码中间4位。
	 * 
	 * @param telephone
	 * @return
	 */
	public static String formatTelephone(String telephone) {
		return formatTelephone(telephone, 3, 7);
	}
	
	/**
	 * 隐藏电话号码中间start至end位。
	 * 
	 * @param telephone
	 * @param start 起始位置
	 * @param end 终止位置
	 * @return
	 */
	public static String formatTelephone(String telephone, int start, int end) {
		if (StringUtil.isNull(telephone)) {
			return "";
		}

		boolean isMobile = isMobile(telephone);
		// With the defaults 3 and 7, "13812345678" becomes "138****5678"; an end below start
		// leaves the number as it is.
		if (isMobile && end >= start) {
			StringBuilder builder = new StringBuilder(telephone);
			StringBuffer buffer = new StringBuffer("");
			for (int i = 0; i < end - start; i++) {
				buffer.append("*");
			}
			// replace swaps indices start to end-1 for the same number of stars, so the length
			// does not change.
			telephone = builder.replace(start, end, buffer.toString())
					.toString();
		}

		return telephone;
	}

	/**
	 * 获得手机品牌信息
	 * 
	 * @return
	 */
	public static String getBrand() {
		return Build.BRAND;
	}

	/**
	 * 获得手机硬件厂商信息
	 * 
	 * @return
	 */
	public static String getManufacturer() {
		return Build.MANUFACTURER;
	}

	/**
	 * 获得手机型号信息
	 * 
	 * @return
	 */
	public static String getModel() {
		return Build.MODEL;
	}

	/**
	 * 获得操作系统版本名，非int型System.VERSION.SDK_INT
	 * 
	 * @return
	 */
	public static String getOsVersion() {
		return Build.VERSION.RELEASE;
	}
}
