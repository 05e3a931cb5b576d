/* Stand-in for the face verification SDK's com.alipay.face.api.ZIMFacadeBuilder (not served by any registry). */
package com.alipay.face.api;

import android.content.Context;

public class ZIMFacadeBuilder {
    public static ZIMFacade create(Context context) {
        return new ZIMFacade();
    }
}
