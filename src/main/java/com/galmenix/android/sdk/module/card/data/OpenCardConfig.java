package com.galmenix.android.sdk.module.card.data;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.request.RequestConfig;
import com.galmenix.android.sdk.module.card.entity.OpenCardModel;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * Request for the open-card path; the body is parsed as an HHModel wrapping an OpenCardModel.
 */
public class OpenCardConfig extends RequestConfig {
    public OpenCardConfig(HashMap<String, Object> map) {
        super(map, null);
    }

    @Override
    public String path() {
        return "/informationFlow/openCard";
    }

    @Override
    public Type responseType() {
        return new TypeToken<HHModel<OpenCardModel>>() {
        }.getType();
    }
}
