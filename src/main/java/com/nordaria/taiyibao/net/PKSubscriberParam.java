/*
 * Subscriber that also keeps a caller-supplied parameter object, which subclasses read through the
 * protected params field.
 */
package com.nordaria.taiyibao.net;

import android.content.Context;

public class PKSubscriberParam<Params, Result> extends PKSubscriber<Result> {
    protected Params params;

    public PKSubscriberParam(Context context, Params params) {
        super(context);
        this.params = params;
    }
}
