package app.remoteconfig;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.module.remoteConfig.RemoteConfig;

import java.lang.reflect.Type;

import request.BaseRequest;

/**
 * Fetches the remote SDK config with no extra parameters.
 */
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
        // GET
        return 0;
    }

    /**
     * The reply is parsed as an HHModel envelope holding the RemoteConfig.
     */
    @Override
    public Type parserJsonType() {
        return new TypeToken<HHModel<RemoteConfig>>() {
        }.getType();
    }
}
