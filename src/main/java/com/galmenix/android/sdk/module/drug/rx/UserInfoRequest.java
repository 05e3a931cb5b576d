/*
 * Fetches a user profile from the same /user/userInfo path as the token request, but keyed by a
 * numeric id sent as patientUuid, and parses the reply as HHModel wrapping HHUserPro.
 */
package com.galmenix.android.sdk.module.drug.rx;

import request.BaseRequest;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.module.account.HHUserPro;

import util.ParamMap;

import java.lang.reflect.Type;

public class UserInfoRequest extends BaseRequest<HHUserPro> {
    public UserInfoRequest(long patientId) {
        super(ParamMap.of("patientUuid", patientId), null);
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
