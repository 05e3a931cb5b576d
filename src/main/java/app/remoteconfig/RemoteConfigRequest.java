/*
 * Describes the GET request to the config endpoint for HttpRequester to send; its JSON reply is
 * parsed into a RemoteConfig wrapped in HHModel.
 */
package app.remoteconfig;

import com.android.volley.Request;
import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.module.remoteConfig.RemoteConfig;

import java.lang.reflect.Type;

import request.BaseRequest;

public class RemoteConfigRequest extends BaseRequest {
    public RemoteConfigRequest() {
        super(null, null);
    }

    @Override
    public String serverApiPath() {
        return "/sdkConfig/getConfig";
    }

    @Override
    public int requestMethod() {
        return Request.Method.GET;
    }

    @Override
    public Type parserJsonType() {
        // The anonymous TypeToken subclass keeps the generic HHModel<RemoteConfig> type available
        // at runtime for parsing.
        return new TypeToken<HHModel<RemoteConfig>>() {
        }.getType();
    }
}
