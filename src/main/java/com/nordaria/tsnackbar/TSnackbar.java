/*
 * Builds a horizontal bar holding a message and attaches it to the top of a container found by
 * walking up from a given view. It slides the bar in and schedules its removal on a main-thread
 * handler. make finds the container and constructs the bar; setPrompt, addLoadingIcon and
 * setBackgroundColor change the bar and return it for chaining. show adds the bar once and
 * re-posts the hide timer; dismiss cancels the timer and detaches the bar. All bars share one
 * static Handler, but each removes only its own mHide runnable.
 */
package com.nordaria.tsnackbar;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * A bar that slides in at the top of the screen with a message, an optional prompt icon and an
 * optional loading wheel. It hides itself after its duration unless the duration is
 * LENGTH_INDEFINITE.
 */
public final class TSnackbar {
    /**
     * Besides these three codes, show takes any other value as a delay in milliseconds.
     */
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;
    /**
     * The only appearDirection value named here.
     */
    public static final int APPEAR_FROM_TOP_TO_DOWN = 0;

    private static final int ANIMATION_DURATION = 250;
    /**
     * A single main-looper handler for all bars, so a timed dismiss runs on the main thread, where
     * the view tree may be changed.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private final ViewGroup mParent;
    private final LinearLayout mView;
    private final TextView mMessageView;
    private final int mDuration;
    /**
     * One runnable instance per bar, so removeCallbacks in show and dismiss matches exactly the
     * runnable posted earlier.
     */
    private final Runnable mHide = this::dismiss;

    private TSnackbar(ViewGroup parent, CharSequence text, int duration) {
        Context context = parent.getContext();
        mParent = parent;
        mDuration = duration;
        mView = new LinearLayout(context);
        mView.setOrientation(LinearLayout.HORIZONTAL);
        mView.setGravity(Gravity.CENTER);
        int padding = dp(context, 12);
        mView.setPadding(padding, padding, padding, padding);
        mView.setBackgroundColor(0xFF323232);
        mMessageView = new TextView(context);
        mMessageView.setTextColor(0xFFFFFFFF);
        mMessageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mMessageView.setText(text);
        mView.addView(mMessageView);
    }

    /**
     * Shows over the nearest content frame above view. appearDirection 0 slides in from the top.
     */
    public static TSnackbar make(View view, CharSequence text, int duration, int appearDirection) {
        // make throws rather than returning a bar that has nowhere to be shown.
        ViewGroup parent = findSuitableParent(view);
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view.");
        }
        return new TSnackbar(parent, text, duration);
    }

    /**
     * A CoordinatorLayout or the android.R.id.content frame wins as soon as it is met. Otherwise
     * the result is the outermost FrameLayout seen, because fallback is overwritten on the way up;
     * it is null when none is found.
     */
    private static ViewGroup findSuitableParent(View view) {
        ViewGroup fallback = null;
        while (view != null) {
            if (view instanceof CoordinatorLayout) {
                return (ViewGroup) view;
            }
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    return (ViewGroup) view;
                }
                fallback = (ViewGroup) view;
            }
            // Stops when the parent is no longer a View, i.e. at the root of the window's view
            // tree.
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return fallback;
    }

    private static int dp(Context context, float value) {
        // Truncates rather than rounds: 12dp at density 2.625 is 31.5, which becomes 31px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    /** Background colour and icon of the prompt. */
    public TSnackbar setPrompt(Prompt prompt) {
        mView.setBackgroundColor(mView.getResources().getColor(prompt.getBackgroundColor()));
        ImageView icon = new ImageView(mView.getContext());
        icon.setImageResource(prompt.getResIcon());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(mView.getContext(), 20), dp(mView.getContext(), 20));
        lp.rightMargin = dp(mView.getContext(), 8);
        // Index 0 puts the icon before everything added so far, so calling this after a left
        // loading wheel leaves the icon leftmost.
        mView.addView(icon, 0, lp);
        return this;
    }

    /**
     * A loading wheel on the left and/or right of the message. resId is kept for the callers'
     * form; the wheel is the platform's indeterminate one.
     */
    public TSnackbar addLoadingIcon(int resId, boolean left, boolean right) {
        int size = dp(mView.getContext(), 20);
        if (left) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.rightMargin = dp(mView.getContext(), 8);
            // Inserted at index 0, i.e. before the message and anything else already in the bar.
            mView.addView(new ProgressBar(mView.getContext()), 0, lp);
        }
        if (right) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = dp(mView.getContext(), 8);
            // Appended, so it lands after the message and any earlier children.
            mView.addView(new ProgressBar(mView.getContext()), lp);
        }
        return this;
    }

    public TSnackbar setBackgroundColor(int color) {
        mView.setBackgroundColor(color);
        return this;
    }

    public void show() {
        // Guard so a repeated show neither adds the view twice nor replays the slide; it only
        // restarts the timer below.
        if (mView.getParent() == null) {
            ViewGroup.LayoutParams lp;
            // The layout params must match the parent's type; the else branch relies on
            // findSuitableParent returning only a FrameLayout or a CoordinatorLayout.
            if (mParent instanceof FrameLayout) {
                lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
            } else {
                CoordinatorLayout.LayoutParams clp = new CoordinatorLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                clp.gravity = Gravity.TOP;
                lp = clp;
            }
            mParent.addView(mView, lp);
            // Starts one full bar height above its place (-1 relative to self) and slides down to
            // 0.
            TranslateAnimation in = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                    TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, -1,
                    TranslateAnimation.RELATIVE_TO_SELF, 0);
            in.setDuration(ANIMATION_DURATION);
            mView.startAnimation(in);
        }
        // Clearing first makes a second show restart the countdown instead of queueing two hides.
        HANDLER.removeCallbacks(mHide);
        if (mDuration != LENGTH_INDEFINITE) {
            // LENGTH_SHORT waits 1500ms, LENGTH_LONG 2750ms, and any other value such as 4000
            // waits that many milliseconds.
            HANDLER.postDelayed(mHide, mDuration == LENGTH_SHORT ? 1500 : mDuration == LENGTH_LONG ? 2750 : mDuration);
        }
    }

    public void dismiss() {
        // Cancels a pending timed hide so a manual dismiss is not followed by a second one; the
        // view is then removed at once, with no exit animation.
        HANDLER.removeCallbacks(mHide);
        if (mView.getParent() != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
    }
}
