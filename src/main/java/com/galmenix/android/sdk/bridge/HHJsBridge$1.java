package com.galmenix.android.sdk.bridge;

import sdk.util.logging.Log2;

import android.webkit.ValueCallback;

class HHJsBridge$1 implements ValueCallback<String> {
    final HHJsBridge this$0;

    HHJsBridge$1(HHJsBridge bridge) {
        this.this$0 = bridge;
    }

    @Override
    public void onReceiveValue(String value) {
        Log2.debug("HHJsBridge", "evaluateJavascript result: " + value);
        // The script result is always logged, and it is forwarded only when the bridge has a
        // callback set.
        if (this.this$0.jsCallback != null) {
            this.this$0.jsCallback.callback(value);
        }
    }
}
