/*
 * Contract for hosts of a SwipeBackLayout: enabling swipe-back, setting the edge width, and
 * reporting swipeBackPriority.
 */
package app.swipeback;

import me.yokeyword.fragmentation.SwipeBackLayout;

/**
 * 关闭能力 定义
 */

public interface SwipeBackHost {

    SwipeBackLayout getSwipeBackLayout();

    void setSwipeBackEnable(boolean enable);

    void setEdgeLevel(SwipeBackLayout.EdgeLevel edgeLevel);

    void setEdgeLevel(int widthPixel);

    boolean swipeBackPriority();
}
