/*
 * Shows a pull-to-refresh, paged list of articles and opens a tapped article's articleUrl in
 * PkWebActivity. Both refresh and load-more go through requestNext, which asks for page pageNo
 * with PAGE_SIZE items. Refresh first resets pageNo to 1, and only a successful response advances
 * it. requestSeq tags each request so that only the newest one may change the list, the spinner or
 * the load-more state.
 */
package com.nordaria.taiyibao.home.article

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.nordaria.hhm.R
import com.nordaria.taiyibao.base.BaseKotlinActivity
import com.nordaria.taiyibao.model.HomeArticlesInfo
import com.nordaria.taiyibao.net.PKSubscriber
import com.nordaria.taiyibao.net.RequestHelper
import com.nordaria.taiyibao.web.base.PkWebActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ArticlesActivity : BaseKotlinActivity() {

    private val mAdapter by lazy { ArticlesAdapter() }
    private val articleRv by lazy { findViewById<RecyclerView>(R.id.articles_rv) }
    private val refreshLayout by lazy { findViewById<SwipeRefreshLayout>(R.id.refresh_layout) }
    /**
     * Next page to request, starting at 1. Only the newest request's onNext advances it, so after
     * an error the next load-more asks for the same page again.
     */
    private var pageNo = 1
    private var requestSeq = 0

    private fun loadMore() {
        requestNext()
    }

    private fun refresh() {
        refreshLayout.isRefreshing = true
        // Load-more is off while a refresh runs. The newest request's onCompleted or onError turns
        // it back on.
        mAdapter.setEnableLoadMore(false)
        pageNo = 1
        requestNext()
    }

    private fun initView() {
        refreshLayout.setColorSchemeResources(R.color.colorPrimaryDark)
        refreshLayout.setOnRefreshListener { refresh() }
        articleRv.run {
            layoutManager = LinearLayoutManager(this@ArticlesActivity)
            adapter = mAdapter
        }
        mAdapter.run {
            setOnLoadMoreListener({ loadMore() }, articleRv)
            setOnItemClickListener { adapter, _, position ->
                val item = adapter.getItem(position) as HomeArticlesInfo.PkecArticlesBean?
                item?.run {
                    PkWebActivity.start(this@ArticlesActivity, "健康资讯", articleUrl)
                }
            }
        }
        refresh()
    }

    private fun requestNext() {
        // For example, a load-more is sent as seq 3, then a refresh sends seq 4 for page 1. When
        // seq 3's page arrives, it is ignored: it is not appended to the fresh list and it does
        // not advance pageNo.
        val seq = ++requestSeq
        RequestHelper.getRxRequest().getHomeArticles(pageNo, PAGE_SIZE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : PKSubscriber<HomeArticlesInfo>(this) {
                override fun onCompleted() {
                    super.onCompleted()
                    if (seq != requestSeq) return
                    refreshLayout.isRefreshing = false
                    mAdapter.setEnableLoadMore(true)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    if (seq != requestSeq) return
                    refreshLayout.isRefreshing = false
                    mAdapter.setEnableLoadMore(true)
                    // Clears the pending load-more so that a later scroll can call loadMore again
                    // for the unchanged pageNo.
                    mAdapter.loadMoreComplete()
                }

                override fun onNext(info: HomeArticlesInfo) {
                    super.onNext(info)
                    if (seq != requestSeq) return
                    // Page 1 replaces the list, as after a refresh. Later pages are appended, and
                    // a null list appends nothing.
                    if (pageNo == 1) {
                        mAdapter.setNewData(info.pkecArticles)
                    } else {
                        info.pkecArticles?.run {
                            mAdapter.addData(this)
                        }
                    }
                    // A short page means there are no more pages. With PAGE_SIZE 10, 7 items ends
                    // load-more, 10 items allows another load, and a null list counts as 0.
                    if ((info.pkecArticles?.size ?: 0) < PAGE_SIZE) {
                        mAdapter.loadMoreEnd()
                    } else {
                        mAdapter.loadMoreComplete()
                    }
                    pageNo++
                }
            })
    }

    companion object {
        const val PAGE_SIZE = 10
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_articles)
        val toolbar= findViewById<Toolbar>(R.id.toolbar)
        val titleTv = findViewById<TextView>(R.id.title_tv)
        toolbar.title = ""
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { finish() }
        titleTv.text = "健康资讯"
        initView()

    }
}
