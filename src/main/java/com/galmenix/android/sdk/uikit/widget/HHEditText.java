/*
 * An AppCompat text field with only the XML-inflation constructor; HHClearEditText extends it.
 */
package com.galmenix.android.sdk.uikit.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The SDK's text field in forms.
 */
public class HHEditText extends AppCompatEditText {
    public HHEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
