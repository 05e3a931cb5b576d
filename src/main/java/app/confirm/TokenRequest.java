/*
 * Defines the request for a face-check access token. RequestConfig.getRequestUrl turns it into a
 * call to the SDK's own host, and the reply's data is parsed as an AccessToken.
 */
package app.confirm;

import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.module.verify.data.AccessToken;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import request.BaseRequest;

/**
 * Asks the SDK's server for a face-check access token.
 */
public class TokenRequest extends BaseRequest<AccessToken> {
    /**
     * With no parameters or body, the query holds only the common product id, user token and uuid.
     */
    public TokenRequest() {
        super(null, null);
    }

    @Override
    public String serverApiPath() {
        return "/face/getAccessToken";
    }

    @Override
    public Type parserJsonType() {
        // The anonymous TypeToken subclass keeps the generic type, so Gson parses the HHModel
        // envelope with AccessToken as its data.
        return new TypeToken<HHModel<AccessToken>>() {
        }.getType();
    }
}
