/*
 * Resolves a native route by handing the route value, plus extras parsed from its query string, to
 * RouteMatcher, which builds the Intent.
 */
package app.route;

import android.content.Context;
import android.content.Intent;

import com.nordaria.utils.StringUtil;

import java.util.Iterator;

import org.json.JSONObject;

import app.router.RouteExtras;
import app.router.RouteMatcher;
import app.router.RouteRequest;
import app.routecheck.RouteChecker;

class NativeRouteBuilder implements RouteBuilder {
    private RouteRequest routeMeta;

    public NativeRouteBuilder(RouteRequest routeMeta) {
        this.routeMeta = routeMeta;
    }

    @Override
    public void build(String type) {

    }

    @Override
    public Intent getIntent(Context context) {
        if (!RouteChecker.assetRouteMeta("NativeRouteBuilder", routeMeta)) {
            return null;
        }
        return RouteMatcher.match(context, routeMeta.getValue(), getParams());
    }

    @Override
    public RouteExtras getParams() {
        // getIntent has already checked, but getParams is a public interface method and can be
        // called on its own, so it checks again.
        if (!RouteChecker.assetRouteMeta("NativeRouteBuilder", routeMeta)) {
            return null;
        }
        // Must hold a JSON object; e.g. {"id":5,"tab":"a"} becomes extras id=5 and tab="a", with
        // values kept as their parsed JSON types.
        String queryParameters = routeMeta.queryParameters;
        if (StringUtil.isNotNull(queryParameters)) {
            try {
                JSONObject object = new JSONObject(queryParameters);
                Iterator<String> iterator = object.keys();
                RouteExtras params = new RouteExtras();
                while (iterator != null && iterator.hasNext()) {
                    String key = iterator.next();
                    params.putExtra(key, object.get(key));
                }

                return params;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }
}
