/*
 * Lets the user pick a bank, launched for a result, from a grouped list fetched from the server.
 * The response is flattened on an IO thread into header and bank sections, then shown on the main
 * thread with an optional grid of hot banks added above them. The sidebar scrolls to a group's
 * header, and the search box opens a search fragment over the same section list. Tapping a bank in
 * the list or the hot grid returns it to the caller and closes the screen.
 */
package com.nordaria.taiyibao.insure.tpa.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.base.BaseKotlinBindingActivity
import com.nordaria.taiyibao.databinding.ActivityFastSelectBankBinding
import com.nordaria.taiyibao.databinding.ViewHotBankBinding
import com.nordaria.taiyibao.net.PKSubscriber
import com.nordaria.taiyibao.net.RequestHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

class FastSelectBankActivity:BaseKotlinBindingActivity<ActivityFastSelectBankBinding>(ActivityFastSelectBankBinding::inflate) {
    companion object {
        @JvmStatic
        fun start(context: Activity, requestCode:Int){
            // The caller gets the chosen bank in its result callback under this request code, as
            // set in setBackAction.
            val intent = Intent(context, FastSelectBankActivity::class.java)
            context.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Backing list of the sectioned adapter, also scanned by the sidebar and passed to the search
     * fragment.
     */
    private val mBankList: ArrayList<SortSection> = ArrayList()
    private val mHotList: ArrayList<BankBean> = ArrayList()
    /**
     * Built on first use, wrapping mBankList, so later changes go through this same list instance.
     */
    private val mBankSortAdapter: BankSortAdapter by lazy { BankSortAdapter(mBankList) }

    private fun getData(){
        RequestHelper.getRxRequest().openBankList
            .map {resp->
                val result = ArrayList<SortSection>()
                // Runs on the IO thread, so mHotList is filled before onSuccess reads it on the
                // main thread; mHotList is only appended to and never cleared here.
                resp.data?.run {
                    hotBanks?.run { mHotList.addAll(this) }

                    // 按照进行分类
                    banks?.run {
                        // Each group key becomes a header followed by its banks in map iteration
                        // order, e.g. {A: [b1, b2], B: null} gives [head A, b1, b2, head B], so a
                        // null group still shows its header.
                        this.forEach { map ->
                            result.add(SortSection(true, map.key))
                            map.value?.run {
                                this.forEach {
                                    result.add(SortSection(it))
                                }
                            }
                        }
                    }
                }
                result
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :PKSubscriber<List<SortSection>>(this){
                override fun onSuccess(data: List<SortSection>?) {
                    super.onSuccess(data)
                    // Adds the hot grid before the sections are set, so when hot banks exist it
                    // sits at adapter position 0 above every section.
                    setHotHeaderView(mHotList)

                    // A null or empty result leaves the list empty rather than keeping earlier
                    // entries.
                    mBankList.clear()
                    if (data != null && data.isNotEmpty()) {
                        mBankList.addAll(data)
                    }

                    mBankSortAdapter.setNewData(mBankList)
                }
            }.loading(this))
    }

    private fun initView() {
        vBinding.selectBankSearchView.viewSearchUneditFl.setBackgroundResource(R.drawable.edit_back)
        vBinding.selectBankSearchView.viewSearchUneditHintTv.hint = getString(R.string.search_bank_hint)

        val layoutManager = LinearLayoutManager(this)
        vBinding.selectBankRv.apply {
            this.layoutManager = layoutManager
            adapter = mBankSortAdapter
        }

        // The callback gets the tapped sidebar label and jumps to the matching place in the list.
        vBinding.selectBankSidebar.setSideBarLayout {s->
            if ("热门" == s){
                vBinding.selectBankRv.scrollToPosition(0)
                return@setSideBarLayout
            }

            run {
                // Scans for the first header whose title equals the label; if none matches, the
                // list does not move. For example, a header at index 5 with hot banks present
                // scrolls to adapter position 6 with zero offset.
                mBankList.forEachIndexed { index, sortSection ->
                    if (sortSection.isHeader && s == sortSection.header) {
                        vBinding.selectBankRv.layoutManager?.run {
                            if (this is LinearLayoutManager) {
                                // the hot-bank header view, when added, occupies adapter position 0
                                this.scrollToPositionWithOffset(index + if (mHotList.isEmpty()) 0 else 1, 0)
                            }
                        }
                        // Stops at the first match, so a repeated group title always jumps to its
                        // first header.
                        return@setSideBarLayout
                    }
                }
            }
        }

        mBankSortAdapter.setOnItemClickListener { adapter, view, position ->
            (adapter?.getItem(position) as? SortSection)?.run {
                // Header rows are not selectable; only bank sections finish the screen.
                if (!isHeader) {
                    (t as? BankBean)?.run {
                        setBackAction(this)
                    }
                }
            }
        }

        vBinding.selectBankSearchView.viewSearchUneditFl.setOnClickListener{
            // The search fragment gets the current section list, which is empty until the request
            // succeeds.
            loadRootFragment(R.id.select_bank_content_fl, SearchBankFragment.newInstance(mBankList), true, true)
        }
    }

    /**
     * A null bank does nothing, so the screen stays open; otherwise the bank is returned under
     * "bank_bean" with RESULT_OK.
     */
    private fun setBackAction(bank: BankBean?){
        bank?.run {
            val i = Intent()
            i.putExtra("bank_bean", this)
            setResult(Activity.RESULT_OK, i)
            finish()
        }
    }

    private fun setHotHeaderView(data: List<BankBean>?){
        // With no hot banks no grid is added, which matches the zero offset used by the sidebar
        // scroll.
        if (data.isNullOrEmpty()) return

        val headBinding = ViewHotBankBinding.inflate(layoutInflater)
        val adapter = HotBankAdapter(data)
        adapter.setItemClickListener { view, position ->
            val item = adapter.getItem(position)
            item?.run {
                if (item is BankBean) {
                    setBackAction(item)
                }
            }
        }

        headBinding.hotBankGrid.adapter = adapter
        mBankSortAdapter.addHeaderView(headBinding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        vBinding.fastSelectBankToolbar.setTitle("选择银行")
        vBinding.fastSelectBankToolbar.toolbar.setNavigationOnClickListener { finish() }

        // The adapter and listeners are attached before the request starts, because its result
        // arrives later on the main thread.
        initView()
        getData()
    }
}
