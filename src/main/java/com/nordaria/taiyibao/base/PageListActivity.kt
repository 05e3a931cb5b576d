/*
 * Base activity for a paged list with pull-to-refresh: onCreate sets the layout, then the toolbar,
 * data and views, and then starts the first refresh. A refresh resets mPageNo to PAGE_NO_INIT and
 * calls requestNet, while the adapter's load-more calls requestNet with the current page; both are
 * skipped while mLoading is true. Subclasses supply pageName, listAdapter and requestNet, and
 * nothing in this class sets mLoading or advances mPageNo.
 */
package com.nordaria.taiyibao.base

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.nordaria.hhm.R
import com.nordaria.taiyibao.widget.UserPermissionView

abstract class PageListActivity<T> : BaseKotlinActivity() {
    companion object {
        const val PAGE_NO_INIT = 1
    }

    val mRefreshLayout: SwipeRefreshLayout by lazy { findViewById(R.id.srl) }
    val mRecyclerView: RecyclerView by lazy { findViewById(R.id.rv) }
    val mRuleView: UserPermissionView by lazy { findViewById<UserPermissionView>(R.id.rule_view) }
    var mPageNo = PAGE_NO_INIT
    /**
     * The adapter is read once from listAdapter, so a subclass getter that builds a new adapter on
     * each call still yields one shared instance.
     */
    val mAdapter: BaseQuickAdapter<T, BaseViewHolder> by lazy { listAdapter }
    var mFunctionName: String? = null
    var mLoading = false

    abstract val pageName: String
    abstract val listAdapter: BaseQuickAdapter<T, BaseViewHolder>
    open val layoutResId: Int get() = R.layout.activity_base_list
    override fun initViewModel(): PageController? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutResId)
        initToolbar()
        initData()
        initView()
        // Runs after initView, because onRefresh uses mRuleView and mRefreshLayout from the
        // inflated layout and needs the adapter already attached.
        onRefresh()
    }

    open fun initToolbar() {
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        toolbar.title = ""
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { finish() }
        findViewById<TextView>(R.id.toolbarTitle).text = pageName
    }

    open fun initData() {

    }

    open fun initView() {
        mRefreshLayout.setColorSchemeColors(resources.getColor(R.color.colorPrimaryDark))
        mRefreshLayout.setOnRefreshListener { onRefresh() }
        mRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@PageListActivity)
            adapter = mAdapter
        }
        mAdapter.setOnLoadMoreListener({ onLoadMore() }, mRecyclerView)
    }

    open fun onLoadMore() {
        if (mLoading) return
        requestNet()
    }

    open fun onRefresh() {
        if (mLoading) return
        // A null or empty mFunctionName hides the rule view instead of calling request on it.
        if (mFunctionName.isNullOrEmpty()) {
            mRuleView.visibility = View.GONE
        } else {
            mRuleView.request(mFunctionName, pageName)
        }
        mRefreshLayout.isRefreshing = true
        mPageNo = PAGE_NO_INIT
        requestNet()
    }

    abstract fun requestNet()
}
