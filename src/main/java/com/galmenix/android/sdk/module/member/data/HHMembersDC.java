/*
 * Fetches the member list: getMembers sends a MembersRequest with no parameters or body through
 * the inherited request call, and the caller's listener gets the reply, which is parsed as
 * HHModel<Members>.
 */
package com.galmenix.android.sdk.module.member.data;

import android.content.Context;

import request.BaseRequest;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.base.controller.ResultListener;
import com.galmenix.android.sdk.base.model.HHModel;

import java.lang.reflect.Type;

public class HHMembersDC extends HHDataController<Members> {

	public HHMembersDC(Context ctx) {
		super(ctx);
	}

	public void getMembers(ResultListener listener) {
		request(new MembersRequest(), listener);
	}

	static class MembersRequest extends BaseRequest {

		MembersRequest() {
			super(null, null);
		}

		@Override
		public Type parserJsonType() {
			// The anonymous TypeToken subclass keeps the generic argument at runtime, which a
			// plain class literal would lose, so Gson can build the nested Members object.
			return new TypeToken<HHModel<Members>>() {
			}.getType();
		}

		@Override
		public String serverApiPath() {
			return "/user/getMembers";
		}
	}
}
