/*
 * Builds and shows three filter popups for the inquiry-store screen: location, tag and type. Each
 * one drops down below binding.llFilter. Each popup is built lazily on its first show and kept in
 * a field, so later shows reuse the same views and listeners until a reset method drops it. While
 * a popup is open, its matching text view in binding is enabled, and the popup's dismiss listener
 * disables it again. Tag choices live in selectedPos between shows and are copied back onto the
 * tag views each time the tag popup opens.
 */
package com.nordaria.taiyibao.home.inquiry

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.nordaria.flowlayout.TagFlowLayout
import com.nordaria.flowlayout.TagView
import com.nordaria.taiyibao.databinding.ActivityInquiryStoreBinding
import com.nordaria.taiyibao.databinding.LayoutInquireStoreDistrictBinding
import com.nordaria.taiyibao.databinding.LayoutInquireStoreSubwayBinding
import com.nordaria.taiyibao.databinding.PopupInquireStoreLocationBinding
import com.nordaria.taiyibao.databinding.PopupInquireStoreTagBinding
import com.nordaria.taiyibao.databinding.PopupItemFilterBinding
import com.nordaria.taiyibao.model.DistrictInfo.DistrictListBean
import com.nordaria.taiyibao.model.OptionTeamBean
import com.nordaria.taiyibao.model.SubwayListInfo.LineWithStationListBean
import com.nordaria.taiyibao.model.SubwayListInfo.LineWithStationListBean.StationsBean
import com.nordaria.utils.IOperateClickListener
import com.nordaria.utils.IOperateClickListener2
import com.nordaria.utils.ListUtil
import com.nordaria.view.PKPopup

class InquiryPopupView(private val context: Context, private val binding: ActivityInquiryStoreBinding) {
    private var locationPopup: PKPopup? = null
    private var tagPopup: PKPopup? = null
    private var tagFilter: TagFlowLayout? = null
    private var typePopup: PKPopup? = null
    private var typeAdapter: ItemPopupAdapter? = null
    private var typeClickListener: IOperateClickListener<Int>? = null
    /**
     * Holds the indices of the tag views checked at the last confirm. Confirm, the popup's reset
     * button and resetTagPopupWindow all clear it. showTagPopup reads it to restore the checks.
     */
    private var selectedPos: MutableList<Int> = mutableListOf()

    /**
     * 重置位置及标签筛选框
     */
    fun resetPopupWindow() {
        // Only these two references are dropped. tagFilter, selectedPos and the type popup stay,
        // so a rebuilt tag popup still gets its checks restored from selectedPos.
        locationPopup = null
        tagPopup = null
    }

    /**
     * 重置标签筛选框
     */
    fun resetTagPopupWindow() {
        tagPopup = null
        tagFilter = null
        selectedPos.clear()
    }

    /**
     * 位置筛选框
     */
    fun showLocationPopup(context: Context,
                          location: String?,
                          subwayLineList: List<LineWithStationListBean>?,
                          districtList: List<DistrictListBean>?,
                          districtClickListener: IOperateClickListener2<Int, String>,
                          stationClickListener: IOperateClickListener<StationsBean>) {
        // Built only once. The location, lists and both listeners from this first call are
        // captured by the adapters and closures. Later calls only reshow the cached popup,
        // ignoring their new arguments, until resetPopupWindow clears it.
        if (locationPopup == null) {
            val popupBinding = PopupInquireStoreLocationBinding.inflate(LayoutInflater.from(context))
            locationPopup = PKPopup(popupBinding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

            // 商圈
            val districtStrList: MutableList<String?> = mutableListOf()
            val views: MutableList<View?> = mutableListOf()

            // 地铁站
            val subwayLayout = LayoutInquireStoreSubwayBinding.inflate(LayoutInflater.from(context))
            val lineAdapter = SubwayLineAdapter(context, subwayLineList)
            subwayLayout.rvLine.layoutManager = LinearLayoutManager(context)
            subwayLayout.rvLine.adapter = lineAdapter
            // 站点
            var stationList: MutableList<StationsBean?>? = null
            // The station column starts with the first line's stations. With a null or empty line
            // list, it starts with null.
            if (subwayLineList != null && subwayLineList.isNotEmpty()) {
                stationList = subwayLineList[0].stations
            }
            val stationAdapter = SubwayStationAdapter(context, stationList)
            subwayLayout.rvStation.layoutManager = LinearLayoutManager(context)
            subwayLayout.rvStation.adapter = stationAdapter

            // 地铁线路点击事件
            lineAdapter.setOnItemClick { _, position ->
                lineAdapter.setSelectPosition(position)
                // stationList is a captured var. When checkRange rejects the position, it keeps
                // the previously shown stations, and setStations receives those again.
                if (ListUtil.checkRange(subwayLineList, position)) {
                    stationList = subwayLineList!![position].stations
                }
                stationAdapter.setStations(stationList)
            }
            // 地铁站点击事件
            stationAdapter.setOnItemClick { _, position ->
                locationPopup?.dismiss()
                // The popup is dismissed before the listener runs, so the listener sees tvLocation
                // already disabled.
                stationClickListener.action(stationAdapter.getItemStation(position))
            }
            // 地铁区域dismiss
            subwayLayout.subwayDismissView.setOnClickListener { locationPopup?.dismiss() }
            // 商圈
            val districtLayout = LayoutInquireStoreDistrictBinding.inflate(LayoutInflater.from(context))
            // Names are added in district order, so an adapter position is also the index into
            // districtList. A null name is reported to the listener as an empty string.
            districtList?.forEach { item ->
                districtStrList.add(item.districtName)
            }
            val districtAdapter = ItemPopupFilterAdapter(context, location, districtStrList)
            districtLayout.rvDistrict.layoutManager = LinearLayoutManager(context)
            districtLayout.rvDistrict.adapter = districtAdapter
            districtAdapter.setOnItemClick { _, position ->
                locationPopup?.dismiss()
                districtClickListener.action(position, districtStrList[position] ?: "")

            }
            // 商圈区域dismiss
            districtLayout.districtDismissView.setOnClickListener { locationPopup?.dismiss() }

            // 添加子布局
            views.add(districtLayout.root)
            // The order of this list sets the pager pages: districts on page 0, subway on page 1.
            views.add(subwayLayout.root)
            popupBinding.apply {
                tabLocation.setupWithViewPager(popupBinding.vpLocation)
                popupBinding.vpLocation.adapter = StoreLocationAdapter(views, location)
            }
            locationPopup!!.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setOnDismissListener { binding.tvLocation.isEnabled = false }
            }
        }
        // The dismiss listener set above turns this back off, so tvLocation is enabled only while
        // the popup is open.
        binding.tvLocation.isEnabled = true
        locationPopup?.showAsDropDown(binding.llFilter)
    }

    /**
     * 标签筛选框
     */
    fun showTagPopup(context: Context,
                     optionList: List<OptionTeamBean>?,
                     tagClickListener: IOperateClickListener<List<Int>>) {
        // With null or empty options, nothing is built, enabled or shown.
        if (optionList.isNullOrEmpty()) return
        // Built only once, like the location popup. The optionList and tagClickListener from the
        // first call stay in use until resetTagPopupWindow or resetPopupWindow clears tagPopup.
        if (tagPopup == null) {
            val popupBinding = PopupInquireStoreTagBinding.inflate(LayoutInflater.from(context))
            tagFilter = popupBinding.tagFilter
            popupBinding.tagFilter.adapter = TagFilterAdapter(context, optionList)
            // 重置
            popupBinding.btReSet.setOnClickListener { resetTags(popupBinding.tagFilter) }
            // 确定
            popupBinding.btConfirm.setOnClickListener {
                tagPopup?.dismiss()
                confirmTags(popupBinding.tagFilter, tagClickListener)
            }
            // 全屏dismiss
            popupBinding.viewTranslucence.setOnClickListener{tagPopup?.dismiss()}
            // Full-height popup, so viewTranslucence can cover the rest of the screen and dismiss
            // on tap.
            tagPopup = PKPopup(popupBinding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true).also {
                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                it.setOnDismissListener { binding.tvFilter.isEnabled = false }
            }
        }
        binding.tvFilter.isEnabled = true
        // Checks are rebuilt from selectedPos, so checks the user made and then dismissed without
        // confirming are discarded. Example: with selectedPos [0, 2] and four tags, tags 0 and 2
        // are checked and tags 1 and 3 are unchecked.
        tagFilter?.apply {
            for (i in 0 until childCount) {
                val tagView: TagView? = getChildAt(i) as TagView?
                tagView?.isChecked = if (selectedPos.isEmpty()) false else selectedPos.contains(i)
            }
        }
        tagPopup?.showAsDropDown(binding.llFilter)
    }

    /**
     * 分类筛选框
     */
    fun showTypePopup(data: List<String>?) {
        // Unlike the other two popups, the type list is refreshed on every show through
        // setNewData. The data given to the constructor matters only on the first build.
        initTypePopup(data)
        typeAdapter?.setNewData(data)
        binding.tvType.isEnabled = true
        typePopup?.showAsDropDown(binding.llFilter)
    }

    private fun initTypePopup(data: List<String>?) {
        // Rebuilt if either the popup or its adapter is missing.
        if (typePopup == null || typeAdapter == null) {
            val popupBinding = PopupItemFilterBinding.inflate(LayoutInflater.from(context))
            typeAdapter = ItemPopupAdapter(data)
            popupBinding.rvItems.also{
                it.layoutManager = LinearLayoutManager(it.context)
                it.adapter = typeAdapter
            }
            typePopup = PKPopup(popupBinding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true).also {
                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                it.setOnDismissListener { binding.tvType.isEnabled = false }
            }
            // typeClickListener is read at click time, so setTypeItemClickListener works whether
            // it is called before or after the build. With no listener set, a click only dismisses
            // the popup.
            typeAdapter!!.setOnItemClickListener { _, _, position ->
                typePopup?.dismiss()
                typeClickListener?.let {it.action(position)}
            }
            // 透明背景dismiss
            popupBinding.popupFilterDismissView.setOnClickListener { typePopup?.dismiss() }
        }
    }

    fun setTypeItemClickListener(listener: IOperateClickListener<Int>) {
        this.typeClickListener = listener
    }

    /**
     * selectedPos is cleared at once and the listener is not called. After a reset followed by a
     * dismiss, the tag popup therefore reopens with nothing checked.
     */
    private fun resetTags(flg: TagFlowLayout) {
        selectedPos.clear()
        for (i in 0 until flg.childCount) {
            val tagView: TagView? = flg.getChildAt(i) as TagView?
            tagView?.let { it.isChecked = false}
        }
    }

    /**
     * Collects the indices of checked tags in layout order. Example: four tags with 1 and 3
     * checked give [1, 3].
     */
    private fun confirmTags(flg: TagFlowLayout, tagClickListener: IOperateClickListener<List<Int>>) {
        selectedPos.clear()
        for (i in 0 until flg.childCount) {
            val tagView: TagView? = flg.getChildAt(i) as TagView?
            tagView?.let {
                if (it.isChecked) selectedPos.add(i)
            }
        }
        // The listener receives the field itself, not a copy, so the list's contents change on the
        // next reset or confirm.
        tagClickListener.action(selectedPos)
    }
}
