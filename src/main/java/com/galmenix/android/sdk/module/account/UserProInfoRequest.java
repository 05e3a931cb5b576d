/*
 * Asks the same "/user/userInfo" path as UserInfoRequest but sends no data, and parses the
 * response as HHModel wrapping HHUserPro instead.
 */
package com.galmenix.android.sdk.module.account;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.model.HHModel;

import request.BaseRequest;

import java.lang.reflect.Type;

public class UserProInfoRequest extends BaseRequest {

    public UserProInfoRequest() {
        super(null, null);
    }

    @Override
    public Type parserJsonType() {
        return new TypeToken<HHModel<HHUserPro>>() {
        }.getType();
    }

    @Override
    public String serverApiPath() {
        return "/user/userInfo";
    }
}
