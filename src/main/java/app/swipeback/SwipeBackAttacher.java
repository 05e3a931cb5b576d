package app.swipeback;

import android.view.View;

import androidx.annotation.FloatRange;

import me.yokeyword.fragmentation.SwipeBackLayout;

/**
 * 关闭能力 定义
 */

public interface SwipeBackAttacher {

    SwipeBackLayout getSwipeBackLayout();

    void setSwipeBackEnable(boolean enable);

    void setEdgeLevel(SwipeBackLayout.EdgeLevel edgeLevel);

    /**
     * Same as the EdgeLevel overload, but takes the edge width directly in pixels.
     */
    void setEdgeLevel(int widthPixel);

    /**
     * Sets the offset of a view to scroll parallax when swiping.
     *
     * @param parallaxOffset A float from 0 to 1.
     */
    void setParallaxOffset(@FloatRange(from = 0.0, to = 1.0) float parallaxOffset);

    // return a wrap SwipeBackLayout view.
    View attachToSwipeBack(View view);
}
