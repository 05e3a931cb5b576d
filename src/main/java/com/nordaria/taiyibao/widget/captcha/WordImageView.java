/*
 * Collects up to size tap points in view coordinates and draws them with their numbers in onDraw.
 * On the tap that reaches size, pointJson maps them onto the bitmap's pixel grid for the listener.
 * The caller sets the picture with setUp and the count with setSize before taps can count, and
 * calls reset to start a new round. ok and fail only recolour the marks already drawn, and taps
 * beyond size are ignored until reset.
 */
package com.nordaria.taiyibao.widget.captcha;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 文字点选验证码：shows the captcha picture; the user taps the words in order. Each tap is marked
 * with its number; after size taps the points, in the picture's own pixels, go to the listener as
 * JSON [{"x":..,"y":..},...]. ok() and fail() colour the marks by the check's result.
 */
public class WordImageView extends AppCompatImageView {

    /**
     * Points in view coordinates; only reset empties this list.
     */
    private final List<PointF> points = new ArrayList<>();
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    /**
     * -1 until setSize is called, so no tap counts before then.
     */
    private int size = -1;
    private int markColor = Color.parseColor("#2E7BF6");
    private OnWordListener listener;

    public WordImageView(Context context) {
        this(context, null);
    }

    public WordImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // FIT_XY stretches the picture over the whole view, so each axis scales by a single
        // factor, which is what pointJson relies on.
        setScaleType(ScaleType.FIT_XY);
        setAdjustViewBounds(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 12sp converted to pixels for the mark numbers.
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setUp(Bitmap bitmap) {
        this.bitmap = bitmap;
        setImageBitmap(bitmap);
    }

    /**
     * How many words are to be tapped; -1 (no words) takes no taps.
     */
    public void setSize(int size) {
        this.size = size;
    }

    public void setWordListener(OnWordListener listener) {
        this.listener = listener;
    }

    public void reset() {
        points.clear();
        // Back to the default blue, so a new round does not keep the last result's colour.
        markColor = Color.parseColor("#2E7BF6");
        invalidate();
    }

    public void ok() {
        markColor = Color.parseColor("#4CAF50");
        invalidate();
    }

    public void fail() {
        markColor = Color.RED;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN counts as a tap; true is returned for every event so the view keeps
        // getting the rest of the gesture.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return true;
        }
        // A view with zero width or height is refused because pointJson divides by them; once size
        // points are taken, extra taps are dropped.
        if (size <= 0 || points.size() >= size || getWidth() == 0 || getHeight() == 0) {
            return true;
        }
        points.add(new PointF(event.getX(), event.getY()));
        invalidate();
        // Fires once per round, on the tap that brings the count to size; the check above rejects
        // any tap after that.
        if (points.size() == size && listener != null) {
            listener.onWord(pointJson());
        }
        return true;
    }

    private String pointJson() {
        // For example, a 310px-wide bitmap shown in a 620px-wide view gives scaleX 0.5, so a tap
        // at x=200 is sent as 100; without a bitmap the view coordinates go unchanged.
        float scaleX = bitmap == null ? 1f : (float) bitmap.getWidth() / getWidth();
        float scaleY = bitmap == null ? 1f : (float) bitmap.getHeight() / getHeight();
        JSONArray array = new JSONArray();
        try {
            for (PointF p : points) {
                JSONObject o = new JSONObject();
                o.put("x", Math.round(p.x * scaleX));
                o.put("y", Math.round(p.y * scaleY));
                array.put(o);
            }
        } catch (JSONException ignored) {
            // put with a finite number does not throw
        }
        return array.toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A 10dp radius in pixels, recomputed on each draw.
        float radius = 10 * getResources().getDisplayMetrics().density;
        markPaint.setColor(markColor);
        for (int i = 0; i < points.size(); i++) {
            PointF p = points.get(i);
            canvas.drawCircle(p.x, p.y, radius, markPaint);
            // Putting the baseline at y − (ascent + descent) / 2 centres the digit on the point;
            // with ascent −28 and descent 8, the baseline lands at y + 10.
            canvas.drawText(String.valueOf(i + 1), p.x, p.y - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
    }

    public interface OnWordListener {
        void onWord(String s);
    }
}
