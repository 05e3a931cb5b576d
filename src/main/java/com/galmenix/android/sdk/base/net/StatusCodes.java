/*
 * Body status codes GsonRequest checks: 200 means success, 401 means re-login.
 */
package com.galmenix.android.sdk.base.net;

/**
 * http status
 */

class StatusCodes {
	final static int SUCCESS = 200;
	private static final int RE_LOGIN = 401;

	static boolean isReLoginCode(int code) {
		return RE_LOGIN == code;
	}

}
