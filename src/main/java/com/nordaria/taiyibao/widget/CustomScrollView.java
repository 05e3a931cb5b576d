/*
 * ScrollView that notifies a listener, set with setScrollListener, when its first child has been
 * scrolled to within 10 px of the bottom.
 */
package com.nordaria.taiyibao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {

    private ScrollBottomListener listener;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            final View contentView = getChildAt(0);
            if (contentView == null) {
                return;
            }
            // This is the distance left to scroll. For example, content 2000 px high, view 800 px
            // high and scrollY 1192 give 8, which fires the callback.
            int offset = contentView.getHeight()
                    - getHeight() - getScrollY();
            // Fires on every scroll change inside that band, so the listener can be called several
            // times while the view stays near the bottom.
            if (offset <= 10) {
                listener.onScrollBottom();
            }
        }
    }

    public void setScrollListener(ScrollBottomListener listener) {
        this.listener = listener;
    }

    public interface ScrollBottomListener {
        void onScrollBottom();
    }
}
