/*
 * Describes the request that deletes an information-flow card: the given map is handed to
 * BaseRequest for the "/informationFlow/del" path, and the reply is parsed as an HHModel wrapping
 * a CardList.
 */
package com.galmenix.android.sdk.module.card.data;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.model.HHModel;
import request.BaseRequest;
import com.galmenix.android.sdk.module.card.entity.CardList;

import java.lang.reflect.Type;
import java.util.HashMap;

public class DelCardConfig extends BaseRequest {
    public DelCardConfig(HashMap<String, Object> map) {
        super(map, null);
    }

    @Override
    public String serverApiPath() {
        return "/informationFlow/del";
    }

    @Override
    public Type parserJsonType() {
        return new TypeToken<HHModel<CardList>>() {
        }.getType();
    }
}
