/*
 * Describes the server call that asks for the doctor on an order to be changed: the order id is
 * its only parameter, and the reply is parsed as an HHModel wrapping an HHEmptyModel.
 */
package com.galmenix.android.sdk.module.video.data;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.model.HHEmptyModel;
import com.galmenix.android.sdk.base.model.HHModel;

import request.BaseRequest;
import util.ParamMap;

import java.lang.reflect.Type;

public class ChangeDoctorRequest extends BaseRequest {

    public ChangeDoctorRequest(String orderId) {
        super(ParamMap.of("orderId", orderId), null);
    }

    @Override
    public String serverApiPath() {
        return "/feedback/changeDoctor";
    }

    @Override
    public Type parserJsonType() {
        return new TypeToken<HHModel<HHEmptyModel>>() {
        }.getType();
    }
}
