/*
 * A ScrollView whose height is capped at the screen height. Every constructor stores the context,
 * and onMeasure uses it to look up the window service and read the display metrics. The view then
 * measures as an ordinary ScrollView under the capped spec.
 */
package com.galmenix.android.sdk.module.protocol.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ScrollView;

public class MaxHeightScrollView extends ScrollView {

    private Context mContext;

    public MaxHeightScrollView(Context context) {
        super(context);
        setContext(context);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContext(context);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setContext(context);
    }

    private void setContext(Context mContext) {
        this.mContext = mContext;
    }

    // 高度最多为屏幕高度的一半
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(metrics);
            // On a display 1920 pixels tall this gives 960, and AT_MOST lets the view stay shorter
            // when its content needs less.
            int i = metrics.heightPixels / 2;
            // The parent's height spec is replaced, not combined with the cap, so any limit the
            // parent passed in is dropped.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(i, MeasureSpec.AT_MOST);
        } catch (Exception e) {
            // If reading the display fails, the parent's spec is kept, so the view measures
            // without the cap.
            e.printStackTrace();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
