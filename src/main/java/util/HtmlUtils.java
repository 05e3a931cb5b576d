package util;

import android.net.Uri;
import android.text.Html;
import android.text.Spanned;

import java.util.Map;
import java.util.TreeMap;

/**
 * Turns the SDK's short HTML texts (bold, colour, links) into styled text, and parameters into
 * a link's query.
 */
public final class HtmlUtils {
    public static Spanned formatHtml(String html) {
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
    }

    /** key=value pairs in key order, joined by '&'; values URL-encoded when encode is set. */
    public static String createLinkString(Map<String, Object> params, boolean encode) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> e : new TreeMap<>(params).entrySet()) {
            String value = String.valueOf(e.getValue());
            if (sb.length() > 0) sb.append('&');
            sb.append(e.getKey()).append('=').append(encode ? Uri.encode(value) : value);
        }
        return sb.toString();
    }
}
