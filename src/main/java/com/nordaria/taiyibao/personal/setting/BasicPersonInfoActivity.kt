/*
 * Shows the user's basic personal details as a plain list of labelled lines. onCreate sets up the
 * action bar and the RecyclerView, then starts the info request. Only the success callback fills
 * the adapter, so the list stays empty until the reply arrives.
 */
package com.nordaria.taiyibao.personal.setting

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.base.BaseKotlinBindingActivity
import com.nordaria.taiyibao.databinding.ActivityBasicPersonInfoBinding
import com.nordaria.taiyibao.net.listener.SimplifyRequestListener
import com.nordaria.taiyibao.widget.CustomActionBarUtil

/**
 * 基础信息收集：每项基本信息是否已收集及其内容
 */
class BasicPersonInfoActivity : BaseKotlinBindingActivity<ActivityBasicPersonInfoBinding>(ActivityBasicPersonInfoBinding::inflate) {

    /**
     * Each row is one ready-made "label：value" string, and the adapter does no formatting of its
     * own.
     */
    private val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_basic_person) {
        override fun convert(helper: BaseViewHolder, item: String) {
            helper.setText(R.id.item_basic_person_name_tv, item)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CustomActionBarUtil.wrapCustomPKActionBarLeft(this, "基础信息") { finish() }
        // Without a layout manager the RecyclerView lays out no rows.
        vBinding.basicPersonRv.layoutManager = LinearLayoutManager(this)
        vBinding.basicPersonRv.adapter = adapter
        GetUserBaseInfoRequest().loading(this).schedule(object : SimplifyRequestListener<UserBaseInfo> {
            override fun onSuccess(info: UserBaseInfo?) {
                // A null reply falls back to an empty UserBaseInfo, so all eight labels still
                // appear.
                val data = info ?: UserBaseInfo()
                // setNewData replaces the whole list, and the order here is the row order on
                // screen.
                adapter.setNewData(listOf("姓名：" + data.userNameDesc, "证件号码：" + data.certIdDesc,
                        "证件有效期：" + data.certDateDesc, "民族：" + data.nationDesc, "户籍：" + data.householdDesc,
                        "地址：" + data.addressDesc, "职业：" + data.occupationDesc, "常用手机号码：" + data.telephoneDesc))
            }

            // The request shows its own error toast; the list stays empty.
            override fun onFailed(t: Throwable) {
            }
        })
    }
}
