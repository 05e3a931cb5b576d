/*
 * Describes the request that asks the server for the current confirm-content version. It supplies
 * the API path, the Gson type that the JSON reply is parsed into, and a host chosen by the SDK's
 * test flag.
 */
package protocol;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.config.SdkConfig;
import com.galmenix.android.sdk.module.protocol.entity.ProtocolResult;

import java.lang.reflect.Type;
import java.util.HashMap;

import request.BaseRequest;

public class ConfirmContentVersionRequest extends BaseRequest {

    public ConfirmContentVersionRequest(HashMap<String, Object> param) {
        super(param, null);
    }

    @Override
    public String serverApiPath() {
        return "/orderapp/system/getConfirmContentVersion.do";
    }

    @Override
    public Type parserJsonType() {
        // The empty anonymous subclass keeps the generic argument at runtime, so Gson can build an
        // HHModel that holds a ProtocolResult.
        return new TypeToken<HHModel<ProtocolResult>>() {
        }.getType();
    }

    @Override
    public String extensionUrl() {
        // Test builds use the test host and all other builds use the other host.
        return SdkConfig.isTest() ? "https://test.service.example" : "https://sec.service.example";
    }
}
