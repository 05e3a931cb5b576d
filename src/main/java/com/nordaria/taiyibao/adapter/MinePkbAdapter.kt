/*
 * Builds the list of personal-center shortcut entries for MoreFeaturesActivity, each pairing an
 * icon, a label and a ready-made Intent. On construction, initFeatures fills featureList and
 * filterByPermission then removes entries that the app-wide permission info marks hidden. The
 * RecyclerView callbacks only read featureList: its size is the item count, and each bound row
 * shows its entry's icon and label and starts that entry's intent when tapped. Nothing changes
 * featureList after the constructor finishes.
 */
package com.nordaria.taiyibao.adapter

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.App
import com.nordaria.taiyibao.model.UserPermissionInfo
import com.nordaria.taiyibao.util.SpUtil
import com.nordaria.taiyibao.view.activity.ConsumptionRecordActivity
import com.nordaria.taiyibao.personal.familly.FamilyActivity
import com.nordaria.taiyibao.view.activity.MoreFeaturesActivity
import com.nordaria.taiyibao.view.activity.MyAppointmentActivity
import com.nordaria.taiyibao.view.activity.MyHospitalAppointmentActivity
import com.nordaria.taiyibao.insure.insurance.MyInsuranceActivity
import com.nordaria.taiyibao.personal.order.MyOrderActivity
import com.nordaria.taiyibao.insure.record.MyRecordActivity
import com.nordaria.taiyibao.personal.setting.RevisePwdActivity
import com.nordaria.taiyibao.personal.setting.UserInfoActivity
import java.io.Serializable

/**
 * The context is kept as the concrete MoreFeaturesActivity so entries can build intents against it
 * and rows can be inflated with its layout inflater.
 */
class MinePkbAdapter(
        context: MoreFeaturesActivity,
        private val featureType: Int,
        private val userpermissionInfo: UserPermissionInfo) : KotlinAdapter<FeaturesAdapter.FeaturesViewHolder>(context) {
    private val activity: MoreFeaturesActivity = context
    /**
     * Read once at construction from App; filterByPermission checks entries against this object.
     */
    private val appPermissionInfo: UserPermissionInfo = App.getUserPermissionInfo()
    private val featureList = mutableListOf<UserPermissionInfo.MyInfoListBean>()

    /**
     * These properties are declared above the init block, so they are already initialized when it
     * runs; filtering must come after initFeatures or it would run on an empty list.
     */
    init {
        initFeatures()
        filterByPermission()
    }

    private fun initFeatures() {
        // Only featureType 3 yields entries; any other value leaves featureList empty, so the
        // adapter shows no rows.
        when (featureType) {
            3 -> {
                // 消费记录
                val myInfoListBean = UserPermissionInfo.MyInfoListBean().apply {
                    setFunctionName("XFJL")
                    resource = R.mipmap.icon_consumption_record
                    showName = "消费记录"
                    intent = Intent(activity, ConsumptionRecordActivity::class.java)
                }
                // The list starts empty and each add uses an index equal to the current size, so
                // these calls simply append; reordering them so that an index exceeds the size
                // would throw IndexOutOfBoundsException.
                featureList.add(0, myInfoListBean)
                // 我的保单
                val myPolicy = UserPermissionInfo.MyInfoListBean().apply {
                    setFunctionName("WDBD")
                    resource = R.mipmap.icon_my_insurance
                    showName = "我的保单"
                    intent = Intent(activity, MyInsuranceActivity::class.java)
                }
                featureList.add(1, myPolicy)
                // 密码修改
                val passwordModify = UserPermissionInfo.MyInfoListBean().apply {
                    setFunctionName("MMXG")
                    resource = R.mipmap.icon_mine_revise_password
                    showName = "密码修改"
                    intent = Intent(activity, RevisePwdActivity::class.java)
                }
                featureList.add(2, passwordModify)
                // 理赔记录
                val claimRecord = UserPermissionInfo.MyInfoListBean().apply {
                    setFunctionName("LPJL")
                    resource = R.mipmap.icon_mine_record
                    showName = "理赔记录"
                    intent = Intent(activity, MyRecordActivity::class.java)
                }
                featureList.add(3, claimRecord)
                // 我的订单
                val myOrder = UserPermissionInfo.MyInfoListBean().apply {
                    setFunctionName("WDDD")
                    resource = R.mipmap.icon_mine_my_order
                    showName = "我的订单"
                    // This entry and the last one both open MyOrderActivity and differ only in the
                    // "type" extra, which matches each entry's own function name.
                    intent = Intent(activity, MyOrderActivity::class.java).putExtra("type", "WDDD")
                }
                featureList.add(4, myOrder)
                // 家人管理
                val familyManage = UserPermissionInfo.MyInfoListBean().apply {
                    setFunctionName("JRGL")
                    resource = R.mipmap.icon_mine_my_family
                    showName = "家人管理"
                    intent = Intent(activity, FamilyActivity::class.java)
                }
                featureList.add(5, familyManage)
                // 我的预约
                val myAppointment = UserPermissionInfo.MyInfoListBean().apply {
                    setFunctionName("WDYY")
                    resource = R.mipmap.icon_mine_my_appointment
                    showName = "我的预约"
                    intent = Intent(activity, MyAppointmentActivity::class.java)
                }
                featureList.add(6, myAppointment)
                // 绿通就医订单
                val hospitalAppointment = UserPermissionInfo.MyInfoListBean().apply {
                    setFunctionName("LTDD")
                    resource = R.mipmap.icon_mine_hospital_appointment
                    showName = "就医绿通订单"
                    intent = Intent(activity, MyHospitalAppointmentActivity::class.java)
                }
                featureList.add(7, hospitalAppointment)
                // 个人资料
                val whitList = UserPermissionInfo.MyInfoListBean().apply {
                    resource = R.mipmap.icon_mine_user_info
                    showName = "个人资料"
                    val localUserInfoIntent = Intent(activity,UserInfoActivity::class.java)
                    // If the key was never stored, the default 0 is returned, which selects the
                    // user_not_invoke label.
                    val cardState = SpUtil.getParam(activity, "cardState", 0) as Int
                    var cardStatus = ""
                    // States 0, 1, 6, 8 and 9 map to labels; any other value, for example 7,
                    // leaves cardStatus as an empty string in the extra.
                    when (cardState) {
                        0 -> {
                            cardStatus = activity.getString(R.string.user_not_invoke)
                        }
                        1 -> cardStatus =  activity.getString(R.string.user_is_invoke)
                        6 -> cardStatus = "已挂失"
                        8 -> cardStatus = "已锁定"
                        9 -> cardStatus = "已作废"
                        else -> {}
                    }
                    // Both extras are set while the adapter is built, so the card status passed to
                    // UserInfoActivity is the one stored at that moment, not at tap time.
                    localUserInfoIntent.putExtra("user", App.getmUserInfo() as Serializable?)
                    localUserInfoIntent.putExtra("cardStatus",cardStatus)
                    intent = localUserInfoIntent
                }
                featureList.add(8, whitList)
                val labAppointment = UserPermissionInfo.MyInfoListBean().apply {
                    setFunctionName("WDDD_SC")
                    resource = R.mipmap.my_order_icon
                    showName = "我的订单"
                    intent = Intent(activity, MyOrderActivity::class.java).putExtra("type", "WDDD_SC")
                }
                featureList.add(9, labAppointment)
            }
            else -> {
            }
        }
    }

    /**
     * An entry is removed only when the permission list has an entry with the same function name
     * and isShow false; entries with no matching name stay visible.
     */
    private fun filterByPermission() {
        // A null permission list hides every entry, not just unmatched ones.
        if (appPermissionInfo.myInfoList == null) {
            // 暂不加载数据
            featureList.clear()
            return
        }
        // Removing through the iterator avoids the ConcurrentModificationException that removing
        // from featureList inside a for-each loop would raise.
        val iterator = featureList.iterator()
        while (iterator.hasNext()) {
            val info = iterator.next()
            // With duplicate names in myInfoList, a single hidden match is enough to remove the
            // entry, even if another match says shown.
            if (appPermissionInfo.myInfoList?.any { it.functionName == info.functionName && !it.isShow } == true) {
                iterator.remove()
            }
        }
    }

    fun getActivity(): MoreFeaturesActivity {
        return activity
    }

    override val context: Context
        get() = activity

    override fun getItemCount(): Int {
        return featureList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeaturesAdapter.FeaturesViewHolder {
        // The view holder gets itemClickListener from KotlinAdapter, but the row's root click
        // listener set in onBindViewHolder is what starts the activity.
        return FeaturesAdapter.FeaturesViewHolder(DataBindingUtil.inflate(
                activity.layoutInflater,
                R.layout.item_feature,
                parent,
                false
        ), itemClickListener)
    }

    override fun onBindViewHolder(holder: FeaturesAdapter.FeaturesViewHolder, position: Int) {
        holder.binding.iconView.setImageResource(featureList[position].resource)
        holder.binding.text = featureList[position].showName
        // Each tap starts the prebuilt intent stored on the entry at this position.
        holder.binding.root.setOnClickListener {
            activity.startActivity(featureList[position].intent)
        }
        // Applies the icon and text at once, so a recycled row does not briefly show its previous
        // entry.
        holder.binding.executePendingBindings()
    }
}
