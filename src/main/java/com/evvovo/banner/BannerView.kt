/*
 * A FrameLayout wraps a padded ViewPager whose adapter inflates and binds one view per page
 * through a holder. A cover-mode transformer shrinks the side pages. A single self-reposting
 * Runnable drives auto-flipping, and start and pause switch it on and off, while the started flag
 * lets setPages restart it.
 */
package com.evvovo.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.evvovo.banner.pager.CustomViewPager
import com.evvovo.banner.transformer.CoverModeTransformer

/**
 * A banner of pages in gallery style: the centre page is large and on top, its neighbours show
 * smaller at the sides. While started, it flips to the next page every [setDuration] ms and wraps
 * around after the last one.
 */
class BannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val viewPager = CustomViewPager(context)
    private var duration = 3000
    private var started = false

    /**
     * Reads the page count on every tick. With 3 pages at item 2 it moves to (2+1)%3 = 0. With 0
     * or 1 page it stays put but still reposts itself, so the loop runs until pause().
     */
    private val flip = object : Runnable {
        override fun run() {
            val count = viewPager.adapter?.count ?: 0
            if (count > 1) viewPager.currentItem = (viewPager.currentItem + 1) % count
            postDelayed(this, duration.toLong())
        }
    }

    init {
        // 40 dp of side padding leaves room for the neighbouring pages. The same padding is handed
        // to the transformer in setPages.
        val padding = (40 * resources.displayMetrics.density).toInt()
        viewPager.setPadding(padding, 0, padding, 0)
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setDuration(duration: Int) {
        this.duration = duration
    }

    fun <T> setPages(pages: List<T>, creator: BannerHolderCreator<T>) {
        viewPager.adapter = BannerAdapter(pages, creator)
        // Keeping up to three pages alive on each side lets the smaller side pages stay drawn.
        viewPager.offscreenPageLimit = 3
        viewPager.setPageTransformer(false, CoverModeTransformer(viewPager, 0, viewPager.paddingLeft, 0.9f, 0.9f))
        // Restarting after a new adapter lets a full duration pass before its first flip.
        if (started) start()
    }

    fun start() {
        started = true
        // Removing any pending flip first keeps repeated start() calls from running two loops at
        // once.
        removeCallbacks(flip)
        postDelayed(flip, duration.toLong())
    }

    fun pause() {
        started = false
        removeCallbacks(flip)
    }

    fun addPageChangeListener(listener: ViewPager.OnPageChangeListener) {
        viewPager.addOnPageChangeListener(listener)
    }

    private class BannerAdapter<T>(private val pages: List<T>, private val creator: BannerHolderCreator<T>) : PagerAdapter() {

        override fun getCount() = pages.size

        /**
         * instantiateItem returns the inflated view itself as the page's key.
         */
        override fun isViewFromObject(view: View, item: Any) = view === item

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val holder = creator.createHolder()
            val view = LayoutInflater.from(container.context).inflate(holder.getHolderResId(), container, false)
            val data = pages[position]
            holder.onBindData(view, data)
            // The position and data are captured when the page is created and passed to the holder
            // on a tap.
            view.setOnClickListener { holder.onPageClick(it, position, data) }
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            container.removeView(item as View)
        }
    }
}
