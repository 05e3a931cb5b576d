/*
 * A bank picker that runs in one of two modes, chosen by its arguments: a local filter over a list
 * of SortSection rows handed in, or a paged server search for branches under a bank code and name.
 * doSearch stores the trimmed key and resets paging. It then either runs localSearch on a worker
 * thread and posts the result to the main thread, or calls request, which asks for 30 rows per
 * page; load-more calls request again. A picked BankBean goes back through setBackAction, as an
 * activity result in local mode or as a fragment result followed by pop in branch mode.
 */
package com.nordaria.taiyibao.insure.tpa.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.base.BaseKotlinBindingFragment
import com.nordaria.taiyibao.databinding.FragmentSearchBankBinding
import com.nordaria.taiyibao.net.PKDataSubscriber
import com.nordaria.taiyibao.net.RequestHelper
import com.nordaria.taiyibao.util.EmptyView
import com.nordaria.utils.KeybordUtil
import com.nordaria.utils.PKLogUtil
import com.nordaria.utils.StringUtil
import com.nordaria.utils.ToastUtil
import executor.AppExecutors
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 描述: 搜索银行 fragment
 *
 */
class SearchBankFragment : BaseKotlinBindingFragment<FragmentSearchBankBinding>(FragmentSearchBankBinding::inflate),
    View.OnClickListener {
    /**
     * Lazy, so mBankSearch has already been read from the arguments in onCreate when initView
     * first touches the adapter.
     */
    private val mAdapter by lazy { SearchBankAdapter(mBankSearch) }
    /**
     * Next page to ask the server for. doSearch sets it to 1, so page 1 replaces the list and
     * later pages are appended. It only grows after a non-empty page arrives, so a failed page is
     * asked for again.
     */
    private var mPageNo = 1
    /**
     * True from the start of request until its current reply or error arrives; onLoadMore does
     * nothing while it is set.
     */
    private var mLoading = false
    // Sequence number of the latest branch request; replies to older requests are ignored.
    private var mRequestSeq = 0
    /**
     * The last non-empty, trimmed search text, used by the local filter, by the server request and
     * by the custom branch-name option.
     */
    private var mKey: String? = null
    // 开户行Code
    private var mBankCode: String? = null
    // 开户行名称
    private var mBankName: String? = null
    private var mBankSearch = false
    /**
     * Only set in local mode; if it is null, localSearch produces an empty list.
     */
    private var mOriginData: List<SortSection>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // These keys must match the ones written by the two newInstance factories.
            mBankCode = getString("bank_code")
            mBankName = getString("bank_name")
            mBankSearch = getBoolean("isBankSearch", false)
            @Suppress("UNCHECKED_CAST")
            mOriginData = getSerializable("banks") as? List<SortSection>
        }
        PKLogUtil.d(TAG, "开户行code=$mBankCode, 开户行list=${mOriginData?.size}")
    }

    companion object {
        const val TAG = "SearchBankFragment"
        /**
         * 创建用于查询银行的 SearchBankFragment
         *
         * @param bankCode 用户选择的开户行 code
         * @param bankName 用户选择的开户行名字
         */
        @JvmStatic
        fun newInstance(bankCode: String?, bankName: String?): SearchBankFragment {
            // Branch mode: server search scoped to the given bank.
            return SearchBankFragment().apply {
                arguments = Bundle().apply {
                    putString("bank_code", bankCode)
                    putString("bank_name", bankName)
                    putBoolean("isBankSearch", false)
                }
            }
        }

        /**
         * 创建用于查询银行的 SearchBankFragment
         *
         * @param banks 本地银行数据
         */
        @JvmStatic
        fun newInstance(banks: List<SortSection>?): SearchBankFragment {
            return SearchBankFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isBankSearch", true)
                    // The caller's own list (an ArrayList), so rows it loads later show here too; the
                    // arguments keep it when the fragment is made again.
                    putSerializable("banks", banks as? ArrayList<SortSection>)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vBinding.searchBankToolbar.run {
            title = "选择银行"
            // The toolbar's navigation icon pops this fragment.
            toolbar.setNavigationOnClickListener { pop() }
        }
        initView()
    }

    /** 初始化 View */
    private fun initView() {
        // Clearing the text resets the results, the delete icon is routed to this fragment's
        // onClick, and the search button or keyboard action runs doSearch.
        vBinding.bankSearchView.init(R.drawable.round_gray_bg, getString(R.string.search_tip), onTextChangedBack = {
            if (it.isNullOrEmpty()) {
                // 清空文本后重置搜索结果
                clearSearchText()
            }
        }, backListener = null, deleteListener = this) {
            doSearch()
        }

        val emptyView = EmptyView.getEmptyView(activity, "暂无数据")
        mAdapter.setEmptyView(emptyView)
        vBinding.searchBankRv.run {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        mAdapter.run {
            setOnLoadMoreListener({ onLoadMore() }, vBinding.searchBankRv)
            setOnItemClickListener { adapter, _, position ->
                val item = adapter?.getItem(position)
                // Only BankBean items are returned; any other item type is ignored.
                if (item != null && item is BankBean) {
                    setBackAction(item)
                }
            }
        }
        vBinding.searchBankNofoundTv.setOnClickListener(this)
        // Opens the keyboard on the search field as soon as the view is ready.
        KeybordUtil.showInput(context, vBinding.bankSearchView.viewSearchEt)
    }

    private fun onLoadMore() {
        // Keeps a second page request from starting while one is still pending.
        if (mLoading) return
        request()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // 清空搜索框
            R.id.view_search_delete_iv -> {
                vBinding.bankSearchView.viewSearchEt.setText("")
                KeybordUtil.showInput(context, vBinding.bankSearchView.viewSearchEt)
                clearSearchText()
            }
            // 支行查询无结果，自定义支行名称
            R.id.search_bank_nofound_tv -> {
                // Returns a new BankBean whose only field set here is bankDetailName, taken from
                // the last searched key.
                setBackAction(BankBean().apply { bankDetailName = mKey })
            }
        }
    }

    /** 清空搜索文本, 重置数据 */
    private fun clearSearchText() {
        vBinding.searchBankNofoundLl.visibility = View.GONE
        // A null list makes the adapter show the "暂无数据" empty view.
        mAdapter.setNewData(null)
    }

    /** 执行搜索 */
    private fun doSearch() {
        val key = vBinding.bankSearchView.viewSearchEt.text.toString().trim()
        // Because the text is trimmed, input made only of spaces also gets this toast.
        if (key.isEmpty()) {
            ToastUtil.show("请输入关键词搜索")
            return
        }
        mPageNo = 1
        mKey = key
        KeybordUtil.closeKeybord(activity)
        // The dialog is dismissed by localSearch's main-thread callback or by the current
        // request's callbacks.
        showProgressDialog("加载中...")
        if (mBankSearch) {
            // 开户行查询
            localSearch()
        } else {
            // 搜索支行
            request()
            if (StringUtil.isNotNull(mKey)) {
                // Lets the user submit the typed text as the branch name when no listed branch
                // fits.
                vBinding.searchBankNofoundLl.visibility = View.VISIBLE
                vBinding.searchBankNofoundTv.text = "使用\"$mKey\""
            }
        }
    }

    private fun localSearch() {
        // Filtering runs off the main thread. The adapter is only touched in the block posted to
        // the main executor.
        AppExecutors.getDefaultWorkExecutor().execute {
            val resultData = mutableListOf<BankBean>()
            mOriginData?.run {
                for (section in this) {
                    // Sections with no bank in t are skipped.
                    val bank = section.t ?: continue
                    if (StringUtil.isNull(mKey)) {
                        // 空关键字返回全部数据
                        resultData.add(bank)
                    } else {
                        val name = bank.bankName
                        // Case-sensitive substring match, so the key "工商" matches the name
                        // "中国工商银行".
                        if (!name.isNullOrEmpty() && name.contains(mKey.toString())) {
                            resultData.add(bank)
                        }
                    }
                }
            }
            AppExecutors.getMainExecutor().execute {
                dismissProgressDialog()
                mAdapter.setNewData(resultData)
                // All matches are delivered at once, so load-more is ended straight away.
                mAdapter.loadMoreEnd()
            }
        }
    }

    private fun request() {
        mLoading = true
        // Each request captures its own number. If the user searches "A" and then "B" before A's
        // reply arrives, A has seq 1 and B has seq 2. A's reply then fails the 1 != 2 check and is
        // dropped without touching the list, the dialog or mLoading.
        val seq = ++mRequestSeq
        val subscriber = object : PKDataSubscriber<List<BankBean>>(activity) {
            override fun onNexted(t: List<BankBean>?) {
                super.onNexted(t)
                if (seq != mRequestSeq) return
                dismissProgressDialog()
                // An empty page clears the list only when it is page 1. In every case it tells the
                // adapter that there is nothing more to load.
                if (t.isNullOrEmpty()) {
                    if (mPageNo == 1) {
                        mAdapter.setNewData(null)
                    }
                    mAdapter.loadMoreEnd()
                    mLoading = false
                } else {
                    if (mPageNo == 1) {
                        mAdapter.setNewData(t)
                    } else {
                        mAdapter.addData(t)
                    }
                    mPageNo++
                    mAdapter.loadMoreComplete()
                    mLoading = false
                }

            }

            override fun onError(e: Throwable) {
                super.onError(e)
                if (seq != mRequestSeq) return
                dismissProgressDialog()
                mLoading = false
                // mPageNo is unchanged, so a retried load-more asks for the same page.
                mAdapter.loadMoreFail()
            }
        }
        RequestHelper.getRxRequest().getBankDetailList(mPageNo, 30, mBankCode, mKey, mBankName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }

    private fun setBackAction(bank: BankBean) {
        // In local mode the choice is returned to the activity under "bank_bean" and the activity
        // finishes. In branch mode it is returned under "select_branch_bean" to the fragment that
        // opened this one.
        if (mBankSearch) {
            // 开户行查询
            val data = Intent()
            data.putExtra("bank_bean", bank)
            activity?.let {
                it.setResult(Activity.RESULT_OK, data)
                it.finish()
            }
        } else {
            // 支行查询
            val data = Bundle()
            data.putSerializable("select_branch_bean", bank)
            setFragmentResult(Activity.RESULT_OK, data)
            pop()
        }
    }

    override fun onBackPressedSupport(): Boolean {
        // Back pops this fragment and reports the press as handled.
        pop()
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Hides the keyboard opened in initView once the view is gone.
        KeybordUtil.closeKeybord(activity)
    }
}
