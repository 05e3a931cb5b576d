/*
 * Custom view that replays whiteboard strokes from Transaction steps: 1 starts a StrokeAction, 2
 * extends it, 3 finishes it. Finished strokes go into the DrawChannel history and the one being
 * drawn sits in mCurrentAction. onDraw paints the history first, then the current stroke, then the
 * test stroke on top. update rebuilds the history by replaying a whole list through addAction in
 * order.
 */
package com.galmenix.android.sdk.module.rts.doodle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import drawing.DrawChannel;

import com.galmenix.android.sdk.module.rts.doodle.action.Action2;
import com.galmenix.android.sdk.module.rts.doodle.action.StrokeAction;
import com.orhanobut.logger.Logger;

import java.util.List;

public class DoodleView extends View {
    private DrawChannel mChannel = new DrawChannel();
    private StrokeAction mTest;

    public DoodleView(Context context) {
        super(context);
        initView();
    }

    public DoodleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setFocusable(true);
    }


    /**
     * 开始绘制,绘制即按下
     */
    public synchronized void startDraw(Transaction action) {
        // A stroke that never got an end step is kept in history here instead of being lost when
        // the next one starts.
        Action2 preAction = mChannel.mCurrentAction;
        if (preAction != null) {
            mChannel.mHistory.add(preAction);
        }
        mChannel.mCurrentAction = new StrokeAction(action.x, action.y, action.getColor(), action.getFontSize());
    }

    /**
     * 移动
     */
    public synchronized void move(float x, float y) {
        if (mChannel.mCurrentAction != null) {
            mChannel.mCurrentAction.onMove(x, y);
            // Only moves trigger a redraw; starting or ending a stroke does not call invalidate,
            // so those changes show at the next redraw.
            invalidate();
        }
    }

    /**
     * 停止绘制
     */
    public synchronized void endDraw() {
        Action2 currAction = mChannel.mCurrentAction;
        if (currAction != null) {
            mChannel.mHistory.add(currAction);
            mChannel.mCurrentAction = null;
        }
    }

    /**
     * 绘制状态改变
     */
    public void addAction(Transaction action) {
        // Steps other than 1, 2 and 3 are ignored.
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

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Logger.e("DoodleView:onDraw");
        drawHistory(canvas);
        // Drawing errors are logged so an exception does not escape onDraw.
        try {
            if (mChannel.mCurrentAction != null) {
                mChannel.mCurrentAction.onDraw(canvas);
            }
            if (mTest != null) {
                mTest.onDraw(canvas);
            }
        } catch (Exception exception) {
            Logger.e("onDraw exception:" + exception.getMessage());
        }
    }

    private void drawHistory(Canvas mCanvas) {
        try {
            if (mChannel != null && mChannel.mHistory != null) {
                for (Action2 historyAction : mChannel.mHistory) {
                    historyAction.onDraw(mCanvas);
                }
            }
        } catch (Exception exception) {
            Logger.e("drawHistory exception:" + exception.getMessage());
        }
    }

    public void clear() {
        mChannel.clear();
        // The test stroke lives outside the channel, so it is reset here separately.
        mTest = null;
        invalidate();
    }

    /**
     * 根据历史记录画画
     */
    public void update(List<Transaction> actions) {
        // Only the history is cleared before replaying, and a replayed start with no matching end
        // remains the current stroke.
        mChannel.mHistory.clear();
        for (Transaction action : actions) {
            addAction(action);
        }
    }

    public void test(float x, float y) {
        // Draws a red stroke of size 16 starting at one point, kept apart from the channel and
        // painted above everything else.
        mTest = new StrokeAction(x, y, Color.RED, 16);
        invalidate();
    }

    public void refresh() {
        invalidate();
    }
}
