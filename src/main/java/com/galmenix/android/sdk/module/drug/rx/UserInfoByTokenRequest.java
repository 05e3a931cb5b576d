/*
 * Fetches a user profile from /user/userInfo by sending the given token as patientUserToken, and
 * parses the reply as HHModel wrapping HHUserPro.
 */
package com.galmenix.android.sdk.module.drug.rx;

import request.BaseRequest;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.module.account.HHUserPro;

import util.ParamMap;

import java.lang.reflect.Type;

public class UserInfoByTokenRequest extends BaseRequest<HHUserPro> {

    public UserInfoByTokenRequest(String token) {
        super(ParamMap.of("patientUserToken", token), null);
    }

    @Override
    public Type parserJsonType() {
        return new TypeToken<HHModel<HHUserPro>>(){}.getType();
    }

    @Override
    public String serverApiPath() {
        return "/user/userInfo";
    }
}
