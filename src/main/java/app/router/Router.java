/*
 * Turns either push-message fields or an external H5 link query string into an Intent. Both paths
 * pack their fields into a RouteRequest with buildRequest. They then ask RouteBuilderFactory for a
 * builder keyed by the mode or type string, and obtain the Intent from that builder.
 * interceptPushIntent returns the Intent for the caller to start, while startOutSideH5Route parses
 * the link and starts the activity itself.
 */
package app.router;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.route.RouteBuilder;
import app.route.RouteBuilderFactory;

import com.nordaria.utils.PKLogUtil;
import com.nordaria.utils.StringUtil;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class Router {

    /**
     * Note the parameter order: value comes before title. The raw request string is kept as
     * queryParameters, and a null data map leaves originalData null.
     */
    private static RouteRequest buildRequest(final Map<String, String> data, final String mode,
                                             final String value, final String title, final String request) {
        final RouteRequest result = new RouteRequest();
        result.mode = mode;
        result.title = title;
        result.setValue(value);
        result.queryParameters = request;
        result.putData(data);
        return result;
    }

    /**
     * Splits on '&' and then at the first '=' of each pair, so only the value can contain further
     * '=' characters. Pairs without '=' are dropped, and a repeated key keeps its last value. For
     * example, "type=MAIL&title=a%20b&x" gives {type=MAIL, title=a b}.
     */
    private static Map<String, String> parseQuery(final String jumpUrl) {
        if (StringUtil.isNull(jumpUrl)) {
            return null;
        }
        String[] keyValues = jumpUrl.split("&");
        // String.split drops trailing empty strings, so input made only of '&' characters yields
        // an empty array.
        if (keyValues.length == 0) {
            return null;
        }
        final Map<String, String> resultMap = new HashMap<>();
        for (String keyValue : keyValues) {
            if (!keyValue.contains("=")) {
                continue;
            }
            try {
                //分割一次
                int position = keyValue.indexOf("=");
                String key = keyValue.substring(0, position);
                String value = keyValue.substring(position + 1);
                Log.d("router", "解析外部h5跳入app链接：key=" + key + ", value=" + value);
                // Empty values are stored as "" without decoding.
                if (value.length() == 0) {
                    resultMap.put(key, "");
                } else {
                    try {
                        // Decodes %xx sequences and turns '+' into a space. If decoding throws,
                        // the raw value is stored instead. Keys are never decoded.
                        value = URLDecoder.decode(value, "UTF-8");
                    } catch (Exception e) {
                        PKLogUtil.e("router", e.getMessage(), e);
                    }
                    resultMap.put(key, value);
                }
                Log.d("router", "解析外部h5跳入app链接最终：key=" + key + ", value=" + value);
            } catch (Throwable tr) {
                Log.e("router", "解析外部h5跳入app链接失败：" + tr.getMessage() + "");
            }
        }
        return resultMap;
    }

    /**
     * Returns null when context is null or no builder exists for mode. No data map is attached to
     * the request.
     */
    public static Intent interceptPushIntent(final Context context, final String mode,
                                             final String title, final String value, final String request) {
        if (context == null) {
            return null;
        }
        final RouteRequest routeRequest = buildRequest(null, mode, value, title, request);
        final RouteBuilder routeBuilder = RouteBuilderFactory.factory(mode, routeRequest);
        if (routeBuilder != null) {
            return routeBuilder.getIntent(context);
        }
        return null;
    }

    /**
     * Returns a failed result when context is null or the query yields no pairs. Otherwise it
     * reports success even if no builder matched or the builder produced no Intent.
     */
    public static RouteResult startOutSideH5Route(final Context context, final String jumpUrl) {
        if (context == null) {
            return RouteResult.EMPTY();
        }
        final Map<String, String> request = parseQuery(jumpUrl);
        if (request == null || request.isEmpty()) {
            return RouteResult.EMPTY();
        }
        // The "type" pair selects the builder and also becomes the request mode, and the full
        // parsed map is stored as originalData.
        final String type = request.get("type");
        final RouteRequest routeRequest = buildRequest(request, type,
                request.get("value"),
                request.get("title"),
                request.get("data"));
        final RouteBuilder routeBuilder = RouteBuilderFactory.factory(type, routeRequest);
        if (routeBuilder != null) {
            final Intent intent = routeBuilder.getIntent(context);
            if (intent != null) {
                context.startActivity(intent);
            }
        }
        return new RouteResult(true);
    }
}
