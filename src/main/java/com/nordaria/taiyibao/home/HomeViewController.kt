/*
 * Builds the home screen from a HomeActivity and its FragmentHomeBinding. The header buttons get
 * their click handlers at construction; the banners, balance text, function grid and slip labels
 * are filled only when the host calls the public setters. setUserPermissionInfo filters a fixed
 * list of function codes, either by a local suffix or by permission, then sizes a 3- or 4-column
 * grid and builds one item view per entry through createFunctionItemView. Clicking an item runs
 * rapidAction for the quick-claim entry when that is set; otherwise it starts the entry's intent
 * or requests an H5 page, then logs a tracking event. updateSlipInfo can rename the quick-claim
 * item only after setUserPermissionInfo has created it.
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

//首页控制器
class HomeViewController {

    private var activity: HomeActivity
    private var binding: FragmentHomeBinding

    /**
     * Rebuilt from scratch on every setUserPermissionInfo call, in the order of showFunList.
     */
    private val permissionList = mutableListOf<UserPermissionInfo.OpenListBean>()

    // 首页功能入口
    private val showFunList = listOf(
        "WDCX"/*网点查询*/,
        "WSYD"/*网上药店*/,
        "SMZF_local"/*扫码直付*/,
        "KSLP"/*快速理赔*/,
    )

    /**
     * When non-null, it replaces both the intent/H5 navigation and the tracking for the KSLP item;
     * it is read at click time, so it may be set after the grid is built.
     */
    var rapidAction: (() -> Unit)? = null

    /**
     * Holds the KSLP item's label so updateSlipInfo can rename it; stays null until a grid
     * containing KSLP has been built.
     */
    private var mTpaTextView: TextView? = null
    // 初始化
    constructor(activity: HomeActivity, binding: FragmentHomeBinding) {
        this.activity = activity
        this.binding = binding
        bindHeaderClicks(binding)
    }

    // 埋点
    private fun trackFunctionClick(functionName: String) {
        // Codes not matched here are not tracked at all.
        when(functionName) {
            "WDCX"/*网点查询*/ -> {
                TrackClick.onEventBySlip(activity, "NetworkQuery", "网点查询")
            }
            "WSYD"/*网上药店*/ -> {
                TrackClick.onEventBySlip(activity, "OnlinePharmacies", "网上药房")
            }
            "SMZF_local"/*扫码直付*/ -> {
                TrackClick.onEventBySlip(activity, "PaymentCode", "扫码直付")
            }
            "KSLP"/*快速理赔*/ -> {
                TrackClick.onEventBySlip(activity, "Photo_claims_click", "拍照理赔")
            }
        }
    }

    /**
     * index is a column position code from setUserPermissionInfo: 1 centers the item and 2 aligns
     * it to the end, so the items of a row spread across the width.
     */
    private fun createFunctionItemView(permissionBean: UserPermissionInfo.OpenListBean, itemWidth: Int, index: Int) : View{
        // 0 第一个     1 中间      2 最后
        val view = ViewUtil.inflate(activity, R.layout.item_fragment_home_grid_layout, binding.itemHomeFunFlowLayout)
        val layout = view.findViewById<LinearLayout>(R.id.llHomeFun)
        val itemTV = view.findViewById<TextView>(R.id.tvFunName)
        itemTV.text = permissionBean.showName

        if (permissionBean.functionName == "KSLP") {
            mTpaTextView = itemTV
        }

        // The entry's resource becomes the top drawable, so the icon sits above the name.
        itemTV.setCompoundDrawablesRelativeWithIntrinsicBounds(0, permissionBean.resource, 0, 0)
        itemTV.setOnClickListener {
            // 快速理赔优先交给 rapidAction 处理
            if (rapidAction != null && permissionBean.functionName == "KSLP") {
                rapidAction?.let { it1 -> it1() }
            } else {
                // An entry with a prebuilt intent opens it directly; otherwise its function code
                // goes to GetH5UrlRequest to open a web page.
                permissionBean.intent?.let { startIntent ->
                    this.activity.startActivity(startIntent)
                } ?: run {
                    // 跳H5
                    GetH5UrlRequest.getH5Url(
                        activity,
                        permissionBean.functionName
                    )
                }
                // 埋点
                trackFunctionClick(permissionBean.functionName)
            }
        }

        // Index 0 is not matched, so first-column items keep the gravity set in the layout file.
        when(index) {
            1 -> {
                layout.gravity = Gravity.CENTER
            }
            2 -> {
                layout.gravity = Gravity.END
            }
        }
        ViewUtil.setViewWidth(itemWidth, view)
        return view
    }

    private fun bindHeaderClicks(binding: FragmentHomeBinding) {
        // 理赔记录
        binding.itemHomeHeaderClaimRecordTv.setOnClickListener {
            val intent = Intent(this.activity, MyRecordActivity::class.java)
            this.activity.startActivity(intent)
            // 数据埋点
            TrackClick.onEventBySlip(activity, "ClaimRecord", "理赔记录")
        }
        // 特惠商城
        binding.itemHomeHeaderMallTv.setOnClickListener {
            val intent = Intent(this.activity, MallActivity::class.java)
            this.activity.startActivity(intent)
            // 数据埋点
            TrackClick.onEventBySlip(activity, "PreferentialMall", "特惠商城")
        }
        // 保险商城
        binding.itemHomeHeaderInsuranceMallTv.setOnClickListener {
            GetH5UrlRequest.getH5Url(
                activity,
                "BXSC"
            )
        }
    }

    // 设置广告Banner
    fun setBannerBottom(list: List<BannerBean>?) {
        // A null or empty list hides the banner and leaves its previous adapter in place.
        if (list.isNullOrEmpty()) {
            binding.banner.visibility = View.GONE
            return
        }
        binding.banner.visibility = View.VISIBLE
        val width = DisplayUtil.getLcdWidth(activity)
        val padding = DisplayUtil.dip2px(activity, 12F)
        // Example: on a 1080px screen where 12dp is 36px, the width is 1080 - 72 = 1008 and the
        // height is 1008 × 0.42 ≈ 423px.
        val bannerWidth = width - padding * 2
        val bannerHeight = bannerWidth * 0.42f
        ViewUtil.setViewHeight(binding.banner, bannerHeight.toInt())
        binding.banner.apply {
            setAdapter(PKBannerImageAdapter(activity, list))
            addBannerLifecycleObserver(activity)
            setBannerRound2(10F)
            // A click forwards the item's id and title to GetBannerUrlRequest; a null item is
            // ignored.
            setOnBannerListener(object : OnBannerListener<BannerBean> {
                override fun OnBannerClick(data: BannerBean?, position: Int) {
                    data?.let {
                        GetBannerUrlRequest.bannerItemClick(activity, it.id, it.title)
                    }
                }
            })
        }
    }

    // 设置广告Banner
    fun setBannerTop(list: List<BannerBean>?) {
        if (list.isNullOrEmpty()) {
            binding.fragmentHomeBannerTop.visibility = View.GONE
            return
        }
        val width = DisplayUtil.getLcdWidth(activity)
        val padding = DisplayUtil.dip2px(activity, 12F)
        val bannerWidth = width - padding * 2
        // Same width as the bottom banner but a shorter 0.22 ratio, so 1008px wide gives 221px
        // high after truncation.
        val bannerHeight = bannerWidth * 0.22f
        ViewUtil.setViewHeight(binding.fragmentHomeBannerTop, bannerHeight.toInt())
        binding.fragmentHomeBannerTop.apply {
            visibility = View.VISIBLE
            setAdapter(PKBannerImageAdapter(activity, list))
            addBannerLifecycleObserver(activity)
            setBannerRound2(10F)
            setOnBannerListener(object : OnBannerListener<BannerBean> {
                override fun OnBannerClick(data: BannerBean?, position: Int) {
                    data?.let {
                        GetBannerUrlRequest.bannerItemClick(activity, it.id, it.title)
                    }
                }
            })
        }
    }

    // 保险服务
    fun setUserInfo() {
        // If no user info is loaded, the previous amount text stays.
        val userInfo = UserDataManager.get().userInfo
        userInfo?.let {
            binding.itemHomeHeaderMoneyTv.text = it.amt
        }
    }

    // 权限
    fun setUserPermissionInfo() {
        // Cleared first so that repeated calls don't add duplicate entries.
        permissionList.clear()
        // 过滤
        for (str in showFunList) {
            // Codes containing "local" skip the permission check; the others must pass
            // openFunIsShow. Either kind is dropped if OpenFunctionHelper.create returns null.
            if (str.contains("local")) {
                OpenFunctionHelper.create(activity, str)?.let { permissionList.add(it) }
            } else if (App.getUserPermissionInfo().openFunIsShow(str, false)) {
                // 判断有没有权限
                OpenFunctionHelper.create(activity, str)?.let { permissionList.add(it) }
            }
        }

        val columns: Int
        val width: Int
        // More than four entries switch the grid to three columns. Item width is the screen width
        // minus 12dp on each side, divided by the column count, e.g. (1080 - 72) / 4 = 252px.
        if (permissionList.size > 4) {
            columns = 3
            width = (DisplayUtil.getLcdWidth(activity) - DisplayUtil.dip2px(activity, 12F) * 2) / columns
        } else {
            columns = 4
            width = (DisplayUtil.getLcdWidth(activity) - DisplayUtil.dip2px(activity, 12F) * 2) / columns
        }
        // 添加
        binding.itemHomeFunFlowLayout.removeAllViews()
        for (i in permissionList.indices) {
            // Maps each item to its column code: the last column gets 2, the first 0 and the
            // middle ones 1. With 4 columns, items 0 to 3 get 0, 1, 1, 2; with 3 columns they get
            // 0, 1, 2.
            val index = i % columns
            val marginIndex = if (index == columns - 1) {
                2
            } else {
                if (index == 0) {
                    0
                } else {
                    1
                }
            }
            binding.itemHomeFunFlowLayout.addView(createFunctionItemView(permissionList[i], width, marginIndex))
        }

        // The header shortcuts follow permissions separately from the grid; the mall entry is tied
        // to the WSYD permission.
        binding.itemHomeHeaderInsuranceMallLl.visibility = if (App.getUserPermissionInfo().openFunIsShow("BXSC", false)) View.VISIBLE else View.GONE
        binding.itemHomeHeaderMallLl.visibility = if (App.getUserPermissionInfo().openFunIsShow("WSYD", false)) View.VISIBLE else View.GONE
    }

    fun updateSlipInfo() {
        // Does nothing if no KSLP item has been built yet, so call it after setUserPermissionInfo.
        mTpaTextView?.text = Constants.SLIP_KSLP_NAME
        binding.itemHomeHeaderAmtNameTv.text = Constants.SLIP_AMT_NAME
        binding.itemHomeHeaderClaimRecordTv.text = Constants.slipTypeFilterString(activity.getString(R.string.title_claims_history))
    }
}
