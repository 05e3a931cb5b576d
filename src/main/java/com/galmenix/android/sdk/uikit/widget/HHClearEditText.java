package com.galmenix.android.sdk.uikit.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The SDK's text field in forms (the real-name form's).
 */
public class HHClearEditText extends HHEditText {
    public HHClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
