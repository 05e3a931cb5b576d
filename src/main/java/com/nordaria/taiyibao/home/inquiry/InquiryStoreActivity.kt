/*
 * Shows a searchable, filterable list of stores for the current city, loaded ten rows per page.
 * onCreate inflates the binding, sets up the list, skeleton and popups, and then calls requestNet.
 * requestNet first reads a feature switch from getUserPermission and loads page one only when that
 * switch is on; it also fetches subway lines, districts, store types and tags, which the popups
 * later read from mStoreParams. Popup choices and searches update mStoreParams and call
 * refreshShopList, which starts again at page one; loadMore then moves mPageNo forward. A city
 * change seen in onResume or reported by LocationListener resets mStoreParams and reloads
 * everything.
 */
package com.nordaria.taiyibao.home.inquiry

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.nordaria.hhm.R
import com.nordaria.permission.PKPermission
import com.nordaria.permission.PermissionConstants
import com.nordaria.permission.listener.PermissionCallback
import com.nordaria.taiyibao.base.BaseKotlinActivity
import com.nordaria.taiyibao.comm.PKPermissionCallback
import com.nordaria.taiyibao.comm.manager.LocationManager
import com.nordaria.taiyibao.databinding.ActivityInquiryStoreBinding
import com.nordaria.taiyibao.home.city.SelectCityActivity
import com.nordaria.taiyibao.model.DistrictInfo
import com.nordaria.taiyibao.model.OptionGroup
import com.nordaria.taiyibao.model.ShopsListInfo
import com.nordaria.taiyibao.model.SubwayListInfo
import com.nordaria.taiyibao.model.UserSystemInfo
import com.nordaria.taiyibao.net.NetParams
import com.nordaria.taiyibao.net.PKSubscriber
import com.nordaria.taiyibao.net.RequestHelper
import com.nordaria.taiyibao.util.EmptyView
import com.nordaria.taiyibao.util.IntentUtil
import com.nordaria.taiyibao.util.SpUtil
import com.nordaria.taiyibao.widget.CustomDialog
import com.nordaria.utils.KeybordUtil
import com.nordaria.utils.ListUtil
import com.nordaria.utils.StringUtil
import com.nordaria.utils.ToastUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.ethanhua.skeleton.Skeleton
import com.nordaria.taiyibao.home.ad.GetAdvertiseList

/**
 * 问店
 */
class InquiryStoreActivity : BaseKotlinActivity() {
    private lateinit var binding: ActivityInquiryStoreBinding

    /**
     * Built lazily from binding, so it must not be touched before onCreate assigns binding.
     */
    private val mPopupView: InquiryPopupView by lazy { InquiryPopupView(this, binding) }
    private val mAdapter: StoreAdapter by lazy { StoreAdapter(null) }

    private val mStoreParams: StoreParams by lazy { StoreParams() }
    /**
     * One request map shared by requestNet, refreshShopList and loadMore; each of them writes the
     * page key into it before sending.
     */
    private var mParams: NetParams = NetParams()
    /**
     * The next page to request: a first page that succeeds with rows sets it to 2, and each later
     * load-more that succeeds with rows adds one.
     */
    private var mPageNo = 1

    /**
     * Set from the feature switch found in requestNet; it decides whether the list or the
     * no-permission layout is shown and whether the menu opens the map.
     */
    private var isOpen = false

    /**
     * 切换城市
     */
    fun changeCityRefresh() {
        // Reloads only when a city is already stored and the located city differs from it; an
        // empty stored city never triggers a reload.
        if (StringUtil.isNotNull(mStoreParams.cityName)
            && mStoreParams.cityName != LocationManager.get().cityName
        ) {
            mStoreParams.init()

            requestNet()
        }
    }

    /**
     * 检测定位
     */
    private fun checkLocation() {
        // The dialog appears only when location permission is missing and the user has not ticked
        // the no-reminder option stored under locationNoReminder.
        if (!LocationManager.checkLocationPermission()) {
            SpUtil.openSp(this).apply {
                if (!getBoolean("locationNoReminder", false)) {
                    CustomDialog(this@InquiryStoreActivity).setTitle("还不知道您在哪哦")
                        .setMessage("开启定位权限，为您推荐最近的门店信息")
                        .setCancelBtnStr("手动选择")
                        .setOkBtnStr("授权定位")
                        .showClose()
                        .setCancelClickListener { _, _ ->
                            startActivity(
                                Intent(
                                    this@InquiryStoreActivity,
                                    SelectCityActivity::class.java
                                )
                            )
                        }
                        .setOkClickListener { _, _ -> startLocation() }
                        .setNoReminderListener { v, type ->
                            if (v.isPressed) {
                                // The isPressed check means only a toggle made by the user is
                                // saved, not a change made from code.
                                SpUtil.setParam(this@InquiryStoreActivity, "locationNoReminder", type)
                            }
                        }.show()
                }
            }
        }
    }

    /**
     * 搜索
     */
    private fun doSearchAction() {
        // The trimmed text becomes the name filter that refreshShopList sends as
        // merchantOrShopName.
        mStoreParams.apply { searchWords = binding.etSearchStore.text.toString().trim() }

        refreshShopList()

        KeybordUtil.closeKeybord(this)

        binding.etSearchStore.clearFocus()
    }

    /**
     * 根据门店类型获取筛选标签
     */
    private fun getFiltrateByShopType(shopType: Int) {
        // Replaces mStoreParams.filtrateItems when the request succeeds, so the tag popup shows
        // the tags for the type passed in; requestNet passes 0 and selectTypeItem passes the
        // chosen type.
        RequestHelper.getRxRequest().getHealthNetTags("shopSign", shopType).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : PKSubscriber<OptionGroup>(this) {
                override fun onSuccess(optionGroup: OptionGroup?) {
                    super.onSuccess(optionGroup)

                    mStoreParams.filtrateItems = optionGroup?.optionItems
                }
            })
    }

    /**
     * 获取门店类型
     */
    private fun getStoreType() {
        // The map step runs before observeOn, so mStoreParams.storeTypes is assigned off the main
        // thread; only the adapter update runs on the main thread.
        RequestHelper.getRxRequest().getSystemInfo("4")
            .map {
                mStoreParams.storeTypes = it.optionTeamList0

                mStoreParams.storeTypes?.run {
                    // An entry with code "0" labelled 全部 goes at index 0 only when the list has
                    // items, so popup positions shift by one against the server list.
                    if (isNotEmpty()) {
                        val optionTeamListBean = UserSystemInfo.OptionTeamList0Bean().apply {
                            optionItemCode = "0"
                            optionDisplayValue = "全部"
                        }
                        add(0, optionTeamListBean)
                    }
                }

                // Maps optionItemCode to optionDisplayValue for the adapter; if two items share a
                // code, the later one wins.
                val optionStringMaps: HashMap<String, String> = HashMap()
                it.optionTeamList0?.run {
                    if (isNotEmpty()) {
                        forEach { info ->
                            optionStringMaps[info.optionItemCode] = info.optionDisplayValue
                        }
                    }
                }

                optionStringMaps
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : PKSubscriber<HashMap<String, String>>(this) {
                override fun onSuccess(optionStringMaps: HashMap<String, String>) {
                    super.onSuccess(optionStringMaps)

                    mAdapter.setStoreTypeMap(optionStringMaps)
                }
            })
    }

    /**
     * 获取地铁信息
     */
    private fun getSubwayListInfo() {
        // 线路、站点信息
        RequestHelper.getRxRequest().getSubway(mStoreParams.cityName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : PKSubscriber<SubwayListInfo>(this) {
                override fun onSuccess(subwayListInfo: SubwayListInfo?) {
                    super.onSuccess(subwayListInfo)

                    mStoreParams.subwayListInfo = subwayListInfo
                }
            })

        // 行政区
        RequestHelper.getRxRequest().getDistrictList(mStoreParams.cityName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : PKSubscriber<DistrictInfo>(this) {
                override fun onSuccess(districtInfo: DistrictInfo?) {
                    super.onSuccess(districtInfo)

                    mStoreParams.districtList = districtInfo?.districtList
                }
            })
    }

    private fun initData() {
        // Starts with the list visible and the no-permission layout hidden until requestNet learns
        // the switch state.
        binding.layoutNoPermission.root.visibility = View.GONE
        binding.llInquiry.visibility = View.VISIBLE

        mStoreParams.init()
    }

    private fun initToolbar() {
        binding.inquiryStoreToolbar.title = getString(R.string.activity_inquiry_store_title)
        // The visible title is set on the binding's own title, and the inner toolbar title is
        // blanked so the action bar does not show it twice.
        binding.inquiryStoreToolbar.toolbar.title = ""
        setSupportActionBar(binding.inquiryStoreToolbar.toolbar)
        binding.inquiryStoreToolbar.toolbar.setNavigationOnClickListener { finish() }
    }

    private fun initView() {
        // Focus goes to the list so the search box does not take focus, and open the keyboard,
        // when the screen starts.
        binding.rvStore.requestFocus()

        mAdapter.setEmptyView(EmptyView.emptyDefaultView(this))

        binding.rvStore.run {
            layoutManager = LinearLayoutManager(this@InquiryStoreActivity)
            adapter = mAdapter
        }

        // A non-null mSkeleton tells requestNet to skip the refresh spinner, since the skeleton
        // already covers the list.
        mSkeleton = Skeleton.bind(binding.rvStore)
            .adapter(mAdapter)
            .load(R.layout.item_rv_data_list_skeleton)
            .show()

        mAdapter.setOnLoadMoreListener({ loadMore() }, binding.rvStore)

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val rowsBean = adapter.getItem(position) as ShopsListInfo.RowsBean?
            if (null != rowsBean) {
                val intent = Intent(this, StoreDetailActivity::class.java)

                intent.putExtra("rowBean", rowsBean)

                startActivity(intent)
            }
        }

        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val rowsBean = adapter.getItem(position) as ShopsListInfo.RowsBean? ?: return@setOnItemChildClickListener
            // Clicks on the phone field dial the number shown in that TextView; clicks on the map
            // field open a map at the store's coordinates, labelled with shopName followed by
            // shortName.
            when (view.id) {
                R.id.tv_tel -> { onTelClick((view as TextView).text.toString()) }
                R.id.tv_map_share -> {
                    IntentUtil.intentToMap(this, rowsBean.latitude, rowsBean.longitude, rowsBean.shopName + rowsBean.shortName, "")
                }
            }
        }

        binding.srlRefresh.setColorSchemeResources(R.color.colorPrimaryDark)
        // A pull to refresh runs the full requestNet, including the feature check and the filter
        // lookups, not just refreshShopList.
        binding.srlRefresh.setOnRefreshListener { requestNet() }

        // Returning true takes every editor action; only IME_ACTION_DONE starts a search.
        binding.etSearchStore.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                doSearchAction()
            }

            true
        }

        binding.tvSearchStore.setOnClickListener {
            // 搜索
            doSearchAction()
        }

        // 选择相关门店相关
        mPopupView.setTypeItemClickListener { position -> selectTypeItem(position) }

        // 选择地址
        binding.rlLocation.setOnClickListener {
            // The popups do not open while a refresh is running, so filters cannot change while a
            // page-one request is in flight.
            if (!binding.srlRefresh.isRefreshing) {
                mPopupView.showLocationPopup(this@InquiryStoreActivity, mStoreParams.cityName, mStoreParams.subwayListInfo?.lineWithStationList,
                    mStoreParams.districtList, { integer, _ -> selectDistrictItem(integer) }) { selectStationItem(it) }
            }
        }

        // 选择门店类型
        binding.rlType.setOnClickListener {
            if (!binding.srlRefresh.isRefreshing) { mPopupView.showTypePopup(mStoreParams.storeTypeStrings) }
        }

        // 选择门店标签（筛选）
        binding.rlFilter.setOnClickListener {
            if (!binding.srlRefresh.isRefreshing) { mPopupView.showTagPopup(this@InquiryStoreActivity, mStoreParams.filtrateItems) { selectTagEvent(it) } }
        }
    }

    private fun loadMore() {
        // Skipped during a refresh, so a load-more response cannot be appended after a new first
        // page has replaced the list.
        if (binding.srlRefresh.isRefreshing) { return }

        mParams.set("page", mPageNo)

        RequestHelper.getRxRequest().getShopList(mParams.data).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : PKSubscriber<ShopsListInfo>(this) {
                override fun onSuccess(entity: ShopsListInfo) {
                    super.onSuccess(entity)

                    if (entity.rows.isNullOrEmpty()) {
                        mAdapter.loadMoreEnd()
                    } else {
                        mAdapter.addData(entity.rows)

                        // Goes up only on success with rows; after a failure or an empty page the
                        // same page number is sent again.
                        mPageNo ++

                        if (entity.rows.size < 10) {
                            mAdapter.loadMoreEnd()
                        } else {
                            mAdapter.loadMoreComplete()
                        }
                    }
                }

                override fun onError(ex: Throwable) {
                    super.onError(ex)

                    mAdapter.loadMoreFail()
                }
            })
    }

    private fun onTelClick(tel: String?) {
        // Empty or null numbers are ignored, so no dial intent starts.
        if (tel.isNullOrEmpty()) {
            return
        }

        IntentUtil.intentToTel(this, tel, getString(R.string.tel_message_call))
    }

    /**
     * 刷新列表
     */
    private fun refreshShopList() {
        // Shows the spinner itself, because this path can run after the skeleton has been hidden.
        binding.srlRefresh.isRefreshing = true

        mPageNo = 1

        // Only the page and filter keys are set here; orderBy, rows and cityId come from the
        // earlier requestNet call on the same mParams.
        mParams.set("page", 1)
            .setNotNull("merchantOrShopName", mStoreParams.searchWords)
            .setNotNull("districtId", mStoreParams.nowDistrictId)
            .setNotNull("shopTypeId", mStoreParams.nowShopType)
            .setNotNull("shopSign", mStoreParams.shopSign)

        mStoreParams.locationInfo?.run {
            // Coordinates are sent only when both are non-zero; a value of 0.0 in either one
            // leaves distance data out of the request.
            if (latitude != 0.0 && longitude != 0.0) {
                mParams.setNotNull("longitude", longitude)
                    .setNotNull("latitude", latitude)
            }
        }

        RequestHelper.getRxRequest().getShopList(mParams.data).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : PKSubscriber<ShopsListInfo>(this@InquiryStoreActivity) {
                override fun onSuccess(entity: ShopsListInfo) {
                    super.onSuccess(entity)

                    binding.srlRefresh.isRefreshing = false

                    if (entity.rows.isNullOrEmpty()) {
                        // Passing null clears the list, so the adapter's empty view shows.
                        mAdapter.setNewData(null)
                    } else {
                        // mPageNo is already 1 here, so a non-empty result sets it to 2 for the
                        // first loadMore.
                        mAdapter.setNewData(entity.rows)

                        mPageNo ++

                        if (entity.rows.size < 10) {
                            mAdapter.loadMoreEnd()
                        }
                    }

                }

                override fun onError(ex: Throwable) {
                    super.onError(ex)

                    binding.srlRefresh.isRefreshing = false
                }
            })
    }

    private fun requestNet() {
        // With the skeleton showing, the spinner stays off; after the skeleton is gone, a pull
        // refresh keeps the spinner on until the response arrives.
        if (null == mSkeleton) {
            binding.srlRefresh.isRefreshing = true
        }

        mPageNo = 1

        // Also fixes distance ordering and a page size of 10, which is why fewer than 10 rows is
        // treated as the last page.
        mParams.setNotNull("orderBy", "distance")
            .setNotNull("rows", "10")
            .setNotNull("page", mPageNo)
            .setNotNull("cityId", mStoreParams.cityName)
            .setNotNull("districtId", mStoreParams.nowDistrictId)
            .setNotNull("shopTypeId", mStoreParams.nowShopType)
            .setNotNull("merchantOrShopName", mStoreParams.searchWords)
            .setNotNull("shopSign", mStoreParams.shopSign)

        mStoreParams.locationInfo?.run {
            if (latitude != 0.0 && longitude != 0.0) {
                mParams.setNotNull("longitude", longitude)
                    .setNotNull("latitude", latitude)
            }
        }

        RequestHelper.getRxRequest().getUserPermission()
            .flatMap { openListBeans ->
                openListBeans.openList?.run {
                    // isOpen keeps its earlier value when no entry matches or the list is null or
                    // empty, so on the first load it stays false.
                    if (isNotEmpty()) {
                        // 取第一个匹配的功能开关
                        for (bean in this) {
                            if (bean.functionName == "WDCX") {
                                isOpen = bean.isOpen
                                break
                            }
                        }
                    }
                }

                if (isOpen) {
                    RequestHelper.getRxRequest().getShopList(mParams.data)
                } else {
                    // With the feature off, an empty result is sent downstream so the subscriber
                    // still hides the skeleton and shows the no-permission layout.
                    Observable.just(ShopsListInfo())
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : PKSubscriber<ShopsListInfo>(this@InquiryStoreActivity) {
                override fun onSuccess(entity: ShopsListInfo) {
                    super.onSuccess(entity)

                    hideSkeleton()

                    binding.srlRefresh.isRefreshing = false

                    if (isOpen) {
                        binding.layoutNoPermission.root.visibility = View.GONE
                        binding.llInquiry.visibility = View.VISIBLE

                        if (entity.rows.isNullOrEmpty()) {
                            mAdapter.setNewData(null)
                        } else {
                            // Popup state is reset only when stores come back; an empty result
                            // leaves the earlier popup selections in place.
                            mPopupView.resetPopupWindow()

                            mAdapter.setNewData(entity.rows)

                            mPageNo ++

                            if (entity.rows.size < 10) {
                                mAdapter.loadMoreEnd()
                            }
                        }
                    } else {
                        // The list layout is not hidden here; the no-permission layout is only
                        // made visible and given its warning text.
                        binding.layoutNoPermission.root.visibility = View.VISIBLE
                        binding.layoutNoPermission.tvDescribe.text = getString(R.string.activity_inquiry_store_is_open_warning)
                    }
                }

                override fun onError(ex: Throwable) {
                    super.onError(ex)

                    hideSkeleton()

                    binding.srlRefresh.isRefreshing = false

                    // Load-more is marked as failed on any error, including a failed feature
                    // check.
                    mAdapter.loadMoreFail()
                }
            })

        // 地铁行政区
        getSubwayListInfo()
        // 门店类型
        getStoreType()
        // 筛选标签
        getFiltrateByShopType(0)
    }

    /**
     * 选择行政区
     */
    private fun selectDistrictItem(position: Int) {
        // mStoreParams records the chosen district, and the list reloads from page one.
        mStoreParams.selectByDistrict(position)

        refreshShopList()
    }

    /**
     * 选择站点
     */
    private fun selectStationItem(station: SubwayListInfo.LineWithStationListBean.StationsBean) {
        mStoreParams.selectByStation(station)

        refreshShopList()
    }

    /**
     * 选择标签
     */
    private fun selectTagEvent(selectIds: List<Int>) {
        // Choosing tags clears the search box text, then reloads the list with the new tag filter.
        mStoreParams.selectByFiltrate(selectIds)

        binding.etSearchStore.setText("")

        refreshShopList()
    }

    /**
     * 选择类型
     */
    private fun selectTypeItem(position: Int) {
        // Returns early when store types have not loaded yet, so the index into storeTypes below
        // is not reached with an empty list.
        if (ListUtil.isEmpty(mStoreParams.storeTypes)) {
            return
        }

        mStoreParams.selectByStoreType(position)

        binding.etSearchStore.setText("")
        binding.tvType.text = mStoreParams.storeTypes!![position].optionDisplayValue
        mPopupView.resetTagPopupWindow()
        // Tags are loaded again for the new type, so the tag popup that was just reset shows tags
        // for that type.
        getFiltrateByShopType(mStoreParams.nowShopType)

        refreshShopList()
    }

    /**
     * 权限
     */
    private fun startLocation() {
        // A denial does nothing here; a grant starts location updates that reach changeCityRefresh
        // through LocationListener.
        PKPermission.with(this).permission(*PermissionConstants.GROUP_LOCATION).callback(object : PermissionCallback {
            override fun onDenied(permanent: MutableList<String>?, denied: MutableList<String>?) { }

            override fun onGranted(permissions: MutableList<String>?) {
                LocationManager.get().startLocation(LocationListener(this@InquiryStoreActivity))
            }
        }).request()
    }

    /**
     * 跳转门店地图页面
     */
    private fun startMapActivity() {
        val intent = Intent(this@InquiryStoreActivity, StoreMapActivity::class.java)

        // The map screen gets the city stored in mStoreParams under the key cityId.
        intent.putExtra("cityId", mStoreParams.cityName)

        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityInquiryStoreBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Asks for the pop-up advert window for this screen before the page loads.
        GetAdvertiseList.requestAppWindow(this, GetAdvertiseList.WINDOW_WDCX)

        // initView must run before requestNet so mSkeleton is set and the skeleton replaces the
        // spinner on first load.
        initData()

        initView()

        requestNet()

        initToolbar()

        // Runs last, so the permission dialog appears over a screen that is already loading.
        checkLocation()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_toolbar_inquiry, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Until the feature switch is on, every menu item falls through to the default handling
        // and the map does not open.
        if (!isOpen) {
            return super.onOptionsItemSelected(item)
        }

        // The map SDK is set up just before the map screen opens, either at once when permission
        // is held or after it is granted.
        if (LocationManager.checkLocationPermission()) {
            LocationManager.initBaiduMapSdk()  // 初始化地图信息

            startMapActivity()
        } else {
            // 位置信息权限请求
            PKPermission.with(this)
                .permission(*PermissionConstants.GROUP_LOCATION)
                .callback(object : PKPermissionCallback(this@InquiryStoreActivity){
                    override fun onDenied(permanent: MutableList<String>?, denied: MutableList<String>?) {
                        ToastUtil.show("[位置信息]权限被拒绝，无法使用该服务，请授权后使用！")
                    }

                    override fun onGranted(permissions: MutableList<String>?) {
                        LocationManager.initBaiduMapSdk()  // 初始化地图信息
                        startMapActivity()
                    }
                }).request()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every return to the screen, so a city picked on another screen reloads the list
        // here.
        changeCityRefresh()
    }

}
