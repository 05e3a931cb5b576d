/*
 * Shows a user's claim records for a chosen month range, in one of two modes picked by the "type"
 * argument. Type 1 loads online records page by page with load-more. Any other type loads rapid
 * records in one request and, on every refresh, also fetches a row of filter chips. The header's
 * month range and the chips set mStartTime, mEndTime and mSelectFilterCode, which the request
 * methods copy into mParams each time. onRefresh and loadMore share mLoading so only one list
 * request runs at once; a change made meanwhile sets mRefreshPending, and the response handlers
 * replay onRefresh before applying stale data.
 */
package com.nordaria.taiyibao.insure.record

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.base.BaseKotlinFragment
import com.nordaria.taiyibao.comm.Constants
import com.nordaria.taiyibao.comm.manager.UserDataManager
import com.nordaria.taiyibao.databinding.FragmentMyRecordBinding
import com.nordaria.taiyibao.insure.record.bean.ClaimFilterBean
import com.nordaria.taiyibao.model.RecordListInfo
import com.nordaria.taiyibao.net.PKDataSubscriber
import com.nordaria.taiyibao.net.PKSubscriber
import com.nordaria.taiyibao.net.RequestHelper
import com.nordaria.taiyibao.util.EmptyView
import com.nordaria.taiyibao.widget.TimePickerRangeDialog
import com.nordaria.utils.DateUtils
import com.nordaria.utils.PKLogUtil
import com.nordaria.utils.StringUtil
import com.nordaria.utils.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Date

/**
 * 我的记录-历史记录
 */
class MyRecordHistoryFragment : BaseKotlinFragment() {
    /**
     * vBinding is assigned here, before onViewCreated reads it; any access before this call would
     * throw because the property is lateinit.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        vBinding = FragmentMyRecordBinding.inflate(inflater, container, false)
        return vBinding.root
    }

    private lateinit var vBinding: FragmentMyRecordBinding
    private var mLoading = false
    /**
     * One-based page index for online mode. onRefresh resets it to 1, and a successful response
     * advances it only when the next page may exist.
     */
    private var mPageNo = 1
    private var mTimePickerDialog: TimePickerRangeDialog? = null
    /**
     * mStartTime and mEndTime hold "yyyy-MM-dd" strings set only by showTime; while they are
     * empty, the requests omit the date parameters.
     */
    private var mStartTime: String? = ""
    private var mEndTime: String? = ""
    /**
     * Null or empty means the "all" chip is selected and no responsibilityType is sent.
     */
    private var mSelectFilterCode: String? = ""
    /**
     * Set when a filter or date change arrives during a request; runPendingRefresh consumes it
     * once that request ends.
     */
    private var mRefreshPending = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vBinding.fragmentMyRecordSrl.setColorSchemeColors(0xFF3B90E1.toInt())
        vBinding.fragmentMyRecordSrl.setOnRefreshListener { onRefresh() }

        vBinding.fragmentMyRecordRv.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        mAdapter.emptyView = EmptyView.emptyDefaultView(activity)
        // Only online mode pages; rapid mode gets its whole list in one response, so it never
        // registers load-more.
        if (mClaimType == 1) {
            mAdapter.setOnLoadMoreListener({ loadMore() }, vBinding.fragmentMyRecordRv)
        }
        // Rows open a detail screen chosen by gotoDetailPage from the row's neededTypeCode.
        mAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, _, position ->
            val item = adapter?.getItem(position)
            if (item != null) {
                gotoDetailPage(item as RecordListInfo.ClaimListBean)
            }
        }
        // initHeaderView ends in showTime, which normally starts the first refresh; the onRefresh
        // below then returns at once because mLoading is already true. It only does the loading
        // when showTime rejected the default range.
        initHeaderView()
        onRefresh()
    }

    /**
     * Lazy because mClaimType depends on arguments. The first access, in onViewCreated, happens
     * after newInstance has set them.
     */
    private val mAdapter: BaseQuickAdapter<RecordListInfo.ClaimListBean, BaseViewHolder> by lazy {
        if (mClaimType == 1) OnlineRecordAdapter(null) else RapidRecordAdapter(null)
    }
    /**
     * A single map reused by both request methods. Each clears it first, so parameters from the
     * other mode or an earlier filter never leak into a request.
     */
    private var mParams: MutableMap<String, Any> = LinkedHashMap()

    /**
     * Codes 2, 1 and 3 open the offline, online and rapid detail screens; any other code ignores
     * the click. A detached fragment has no context, so it returns quietly.
     */
    private fun gotoDetailPage(bean: RecordListInfo.ClaimListBean) {
        val context = context ?: return
        when (bean.neededTypeCode) {
            2 -> {
                OfflineRecordDetailActivity.start(context, bean.pclaimCode, bean.caseType)
            }
            1 -> {
                OnlineRecordDetailActivity.start(context, bean.neededId)
            }
            3 -> {
                RapidSettlementClaimsDetailActivity.start(context, bean.pclaimCode, bean.claimCaseSubmitWay)
            }
        }
    }

    private val mClaimType: Int by lazy {
        // Falls back to online mode (1) when there are no arguments or no "type" key.
        arguments?.getInt("type", 1) ?: 1
    }

    private fun initHeaderView() {
        // 默认显示近6个月或近12个月
        val selectStartDate = Calendar.getInstance().apply {
            time = Date()
            set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
        }
        val selectEndDate = selectStartDate.time

        // Stepping back 5 or 11 months and then setting day 1 gives six or twelve whole calendar
        // months ending with the current one. Adding months clamps the day, so starting from the
        // 31st never overflows into the next month.
        if (mClaimType == 1) {
            selectStartDate.add(Calendar.MONTH, -5)
        } else {
            selectStartDate.add(Calendar.MONTH, -11)
        }
        selectStartDate.set(Calendar.DAY_OF_MONTH, 1)

        showTime(selectStartDate.time, selectEndDate)

        // The dialog is built on the first tap, seeded with the default start. Later taps reuse
        // it, so it keeps the user's last picks.
        vBinding.recordHeader.recordHeaderMonthRangeTv.setOnClickListener {
            if (mTimePickerDialog == null) {
                initTimePickerDialog(selectStartDate)
            }
            mTimePickerDialog?.show()
        }
    }

    private fun initTimePickerDialog(calendar: Calendar) {
        if (mTimePickerDialog != null) {
            return
        }
        val selectEndDateCalendar = Calendar.getInstance()
        // Both pickers have no lower bound and an upper bound of today; the listener sends every
        // confirmation to showTime.
        val builder = TimePickerRangeDialog.TimePickerBuilder()
                .setStartPickerRangeDate(null, selectEndDateCalendar)
                .setEndPickerRangeDate(null, selectEndDateCalendar)
                .setCurrentStartDate(calendar)
                .setCurrentEndDate(selectEndDateCalendar)
        mTimePickerDialog = TimePickerRangeDialog(_mActivity, builder)
        mTimePickerDialog?.setTimePickerListener { startDate, endDate -> showTime(startDate, endDate) }
    }

    private fun fillFilterData(list: List<ClaimFilterBean>?) {
        // With no filter options, the chip row and tip are hidden and the current selection stays
        // unchanged.
        if (list.isNullOrEmpty()) {
            vBinding.recordHeader.recordHeaderFilterScrollView.visibility = View.GONE
            vBinding.recordHeader.recordHeaderTipTv.visibility = View.GONE
            return
        }
        vBinding.recordHeader.recordHeaderFilterScrollView.visibility = View.VISIBLE
        vBinding.recordHeader.recordHeaderTipTv.visibility = View.VISIBLE

        // The row is rebuilt on every rapid refresh, so old chips are removed first to avoid
        // duplicates. The synthetic "all" chip always comes first.
        vBinding.recordHeader.recordHeaderFilterLl.removeAllViews()

        val allFilterBean = ClaimFilterBean.allFilterBean()
        addFilterItemView(allFilterBean)
        for (bean in list) {
            addFilterItemView(bean)
        }
    }

    private fun addFilterItemView(bean: ClaimFilterBean) {
        val filterView = LayoutInflater.from(context).inflate(R.layout.layout_record_header_filter_item,
                vBinding.recordHeader.recordHeaderFilterLl, false)
        // Chips are added only when the layout's root is a TextView.
        if (filterView is TextView) {
            filterView.text = bean.displayParamValue
            // 给定一个默认的全部
            filterView.isSelected = if (mSelectFilterCode.isNullOrEmpty() && bean.displayParamCode.isNullOrEmpty()) {
                true
            } else {
                StringUtil.isEquals(mSelectFilterCode, bean.displayParamCode)
            }
            filterView.setOnClickListener {
                // Tapping the chip already selected does nothing. Otherwise the new code is stored
                // and a refresh runs now, or after the current request if one is running.
                if (mSelectFilterCode == bean.displayParamCode) return@setOnClickListener

                mSelectFilterCode = bean.displayParamCode
                if (mLoading) mRefreshPending = true
                onRefresh()
            }
            vBinding.recordHeader.recordHeaderFilterLl.addView(filterView)
        }
    }

    private fun showTime(startTime: Date?, endTime: Date?) {
        // A null date from the picker only closes the dialog and leaves the range unchanged.
        if (startTime == null || endTime == null) {
            mTimePickerDialog?.dismiss()
            return
        }
        val startDate = Calendar.getInstance()
        startDate.time = startTime
        // The range is widened to whole months: start goes to day 1 and end to the month's last
        // day. Picking the 20th of one month to the 3rd of a later month queries from the 1st to
        // that later month's end.
        startDate.set(Calendar.DAY_OF_MONTH, 1)
        val endDate = Calendar.getInstance()
        endDate.time = endTime
        endDate.set(Calendar.DAY_OF_MONTH, endDate.getActualMaximum(Calendar.DAY_OF_MONTH))

        PKLogUtil.d("MyRecordHistoryFragment", "开始时间=${startDate.time}, 结束时间=${endDate.time}")

        // Both checks return early with the dialog still open and the previous range and label
        // untouched.
        if (!DateUtils.compareTwoDate(startDate.time, endDate.time)) {
            ToastUtil.show("结束日期必须大于开始日期！")
            return
        }
        if (DateUtils.monthsBetween(startDate.time, endDate.time) >= 12) {
            ToastUtil.show("查询时间间隔不能相差1年！")
            return
        }
        mTimePickerDialog?.dismiss()

        mStartTime = DateUtils.getStringByDate(startDate.time, "yyyy-MM-dd")
        mEndTime = DateUtils.getStringByDate(endDate.time, "yyyy-MM-dd")

        // The label uses the picked dates as given; it shows only year and month, so the day
        // normalization doesn't change it.
        val startDateStr = DateUtils.getStringByDate(startTime, "yyyy.MM")
        val endDateStr = DateUtils.getStringByDate(endTime, "yyyy.MM")

        vBinding.recordHeader.recordHeaderMonthRangeTv.text = "$startDateStr 至 $endDateStr"
        if (mLoading) mRefreshPending = true
        onRefresh()
    }

    /**
     * mLoading drops a second refresh or load-more while a request is in flight; a filter or date
     * change is run once that request ends. Load-more stays off until the response arrives.
     */
    fun onRefresh() {
        if (mLoading) return
        mLoading = true
        // Load-more is switched off so a scroll can't trigger paging while page 1 is being
        // replaced; the response handler turns it back on.
        vBinding.fragmentMyRecordSrl.isRefreshing = true
        mAdapter.setEnableLoadMore(false)
        mPageNo = 1
        request()
    }

    /**
     * Reuses mPageNo as the response last advanced it, so this requests the next page.
     */
    private fun loadMore() {
        if (mLoading) return
        mLoading = true
        request()
    }

    /**
     * Runs after the handler has cleared mLoading, so onRefresh isn't dropped. Returning true
     * tells the caller to throw away its now-stale response.
     */
    private fun runPendingRefresh(): Boolean {
        if (!mRefreshPending) return false
        mRefreshPending = false
        onRefresh()
        return true
    }

    private fun request() {
        if (mClaimType == 1) {
            // 在线记录
            requestOnlineData()
        } else {
            // 快赔记录
            requestRapidData()

            // Filters are fetched in parallel with the list and don't touch mLoading, so their
            // response can arrive in either order.
            requestFilterData()
        }
    }

    private fun requestOnlineData() {
        mParams.clear()
        mParams["claimType"] = 1
        mParams["currentPage"] = mPageNo
        // Page size 100000 pairs with the total check in onSuccess that decides whether another
        // page is requested.
        mParams["pageSize"] = 100000
        if (!mStartTime.isNullOrEmpty()) {
            mParams["transBeginDate"] = mStartTime!!
        }
        if (!mEndTime.isNullOrEmpty()) {
            mParams["transEndDate"] = mEndTime!!
        }
        mParams["queryType"] = 0
        RequestHelper.getRxRequest()
                .getDirectRecordsNew(mParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : PKSubscriber<RecordListInfo>(activity) {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mLoading = false
                        // The error path mirrors success so the spinner stops and paging is
                        // re-enabled; a pending change then starts a fresh refresh.
                        mAdapter.setEnableLoadMore(true)
                        vBinding.fragmentMyRecordSrl.isRefreshing = false
                        mAdapter.loadMoreComplete()
                        runPendingRefresh()
                    }

                    override fun onSuccess(data: RecordListInfo?) {
                        super.onSuccess(data)
                        mLoading = false
                        vBinding.fragmentMyRecordSrl.isRefreshing = false
                        mAdapter.setEnableLoadMore(true)
                        mAdapter.loadMoreComplete()
                        if (runPendingRefresh()) return
                        data ?: return

                        // Page 1 replaces the list, and null data clears it. Later pages append
                        // only non-empty results.
                        if (mPageNo == 1) {
                            mAdapter.setNewData(data.claimList)
                        } else {
                            data.claimList?.let {
                                if (it.isNotEmpty()) {
                                    mAdapter.addData(it)
                                }
                            }
                        }
                        // The page advances only when rows came back and total is at least 100000.
                        // A total of 40 calls loadMoreEnd, so the list shows no further pages.
                        if (!data.claimList.isNullOrEmpty() && data.total >= 100000) {
                            mPageNo++
                        } else {
                            mAdapter.loadMoreEnd()
                        }
                    }
                })
    }

    private fun requestFilterData() {
        RequestHelper.getRxRequest()
                .claimListConf
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : PKDataSubscriber<List<ClaimFilterBean>>(activity) {
                    // The result only rebuilds the chip row; errors leave the existing chips as
                    // they are.
                    override fun onNexted(data: List<ClaimFilterBean>?) {
                        super.onNexted(data)
                        fillFilterData(data)
                    }
                })
    }

    private fun requestRapidData() {
        mParams.clear()
        if (!mStartTime.isNullOrEmpty()) {
            mParams["transBeginDate"] = mStartTime!!
        }
        if (!mEndTime.isNullOrEmpty()) {
            mParams["transEndDate"] = mEndTime!!
        }
        // The chip's code is sent as responsibilityType; no paging parameters are sent in this
        // mode.
        if (!mSelectFilterCode.isNullOrEmpty()) {
            mParams["responsibilityType"] = mSelectFilterCode!!
        }
        mParams["queryType"] = 0

        RequestHelper.getRxRequest()
                .getTraditionalRecordsNew(mParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : PKSubscriber<RecordListInfo>(activity) {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mLoading = false
                        // This mode never enables load-more, so only the spinner and the pending
                        // refresh need handling.
                        vBinding.fragmentMyRecordSrl.isRefreshing = false
                        runPendingRefresh()
                    }

                    override fun onSuccess(data: RecordListInfo?) {
                        super.onSuccess(data)
                        mLoading = false
                        vBinding.fragmentMyRecordSrl.isRefreshing = false
                        if (runPendingRefresh()) return
                        data ?: return

                        // When the flag is set, the paid-total line is hidden. Otherwise the total
                        // is formatted to two decimals and passed through slipTypeFilterString.
                        if (UserDataManager.get().isSdNewText) {
                            vBinding.recordHeader.recordHeaderTotalTv.visibility = View.GONE
                        } else {
                            vBinding.recordHeader.recordHeaderTotalTv.visibility = View.VISIBLE
                            vBinding.recordHeader.recordHeaderTotalTv.text = Constants.slipTypeFilterString(String.format("已赔付%.2f元", data.totalMoney))
                        }

                        val claimList = data.claimList
                        // A null or empty list is passed to setNewData as null, which clears old
                        // rows so the adapter's empty view can show.
                        if (claimList.isNullOrEmpty()) {
                            mAdapter.setNewData(null)
                        } else {
                            mAdapter.setNewData(claimList)
                        }
                    }
                })
    }

    companion object {
        /**
         * Stores type under the key mClaimType reads. Passing 1 selects online mode and any other
         * value selects rapid mode.
         */
        fun newInstance(type: Int): MyRecordHistoryFragment {
            val bundle = Bundle().apply {
                putInt("type", type)
            }
            return MyRecordHistoryFragment().apply {
                arguments = bundle
            }
        }
    }
}
