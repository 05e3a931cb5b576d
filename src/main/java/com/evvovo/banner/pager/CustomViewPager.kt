package com.evvovo.banner.pager

import android.content.Context
import android.util.AttributeSet
import android.util.SparseIntArray
import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

class CustomViewPager : ViewPager {

    private val childCenterXAbs = ArrayList<Int>()
    /**
     * Keys are distances times childCount plus the child's index, so children at equal distance
     * keep a key each.
     */
    private val childIndexByDistance = SparseIntArray()

    constructor(context: Context) : super(context) {
        initPager()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initPager()
    }

    /**
     * Screen coordinates are used for both the pager and its children, so only their difference
     * matters.
     */
    private fun getViewCenterX(view: View): Int {
        val position = IntArray(2)
        view.getLocationOnScreen(position)
        return position[0] + view.width / 2
    }

    private fun initPager() {
        // Lets neighbouring pages draw inside the padding.
        clipToPadding = false
        overScrollMode = View.OVER_SCROLL_NEVER
    }

    // Children farther from the pager's center are drawn first
    override fun getChildDrawingOrder(childCount: Int, index: Int): Int {
        // Rebuilt at the start of each drawing pass, or when the child count changed.
        if (index == 0 || childIndexByDistance.size() != childCount) {
            childCenterXAbs.clear()
            childIndexByDistance.clear()

            val centerX = getViewCenterX(this)
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                // Example: pager center 540, child center 300, child 1 of 3 gives key 241 * 3 + 1.
                val diff = (1 + abs(centerX - getViewCenterX(child))) * childCount + i
                childCenterXAbs.add(diff)
                childIndexByDistance.append(diff, i)
            }
            childCenterXAbs.sort()
        }
        // Index 0 takes the largest distance, so the center page is drawn last and lies on top.
        return childIndexByDistance.get(childCenterXAbs[childCount - 1 - index])
    }
}
