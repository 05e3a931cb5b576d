/*
 * Draws a vertical picker wheel whose current item is initPosition offset by scrollY divided by
 * the item height. Touch events change scrollY directly. On release, smoothScrollTo animates it to
 * a whole-item offset. When that animation ends uncancelled, settle folds the offset back into
 * initPosition and calls the listener. The handler returned by getHandler lets outside code redraw
 * the wheel or snap it the same way. In cyclic mode indexes wrap modulo the item count; otherwise
 * clamp keeps the offset within the first and last item.
 */
package com.nordaria.wheelview.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

import com.contrarywind.interfaces.IPickerViewData;
import com.nordaria.wheelview.adapter.ItemAdapter;
import com.nordaria.wheelview.listener.OnItemSelectedListener;

/**
 * A vertical wheel of items: the item in the middle band is the current one. Dragging or flinging
 * scrolls it, and when it comes to rest it snaps to the nearest item and reports it to the
 * OnItemSelectedListener; a tap above or below the middle scrolls that item to the middle.
 */
public class WheelView extends View {

    public enum DividerType {
        FILL, WRAP
    }

    /**
     * Number of rows the measured height holds; onDraw draws one extra row on each side so rows
     * entering or leaving the view are painted.
     */
    private static final int ITEMS_VISIBLE = 7;

    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint();
    private final Rect textBounds = new Rect();
    /**
     * Largest finger travel, in pixels, between down and up that still counts as a tap rather than
     * a drag.
     */
    private final int touchSlop;

    private ItemAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean isLoop = true;
    private DividerType dividerType = DividerType.FILL;
    private float lineSpacingMultiplier = 1.6f;
    private String label;
    private boolean centerLabel = true;

    /** Item at the middle when scrollY is 0. */
    private int initPosition;
    /** Scroll in pixels from initPosition; one item is itemHeight. */
    private float scrollY;
    private float lastY;
    private float downY;
    private VelocityTracker velocityTracker;
    private ValueAnimator animator;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Text is 18 scaled pixels and the divider is one density-independent pixel thick, so both
        // follow the user's font and screen settings.
        float density = getResources().getDisplayMetrics().scaledDensity;
        paintOuter.setTextSize(18 * density);
        paintCenter.setTextSize(18 * density);
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        paintOuter.setColor(0xFFA8A8A8);
        paintCenter.setColor(0xFF2A2A2A);
        paintDivider.setColor(0xFFD5D5D5);
        paintDivider.setStrokeWidth(getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ItemAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(ItemAdapter adapter) {
        this.adapter = adapter;
        // A new adapter drops any running animation and returns the wheel to item 0, since old
        // offsets may not fit the new count.
        stopScroll();
        initPosition = 0;
        scrollY = 0;
        requestLayout();
        invalidate();
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /** The item in the middle now (the one it is scrolling over while moving). */
    public int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        // Example: initPosition 2, scrollY -120 and item height 40 give 2 + round(-3) = -1. With 5
        // items a cyclic wheel wraps this to 4; a non-cyclic one clamps it to 0.
        int index = initPosition + Math.round(scrollY / itemHeight());
        return isLoop ? ((index % count) + count) % count : Math.max(0, Math.min(count - 1, index));
    }

    public void setCurrentItem(int currentItem) {
        stopScroll();
        // The index is stored unchecked; getCurrentItem and onDraw wrap or clamp it when reading.
        initPosition = currentItem;
        scrollY = 0;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        isLoop = cyclic;
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
        invalidate();
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        // Zero is ignored and the previous multiplier is kept.
        if (lineSpacingMultiplier != 0) {
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            requestLayout();
        }
    }

    public void setTextColorCenter(int color) {
        paintCenter.setColor(color);
    }

    public void setDividerColor(int color) {
        paintDivider.setColor(color);
    }

    /** Unit shown after the items, e.g. "年". */
    public void setLabel(String label) {
        this.label = label;
    }

    /** true: the label is drawn once beside the middle item; false: after every item. */
    public void isCenterLabel(boolean isCenterLabel) {
        centerLabel = isCenterLabel;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    private float itemHeight() {
        Paint.FontMetrics fm = paintCenter.getFontMetrics();
        // Row height is the font's ascent-to-descent span times the spacing; for example 24 px of
        // font at 1.6 gives 38.4 px. The fallback of 1 keeps the divisions by this value finite.
        float h = (fm.descent - fm.ascent) * lineSpacingMultiplier;
        return h > 0 ? h : 1;
    }

    protected String getContentText(Object item) {
        if (item == null) {
            return "";
        } else if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        } else if (item instanceof Integer) {
            // Integers are zero-padded to two digits, so 5 shows as "05" and 12 as "12".
            return String.format("%02d", (Integer) item);
        }
        return item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height fits ITEMS_VISIBLE rows and the width is four times the text size;
        // resolveSize lets the parent's measure spec override either one.
        int height = (int) (itemHeight() * ITEMS_VISIBLE);
        int width = (int) paintCenter.getTextSize() * 4;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float top = centerY - itemHeight / 2f;
        float bottom = centerY + itemHeight / 2f;
        float left = 0;
        float right = getWidth();
        int count = getItemsCount();
        if (dividerType == DividerType.WRAP && count > 0) {
            float textWidth = paintCenter.measureText(getContentText(adapter.getItem(getCurrentItem())));
            // For WRAP, the dividers span the current item's text plus a third of a row on each
            // side, and never start left of 0.
            left = Math.max(0, (getWidth() - textWidth) / 2f - itemHeight / 3f);
            right = getWidth() - left;
        }
        canvas.drawLine(left, top, right, top, paintDivider);
        canvas.drawLine(left, bottom, right, bottom, paintDivider);
        if (count == 0) {
            return;
        }
        // position is the fractional item index at the center. Example: initPosition 3, scrollY 60
        // and height 40 give 4.5, so first is 4 and fraction is 0.5. Row i is then drawn (i - 0.5)
        // rows from the center.
        float position = initPosition + scrollY / itemHeight;
        int first = (int) Math.floor(position);
        float fraction = position - first;
        for (int i = -ITEMS_VISIBLE / 2 - 1; i <= ITEMS_VISIBLE / 2 + 1; i++) {
            int index = first + i;
            if (isLoop) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + (i - fraction) * itemHeight;
            // Only a row whose middle lies within half a row of the center uses the center paint.
            boolean center = Math.abs(y - centerY) < itemHeight / 2f;
            Paint paint = center ? paintCenter : paintOuter;
            String text = getContentText(adapter.getItem(index));
            if (label != null && !centerLabel) {
                text = text + label;
            }
            // The height of the digit "0" is used to lower the baseline by half, so text sits
            // vertically centered on y.
            paint.getTextBounds("0", 0, 1, textBounds);
            canvas.drawText(text, getWidth() / 2f, y + textBounds.height() / 2f, paint);
            if (center && label != null && centerLabel) {
                // The label is drawn once, to the right of the centered item text.
                canvas.drawText(label, getWidth() / 2f + paint.measureText(text) / 2f + paint.measureText(label), y + textBounds.height() / 2f, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getItemsCount() == 0) {
            // An empty wheel returns false, so touches reach views behind it.
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopScroll();
                downY = lastY = event.getY();
                // Stops parents such as scrolling containers from taking over a vertical drag that
                // began on the wheel.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up (y decreasing) raises scrollY, which brings later items
                // toward the center.
                scrollY = clamp(scrollY + lastY - event.getY());
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The velocity is in pixels per second. The tracker is recycled here and obtained
                // again on the next gesture.
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                float target;
                if (Math.abs(event.getY() - downY) < touchSlop) {
                    // A tap: bring the tapped item to the middle.
                    target = scrollY + Math.round((event.getY() - getHeight() / 2f) / itemHeight()) * itemHeight();
                } else {
                    // A downward fling has positive velocity and lowers scrollY. For example, 2000
                    // px/s moves the target 500 px, about 12 rows of 40 px.
                    target = scrollY - velocity * 0.25f;
                }
                // The target is rounded to a whole row so the wheel always rests on an item, then
                // clamped to the ends for a non-cyclic wheel.
                smoothScrollTo(clamp(Math.round(target / itemHeight()) * itemHeight()));
                break;
            default:
                break;
        }
        return true;
    }

    private float clamp(float y) {
        if (isLoop) {
            return y;
        }
        float itemHeight = itemHeight();
        // Bounds are relative to initPosition. Example: 10 items, initPosition 3 and row 40 allow
        // -120 (item 0) through 240 (item 9).
        float min = -initPosition * itemHeight;
        float max = (getItemsCount() - 1 - initPosition) * itemHeight;
        return Math.max(min, Math.min(max, y));
    }

    private void smoothScrollTo(float target) {
        animator = ValueAnimator.ofFloat(scrollY, target);
        // Duration is 150 ms plus a quarter millisecond per pixel, capped at 600. For example, 400
        // px takes 250 ms, while 2000 px would take 650 and is capped.
        animator.setDuration(Math.min(600, 150 + (long) Math.abs(target - scrollY) / 4));
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> {
            scrollY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                // cancel() also triggers onAnimationEnd; this flag stops a cancelled scroll from
                // settling and reporting an item.
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animator = null;
                if (!cancelled) {
                    settle();
                }
            }
        });
        animator.start();
    }

    private void stopScroll() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    /** Makes the item now in the middle the rest position and reports it. */
    private void settle() {
        // Rebasing keeps scrollY near zero between scrolls, and initPosition then holds an index
        // already wrapped or clamped into range.
        initPosition = getCurrentItem();
        scrollY = 0;
        invalidate();
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(initPosition);
        }
    }

    // A fling task (ui/wheel/WheelFlingTask) drives the wheel by its scroll and these messages:
    // 1000 redraws, 2000 ends the fling on the nearest item.
    private final Handler flingHandler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 2000) {
            // Snaps to the nearest row through the same animation, so a fling ending this way also
            // settles and reports its item.
            smoothScrollTo(clamp(Math.round(scrollY / itemHeight()) * itemHeight()));
        } else {
            invalidate();
        }
        return true;
    });

    @Override
    public Handler getHandler() {
        return flingHandler;
    }

    public void cancelFuture() {
        stopScroll();
    }

    public int getTotalScrollY() {
        // The offset is truncated to whole pixels.
        return (int) scrollY;
    }

    public void setTotalScrollY(int totalScrollY) {
        // Nothing is redrawn here; the change shows on the next invalidate, such as the handler's
        // redraw message.
        scrollY = totalScrollY;
    }

    public boolean isLoop() {
        return isLoop;
    }

    public float getItemHeight() {
        return itemHeight();
    }

    public int getInitPosition() {
        return initPosition;
    }
}
