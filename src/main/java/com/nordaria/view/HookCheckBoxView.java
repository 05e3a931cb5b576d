/*
 * Reads the colours, style, starting state and line width once from XML attributes. Every frame,
 * onDraw draws a circle and a three-point hook, using the colour pair chosen by isCheck. setCheck
 * is the only way to change the state after construction, and it redraws only when the value
 * really changes.
 */
package com.nordaria.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round check mark: a circle with a hook inside, drawn in the checked or unchecked colours.
 * hook_check_style 1 draws the circle as a ring, otherwise it is filled.
 */
public class HookCheckBoxView extends View {
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint hookPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path hookPath = new Path();
    private int checkCircleColor;
    private int checkHookColor;
    private int uncheckCircleColor;
    private int uncheckHookColor;
    private int style;
    private boolean isCheck;

    public HookCheckBoxView(Context context) {
        this(context, null);
    }

    public HookCheckBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HookCheckBoxView);
        checkCircleColor = a.getColor(R.styleable.HookCheckBoxView_check_circle_color, 0xFF3F7CF6);
        checkHookColor = a.getColor(R.styleable.HookCheckBoxView_check_hook_color, 0xFFFFFFFF);
        uncheckCircleColor = a.getColor(R.styleable.HookCheckBoxView_uncheck_circle_color, 0xFFCCCCCC);
        uncheckHookColor = a.getColor(R.styleable.HookCheckBoxView_uncheck_hook_color, 0xFFFFFFFF);
        style = a.getInt(R.styleable.HookCheckBoxView_hook_check_style, 0);
        isCheck = a.getBoolean(R.styleable.HookCheckBoxView_is_check, false);
        // With no line_width attribute the stroke is 2dp; it is used both for the hook and, in
        // ring style, for the circle.
        float lineWidth = a.getDimension(R.styleable.HookCheckBoxView_line_width,
                2 * getResources().getDisplayMetrics().density);
        // Recycled only after every attribute has been read; the TypedArray must not be used after
        // this.
        a.recycle();
        hookPaint.setStyle(Paint.Style.STROKE);
        hookPaint.setStrokeWidth(lineWidth);
        hookPaint.setStrokeCap(Paint.Cap.ROUND);
        circlePaint.setStrokeWidth(lineWidth);
        // The stroke width set above only shows in ring style; a filled circle ignores it.
        circlePaint.setStyle(style == 1 ? Paint.Style.STROKE : Paint.Style.FILL);
    }

    public void setCheck(boolean check) {
        if (isCheck != check) {
            isCheck = check;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        // The radius subtracts the stroke width so a ring's stroke stays inside the view: a 48x40
        // view with a 6px stroke gives r = 20 - 6 = 14.
        float r = Math.min(w, h) / 2f - circlePaint.getStrokeWidth();
        circlePaint.setColor(isCheck ? checkCircleColor : uncheckCircleColor);
        canvas.drawCircle(w / 2f, h / 2f, r, circlePaint);
        hookPaint.setColor(isCheck ? checkHookColor : uncheckHookColor);
        // Reset so each frame starts from an empty path instead of adding to the previous hook.
        hookPath.reset();
        // Hook points scale with r; with centre (24, 20) and r = 14 they are (17, 20), (22.6,
        // 25.6) and (31, 15.1).
        hookPath.moveTo(w / 2f - r * 0.5f, h / 2f);
        hookPath.lineTo(w / 2f - r * 0.1f, h / 2f + r * 0.4f);
        hookPath.lineTo(w / 2f + r * 0.5f, h / 2f - r * 0.35f);
        canvas.drawPath(hookPath, hookPaint);
    }
}
