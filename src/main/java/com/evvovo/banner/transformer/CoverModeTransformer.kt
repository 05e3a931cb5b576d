/*
 * Scales, shifts and fades ViewPager pages into a cover-flow look, where the page in the middle is
 * full size and opaque and its neighbours are smaller, dimmer and pulled inward. The first calls
 * cache a position shift and a side translation from measured sizes. Each later call works from
 * the shifted position and clamps pages beyond one page away to the edge pose.
 */
package com.evvovo.banner.transformer

import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * 画廊效果变化
 */
class CoverModeTransformer(private val viewPager: ViewPager, private val offset: Int, private val padding: Int, private val minScale: Float, private val minAlpha: Float) : ViewPager.PageTransformer {

    /**
     * Distance a page at minScale must move to close the gap its shrinking leaves on one side. Set
     * once from the first page's width.
     */
    private var sideTranslation: Float = 0.toFloat()
    private var pageWidth: Float = 0.toFloat()
    /**
     * Position shift for the padded pager. It stays 0 and is retried while the pager is unmeasured
     * or padding is 0.
     */
    private var centerOffset: Float = 0.toFloat()

    override fun transformPage(view: View, pagePosition: Float) {
        var position = pagePosition
        if (centerOffset == 0f) {
            // 左右两边偏移的比例式
            // 可以通过Width的长度，LeftPadding的大小，RightPadding的大小求出比例式
            val w = viewPager.measuredWidth.toFloat()
            // Example: width 1080 and padding 120 give 120 / 840, about 0.143.
            centerOffset = padding / (w - padding - padding)
        }
        position -= centerOffset
        if (pageWidth == 0f) {
            pageWidth = view.width.toFloat()
            // Example: page width 840 and minScale 0.8 give 84.
            sideTranslation = pageWidth * (1f - minScale) / 2f
        }
        if (position <= -1f) {
            //左边偏移
            view.translationX = offset + sideTranslation
            view.scaleX = minScale
            view.scaleY = minScale
        } else if (position <= 1f) {
            var scaleFactor = Math.abs(1f - Math.abs(position))
            scaleFactor *= 1f - minScale
            var tr = -sideTranslation * position
            //如果pagerPosition ~ [-1, -0.5]
            if (position <= -0.5f) {
                // The extra offset grows from 0 at ±0.5 to the full offset at ±1, so the pose
                // meets the clamped branches without a jump.
                tr += offset * Math.abs(Math.abs(position) - 0.5f) / 0.5f
            } else if (position > 0.0f && position >= 0.5f) {
                //如果pagerPosition ~ [0.5, 1]
                tr -= offset * Math.abs(Math.abs(position) - 0.5f) / 0.5f
            }
            view.translationX = tr
            // Example: minScale 0.8 and position -0.75 give scale 0.85.
            view.scaleX = minScale + scaleFactor
            view.scaleY = minScale + scaleFactor
        } else {
            view.scaleX = minScale
            view.scaleY = minScale
            view.translationX = -sideTranslation - offset
        }
        // Uses the unshifted position: 1 at 0, minAlpha at ±1. Pages beyond ±1 are held at
        // minAlpha.
        val y = if (pagePosition < 0) (1 - minAlpha) * pagePosition + 1 else (minAlpha - 1) * pagePosition + 1//y = kx + b
        val alpha = Math.max(y, minAlpha)//映射[minAlpha, 1] ~ [-1, 1]
        view.alpha = Math.abs(alpha)
    }
}
