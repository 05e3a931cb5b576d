package com.galmenix.android.sdk.uikit.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The waiting animation while an expert is called: a loading view, turning while started.
 */
public class WaitView extends HHLoadingView {
    public WaitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
