/*
 * Describes the request that fetches the confirm-content version. It supplies the host, which
 * depends on whether the test environment is active, the fixed path, and the Gson type
 * HHModel<ProtocolResult> used to parse the reply.
 */
package com.galmenix.android.sdk.module.protocol.data;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.request.RequestConfig;
import com.galmenix.android.sdk.config.DeviceConfig;
import com.galmenix.android.sdk.module.protocol.entity.ProtocolResult;

import java.lang.reflect.Type;
import java.util.HashMap;

public class ProtocolConfig extends RequestConfig {
    public ProtocolConfig(HashMap<String, Object> params) {
        super(params, null);
    }

    @Override
    public String getBaseUrl() {
        // Chosen on each call, so switching the environment takes effect on the next request.
        return DeviceConfig.isTestEnv()?"https://test.clinic-api.example":"https://sec.clinic-api.example";
    }

    @Override
    public String getPath() {
        return "/orderapp/system/getConfirmContentVersion.do";
    }

    @Override
    public Type getParseType() {
        // The anonymous subclass keeps the generic argument that erasure would drop, so Gson can
        // build ProtocolResult inside HHModel.
        return new TypeToken<HHModel<ProtocolResult>>() {
        }.getType();
    }
}
