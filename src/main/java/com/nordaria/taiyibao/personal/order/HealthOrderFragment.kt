/*
 * Shows a paged list of health-service orders for one status code, loaded over RxJava into a
 * RecyclerView with pull-to-refresh and load-more. onRequest and the swipe gesture go through
 * onRefresh, which resets to page 1. Scrolling near the end goes through onLoadMore. Both share
 * request, which builds its query from mPageNo and mCurrentOrderStatus. The mLoading flag is set
 * when a request starts and cleared on error or completion, and it blocks a second request while
 * one is running. Tapping an order fetches its detail page address and opens it in a web screen.
 */
package com.nordaria.taiyibao.personal.order

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.base.BaseKotlinFragment
import com.nordaria.taiyibao.model.H5UrlInfo
import com.nordaria.taiyibao.net.PKSubscriber
import com.nordaria.taiyibao.net.RequestHelper
import com.nordaria.taiyibao.web.base.PkWebActivity
import com.nordaria.utils.DisplayUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.LinkedHashMap

/**
 * 健康服务列表
 */
class HealthOrderFragment : BaseKotlinFragment() {

    private lateinit var mAdapter: HealthOrderAdapter
    /**
     * True from a list request's start until its error or completion; onRefresh and onLoadMore
     * return early while it is set.
     */
    private var mLoading = false
    private lateinit var mRecycleView: RecyclerView
    private lateinit var mRefreshLayout: SwipeRefreshLayout
    /**
     * 1-based page index sent as indexPage; onRefresh resets it to 1, and it only advances after a
     * page returns at least one item.
     */
    private var mPageNo = 1
    /**
     * Status code sent as registState; currentPosition sets it from the tab position, and it stays
     * 1 until then.
     */
    private var mCurrentOrderStatus = 1

    /**
     * One map reused for every request; generateParams empties and refills it each time, so stale
     * keys never carry over.
     */
    private var params: MutableMap<String, Any> = LinkedHashMap()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_health_order, container, false)

    /**
     * Returns the same map instance, filled with the current page, the fixed page size and the
     * status filter.
     */
    private fun generateParams() = params.apply {
        clear()
        put("indexPage", mPageNo)
        put("pageSize", PAGE_SIZE)
        put("registState", mCurrentOrderStatus)
    }

    /**
     * Inflated without a parent, then the count badge is hidden and the empty message is replaced
     * with the no-orders text.
     */
    private fun getEmptyView(): View {
        return layoutInflater.inflate(R.layout.layout_recycle_item_empty_item, null, false).apply {
            findViewById<View>(R.id.tv_red__count).visibility = View.GONE
            (findViewById<View>(R.id.tv_empty) as TextView).text = "暂无相关的订单"
        }
    }

    /**
     * Asks the server for a tapped order's detail page address from its orderType and
     * registeredCode. A progress dialog covers the call and is dismissed on error or success. A
     * null result opens nothing.
     */
    private fun getOrderDetailUrl(bean: OrderHealthList.HealthOrderBean) =
        RequestHelper.getRxRequest(activity).getHealthOrderDetailUrl(bean.orderType, bean.registeredCode)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : PKSubscriber<H5UrlInfo>(activity) {
                override fun onStart() {
                    super.onStart()
                    showProgressDialog("加载中...")
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    dismissProgressDialog()
                }

                override fun onSuccess(info: H5UrlInfo?) {
                    super.onSuccess(info)
                    info?.let {
                        PkWebActivity.start(this@HealthOrderFragment.activity, "订单详情", it.url)
                    }
                    dismissProgressDialog()
                }

            })

    /**
     * Fetches the page that mPageNo already points at, unless a request is still running.
     */
    private fun onLoadMore() {
        if (mLoading) return
        request()
    }

    /**
     * Shows the spinner, returns to page 1 and turns load-more off, so scrolling cannot start a
     * second request during the refresh.
     */
    private fun onRefresh() {
        if (mLoading) return
        mRefreshLayout.isRefreshing = true
        mPageNo = 1
        mAdapter.setEnableLoadMore(false)
        request()
    }

    private fun request() {
        RequestHelper.getRxRequest(activity).getOrderHealthList(generateParams())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : PKSubscriber<OrderHealthList>(activity) {

                override fun onStart() {
                    super.onStart()
                    mLoading = true
                }

                // Page 1 replaces the list and later pages append. Null or empty data ends
                // load-more; otherwise the counter moves on, e.g. a first refresh returning 10
                // items leaves mPageNo at 2.
                override fun onSuccess(orderList: OrderHealthList?) {
                    super.onSuccess(orderList)
                    mRefreshLayout.isRefreshing = false
                    mAdapter.setEnableLoadMore(true)
                    mAdapter.loadMoreComplete()
                    // A null body stops the spinner and re-arms load-more, but it leaves the list
                    // and the page counter unchanged.
                    if (orderList == null) return
                    if (mPageNo == 1) {
                        mAdapter.setNewData(orderList.data)
                    } else {
                        orderList.data?.let {
                            mAdapter.addData(it)
                        }
                    }
                    if (orderList.data.isNullOrEmpty()) mAdapter.loadMoreEnd()
                    else {
                        mAdapter.loadMoreComplete()
                        mPageNo++
                    }
                }

                // mPageNo is left as it was, so the next load-more or refresh asks for the same
                // page again.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    mLoading = false
                    mRefreshLayout.isRefreshing = false
                    mAdapter.setEnableLoadMore(true)
                    mAdapter.loadMoreComplete()
                }

                override fun onCompleted() {
                    super.onCompleted()
                    mLoading = false
                }
            })
    }

    /**
     * Only changes the filter used by the next request; it does not reload the list.
     */
    fun currentPosition(pos: Int) {
        mCurrentOrderStatus = OrderHealthList.getOrderStatusWithPos(pos)
    }

    override fun onRequest() {
        super.onRequest()
        onRefresh()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        mRefreshLayout = view.findViewById(R.id.refresh_layout)
        mRecycleView = view.findViewById(R.id.recyclerview)
        mRefreshLayout.setColorSchemeColors(0xFF3B90E1.toInt())
        mRefreshLayout.setOnRefreshListener { onRefresh() }
        mAdapter = HealthOrderAdapter(activity!!)
        mAdapter.emptyView = getEmptyView()
        mRecycleView.layoutManager = LinearLayoutManager(activity)
        // Puts 12dp on each side and 10dp below every item, plus 15dp above the first item.
        mRecycleView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.bottom = DisplayUtil.dip2px(mRecycleView.context, 10f)
                outRect.left = DisplayUtil.dip2px(mRecycleView.context, 12f)
                outRect.right = DisplayUtil.dip2px(mRecycleView.context, 12f)
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = DisplayUtil.dip2px(mRecycleView.context, 15f)
                }
            }

        })
        mRecycleView.adapter = mAdapter
        // Each load-more trigger goes through onLoadMore and its mLoading check.
        mAdapter.setOnLoadMoreListener({ onLoadMore() }, mRecycleView)
        mAdapter.setOnItemClickListener { adapter, itemView, position ->
            val bean = adapter.getItem(position)
            // Only order beans start the detail request; any other item type is ignored.
            if (bean is OrderHealthList.HealthOrderBean) {
                getOrderDetailUrl(bean)
            }
        }
    }

    companion object {
        /**
         * Sent as pageSize; load-more ends only when a page comes back empty, not when it comes
         * back short.
         */
        private const val PAGE_SIZE = 10
        /**
         * Sets the status filter from the tab position before the fragment is attached.
         */
        fun newInstance(pos: Int): HealthOrderFragment =
            HealthOrderFragment().apply { currentPosition(pos) }
    }
}
