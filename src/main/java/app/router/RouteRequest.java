/*
 * Mutable description of one routing request: mode, title, class data, query text, a single value
 * and a map of raw key/value data. The map is created lazily on first insertion.
 */
package app.router;

import android.util.ArrayMap;

import java.util.Map;

public class RouteRequest {

    public Class clazz;

    public String title;

    public String mode;

    public String className;

    public String queryParameters;


    /**
     * 原始数据
     */
    private Map<String, String> originalData;

    /**
     * 取值
     */
    private String value;

    /**
     * Returns a request whose mode is "ignore" and whose other fields are left null.
     */
    public static RouteRequest EMPTY() {
        final RouteRequest request = new RouteRequest();
        request.mode = "ignore";
        return request;
    }

    public Map<String, String> getOriginalData() {
        return originalData;
    }

    public String getValue() {
        return value;
    }

    /**
     * Returns the live map, so changes the caller makes to it affect this request.
     */
    public Map<String, String> putData(final String key, final String value) {
        if (originalData == null) {
            originalData = new ArrayMap<>();
        }
        originalData.put(key, value);
        return originalData;
    }

    public void setValue(final String value) {
        this.value = value;
    }

    /**
     * Null or empty input is skipped, so originalData can still be null afterwards.
     */
    public void putData(final Map<String, String> data) {
        if (data != null && !data.isEmpty()) {
            if (originalData == null) {
                originalData = new ArrayMap<>();
            }
            originalData.putAll(data);
        }
    }
}
