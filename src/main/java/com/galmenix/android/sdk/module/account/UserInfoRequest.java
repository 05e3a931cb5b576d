/*
 * Requests the user's information from "/user/userInfo". The optional map is handed to BaseRequest
 * as the request data, and the response is parsed as HHModel wrapping UserExtension.
 */
package com.galmenix.android.sdk.module.account;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.user.UserExtension;

import request.BaseRequest;

import java.lang.reflect.Type;
import java.util.HashMap;

public class UserInfoRequest extends BaseRequest {

    public UserInfoRequest(HashMap<String, Object> data) {
        super(data, null);
    }
    @Override
    public Type parserJsonType() {
        return new TypeToken<HHModel<UserExtension>>() {
        }.getType();
    }

    @Override
    public String serverApiPath() {
        return "/user/userInfo";
    }
}
