/*
 * Lays ViewPager pages out as a stack. Pages to the right of the current one slide back under it,
 * shrink and fade. A page leaving to the left rotates and fades. Elevation keeps nearer pages on
 * top. The stack depth is the pager's offscreen page limit, read once at construction.
 */
package com.nordaria.taiyibao.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.nordaria.utils.CoreUtil;
import com.nordaria.utils.DisplayUtil;

public class DepthPageTransformer implements ViewPager.PageTransformer {

    private int offscreenLimit;
    private ViewPager viewPager;

    public DepthPageTransformer(@NonNull ViewPager viewPager) {
        this.viewPager = viewPager;
        // Read only here, so a later change to the pager's limit is not picked up.
        offscreenLimit = viewPager.getOffscreenPageLimit();
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        // 当前可见item宽度
        float pageWidth = viewPager.getWidth() * 0.8f;
        // 相邻item之间露出的偏移量
        float maxTranslateOffsetX = (viewPager.getWidth() - pageWidth) / 2 / offscreenLimit + DisplayUtil.dip2px(CoreUtil.getApp(), 15);

        // Only the page partly swiped left, the current page and the pages to its right within the
        // limit stay visible.
        if (position >= offscreenLimit || position <= -1){
            page.setVisibility(View.GONE);
        }else{
            page.setVisibility(View.VISIBLE);
        }

        // Example: at position 1 the translation is offset minus page width, so the page sits
        // offset pixels to the right of the current one instead of a full width away.
        if (position >= 0) {
            // page向左移动，使得可视范围内的item之间存在重叠，具体偏移量根据最大边界对应的position值和当前position值求得
            page.setTranslationX((maxTranslateOffsetX - page.getWidth()) * position);
        }

        // 距离左右两边距离是【0、1】时的item效果
        if (position > -1 && position < 0) {
            // 左边 随position旋转，最大为-30度
            page.setRotation(30 * position);

            // 左边 (-1, 0) 透明度随position渐变
            page.setAlpha(position * position * position + 1);
        } else if (position > offscreenLimit - 1) {
            // 最右侧item的透明度随position的小数部分变化
            float absPos = (float)(1 - position + Math.floor(position));
            // Example: with a limit of 3, position 2.25 gives alpha 1 - 0.25 = 0.75.
            page.setAlpha(absPos);
        } else {
            page.setRotation(0);
            page.setAlpha(1);
        }
        if (position == 0) {
            page.setScaleX(0.8f);
            page.setScaleY(0.8f);
        } else {

            // The scale drops by 0.1 per page to the right, so position 2 gives 0.6; pages to the
            // left are capped at 0.8.
            float scale = Math.min(0.8f - position * 0.1f, 0.8f);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }

        String flag = (String) page.getTag();
        // Elevation falls by 5 per page. With a limit of 3, position 0 gets 15 and position 2 gets
        // 5, so nearer pages draw above farther ones.
        ViewCompat.setElevation(page, (offscreenLimit - position) * 5);
    }
}
