/*
 * Collects a name, certificate type, certificate number and phone number, and checks them in order
 * when submit is tapped. A toast names the first field that fails. onCreate sets an action bar
 * whose back action finishes the activity, then initView wires the click listeners.
 */
package com.nordaria.taiyibao.home.realname

import android.os.Bundle
import android.view.View
import com.nordaria.pickerview.view.OptionsPickerView
import com.nordaria.taiyibao.base.BaseKotlinBindingActivity
import com.nordaria.taiyibao.databinding.ActivityRealnameInfoBinding
import com.nordaria.taiyibao.model.OptionTeamBean
import com.nordaria.taiyibao.widget.CustomActionBarUtil
import com.nordaria.utils.IDCardUtil
import com.nordaria.utils.NoDoubleClickListener
import com.nordaria.utils.PatternUtil
import com.nordaria.utils.ToastUtil

/**
 * des:补充实名信息
 *
 */
class RealNameInfoActivity: BaseKotlinBindingActivity<ActivityRealnameInfoBinding>(ActivityRealnameInfoBinding::inflate) {

    /**
     * 证件类型
     */
    private var mCertTypePicker: OptionsPickerView<OptionTeamBean>? = null

    private fun initView() {
        vBinding.realUserCertType.setOnClickListener {
            mCertTypePicker?.let {
            }
        }

        vBinding.realnameSubmit.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                submit()
            }
        })
    }
    
    /**
     * Checks run in a fixed order and stop at the first failure, so one tap shows at most one
     * toast. The text fields are trimmed, but the certificate type text is not.
     */
    private fun submit() {
        val name = vBinding.realUserNameEt.text.toString().trim()
        if (name.isEmpty()) {
            ToastUtil.show("请填写姓名")
            return
        }
        // Length is counted after trimming, so a 20-character name passes and a 21-character name
        // is rejected.
        if (name.length > 20) {
            ToastUtil.show("姓名最长20个字")
            return
        }
        val certType = vBinding.realUserCertType.text.toString()
        if (certType.isEmpty()) {
            ToastUtil.show("请选择证件类型")
            return
        }
        val certNo = vBinding.realCertNoEt.text.toString().trim()
        if (certNo.isEmpty()) {
            ToastUtil.show("请填写证件号")
            return
        }
        // The ID-card format check runs only when the selected type text is exactly 身份证. Other
        // certificate types only need a non-empty number.
        if ("身份证" == certType && !IDCardUtil.isIdCardSimple(certNo)) {
            ToastUtil.show("请填写正确的证件号")
            return
        }
        val phone = vBinding.realPhoneEt.text.toString().trim()
        if (phone.isEmpty()) {
            ToastUtil.show("请填写手机号")
            return
        }
        if (!PatternUtil.isMobile(phone)) {
            ToastUtil.show("请填写正确的手机号")
            return
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        CustomActionBarUtil.wrapCustomPKActionBarLeft(this, "补充实名信息") {
            finish()
        }

        initView()
    }
}
