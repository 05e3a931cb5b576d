/*
 * Stand-in for Fragmentation's swipe-back module (me.yokeyword.fragmentation.SwipeBackLayout): the
 * layout type and its edge levels, which the project's swipe-back interfaces name.
 */
package me.yokeyword.fragmentation;

import android.content.Context;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {
    public enum EdgeLevel {
        MAX, MIN, MED
    }

    public SwipeBackLayout(Context context) {
        super(context);
    }
}
