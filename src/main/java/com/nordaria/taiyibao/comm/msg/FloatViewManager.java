/*
 * Shows one banner that slides down from the top of the current Activity's decor view, stays five
 * seconds, then slides back up. One shared instance owns the inflated view, its two animators and
 * a main-thread Handler. show binds a message, attaches the view to the Activity root and runs the
 * enter animation, which schedules the timed exit. Touch pauses the timer on press, lets the
 * banner follow upward drags and exits on release. The last message is kept so show(Activity) can
 * redisplay it, and hide detaches and resets everything for that Activity.
 */
package com.nordaria.taiyibao.comm.msg;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.nordaria.taiyibao.databinding.ViewMessageFloatBinding;
import com.nordaria.utils.CoreUtil;
import com.nordaria.utils.PKLogUtil;
import com.nordaria.utils.StatusBarUtils;
import com.nordaria.utils.StringUtil;

import java.lang.ref.WeakReference;

public class FloatViewManager implements View.OnTouchListener {
    
    private static final String TAG = "FloatViewManager";
    
    /**
     * Inflated together with floatView and inflated again once detach has cleared floatView;
     * reused to rebind text for each message.
     */
    private ViewMessageFloatBinding binding;
    // 在上层view里进行addView的操作，所有的布局参数全部抽离了
    private View floatView;
    /**
     * Both animators are built lazily on first use, then retargeted; detach nulls them so they are
     * rebuilt for a fresh view.
     */
    private ObjectAnimator dismissAnimator;
    private ObjectAnimator startAnimator;
    
    /**
     * Raw screen Y at the last press, the base for both the drag offset and the tap test.
     */
    private int mLastY;
    private long mLastTouchDownTime;
    /**
     * While true, startAnim does nothing but clear pending tasks, so a new message cannot restart
     * animations under the finger.
     */
    private boolean isTouchDown;
    
    /**
     * Milliseconds from the start of the enter animation to the automatic exit.
     */
    private static final int MSG_DURATION = 5000;
    /**
     * A release within 150 ms of the press and within 50 px of it counts as a tap.
     */
    private static final int TOUCH_TIME_THRESHOLD = 150;
    private static final int SWIPE_MIN_DISTANCE_THRESHOLD = 50;
    
    /**
     * Bound to the main looper so the timed exit always runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable dismissAnimRunnable = new Runnable() {
        @Override public void run() {
            dismissAnim();
        }
    };
    /**
     * Final translationY of the shown banner; read once and then cached.
     */
    private int mStatusBarHeight;
    private static FloatViewManager manager = null;
    private IFloatDismissListener mFloatDismissListener;
    // 目前正在显示的 float 事件bean,因为浮窗有时效性,所以需要保存这个bean来方便Activity重新创建后显示到浮窗
    private volatile FloatMsgBean mShowingFloatBean;
    
    private FloatViewManager() {
        
    }
    
    /**
     * 将浮窗添加到指定的根布局中,必要时先从原父布局移除
     */
    private void attach(ViewGroup group) {
        if (group == null) {
            return;
        }
        // 已经添加在该布局中
        if (floatView.getParent() == group) {
            return;
        }
        // A view may have only one parent, so addView would throw while the banner still sits in
        // another Activity's root.
        if (floatView.getParent() != null) {
            ((ViewGroup) floatView.getParent()).removeView(floatView);
        }
        group.addView(floatView, new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
    }
    
    /**
     * 从Activity的根布局移除浮窗并重置状态
     */
    private void detach(Activity activity) {
        // Acts only when the banner's parent is this Activity's decor view; if another Activity
        // has already taken it, nothing is removed or reset.
        if (floatView != null && floatView.getParent() != null) {
            if (activity != null) {
                ViewGroup rootView = getActivityRoot(activity);
                if (rootView != null && rootView == floatView.getParent()) {
                    rootView.removeView(floatView);
                    handler.removeCallbacksAndMessages(null);
                    // Clearing the view and animators makes the next show inflate a new view and
                    // build new animators for it.
                    floatView = null;
                    startAnimator = null;
                    dismissAnimator = null;
                    mShowingFloatBean = null;
                }
            }
            
        }
    }
    
    /**
     * 退出动画实现上移移除
     */
    private void dismissAnim() {
        // Cleared first, even when nothing is attached, so a later show(Activity) cannot bring
        // back a message that is leaving.
        mShowingFloatBean = null;
        if (floatView != null && floatView.getParent() != null) {
            if (dismissAnimator == null) {
                // Slides from the current offset to minus the measured height, fully above the
                // top, over 500 ms; e.g. height 240 and offset 60 animate 60 to -240.
                dismissAnimator = ObjectAnimator.ofFloat(floatView, "translationY",
                    floatView.getTranslationY(), -getStartY(floatView.getMeasuredHeight()))
                    .setDuration(500);
            } else {
                // Reuse starts from the current offset, so an exit after an upward drag continues
                // from where the finger left it.
                dismissAnimator.setTarget(floatView);
                dismissAnimator
                    .setFloatValues(floatView.getTranslationY(),
                        -getStartY(floatView.getMeasuredHeight()));
            }
            dismissAnimator.start();
            // The listener fires as the exit animation starts, not when it ends.
            if (mFloatDismissListener != null) {
                mFloatDismissListener.floatDismiss();
            }
        }
    }
    
    private void ensureInitData(Activity activity) {
        initShowMarginTopDistance(activity);
    }
    
    private void ensureInitFloatView(Activity activity, FloatMsgBean msg) {
        // Inflated from the application context, so the view is not bound to any one Activity and
        // can move between them.
        if (floatView == null) {
            binding = ViewMessageFloatBinding.inflate(LayoutInflater.from(CoreUtil.getApp()));
            floatView = binding.getRoot();
            floatView.setOnTouchListener(this);
        }
        // When StringUtil.isNull reports the title empty, the title row is hidden and only the
        // content shows.
        if (StringUtil.isNull(msg.title)) {
            binding.messageFloatTitleTv.setVisibility(View.GONE);
        } else {
            binding.messageFloatTitleTv.setVisibility(View.VISIBLE);
            binding.messageFloatTitleTv.setText(msg.title);
        }
        binding.messageFloatContentTv.setText(msg.content);
        // Replaced on every show so a tap opens this message's intent from the Activity that
        // showed it.
        floatView.setOnClickListener(new MsgClickListener(activity, msg.intent));
    }
    
    /**
     * Holds the Activity weakly so the long-lived banner does not keep a finished Activity in
     * memory; a tap does nothing once it is collected or when the intent is null.
     */
    private static class MsgClickListener implements View.OnClickListener {
        private WeakReference<Activity> ref = null;
        private Intent intent = null;
        
        public MsgClickListener(Activity act, Intent intent) {
            this.ref = new WeakReference<>(act);
            this.intent = intent;
        }
        
        @Override public void onClick(View v) {
            if (intent != null && ref != null) {
                Activity act = ref.get();
                if (act != null) {
                    act.startActivity(intent);
                }
            }
        }
    }
    
    /**
     * Double-checked lazy creation of the single shared instance.
     */
    public static FloatViewManager get() {
        if (manager == null) {
            synchronized (FloatViewManager.class) {
                if (manager == null) {
                    manager = new FloatViewManager();
                }
            }
        }
        
        return manager;
    }
    
    /**
     * Any exception while reading the decor view is logged and yields null, which makes show
     * return without doing anything.
     */
    private ViewGroup getActivityRoot(Activity activity) {
        if (activity == null) {
            return null;
        } else {
            try {
                return (ViewGroup) activity.getWindow().getDecorView();
            } catch (Exception e) {
                PKLogUtil.e(TAG, e.getMessage(), e);
            }
            return null;
        }
    }
    
    /**
     * An unmeasured view reports height 0, e.g. right after the first inflate, so 0 becomes 400
     * while any other height, such as 180, is used as is.
     */
    private int getStartY(int dialogHeight) {
        if (dialogHeight == 0) {
            // 兜底的初始高度,防止页面没初始化完成
            return 400;
        }
        return dialogHeight;
    }
    
    private void initShowMarginTopDistance(Activity context) {
        // A zero result is not cached, so it is read again on the next show.
        if (mStatusBarHeight == 0) {
            mStatusBarHeight = StatusBarUtils.getTopHighestHeight(context);
        }
    }
    
    /**
     * Measured from the last press to now; a press at t and a release at t+120 gives true.
     */
    private boolean isOnClickEvent() {
        return System.currentTimeMillis() - mLastTouchDownTime < TOUCH_TIME_THRESHOLD;
    }
    
    private void startAnim() {
        if (isTouchDown) {
            // 正在触摸时不启动动画,清除所有待执行的任务
            handler.removeCallbacksAndMessages(null);
            return;
        } else {
            // Only the pending exit is dropped, so each new message restarts the full five-second
            // count.
            handler.removeCallbacks(dismissAnimRunnable);
        }
        
        if (dismissAnimator != null) {
            // 有可能在一直点击快速移除的时候, 动画还未结束, 这时被立即取消
            dismissAnimator.cancel();
        }
        if (floatView != null && floatView.getParent() != null) {
            // The first run slides from fully above the top down to the status bar height.
            if (startAnimator == null) {
                startAnimator = ObjectAnimator.ofFloat(floatView, "translationY",
                    -getStartY(floatView.getMeasuredHeight()), mStatusBarHeight)
                    .setDuration(500);
            } else {
                // Later runs start from the current offset; a banner at -100 mid-exit slides back
                // down from -100.
                startAnimator.setTarget(floatView);
                startAnimator.setFloatValues(floatView.getTranslationY(), mStatusBarHeight);
            }
            startAnimator.start();
            // The exit is scheduled only when the banner is attached, counting from the start of
            // the 500 ms enter animation.
            handler.postDelayed(dismissAnimRunnable, MSG_DURATION);
        }
    }
    
    /**
     * Cancels only the pending timer, not an exit animation already running.
     */
    private void stopDismissAnim() {
        handler.removeCallbacks(dismissAnimRunnable);
    }
    
    public void hide(Activity activity) {
        detach(activity);
    }
    
    @Override public boolean onTouch(View view, MotionEvent event) {
        
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Pressing pauses the automatic exit and records where the press started.
                isTouchDown = true;
                mLastTouchDownTime = System.currentTimeMillis();
                mLastY = (int) event.getRawY();
                stopDismissAnim();
                break;
            case MotionEvent.ACTION_MOVE:
                // Only upward drags move the banner, and translationY is set to dy itself, so a 30
                // px upward drag gives -30.
                int dy = (int) event.getRawY() - mLastY;
                if (dy < 0 && floatView != null) {
                    floatView.setTranslationY(dy);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Every release or cancel starts the exit, whether it was a tap or a swipe.
                isTouchDown = false;
                dismissAnim();
                // Released after 100 ms and 20 px away, this returns false and the view's click
                // listener still runs; after 300 ms the event is consumed and no click fires.
                if (isOnClickEvent() && Math
                    .abs(event.getRawY() - mLastY) <= SWIPE_MIN_DISTANCE_THRESHOLD) {
                    // 按下时间短且移动距离小,视为点击,不消费事件
                    return false;
                }
                return true;
        }
        // Press and move return false, so the view's own touch handling also sees them and can
        // produce the click.
        return false;
        
    }
    
    /**
     * Holds a single listener that a new call replaces; returns this for chaining.
     */
    public FloatViewManager setFloatDismissListener(IFloatDismissListener listener) {
        mFloatDismissListener = listener;
        return this;
    }
    
    /**
     * 展示通知框
     */
    public void show(final Activity activity) {
        // Redisplays the saved message; with nothing saved the bean is null and the call does
        // nothing.
        show(activity, mShowingFloatBean);
    }
    
    public void show(final Activity activity, FloatMsgBean bean) {
        if (bean != null && activity != null && !activity.isFinishing()) {
            ViewGroup activityRoot = getActivityRoot(activity);
            if (activityRoot == null) {
                return;
            }
            // The bean is saved before the view is built, so show(Activity) can redisplay it
            // later.
            mShowingFloatBean = bean;
            // Order matters: the status bar height and bound view must exist before attach, and
            // startAnim runs only once the view has a parent.
            ensureInitData(activity);
            ensureInitFloatView(activity, bean);
            attach(activityRoot);
            startAnim();
        }
        
    }
}
