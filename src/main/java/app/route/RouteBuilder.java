/*
 * Common contract for the builders chosen by RouteBuilderFactory; getIntent and getParams may
 * return null.
 */
package app.route;

import android.content.Context;
import android.content.Intent;

import app.router.RouteExtras;

public interface RouteBuilder {
    public void build(String type);
    public Intent getIntent(Context context);

    public RouteExtras getParams();
}
