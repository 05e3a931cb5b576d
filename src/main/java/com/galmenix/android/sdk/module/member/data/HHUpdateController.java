/*
 * Sends member changes to the server. Both update and addMember wrap the caller's body map in a
 * request and pass it, with the listener, to the inherited request call. Each request supplies its
 * server path and parses the reply as HHModel<HHUserPro>. The two requests differ only in their
 * path, and neither sets parameters besides the body.
 */
package com.galmenix.android.sdk.module.member.data;

import android.content.Context;

import request.BaseRequest;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.base.controller.ResultListener;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.module.account.HHUserPro;

import java.lang.reflect.Type;
import java.util.HashMap;

public class HHUpdateController extends HHDataController<HHUserPro> {

	public HHUpdateController(Context ctx) {
		super(ctx);
	}

	public void update(HashMap<String, Object> bodys, ResultListener listener) {
		request(new UpdateMemberRequest(bodys), listener);
	}

	static class UpdateMemberRequest extends BaseRequest {

		UpdateMemberRequest(HashMap<String, Object> bodys) {
			super(null, bodys);
		}

		@Override
		public Type parserJsonType() {
			return new TypeToken<HHModel<HHUserPro>>() {
			}.getType();
		}

		@Override
		public String serverApiPath() {
			return "/user/updateMember";
		}
	}

    /**
     * Unlike the static UpdateMemberRequest, this is a non-static inner class, so each instance
     * holds a reference to the controller that created it.
     */
    private class AddMemberRequest extends BaseRequest {

        AddMemberRequest(HashMap<String, Object> bodys) {
            super(null, bodys);
        }

        @Override
        public Type parserJsonType() {
            return new TypeToken<HHModel<HHUserPro>>() {
            }.getType();
        }

        @Override
        public String serverApiPath() {
            return "/user/addMember";
        }
    }

    public void addMember(HashMap<String, Object> bodys, ResultListener listener) {
        request(new AddMemberRequest(bodys), listener);
    }
}
