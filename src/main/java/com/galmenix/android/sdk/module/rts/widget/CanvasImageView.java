/*
 * Gesture image view that draws incoming strokes straight into a cached bitmap instead of keeping
 * a history. cacheBitmap must supply the bitmap first. Each move then extends the current
 * StrokeAction, draws it onto that bitmap and sets the bitmap as the image again, so finished
 * strokes persist only as pixels. rotateImage swaps in a rotated copy and release drops the
 * bitmap.
 */
package com.galmenix.android.sdk.module.rts.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.galmenix.android.sdk.module.rts.doodle.Transaction;
import com.galmenix.android.sdk.module.rts.doodle.action.Action2;
import com.galmenix.android.sdk.module.rts.doodle.action.StrokeAction;
import com.alexvasilkov.gestures.views.GestureImageView;
import com.orhanobut.logger.Logger;

public class CanvasImageView extends GestureImageView {
    private Bitmap mBitmap;
    public Action2 mCurrentAction;
    public CanvasImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * 开始绘制,绘制即按下
     */
    public synchronized void startDraw(Transaction action) {
        // Starting a stroke only replaces the current action; nothing is drawn until the first
        // move.
        mCurrentAction = new StrokeAction(action.x, action.y, action.getColor(), action.getFontSize());
    }

    /**
     * 移动
     */
    public synchronized void move(float x, float y) {
        // Moves are ignored until cacheBitmap has been called, and again after release.
        if (mCurrentAction != null && mBitmap != null) {
            mCurrentAction.onMove(x, y);
            try{
                // A Canvas on a bitmap needs that bitmap to be mutable; an immutable one throws,
                // and the generic catch below logs it.
                Canvas canvas = new Canvas(mBitmap);
                mCurrentAction.onDraw(canvas);
                // Setting the same bitmap again makes the view show the new pixels.
                setImageBitmap(mBitmap);
            }catch (OutOfMemoryError exception){
                Logger.e( "OutOfMemoryError" );
            }catch (Exception exception){
                Logger.e(exception.getMessage());
            }
        }
    }

    /**
     * 停止绘制
     */
    public synchronized void endDraw() {
        Action2 currAction = mCurrentAction;
        if (currAction != null) {
            // Ending only forgets the action; its pixels stay in the bitmap.
            mCurrentAction = null;
        }
    }

    /**
     * 绘制状态改变
     */
    public synchronized void addAction(Transaction action) {
        switch (action.step) {
            case 3:
                endDraw();
                break;
            case 2:
                move(action.x, action.y);
                break;
            case 1:
                startDraw(action);
                break;
        }
    }

    public void cacheBitmap(Bitmap bitmap) {
         mBitmap =bitmap;
    }

    public void release(){
        try{
            if(mBitmap!= null && !mBitmap.isRecycled()){
                Logger.e("do release bitmap");
                // The image is cleared before the bitmap reference is dropped, and Glide's memory
                // cache is emptied as well.
                setImageBitmap(null);
                mBitmap = null;
                Glide.get( getContext() ).clearMemory();
            }
        }catch (Exception exception){
            Logger.e(exception.getMessage());
        }
    }

    public void rotateImage(float rotate){
        try{
            if(null == mBitmap){
                return;
            }
            Logger.e("do rotate image   rotate ---->" + rotate );
            Matrix matrix = new Matrix();
            matrix.setRotate( rotate);
            // For 90 degrees the copy has width and height swapped, e.g. 800x600 becomes 600x800;
            // later strokes land on this copy.
            Bitmap image = Bitmap.createBitmap( mBitmap,0,0, mBitmap.getWidth(), mBitmap.getHeight(), matrix, false);
            setImageBitmap( image);
            if(null != mBitmap && mBitmap.isRecycled()){
                mBitmap.recycle();
            }
            mBitmap = image;
        }catch (Exception exception){
            Logger.e(exception.getMessage());
        }
    }
}
