// Stand-in for the network interceptor of the in-app debugging tool that sdk/AppSdk wraps (not
// served by any registry). It is an OkHttp network interceptor, as RequestHelper and
// PKHttpClientOptionImpl add it; it passes each request on unchanged.
package interceptor;

import java.io.IOException;

import okhttp3.Response;

public class Interceptor implements okhttp3.Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
