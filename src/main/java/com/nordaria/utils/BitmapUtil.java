package com.nordaria.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * 图片合成与截图。
 */
public class BitmapUtil {

    /**
     * Draws watermark over src with its top-left corner at (left, top); null when either is missing.
     */
    public static Bitmap createWaterMaskBitmap(Bitmap src, Bitmap watermark, int left, int top) {
        if (src == null || watermark == null) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(src, 0, 0, null);
        canvas.drawBitmap(watermark, left, top, null);
        return result;
    }

    /**
     * Puts second under first on a white ground, as wide as the wider of the two; a missing part is
     * left out, and null when both are missing.
     */
    public static Bitmap mergeBitmap(Bitmap first, Bitmap second) {
        if (first == null) {
            return second;
        }
        if (second == null) {
            return first;
        }
        int width = Math.max(first.getWidth(), second.getWidth());
        Bitmap result = Bitmap.createBitmap(width, first.getHeight() + second.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(first, 0, 0, null);
        canvas.drawBitmap(second, 0, first.getHeight(), null);
        return result;
    }

    /** Runs the capture on the main thread, where views (and a web view above all) may be read and drawn. */
    private static Bitmap onMainThread(Callable<Bitmap> capture) {
        FutureTask<Bitmap> task = new FutureTask<>(capture);
        new Handler(Looper.getMainLooper()).post(task);
        try {
            return task.get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The whole page of the web view, not only the part on screen; null when it has no size yet.
     * Callable from any thread: the web view is read and drawn on the main thread.
     */
    public static Bitmap captureWebView(WebView webView) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return onMainThread(() -> captureWebView(webView));
        }
        int width = webView.getWidth();
        int height = (int) (webView.getContentHeight() * webView.getScale());
        if (height <= 0) {
            height = webView.getHeight();
        }
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        webView.draw(canvas);
        return bitmap;
    }

    /**
     * The view as drawn; null when it has no size yet. Callable from any thread, as captureWebView.
     */
    public static Bitmap captureView(View view) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return onMainThread(() -> captureView(view));
        }
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }
}
