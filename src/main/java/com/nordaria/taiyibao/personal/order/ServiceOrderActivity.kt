/*
 * Shows the user's service orders as a paged list with pull-to-refresh and load-more. Every load
 * goes through request(), which fetches page mPageNo with PAGE_SIZE items. On success it replaces
 * the list for page 1, appends for later pages, and moves to the next page only after a full page
 * arrives. mLoading keeps a refresh and a load-more from overlapping. A skeleton covers the list
 * until the first response, whether it succeeds or fails.
 */
package com.nordaria.taiyibao.personal.order

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ethanhua.skeleton.Skeleton
import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.base.BaseKotlinBindingActivity
import com.nordaria.taiyibao.databinding.ActivityServiceOrderBinding
import com.nordaria.taiyibao.net.listener.SimplifyRequestListener
import com.nordaria.taiyibao.util.EmptyView
import com.nordaria.taiyibao.widget.CustomActionBarUtil
import com.nordaria.utils.DisplayUtil

class ServiceOrderActivity : BaseKotlinBindingActivity<ActivityServiceOrderBinding>(ActivityServiceOrderBinding::inflate), View.OnClickListener {


    private val mAdapter by lazy {
        ServiceOrderAdapter()
    }
    /**
     * Set by loadMore and refresh before they call request, and cleared in both callbacks; the
     * first request from onCreate does not set it.
     */
    private var mLoading = false
    /**
     * The page to fetch, starting at 1; it rises only after a page comes back with at least
     * PAGE_SIZE items.
     */
    private var mPageNo = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CustomActionBarUtil.wrapCustomPKActionBarLeft(this, "服务记录") { finish() }
        // The first load asks for page 1 while mLoading is still false.
        request()
        mAdapter.setEmptyView(EmptyView.emptyDefaultView(this))
        vBinding.serviceOrderRv.run {
            layoutManager = LinearLayoutManager(this@ServiceOrderActivity)
            adapter = mAdapter
        }
        mSkeleton = Skeleton.bind(vBinding.serviceOrderRv).adapter(mAdapter).load(R.layout.skeleton_fragment_article).show()
        vBinding.serviceOrderRv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // Only the item at adapter position 0 gets a 10dp top offset, which adds space
                // above the list but not between items.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = DisplayUtil.dip2px(this@ServiceOrderActivity, 10f)
                }
            }
        })
        mAdapter.setOnLoadMoreListener({ loadMore() }, vBinding.serviceOrderRv)
        vBinding.serviceOrderRefresh.run {
            setColorSchemeColors(0xFF3B90E1.toInt())
            setOnRefreshListener { refresh() }
        }
    }

    private fun loadMore() {
        if (mLoading)
            return
        mLoading = true
        request()
    }

    private fun refresh() {
        if (mLoading)
            return
        // Going back to page 1 makes onSuccess call setNewData and replace the list instead of
        // appending to it.
        mPageNo = 1
        mLoading = true
        vBinding.serviceOrderRefresh.isRefreshing = true
        request()
    }

    private fun request() {
        ServiceOrderListRequest(mPageNo, PAGE_SIZE)
                .schedule(object : SimplifyRequestListener<List<ServiceOrderBean>> {

                    // mPageNo stays the same here, so the next load-more asks for the same page
                    // again.
                    override fun onFailed(e: Throwable?) {
                        hideSkeleton()
                        vBinding.serviceOrderRefresh.isRefreshing = false
                        mAdapter.loadMoreFail()
                        mLoading = false
                    }

                    override fun onSuccess(t: List<ServiceOrderBean>?) {
                        hideSkeleton()
                        vBinding.serviceOrderRefresh.isRefreshing = false
                        // Example: page 1 returns 10 items, so setNewData runs and mPageNo becomes
                        // 2. Page 2 then returns 4 items, which are appended, and loadMoreEnd is
                        // called while mPageNo stays 2.
                        if (mPageNo == 1) {
                            mAdapter.setNewData(t)
                        } else {
                            if (!t.isNullOrEmpty()) {
                                mAdapter.addData(t)
                            }
                        }
                        if (!t.isNullOrEmpty() && t.size >= PAGE_SIZE) {
                            mPageNo++
                            mAdapter.loadMoreComplete()
                        } else {
                            mAdapter.loadMoreEnd()
                        }
                        mLoading = false
                    }

                })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.actionbar_back_img -> finish()
        }
    }

    companion object {
        /**
         * Used both as the request size and as the smallest result size that counts as "more pages
         * may follow".
         */
        const  val PAGE_SIZE = 10
    }
}
