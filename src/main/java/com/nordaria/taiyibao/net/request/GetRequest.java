/*
 * GET variant: build adds only the method to the prepared builder and sends no body.
 */
package com.nordaria.taiyibao.net.request;

import com.nordaria.taiyibao.net.core.PKHttpClientOption;

import okhttp3.Request;
import okhttp3.RequestBody;

public abstract class GetRequest<T> extends BaseRequest<T> {

    @Override
    protected Request build(PKHttpClientOption option) throws Exception {
        return builder.get().build();
    }

    @Override
    protected RequestBody buildBody() throws Exception {
        return null;
    }
}
