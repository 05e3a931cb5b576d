/*
 * Fills the home screen's header from FragmentHomeBinding with two image banners, the balance
 * text, a grid of function entries and a few fixed buttons. The constructor wires only the fixed
 * buttons, and each show or refresh method is called from outside to rewrite its own views.
 * refreshFunctionGrid rebuilds the entry views through createEntryView, which saves the KSLP label
 * in kslpTextView. refreshLabels can therefore rename that entry only after a grid containing KSLP
 * has been built. An entry click either runs kslpAction, or starts the entry's intent or asks for
 * an H5 URL and then sends a tracking event.
 */
package com.nordaria.taiyibao.home

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.nordaria.taiyibao.App
import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.comm.Constants
import com.nordaria.taiyibao.comm.manager.UserDataManager
import com.nordaria.taiyibao.comm.request.GetBannerUrlRequest
import com.nordaria.taiyibao.comm.request.GetH5UrlRequest
import com.nordaria.taiyibao.comm.track.TrackClick
import com.nordaria.taiyibao.databinding.FragmentHomeBinding
import com.nordaria.taiyibao.insure.record.MyRecordActivity
import com.nordaria.taiyibao.mall.MallActivity
import com.nordaria.taiyibao.model.BannerBean
import com.nordaria.taiyibao.model.OpenFunctionHelper
import com.nordaria.taiyibao.model.UserPermissionInfo
import com.nordaria.taiyibao.util.ViewUtil
import com.nordaria.taiyibao.widget.banner.PKBannerImageAdapter
import com.nordaria.utils.DisplayUtil
import com.youth.banner.listener.OnBannerListener

class HomeHeaderViewHolder(
    private val activity: HomeActivity,
    private val binding: FragmentHomeBinding
) {
    /**
     * When set, this replaces the normal handling of a KSLP entry click, and such a click returns
     * without starting anything or sending a tracking event.
     */
    var kslpAction: (() -> Unit)? = null

    /**
     * Stays null until a grid containing KSLP has been built.
     */
    private var kslpTextView: TextView? = null

    private val openFunctions = mutableListOf<UserPermissionInfo.OpenListBean>()

    /**
     * The order of these keys sets the order of the grid entries.
     */
    private val functionKeys = listOf("WDCX", "WSYD", "SMZF_local", "KSLP")

    init {
        bindClickListeners(binding)
    }

    fun showTopBanner(banners: List<BannerBean>?) {
        if (banners.isNullOrEmpty()) {
            binding.itemHomeHeaderBanner.visibility = View.GONE
            return
        }
        binding.itemHomeHeaderBanner.visibility = View.VISIBLE
        // The height is 42% of the screen width minus 12dp on each side; for example, a 1080px
        // screen where dip2px(12f) gives 36 yields (1080 − 72) × 0.42 = 423.36, which becomes
        // 423px.
        val height = (DisplayUtil.getLcdWidth(activity) - DisplayUtil.dip2px(activity, 12f) * 2) * 0.42f
        ViewUtil.setViewHeight(binding.itemHomeHeaderBanner, height.toInt())
        binding.itemHomeHeaderBanner.apply {
            setAdapter(PKBannerImageAdapter(activity, banners))
            addBannerLifecycleObserver(activity)
            setBannerRound2(10f)
            setOnBannerListener(object : OnBannerListener<BannerBean?> {
                override fun OnBannerClick(data: BannerBean?, position: Int) {
                    // Null items are ignored; otherwise the item's id and title go to the request
                    // helper.
                    data?.let { GetBannerUrlRequest.bannerItemClick(activity, it.id, it.title) }
                }
            })
        }
    }

    fun showBottomBanner(banners: List<BannerBean>?) {
        if (banners.isNullOrEmpty()) {
            binding.itemHomeHeaderBottomBanner.visibility = View.GONE
            return
        }
        // This uses the same formula as the top banner but at 22% of the usable width, so this
        // strip is about half as tall.
        val height = (DisplayUtil.getLcdWidth(activity) - DisplayUtil.dip2px(activity, 12f) * 2) * 0.22f
        ViewUtil.setViewHeight(binding.itemHomeHeaderBottomBanner, height.toInt())
        binding.itemHomeHeaderBottomBanner.apply {
            visibility = View.VISIBLE
            setAdapter(PKBannerImageAdapter(activity, banners))
            addBannerLifecycleObserver(activity)
            setBannerRound2(10f)
            setOnBannerListener(object : OnBannerListener<BannerBean?> {
                override fun OnBannerClick(data: BannerBean?, position: Int) {
                    data?.let { GetBannerUrlRequest.bannerItemClick(activity, it.id, it.title) }
                }
            })
        }
    }

    fun refreshBalance() {
        // Without user info the previous text stays.
        UserDataManager.get().userInfo?.let {
            binding.itemHomeHeaderMoneyTv.text = it.amt
        }
    }

    fun refreshFunctionGrid() {
        // Clearing first keeps repeated calls from piling up entries.
        openFunctions.clear()
        for (key in functionKeys) {
            // Local functions are always shown; the others depend on the user's permissions
            if (key.contains("local") || App.getUserPermissionInfo().openFunIsShow(key, false)) {
                OpenFunctionHelper.create(activity, key)?.let { openFunctions.add(it) }
            }
        }
        // More than four entries use three columns; otherwise there are four.
        val columns = if (openFunctions.size > 4) 3 else 4
        // Each cell gets an even share of the usable width, and integer division drops any
        // remainder.
        val itemWidth = (DisplayUtil.getLcdWidth(activity) - DisplayUtil.dip2px(activity, 12f) * 2) / columns
        binding.itemHomeHeaderFunctionLl.removeAllViews()
        for (i in openFunctions.indices) {
            // 0 = first column, 2 = last column, 1 = any column in between
            val gravity = when (i % columns) {
                columns - 1 -> 2
                0 -> 0
                else -> 1
            }
            binding.itemHomeHeaderFunctionLl.addView(createEntryView(openFunctions[i], itemWidth, gravity))
        }
        // These rows depend only on permissions, not on the grid: BXSC has no grid entry, and WSYD
        // controls both a grid entry and this row.
        binding.itemHomeHeaderInsuranceMallLl.visibility = if (App.getUserPermissionInfo().openFunIsShow("BXSC", false)) View.VISIBLE else View.GONE
        binding.itemHomeHeaderMallLl.visibility = if (App.getUserPermissionInfo().openFunIsShow("WSYD", false)) View.VISIBLE else View.GONE
    }

    fun refreshLabels() {
        kslpTextView?.text = Constants.SLIP_KSLP_NAME
        binding.itemHomeHeaderAmtNameTv.text = Constants.SLIP_AMT_NAME
        binding.itemHomeHeaderClaimRecordTv.text = Constants.slipTypeFilterString(activity.getString(R.string.tyb_home0041))
    }

    private fun createEntryView(bean: UserPermissionInfo.OpenListBean, itemWidth: Int, gravity: Int): View {
        val view = ViewUtil.inflate(activity, R.layout.item_home_function_entry, binding.itemHomeHeaderFunctionLl)
        val container = view.findViewById<LinearLayout>(R.id.container)
        val nameText = view.findViewById<TextView>(R.id.text_name)
        nameText.text = bean.showName
        // Saved so that refreshLabels can rename this entry later.
        if (bean.functionName == "KSLP") {
            kslpTextView = nameText
        }
        // The entry icon is drawn above the label, using bean.resource as a drawable resource id.
        nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, bean.resource, 0, 0)
        nameText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The override is read on each click, so setting kslpAction after the grid is
                // built still takes effect.
                val action = kslpAction
                if (action != null && bean.functionName == "KSLP") {
                    action.invoke()
                    return
                }
                // An entry with a prepared intent opens directly; otherwise its function name is
                // used to request an H5 page.
                if (bean.intent != null) {
                    activity.startActivity(bean.intent)
                } else {
                    GetH5UrlRequest.getH5Url(activity, bean.functionName)
                }
                dispatchTrack(bean.functionName)
            }
        })
        // Gravity 0 leaves the container's own gravity, so first-column items keep the layout's
        // alignment.
        when (gravity) {
            2 -> container.gravity = Gravity.END
            1 -> container.gravity = Gravity.CENTER
        }
        ViewUtil.setViewWidth(itemWidth, view)
        return view
    }

    private fun bindClickListeners(binding: FragmentHomeBinding) {
        binding.itemHomeHeaderClaimRecordTv.setOnClickListener {
            activity.startActivity(Intent(activity, MyRecordActivity::class.java))
            TrackClick.onEventBySlip(activity, "ClaimRecord", "理赔记录")
        }
        binding.itemHomeHeaderMallBtn.setOnClickListener {
            activity.startActivity(Intent(activity, MallActivity::class.java))
            TrackClick.onEventBySlip(activity, "PreferentialMall", "特惠商城")
        }
        // Unlike the two buttons above, this one sends no tracking event.
        binding.itemHomeHeaderInsuranceMallBtn.setOnClickListener {
            GetH5UrlRequest.getH5Url(activity, "BXSC")
        }
    }

    /**
     * Maps a function key to an event name and label; an unknown key returns without sending any
     * event.
     */
    private fun dispatchTrack(functionName: String) {
        val eventName: String
        val eventLabel: String
        when (functionName) {
            "KSLP" -> {
                eventName = "Photo_claims_click"
                eventLabel = "拍照理赔"
            }
            "SMZF_local" -> {
                eventName = "PaymentCode"
                eventLabel = "扫码直付"
            }
            "WSYD" -> {
                eventName = "OnlinePharmacies"
                eventLabel = "网上药房"
            }
            "WDCX" -> {
                eventName = "NetworkQuery"
                eventLabel = "网点查询"
            }
            else -> return
        }
        TrackClick.onEventBySlip(activity, eventName, eventLabel)
    }
}
