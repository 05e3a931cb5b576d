/*
 * Opens an h5app route as a web page after a login check. The request's original data map is
 * copied into a JSON object and sent to SystemRequest.checkUrlLogin. A non-empty reply string is
 * opened in PkWebActivity under the route title. getIntent never yields an Intent; the page starts
 * from the asynchronous callback.
 */
package app.route;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.Nullable;

import com.nordaria.taiyibao.comm.request.SystemRequest;
import com.nordaria.taiyibao.net.PKDataSubscriber;
import com.nordaria.taiyibao.web.base.PkWebActivity;
import com.nordaria.utils.StringUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.router.RouteExtras;
import app.router.RouteRequest;
import app.routecheck.RouteChecker;

class H5AppRouteBuilder implements RouteBuilder {
    private final RouteRequest meta;

    public H5AppRouteBuilder(RouteRequest meta) {
        this.meta = meta;
    }

    @Override
    public void build(String type) {

    }

    @Override
    public Intent getIntent(Context context) {
        if (!RouteChecker.assetRouteMeta("H5AppRouteBuilder", meta)) {
            return null;
        }
        Map<String, String> originalData = meta.getOriginalData();
        // A null or empty map starts nothing, and the method still returns null.
        if (originalData != null && !originalData.isEmpty()) {

            JSONObject jsonObject = new JSONObject();
            try {
                for (Map.Entry<String, String> entry : originalData.entrySet()) {
                    jsonObject.put(entry.getKey(), entry.getValue());
                }
            } catch (JSONException e) {
                Log.e("H5AppRouteBuilder", "解析h5 url失败：" + e.getMessage());
                return null;
            }

            SystemRequest.checkUrlLogin(jsonObject, new PKDataSubscriber<String>(context) {
                @Override
                public void onNexted(@Nullable String value) {
                    super.onNexted(value);
                    if (StringUtil.isNotNull(value)) {
                        PkWebActivity.start(context, meta.title, value);
                    }
                }
            });
        }


        // Null on every path, so callers get nothing to start from this builder.
        return null;
    }

    @Override
    public RouteExtras getParams() {
        return null;
    }
}
