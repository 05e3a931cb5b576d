/*
 * Maps a url route to an Intent for PkWebActivity, which shows the route value under the route
 * title, after RouteChecker accepts the request.
 */
package app.route;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.nordaria.taiyibao.web.base.PkWebActivity;

import app.router.RouteExtras;
import app.router.RouteRequest;
import app.routecheck.RouteChecker;

class HttpRouteBuilder implements RouteBuilder {
    private RouteRequest routeMeta;

    public HttpRouteBuilder(RouteRequest routeMeta) {
        this.routeMeta = routeMeta;
    }

    @Override
    public void build(String type) {
    }

    @Nullable
    @Override
    public Intent getIntent(Context context) {
        // A rejected request yields null instead of an Intent.
        if (!RouteChecker.assetRouteMeta("HttpRouteBuilder", routeMeta)) {
            return null;
        }
        return PkWebActivity.getIntent(context, routeMeta.title, routeMeta.getValue());
    }

    @Override
    public RouteExtras getParams() {
        return null;
    }


}
