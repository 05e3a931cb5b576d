/*
 * Result of a routing attempt: a success flag and an optional callback, which starts out null.
 */
package app.router;

public class RouteResult {

    private RouteCallback routeCallback;

    private boolean success;

    /**
     * Failed result with no callback.
     */
    public static RouteResult EMPTY(){
        return new RouteResult(false);
    }

    public RouteResult(boolean success){
        this.success = success;
    }

    public RouteCallback getRouteCallback() {
        return routeCallback;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setRouteCallback(RouteCallback routeCallback) {
        this.routeCallback = routeCallback;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
