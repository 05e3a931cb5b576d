package request;

import com.galmenix.android.sdk.base.net.request.RequestConfig;

import java.util.Map;

/**
 * The SDK's requests: a path on the SDK's host (serverApiPath), the reply's type
 * (parserJsonType), parameters and an optional JSON body.
 */
public abstract class BaseRequest<T> extends RequestConfig {

    public BaseRequest(Map<String, Object> params, Map<String, Object> body) {
        super(params, body);
    }
}
