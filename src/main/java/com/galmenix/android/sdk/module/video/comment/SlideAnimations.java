/*
 * Builds vertical slide animations that move a view by its own height, either down out of place or
 * up into place, decelerating and held at the final offset.
 */
package com.galmenix.android.sdk.module.video.comment;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * 滑块动画
 */

public class SlideAnimations {

    /**
     * Y offset runs from 0 to 1.0 of the view's own height, so a 200px-tall view ends 200px lower.
     */
    public static AnimationSet getDownAnim(int duration) {
        TranslateAnimation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.0f);
        // True makes the set's interpolator apply to its children, so the decelerate interpolator
        // below drives the slide.
        AnimationSet as = new AnimationSet(true);
        as.addAnimation(slide);
        as.setInterpolator(new DecelerateInterpolator());
        as.setDuration(duration);
        as.setFillAfter(true);
        return as;
    }

    public static AnimationSet getUpAnim(int duration) {
        // The reverse of getDownAnim: starts one view height below and ends at zero offset.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1.0f);
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(animation);
        set.setInterpolator(new DecelerateInterpolator());
        set.setDuration(duration);
        set.setFillAfter(true);
        return set;
    }
}
