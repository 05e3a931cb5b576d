/*
 * Shows the user's claim records as a list with a month-range header, in one of two modes chosen
 * by the "type" argument. Type 1 loads direct-claim records page by page with pull-to-refresh and
 * load-more. Any other type loads one full list of records, plus filter chips that narrow that
 * list. Every reload goes through onRefresh, which resets paging and calls request to pick the
 * endpoint. The fields mLoading, mRequestSeq, mPageNo and mParams are shared by all request paths.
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
 * mLoading guards against overlapping requests; it is set before each request and cleared only
 * in the list callbacks, never in the filter request. A new filter or month range clears it to
 * start a request at once, and callbacks of the superseded request are then ignored.
 */
class MyRecordFragment : BaseKotlinFragment() {
    /**
     * Next page to ask for in type 1. It is reset to 1 on refresh and only advanced after a
     * successful page that suggests more data.
     */
    private var mPageNo = 1
    private var mLoading = false
    /**
     * Incremented by each list request. A callback whose captured seq no longer matches belongs to
     * a superseded request and returns before touching any state.
     */
    private var mRequestSeq = 0
    /**
     * Range bounds in yyyy-MM-dd form, set only by showTime once a range passes its checks. While
     * empty they are left out of the request parameters.
     */
    private var mStartTime: String? = ""
    private var mEndTime: String? = ""
    /**
     * Selected filter code for the non-1 type. An empty value means no responsibilityType
     * parameter is sent.
     */
    private var mSelectFilterCode: String? = ""
    private lateinit var vBinding: FragmentMyRecordBinding
    /**
     * One map reused by every request builder. Each builder clears it first so keys from an
     * earlier request, such as queryType or responsibilityType, are not sent again.
     */
    private val mParams = mutableMapOf<String, Any>()
    private var mTimePickerDialog: TimePickerRangeDialog? = null
    /**
     * Without arguments, or without the key, this falls back to 1, matching what newInstance
     * writes.
     */
    private val mClaimType: Int by lazy { arguments?.getInt("type", 1) ?: 1 } // 案件类型；1：直接理赔

    /**
     * Created lazily so that it reads mClaimType only after arguments are attached. Type 1 gets
     * the adapter that supports paging.
     */
    private val mAdapter: BaseQuickAdapter<RecordListInfo.ClaimListBean, BaseViewHolder> by lazy {
        when (mClaimType) {
            1 -> OnlineRecordAdapter(null)
            else -> RapidRecordAdapter(null)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        vBinding = FragmentMyRecordBinding.inflate(inflater, container, false)
        return vBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only type 1 registers a load-more listener. The other type always replaces its whole
        // list.
        vBinding.run {
            fragmentMyRecordSrl.run {
                setColorSchemeColors(0xFF3B90E1.toInt())
                setOnRefreshListener { onRefresh() }
            }
            fragmentMyRecordRv.run {
                layoutManager= LinearLayoutManager(context)
                adapter = mAdapter
            }
            mAdapter.run {
                setEmptyView(EmptyView.emptyDefaultView(activity))
                if (mClaimType == 1) {
                    setOnLoadMoreListener({ loadMore() }, vBinding.fragmentMyRecordRv)
                }
                setOnItemClickListener { adapter, view, position ->
                    adapter?.getItem(position)?.let {
                        gotoDetailPage(it as RecordListInfo.ClaimListBean)
                    }
                }
            }
        }
        // initHeaderView computes the default range and passes it to showTime. When showTime
        // accepts it, it already calls onRefresh and sets mLoading, so the call below then returns
        // at once; it starts a load only if that default range was rejected.
        initHeaderView()
        onRefresh()
    }

    private fun gotoDetailPage(item: RecordListInfo.ClaimListBean) {
        // The detail screens need a non-null context, so a detached fragment does nothing.
        context ?: return
        // A neededTypeCode other than 1, 2 or 3 opens nothing.
        when (item.neededTypeCode) {
            1 -> OnlineRecordDetailActivity.start(context!!, item.neededId)

            2 -> OfflineRecordDetailActivity.start(context!!, item.pclaimCode, item.caseType)

            3 -> {
                RapidSettlementClaimsDetailActivity.start(context!!, item.pclaimCode, item.claimCaseSubmitWay)
            }
        }
    }

    private fun initHeaderView() {
        // End of the default range is the last day of the current month, found with
        // getActualMaximum.
        val endCale = Calendar.getInstance()
        endCale.time = Date()
        endCale.set(Calendar.DATE, endCale.getActualMaximum(Calendar.DATE))
        val endTime = endCale.time

        if (mClaimType == 1) { // 在线赔的时间范围
            // Going back 5 months and taking day 1 gives six whole months with the current one. If
            // the current month is month 12, the range starts on the 1st of month 7.
            endCale.add(Calendar.MONTH, -5)
            endCale.set(Calendar.DATE, 1)
        } else {
            // 近一年时间
            endCale.add(Calendar.MONTH, -11)
            endCale.set(Calendar.DATE, 1)
        }

        val startTime = endCale.time
        showTime(startTime, endTime)

        // The dialog is built on the first tap only. It receives endCale, which now holds the
        // default start, so it opens with that start preselected.
        vBinding.recordHeader.recordHeaderMonthRangeTv.setOnClickListener {
            if (mTimePickerDialog == null) {
                initTimePickerDialog(endCale)
            }
            mTimePickerDialog?.show();
        }
    }

    private fun loadMore() {
        // Unlike onRefresh, this keeps mPageNo, so it asks for the page that the last success
        // advanced to.
        if (mLoading) return // 防止误操作多次请求
        mLoading = true
        request()
    }

    fun onRefresh() {
        if (mLoading) return // 防止误操作多次请求
        mLoading = true
        // Load-more is switched off while refreshing so a scroll cannot start a second request.
        // The list callbacks switch it back on.
        vBinding.fragmentMyRecordSrl.isRefreshing = true
        mAdapter.setEnableLoadMore(false)
        mPageNo = 1
        request()
    }

    /**
     * Type 1 picks its endpoint from the isSdNewText flag. The other type sends its list and
     * filter requests together on every refresh.
     */
    private fun request() {
        when {
            mClaimType == 1 -> {
                if (UserDataManager.get().isSdNewText) {
                    requestOnlineDataSd()
                } else {
                    requestOnlineData()
                }
            }
            else -> {
                requestRapidData()
                requestFilterData()
            }
        }
    }

    /**
     * Has no sequence check and does not touch mLoading. A late response only rebuilds the chip
     * row.
     */
    private fun requestFilterData() {
        RequestHelper.getRxRequest()
            .claimListConf
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : PKDataSubscriber<List<ClaimFilterBean>>(activity) {
                override fun onNexted(t: List<ClaimFilterBean>?) {
                    super.onNexted(t)
                    fillFilterData(t)
                }
            })
    }

    private fun fillFilterData(t: List<ClaimFilterBean>?) {
        // With no filters from the server, the chip row and its tip are hidden, and
        // mSelectFilterCode keeps its last value.
        if (t.isNullOrEmpty()) {
            vBinding.recordHeader.run {
                recordHeaderFilterScrollView.visibility = View.GONE
                recordHeaderTipTv.visibility = View.GONE
            }
            return
        }
        vBinding.recordHeader.run {
            recordHeaderFilterScrollView.visibility = View.VISIBLE
            recordHeaderTipTv.visibility = View.VISIBLE
            // The row is cleared and rebuilt on every response, with the all-items chip always
            // first, so repeated refreshes do not pile up chips.
            recordHeaderFilterLl.removeAllViews()
            val allFilterItem = ClaimFilterBean.allFilterBean()
            addFilterItemView(allFilterItem)
            for (item in t) {
                addFilterItemView(item)
            }
        }
    }

    private fun addFilterItemView(item: ClaimFilterBean) {
        // The inflated view is used only if its root is a TextView; anything else is dropped
        // without being added.
        LayoutInflater
            .from(context)
            .inflate(R.layout.include_online_filter_item, vBinding.recordHeader.recordHeaderFilterLl, false)
            .also { itemView ->
                if (itemView is TextView) {
                    itemView.text = item.displayParamValue
                    // With no code chosen, a chip whose own code is null or empty is marked
                    // selected. Otherwise a chip is selected only when its code matches.
                    itemView.isSelected = if (mSelectFilterCode.isNullOrEmpty()) {
                        if (item.displayParamCode.isNullOrEmpty()) {
                            true
                        } else {
                            StringUtil.isEquals(mSelectFilterCode, item.displayParamCode)
                        }
                    } else{
                        StringUtil.isEquals(mSelectFilterCode, item.displayParamCode)
                    }
                    itemView.setOnClickListener {
                        // A tap on the current selection is ignored. Because == is used here, a
                        // null chip code and an empty selection count as different, so that tap
                        // still refreshes.
                        if (mSelectFilterCode == item.displayParamCode) {
                            return@setOnClickListener
                        }
                        mSelectFilterCode = item.displayParamCode
                        // Clearing mLoading lets onRefresh start a new request even while one is
                        // pending. The older one is then ignored through mRequestSeq.
                        mLoading = false
                        onRefresh()
                    }
                    vBinding.recordHeader.recordHeaderFilterLl.addView(itemView)
                }
            }
    }

    private fun requestOnlineData() {
        val seq = ++mRequestSeq
        mParams.clear()
        mParams["claimType"] = 1
        mParams["currentPage"] = mPageNo
        mParams["pageSize"] = 10
        if (!mStartTime.isNullOrEmpty()) {
            mParams["transBeginDate"] = mStartTime!!
        }
        if (!mEndTime.isNullOrEmpty()) {
            mParams["transEndDate"] = mEndTime!!
        }
        RequestHelper.getRxRequest()
            .getDirectRecords(mParams)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : PKSubscriber<RecordListInfo>(activity) {
                override fun onSuccess(t: RecordListInfo?) {
                    super.onSuccess(t)
                    // State is reset before the null check so that a null body still ends the
                    // spinner and the load-more state.
                    if (seq != mRequestSeq) return

                    mLoading = false
                    vBinding.fragmentMyRecordSrl.isRefreshing = false
                    mAdapter.setEnableLoadMore(true)

                    mAdapter.loadMoreComplete()
                    if (t == null) return

                    // Page 1 replaces the list, even with a null list. Later pages append only
                    // non-empty results, so an empty page leaves the shown items as they are.
                    if (mPageNo == 1) {
                        mAdapter.setNewData(t.claimList)
                    } else if (t.claimList?.isNotEmpty() == true) {
                        mAdapter.addData(t.claimList ?: arrayListOf())
                    }

                    // Paging continues only when this page had items and total is at least 10. For
                    // example, a non-empty page with total 25 moves mPageNo from 1 to 2, while
                    // total 7 calls loadMoreEnd.
                    if (t.claimList?.isNotEmpty() == true && t.total >= 10) {
                        mPageNo++
                    } else {
                        mAdapter.loadMoreEnd()
                    }
                }

                // mPageNo is left as it was, so the next load-more asks for the same page again.
                override fun onError(ex: Throwable) {
                    super.onError(ex)
                    if (seq != mRequestSeq) return

                    mLoading = false
                    mAdapter.setEnableLoadMore(true)
                    vBinding.fragmentMyRecordSrl.isRefreshing = false
                    mAdapter.loadMoreComplete()
                }
            })
    }

    private fun requestOnlineDataSd() {
        val seq = ++mRequestSeq
        mParams.clear()
        mParams["claimType"] = 1
        mParams["currentPage"] = mPageNo
        // Asks for up to 100000 rows per page and adds queryType 1 for the newer endpoint. The
        // paging logic below is otherwise the same as requestOnlineData.
        mParams["pageSize"] = 100000
        if (!mStartTime.isNullOrEmpty()) {
            mParams["transBeginDate"] = mStartTime!!
        }
        if (!mEndTime.isNullOrEmpty()) {
            mParams["transEndDate"] = mEndTime!!
        }
        mParams["queryType"] = 1
        RequestHelper.getRxRequest()
            .getDirectRecordsNew(mParams)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : PKSubscriber<RecordListInfo>(activity) {
                override fun onSuccess(t: RecordListInfo?) {
                    super.onSuccess(t)
                    if (seq != mRequestSeq) return

                    mLoading = false
                    vBinding.fragmentMyRecordSrl.isRefreshing = false
                    mAdapter.setEnableLoadMore(true)

                    mAdapter.loadMoreComplete()
                    if (t == null) return

                    if (mPageNo == 1) {
                        mAdapter.setNewData(t.claimList)
                    } else if (t.claimList?.isNotEmpty() == true) {
                        mAdapter.addData(t.claimList ?: arrayListOf())
                    }

                    // Another page is assumed only if total reaches 100000. For smaller totals the
                    // first page ends load-more.
                    if (t.claimList?.isNotEmpty() == true && t.total >= 100000) {
                        mPageNo++
                    } else {
                        mAdapter.loadMoreEnd()
                    }

                }

                override fun onError(ex: Throwable) {
                    super.onError(ex)
                    if (seq != mRequestSeq) return

                    mLoading = false
                    mAdapter.setEnableLoadMore(true)
                    vBinding.fragmentMyRecordSrl.isRefreshing = false
                    mAdapter.loadMoreComplete()
                }
            })
    }

    /**
     * Has no paging: every call fetches the whole range and replaces the list.
     */
    private fun requestRapidData() {
        val seq = ++mRequestSeq
        mParams.clear()
        if (!mStartTime.isNullOrEmpty()) {
            mParams["transBeginDate"] = mStartTime!!
        }
        if (!mEndTime.isNullOrEmpty()) {
            mParams["transEndDate"] = mEndTime!!
        }
        if (!mSelectFilterCode.isNullOrEmpty()) {
            mParams["responsibilityType"] = mSelectFilterCode!!
        }

        // The flag that adds queryType must be the same one that picks the New endpoint, since
        // both are read here together.
        val observable = if (UserDataManager.get().isSdNewText) {
            mParams["queryType"] = 1
            RequestHelper.getRxRequest()
                .getTraditionalRecordsNew(mParams)
        } else {
            RequestHelper.getRxRequest()
                .getTraditionalRecords(mParams)
        }
        observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : PKSubscriber<RecordListInfo>(activity) {
                override fun onSuccess(t: RecordListInfo?) {
                    super.onSuccess(t)
                    if (seq != mRequestSeq) return

                    mLoading = false
                    vBinding.fragmentMyRecordSrl.isRefreshing = false

                    if (t == null) return

                    // The paid total is shown only when the flag is off. It is formatted to two
                    // decimals, so 12.5 becomes 已赔付12.50元 before Constants.slipTypeFilterString
                    // processes it.
                    if (UserDataManager.get().isSdNewText) {
                        vBinding.recordHeader.recordHeaderTotalTv.visibility = View.GONE
                    } else {
                        vBinding.recordHeader.recordHeaderTotalTv.visibility = View.VISIBLE
                        vBinding.recordHeader.recordHeaderTotalTv.text =
                            Constants.slipTypeFilterString(String.format("已赔付%.2f元", t.totalMoney))
                    }

                    // An empty or null list clears the adapter, which then shows the empty view
                    // set in onViewCreated.
                    if (t.claimList.isNullOrEmpty()) {
                        mAdapter.setNewData(null)
                    } else {
                        mAdapter.setNewData(t.claimList)
                    }
                }

                override fun onError(ex: Throwable) {
                    super.onError(ex)
                    if (seq != mRequestSeq) return

                    mLoading = false
                    vBinding.fragmentMyRecordSrl.isRefreshing = false
                }
            })

    }

    private fun initTimePickerDialog(calendar: Calendar) {
        // Guards against building a second dialog and listener if called again.
        if (mTimePickerDialog != null) return
        val selectedDate = Calendar.getInstance()   //系统当前时间

        // 设置可选择的日期范围
        val startDate: Calendar? = null
        val endDate = selectedDate

        val startEndDate: Calendar? = null
        val endEndDate = selectedDate

        val startSelect: Calendar = calendar
        val endSelect = selectedDate

        // Both range setters get a null lower bound and the current time as the upper bound. The
        // picker opens on the given start and on today.
        val timePickerBuilder = TimePickerRangeDialog.TimePickerBuilder()
            .setStartPickerRangeDate(startDate, endDate)
            .setEndPickerRangeDate(startEndDate, endEndDate)
            .setCurrentStartDate(startSelect)
            .setCurrentEndDate(endSelect)

        mTimePickerDialog = TimePickerRangeDialog(_mActivity, timePickerBuilder).apply {
            // Each confirmed pick goes through showTime, which validates it and decides whether
            // the dialog closes.
            setTimePickerListener { startTime, endTime ->
                //time select return methods invoke
                showTime(startTime, endTime)
            }
        }
    }

    private fun showTime(startTime: Date?, endTime: Date?) {
        // A null bound just closes the dialog and keeps the previous range.
        if (startTime == null || endTime == null) {
            mTimePickerDialog?.dismiss()
            return
        }
        val startCale = Calendar.getInstance()
        startCale.time = startTime
        // Bounds widen to whole months: day 1 of the start month and the last day of the end
        // month, so February in a non-leap year ends on the 28th.
        startCale.set(Calendar.DATE, 1)
        val endCale = Calendar.getInstance()
        endCale.time = endTime
        endCale.set(Calendar.DATE, endCale.getActualMaximum(Calendar.DATE))
        PKLogUtil.d("MyRecordFragment", "开始时间=" + startCale.time + ", 结束时间=" + endCale.time)
        // On a failed check the dialog stays open and the stored range is unchanged, so the user
        // can pick again.
        if (!DateUtils.compareTwoDate(startCale.time, endCale.time)) {
            ToastUtil.show("结束日期必须大于开始日期！")
            return
        }

        //判断开始时间和结束时间的时间间隔 < 1年
        if (DateUtils.monthsBetween(startCale.time, endCale.time) >= 12) {
            ToastUtil.show("查询时间间隔不能相差1年！")
            return
        }
        mTimePickerDialog?.dismiss()
        // The stored strings use the widened bounds. The label below formats the raw picks, which
        // fall in the same months.
        mStartTime = DateUtils.getStringByDate(startCale.time, "yyyy-MM-dd")
        mEndTime = DateUtils.getStringByDate(endCale.time, "yyyy-MM-dd")

        // 设置选择框信息
        val startMonthStr = DateUtils.getStringByDate(startTime, "yyyy.MM")
        val endMonthStr = DateUtils.getStringByDate(endTime, "yyyy.MM")
        vBinding.recordHeader.recordHeaderMonthRangeTv.text = "$startMonthStr 至 $endMonthStr"
        // A new range must reload even if a request is pending. The stale response is then dropped
        // through mRequestSeq.
        mLoading = false
        onRefresh()
    }

    companion object {
        /**
         * Stores the mode under "type", the key that mClaimType reads lazily.
         */
        fun newInstance(type: Int) : MyRecordFragment {
            val args = Bundle()
            args.putInt("type", type)
            val fragment = MyRecordFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
