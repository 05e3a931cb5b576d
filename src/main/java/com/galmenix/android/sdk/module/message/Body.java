package com.galmenix.android.sdk.module.message;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.io.Serializable;

public class Body implements Serializable {
	public String command;
	public String orderId;
	/** Who the command is from (a doctor's or member's uuid). */
	public long uuid;
	/** What a call signal carries beside its command. */
	public String extra;

	public Body() {
	}

	public Body(String command, String orderId) {
		this.command = command;
		this.orderId = orderId;
	}

	public Body(String command, String orderId, String extra) {
		this(command, orderId);
		this.extra = extra;
	}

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
