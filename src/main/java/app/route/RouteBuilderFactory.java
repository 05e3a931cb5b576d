/*
 * Picks a builder by route type: "url" gives HttpRouteBuilder, "h5app" gives H5AppRouteBuilder,
 * "native" gives NativeRouteBuilder. An empty or unknown type gives null, so callers must check.
 */
package app.route;

import androidx.annotation.Nullable;

import com.nordaria.utils.StringUtil;

import app.router.RouteRequest;

public class RouteBuilderFactory {
    @Nullable
    public static RouteBuilder factory(String type, RouteRequest routeMeta) {
        if (StringUtil.isNull(type)) {
            return null;
        }

        if ("url".equals(type)) {
            return new HttpRouteBuilder(routeMeta);
        } else if ("h5app".equals(type)) {
            return new H5AppRouteBuilder(routeMeta);
        } else if ("native".equals(type)) {
            return new NativeRouteBuilder(routeMeta);
        }

        return null;

    }
}
