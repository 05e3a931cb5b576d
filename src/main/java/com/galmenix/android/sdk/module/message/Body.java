package com.galmenix.android.sdk.module.message;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.io.Serializable;

public class Body implements Serializable {
	public String command;
	public String orderId;

	/**
	 * Malformed JSON yields an empty Body with null fields instead of an exception.
	 */
	public static Body get(String json) {
		Body body;
		try {
			body = new Gson().fromJson(json, Body.class);
		} catch (Exception e) {
			body = new Body();
			Logger.e("HH:Parser body json error:" + e.getLocalizedMessage());
		}
        return body;
    }
}
