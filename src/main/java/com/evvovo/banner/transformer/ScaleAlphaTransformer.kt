/*
 * Scales and fades ViewPager pages linearly from full size and opacity at position 0 to minScale
 * and minAlpha at ±1.
 */
package com.evvovo.banner.transformer

import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * 中间大，两边小, 中画廊效果
 */
class ScaleAlphaTransformer(private val minScale: Float, private val minAlpha: Float) : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        // Example: minScale 0.8 at position -0.5 gives scale 0.9.
        val y = if (position < 0) (1 - minScale) * position + 1 else (minScale - 1) * position + 1//y = kx + b
        val alpha = (if (position < 0) 1 - minAlpha else minAlpha - 1) * position + 1//映射[minAlpha, 1] ~ [-1, 1]

        // X轴中心点
        page.pivotX = if (position < 0) page.width.toFloat() else 0f
        // Y轴中心点
        page.pivotY = (page.height / 2).toFloat()
        page.scaleX = y
        page.scaleY = y
        page.alpha = Math.abs(alpha)
    }
}
