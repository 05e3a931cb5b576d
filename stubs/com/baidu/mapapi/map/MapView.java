/* Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapView (not served by any registry): a view that draws its
 * BaiduMap's state (a plain background, markers as their icons or dots, the user's location as a ring) around the map's centre, pans
 * the map when dragged and reports taps as marker or map clicks. No map tiles. */
package com.baidu.mapapi.map;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.baidu.mapapi.model.LatLng;

import java.util.HashMap;
import java.util.Map;

public class MapView extends View {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Map<Integer, Bitmap> icons = new HashMap<>();
    private float downX, downY, lastX, lastY;
    private boolean dragging;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * Empty in this stub; in the Baidu SDK, MapView.onResume resumes the map's rendering and is
     * called from the host's onResume.
     */
    public void onResume() {
    }

    /**
     * Also empty here, while the Baidu SDK's onPause pauses the map's rendering.
     */
    public void onPause() {
    }

    public void onDestroy() {
        map.overlays.clear();
    }

    public void onSaveInstanceState(Bundle outState) {
        // the map's state lives as long as this view; nothing to keep across recreation
    }

    /** Degrees per pixel at the current zoom (256-pixel world at zoom 0). */
    private double degreesPerPixel() {
        return 360.0 / (256.0 * Math.pow(2, map.status.zoom));
    }

    private float xOf(double longitude) {
        return (float) ((longitude - map.status.target.longitude) / degreesPerPixel() + getWidth() / 2.0);
    }

    private float yOf(double latitude) {
        return (float) (getHeight() / 2.0 - (latitude - map.status.target.latitude) / degreesPerPixel());
    }

    private LatLng pointAt(float x, float y) {
        double d = degreesPerPixel();
        return new LatLng(map.status.target.latitude - (y - getHeight() / 2.0) * d,
                map.status.target.longitude + (x - getWidth() / 2.0) * d);
    }

    private float markerRadius() {
        return 8 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(0xE8, 0xEE, 0xE4));
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.rgb(0xE0, 0x4B, 0x3A));
        for (Overlay overlay : map.overlays) {
            if (overlay instanceof Marker) {
                Marker marker = (Marker) overlay;
                float x = xOf(marker.position.longitude), y = yOf(marker.position.latitude);
                Bitmap icon = iconOf(marker);
                if (icon != null) {
                    canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight(), null);
                } else {
                    canvas.drawCircle(x, y, markerRadius(), paint);
                }
            }
        }
        // Accuracy and the MyLocationConfiguration are not drawn here, unlike the Baidu SDK, whose
        // location layer shows an accuracy circle and any custom marker.
        MyLocationData me = map.myLocationData;
        if (map.myLocationEnabled && me != null) {
            paint.setColor(Color.rgb(0x2D, 0x7F, 0xE0));
            canvas.drawCircle(xOf(me.longitude), yOf(me.latitude), markerRadius() / 2, paint);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(xOf(me.longitude), yOf(me.latitude), markerRadius(), paint);
        }
    }

    private Bitmap iconOf(Marker marker) {
        if (marker.icon == null) {
            return null;
        }
        Bitmap icon = icons.get(marker.icon.resId);
        if (icon == null && !icons.containsKey(marker.icon.resId)) {
            try {
                icon = BitmapFactory.decodeResource(getResources(), marker.icon.resId);
            } catch (Resources.NotFoundException e) {
                icon = null;
            }
            icons.put(marker.icon.resId, icon);
        }
        return icon;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only one-finger drags and taps are handled here; the Baidu SDK's MapView also zooms on
        // pinch and double tap, and rotates or tilts when UiSettings allow it.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) < slop) {
                    return true;
                }
                LatLng centre = pointAt(getWidth() / 2f - (event.getX() - lastX), getHeight() / 2f - (event.getY() - lastY));
                map.moveTo(new MapStatus(centre, map.status.zoom), dragging ? 0 : BaiduMap.REASON_GESTURE);
                dragging = true;
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    map.finishMove();
                } else {
                    map.tap(pointAt(event.getX(), event.getY()), markerAt(event.getX(), event.getY()));
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private Marker markerAt(float x, float y) {
        for (int i = map.overlays.size() - 1; i >= 0; i--) {
            Overlay overlay = map.overlays.get(i);
            if (overlay instanceof Marker) {
                LatLng p = ((Marker) overlay).position;
                if (Math.hypot(xOf(p.longitude) - x, yOf(p.latitude) - y) <= markerRadius() * 2) {
                    return (Marker) overlay;
                }
            }
        }
        return null;
    }
}
