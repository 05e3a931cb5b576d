/*
 * Draws a fixed column of 28 index words, one per 16dp row, and maps the Y of each touch to a row.
 * A down or move onto a different row makes it the selected one, redraws it in the highlight
 * colour and hands its word to the listener. Lifting or cancelling clears the selection and tells
 * the listener the slide has ended. The selected index is the only state that touch handling and
 * drawing share, and -1 means that no row is highlighted.
 */
package com.nordaria.taiyibao.widget.sidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 字母索引条：a column of index words ("热门", A–Z, "#"); touching or sliding over it reports the
 * word under the finger.
 */
public class SideBarSortView extends View {

    /**
     * Row i on screen and touch index i both map to WORDS[i], so the order here is the order drawn
     * and reported.
     */
    private static final String[] WORDS = {"热门", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
            "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Row height in pixels, fixed at construction; measuring, drawing and touch mapping all divide
     * or multiply by it, so they stay in step.
     */
    private final float rowHeight;
    private int selected = -1;
    private OnIndexChangedListener listener;

    public SideBarSortView(Context context) {
        this(context, null);
    }

    public SideBarSortView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // For example, density 3 gives 48px rows, so the preferred height becomes 28 * 48 =
        // 1344px.
        rowHeight = 16 * density;
        // Sized in sp so the text follows the user's font scale; centre alignment makes the x
        // passed to drawText the middle of each word.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnIndexChangedListener(OnIndexChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Prefers 28dp wide; resolveSize lets an exact or at-most spec from the parent override
        // both preferred sizes.
        int width = (int) (28 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize((int) (rowHeight * WORDS.length), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = getWidth() / 2f;
        for (int i = 0; i < WORDS.length; i++) {
            paint.setColor(i == selected ? Color.parseColor("#2E7BF6") : Color.parseColor("#666666"));
            // The baseline sits three quarters of the way down row i: with 48px rows, row 0 has
            // its baseline at 48 - 12 = 36.
            canvas.drawText(WORDS[i], x, rowHeight * (i + 1) - rowHeight / 4, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The cast truncates toward zero: y = 100 with 48px rows gives row 2 ("B"), and a Y less
        // than one row above the top also gives 0.
        int index = (int) (event.getY() / rowHeight);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The index != selected check makes the listener fire once per row change, not on
                // every move event within the same row.
                if (index >= 0 && index < WORDS.length && index != selected) {
                    selected = index;
                    invalidate();
                    if (listener != null) {
                        listener.onSideBarScrollUpdateItem(WORDS[index]);
                    }
                }
                // Returning true on ACTION_DOWN keeps the rest of the gesture coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Runs even when no row was selected, so every up or cancel reaches
                // onSideBarScrollEndHideText.
                selected = -1;
                invalidate();
                if (listener != null) {
                    listener.onSideBarScrollEndHideText();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Receives the word of each newly touched row, then one end call when the finger lifts or the
     * gesture is cancelled.
     */
    public interface OnIndexChangedListener {
        void onSideBarScrollUpdateItem(String word);

        void onSideBarScrollEndHideText();
    }
}
