/*
 * Builds a fixed catalogue of feature shortcuts for the more-features screen and shows each one as
 * an icon-and-label cell that starts a preset Intent when tapped. The constructor's featureType
 * chooses which catalogue is built. Entries that the server's UserPermissionInfo.openList marks as
 * not shown are then dropped. Both steps run once in init, in that order, so the list is final
 * before RecyclerView first asks for a count. onCreateViewHolder always inflates item_feature into
 * a FeaturesViewHolder, and onBindViewHolder casts back to that type before filling the cell from
 * permissionList.
 */
package com.nordaria.taiyibao.adapter

import android.content.Intent
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.databinding.ItemFeatureBinding
import app.event.OnItemClickListener
import com.nordaria.taiyibao.model.UserPermissionInfo
import com.nordaria.taiyibao.model.UserPermissionInfo.OpenListBean
import com.nordaria.taiyibao.net.RequestHelper
import com.nordaria.taiyibao.net.RequestService
import com.nordaria.taiyibao.util.SpUtil
import com.nordaria.taiyibao.view.activity.AppointmentActivity
import com.nordaria.taiyibao.view.activity.AppointmentHospitalActivity
import com.nordaria.taiyibao.view.activity.CallDoctorActivity
import com.nordaria.taiyibao.view.activity.DentistAppointmentActivity
import com.nordaria.taiyibao.view.activity.FastRecordActivity
import com.nordaria.taiyibao.view.activity.GreenPassageActivity
import com.nordaria.taiyibao.home.inquiry.InquiryStoreActivity
import com.nordaria.taiyibao.mall.InsuranceMallActivity
import com.nordaria.taiyibao.view.activity.MoreFeaturesActivity
import com.nordaria.taiyibao.view.activity.OverseasActivity
import com.nordaria.taiyibao.view.activity.OverseasPurchasingMedicineActivity
import com.nordaria.taiyibao.pay.PayCodeActivity
import com.nordaria.taiyibao.view.activity.ServiceHotlineActivity
import com.nordaria.taiyibao.view.activity.WeatherActivity
import com.nordaria.taiyibao.viewModel.activityViewModel.BusinessOnlineActivity

/**
 * featureType 1 yields five entries and 2 yields eleven. Any other value leaves permissionList
 * empty, so getItemCount returns 0 and the grid shows no cells.
 */
class FeaturesAdapter(private val activity: MoreFeaturesActivity, private val featureType: Int, private val userPermissionInfo: UserPermissionInfo) : KotlinAdapter<RecyclerView.ViewHolder>(activity) {
    /**
     * Holds the visible entries in display order. It is filled only during init and is never
     * changed afterwards, so a position bound earlier still points at the same entry when its cell
     * is tapped.
     */
    private val permissionList: MutableList<UserPermissionInfo.OpenListBean> = ArrayList<OpenListBean>()
    private val requestService: RequestService = RequestHelper.getRxRequest(activity)
    private var loaded = true 
    
    /**
     * Removal must come after building, because removeHiddenFeatures only filters what
     * buildFeatureList has already added.
     */
    init {
        buildFeatureList()
        removeHiddenFeatures()
    }
    
    private fun buildFeatureList() {
        when (featureType) {
            // Each add(index, …) uses the next free index, so the result is the same as appending.
            // An index past the current size would throw IndexOutOfBoundsException, so inserting
            // or reordering an entry means renumbering every entry after it.
            1 -> {
                val wsyd = OpenListBean()
                wsyd.functionName = "WSYD"
                wsyd.resource = R.mipmap.online_pharmacie
                wsyd.showName = "网上药店"
                // BusinessOnlineActivity is also opened by WSYD_SC below. The "type" extra repeats
                // the functionName and is the only difference between the two launches.
                val toWSYD = Intent(activity, BusinessOnlineActivity::class.java)
                toWSYD.putExtra("type", "WSYD")
                wsyd.intent = toWSYD
                permissionList.add(0, wsyd)
                val kslp = OpenListBean()
                kslp.functionName = "KSLP"
                kslp.resource = R.mipmap.quick_adjustments
                kslp.showName = "快速理赔"
                kslp.intent = Intent(activity, FastRecordActivity::class.java)
                permissionList.add(1, kslp)
                val wdcx = OpenListBean()
                wdcx.functionName = "WDCX"
                wdcx.resource = R.mipmap.network_query
                wdcx.intent = Intent(activity, InquiryStoreActivity::class.java)
                wdcx.showName = "网点查询"
                permissionList.add(2, wdcx)
    
                // Shares its label with WSYD but has its own functionName, icon and extra, so the
                // server can show or hide the two independently.
                val more = OpenListBean()
                more.functionName = "WSYD_SC"
                more.resource = R.mipmap.online_drugstore_3
                more.showName = "网上药店"
                val toMore = Intent(activity, BusinessOnlineActivity::class.java)
                toMore.putExtra("type", "WSYD_SC")
                more.intent = toMore
                permissionList.add(3, more)
                val smzf = OpenListBean()
                smzf.functionName = "SMZF"
                smzf.resource = R.mipmap.scan_the_code_and_pay
                smzf.intent = Intent(activity, PayCodeActivity::class.java)
                smzf.showName = "扫码直付"
                permissionList.add(4, smzf)
            }
            2 -> {
                val lstd = OpenListBean()
                lstd.functionName = "LSTD"
                lstd.resource = R.mipmap.green_channel
                lstd.showName = "就医绿通"
                lstd.intent = Intent(activity, AppointmentHospitalActivity::class.java)
                permissionList.add(0, lstd)
                val bxsc = OpenListBean()
                bxsc.functionName = "BXSC"
                bxsc.resource = R.mipmap.insurance_mall
                bxsc.showName = "保险商城"
                bxsc.intent = Intent(activity, InsuranceMallActivity::class.java)
                permissionList.add(1, bxsc)
                val zyyy = OpenListBean()
                zyyy.functionName = "ZYYY"
                zyyy.resource = R.mipmap.appointment_chinese
                zyyy.showName = "中医预约"
                // ZYYY and CKYY both open DentistAppointmentActivity and differ only in the "type"
                // extra: "6" here and "3" below.
                val chineseTo = Intent(activity, DentistAppointmentActivity::class.java)
                chineseTo.putExtra( "type","6")
                zyyy.intent = chineseTo
                permissionList.add(2, zyyy)
                val hwyl = OpenListBean()
                hwyl.functionName = "HWYL"
                hwyl.resource = R.mipmap.icon_home_overseas
                hwyl.showName = "海外医疗"
                hwyl.intent = Intent(activity, OverseasActivity::class.java)
                permissionList.add(3, hwyl)
                val ckyy = OpenListBean()
                ckyy.functionName = "CKYY"
                ckyy.resource = R.mipmap.dental_appointment
                ckyy.showName = "齿科预约"
                val dentistAppointmentIntent = Intent(activity, DentistAppointmentActivity::class.java)
                dentistAppointmentIntent.putExtra( "type","3")
                ckyy.intent = dentistAppointmentIntent
                permissionList.add(4, ckyy)
                val tjyy = OpenListBean()
                tjyy.functionName = "TJYY"
                tjyy.resource = R.mipmap.a_medical_appointment
                tjyy.showName = "体检预约"
                tjyy.intent = Intent(activity, AppointmentActivity::class.java)
                permissionList.add(5, tjyy)
                val tqyb = OpenListBean()
                tqyb.functionName = "TQYB"
                tqyb.resource = R.mipmap.weather_report
                tqyb.showName = "天气预报"
                tqyb.intent = Intent(activity, WeatherActivity::class.java)
                permissionList.add(6, tqyb)
                val fwrx = OpenListBean()
                fwrx.functionName = "FWRX"
                fwrx.resource = R.mipmap.hotline
                fwrx.showName = "服务热线"
                fwrx.intent = Intent(activity, ServiceHotlineActivity::class.java)
                permissionList.add(7, fwrx)
                // Has the same label as LSTD but opens GreenPassageActivity instead, and it is
                // toggled by its own functionName.
                val greenPath = OpenListBean()
                greenPath.functionName = "LSTD_SC"
                greenPath.resource = R.mipmap.green_passage_3
                greenPath.showName = "就医绿通"
                greenPath.intent = Intent(activity, GreenPassageActivity::class.java)
                permissionList.add(8, greenPath)
    
                val dhys = OpenListBean()
                dhys.functionName = "DHYS"
                dhys.resource = R.mipmap.phone_doctor_3
                dhys.showName = "电话医生"
                dhys.intent = Intent(activity, CallDoctorActivity::class.java)
                permissionList.add(9, dhys)
    
                val hwgy = OpenListBean()
                hwgy.functionName = "HWGY"
                hwgy.resource = R.mipmap.opm_icon
                hwgy.showName = "海外购药"
                val intent = Intent(activity, OverseasPurchasingMedicineActivity::class.java)
                intent.putExtra( "name","海外购药")
                // The URL is read from SpUtil once, when the adapter is built, with "" as the
                // default. A value saved later does not reach this Intent until a new adapter is
                // created.
                intent.putExtra( "Url", SpUtil.getParam(activity, "OPM_Url","").toString())
                hwgy.intent = intent
                permissionList.add(10, hwgy)
            }
        }
    }
    
    /**
     * Keeps an entry unless openList holds an item with the same functionName whose isShow is
     * false. Entries missing from openList, or a null openList, leave the built list unchanged.
     * Example: with featureType 1 and openList marking KSLP hidden, the five entries become WSYD,
     * WDCX, WSYD_SC and SMZF, and the grid shows four cells.
     */
    private fun removeHiddenFeatures() {
        // Removing through the iterator avoids the ConcurrentModificationException that removing
        // from the list mid-loop would raise.
        val it = permissionList.iterator()
        while (it.hasNext()) {
            val bean = it.next()
            val openList = userPermissionInfo.openList
            if (openList != null) {
                for (openBean in openList) {
                    if ((openBean.functionName == bean.functionName) && !openBean.isShow) {
                        it.remove()
                    }
                }
            }
        }
    }
    
    class FeaturesViewHolder(binding: ItemFeatureBinding, itemClickListener: OnItemClickListener?) : PKRecyclerViewHolder<ItemFeatureBinding>(binding, itemClickListener)
    
    /**
     * Returns the activity as the adapter's context, so the class works with the concrete
     * MoreFeaturesActivity type.
     */
    override val context: MoreFeaturesActivity get() = activity
    
    override fun getItemCount(): Int = permissionList.size
    
    fun inflateViewHolder(parent: ViewGroup, viewType: Int): FeaturesViewHolder = FeaturesViewHolder(
            DataBindingUtil.inflate(
                    activity.layoutInflater, R.layout.item_feature, parent, false
            ),
            itemClickListener
    )
    
    /**
     * The click lambda looks up permissionList[position] at tap time and starts that entry's
     * stored Intent. The same Intent object is reused for every tap.
     */
    fun bindFeature(holder: FeaturesViewHolder, position: Int) {
        holder.binding.iconView.setImageResource(permissionList[position].resource)
        holder.binding.text = permissionList[position].showName
        holder.binding.root.setOnClickListener { activity.startActivity(permissionList[position].intent) }
        holder.binding.executePendingBindings()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns a FeaturesViewHolder.
        bindFeature(holder as FeaturesViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = inflateViewHolder(parent, viewType)
}
