/*
 * A FrameLayout that hands its behavior to an IndicatorDelegate chosen and initialized during
 * construction. Each constructor calls initIndicator, which picks the delegate via isSupported and
 * passes this view to the delegate's onInit. setExpandedState then forwards to that delegate.
 */
package com.nordaria.view;

import android.content.Context;
import android.os.Build;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.FrameLayout;

public class ExpandableItemIndicator extends FrameLayout {
    private ExpandableItemIndicator.IndicatorDelegate indicator;

    public ExpandableItemIndicator(Context context) {
        super(context);
        this.initIndicator(context, null, 0);
    }

    public ExpandableItemIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initIndicator(context, attrs, 0);
    }

    public ExpandableItemIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initIndicator(context, attrs, defStyleAttr);
    }

    /**
     * Both branches use the static-icon ExpandIndicatorImpl.
     * Subclasses may override this choice.
     */
    protected boolean isSupported(Context context, AttributeSet attrs, int defStyleAttr) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    /**
     * Runs inside the constructor chain, so a subclass override of this method or of isSupported
     * sees that subclass's own fields still at default values.
     */
    protected void initIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        ExpandableItemIndicator.IndicatorDelegate indicator;
        if (this.isSupported(context, attrs, defStyleAttr)) {
            indicator = new ExpandIndicatorImpl();
        } else {
            indicator = new ExpandIndicatorImpl();
        }

        this.indicator = indicator;
        this.indicator.onInit(context, attrs, defStyleAttr, this);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        // Restoring and saving use the self-only variants, so child views' state is neither
        // written to nor read from the container.
        super.dispatchThawSelfOnly(container);
    }

    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        super.dispatchFreezeSelfOnly(container);
    }

    public void setExpandedState(boolean isExpanded, boolean animate) {
        // The delegate is set in every constructor, so it is never null once the view exists.
        this.indicator.setExpandedState(isExpanded, animate);
    }


    static abstract class IndicatorDelegate {
        public abstract void onInit(Context context, AttributeSet attrs, int defStyleAttr, ExpandableItemIndicator parent);

        public abstract void setExpandedState(boolean isExpanded, boolean animate);
    }

}
