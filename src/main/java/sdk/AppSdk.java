/*
 * Entry point whose getters build a fresh object on each call, so no state is shared between
 * calls. get likewise returns a new AppSdk every time rather than a single shared instance.
 */
package sdk;

import sqlite.DriverRegistry;

public final class AppSdk {

    private AppSdk() {}

    public static AppSdk get() {
        return new AppSdk();
    }

    public void addFunction(function.Function func) {}

    public interceptor.Interceptor getInterceptor() {
        return new interceptor.Interceptor();
    }

    public DriverRegistry getDatabases() {
        return new DriverRegistry();
    }

    public provider.ProviderConfig getSharedPref() {
        return new provider.ProviderConfig();
    }

    public app.attr.ParserRegistry getAttrFactory() {
        return new app.attr.ParserRegistry();
    }

    public void disableShakeSwitch() {}

    public void open() {

    }

    public void close() {

    }

}
