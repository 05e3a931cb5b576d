/*
 * Stand-in for FreeDrawView (com.rm.freedrawview): a view that records the finger's strokes, draws
 * them, counts them, clears them and gives a bitmap of what it shows.
 */
package com.rm.freedrawview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class FreeDrawView extends View {
    private final List<Path> mPaths = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path mCurrentPath;
    private PathDrawnListener mPathDrawnListener;

    public FreeDrawView(Context context) {
        this(context, null);
    }

    public FreeDrawView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FreeDrawView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        // Colour, width, caps and joins are fixed in this stub; the library's FreeDrawView lets
        // the caller set them through XML attributes and setters such as setPaintColor and
        // setPaintWidthDp.
        mPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setOnPathDrawnListener(PathDrawnListener listener) {
        mPathDrawnListener = listener;
    }

    /** The finished strokes, plus the one being drawn when includeCurrentlyDrawingPath. */
    public int getPathCount(boolean includeCurrentlyDrawingPath) {
        return mPaths.size() + (includeCurrentlyDrawingPath && mCurrentPath != null ? 1 : 0);
    }

    /**
     * Clears strokes with no undo history; the library's view also offers undoLast and redoLast,
     * which this stub lacks.
     */
    public void clearDraw() {
        mPaths.clear();
        mCurrentPath = null;
        invalidate();
    }

    /** A bitmap of the view as shown (background and strokes), handed over on the main thread. */
    public void getDrawScreenshot(final DrawCreatorListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (getWidth() <= 0 || getHeight() <= 0) {
                listener.onDrawCreationError();
                return;
            }
            Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            draw(new Canvas(bitmap));
            listener.onDrawCreated(bitmap);
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Path path : mPaths) canvas.drawPath(path, mPaint);
        if (mCurrentPath != null) canvas.drawPath(mCurrentPath, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                mCurrentPath = new Path();
                mCurrentPath.moveTo(x, y);
                if (mPathDrawnListener != null) mPathDrawnListener.onPathStart();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mCurrentPath != null) mCurrentPath.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
                if (mCurrentPath != null) {
                    // A tap leaves a dot.
                    mCurrentPath.lineTo(x + 0.1f, y + 0.1f);
                    mPaths.add(mCurrentPath);
                    mCurrentPath = null;
                    if (mPathDrawnListener != null) mPathDrawnListener.onNewPathDrawn();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                mCurrentPath = null;
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    public interface DrawCreatorListener {
        void onDrawCreated(Bitmap draw);

        void onDrawCreationError();
    }
}
