package app.routecheck;

import app.router.RouteRequest;
import com.nordaria.utils.PKLogUtil;
import com.nordaria.utils.StringUtil;

/**
 * Checks a route request before a builder turns it into an intent: it must exist and name a value.
 */
public class RouteChecker {

    public static boolean assetRouteMeta(String tag, RouteRequest meta) {
        if (meta == null || StringUtil.isNull(meta.getValue())) {
            PKLogUtil.e(tag, "route request has no value");
            return false;
        }
        return true;
    }
}
