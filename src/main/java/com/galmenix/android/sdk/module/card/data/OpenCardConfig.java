/*
 * Describes the request that opens an information-flow card: the given map is handed to
 * BaseRequest for the "/informationFlow/openCard" path, and the reply is parsed as an HHModel
 * wrapping an OpenCardModel.
 */
package com.galmenix.android.sdk.module.card.data;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.model.HHModel;
import request.BaseRequest;
import com.galmenix.android.sdk.module.card.entity.OpenCardModel;

import java.lang.reflect.Type;
import java.util.HashMap;

public class OpenCardConfig extends BaseRequest {
    public OpenCardConfig(HashMap<String, Object> map) {
        super(map, null);
    }

    @Override
    public String serverApiPath() {
        return "/informationFlow/openCard";
    }

    @Override
    public Type parserJsonType() {
        return new TypeToken<HHModel<OpenCardModel>>() {
        }.getType();
    }
}
