/*
 * Shows and changes message settings in three parts. The system row reflects whether notifications
 * are enabled, the app main switch is stored locally under msgMainSwitch, and the record checkbox
 * mirrors a server flag. The record flag can only change on the server while the main switch is
 * on.
 */
package com.nordaria.taiyibao.personal.setting

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.nordaria.hhm.R
import com.nordaria.permission.PKPermission
import com.nordaria.permission.PermissionUtils
import com.nordaria.taiyibao.App
import com.nordaria.taiyibao.base.BaseKotlinActivity
import com.nordaria.taiyibao.base.PageController
import com.nordaria.taiyibao.model.ErrorResponse
import com.nordaria.taiyibao.net.PKDataSubscriber
import com.nordaria.taiyibao.net.PKSubscriber
import com.nordaria.taiyibao.net.RequestHelper
import com.nordaria.taiyibao.util.DialogUtil
import com.nordaria.taiyibao.util.SpUtil
import com.nordaria.taiyibao.widget.CommonDialog

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MessageSettingActivity : BaseKotlinActivity(), View.OnClickListener {

    /**
     * Reused request body that is cleared and refilled on each updateMsgSate call. messageActivity
     * is always sent as 0.
     */
    private val params = mutableMapOf<String, Int>()
    private val msgSettingSysSwitch by lazy {
        findViewById<TextView>(R.id.msg_setting_sys_switch)
    }
    private val msgSettingAppCb by lazy {
        findViewById<CheckBox>(R.id.msg_setting_app_cb)
    }
    private val msgSettingRecordCb by lazy {
        findViewById<CheckBox>(R.id.msg_setting_record_cb)
    }
    /**
     * Cached by initSysNotifyView on each resume. showCloseTip reads it to decide whether to warn
     * before opening the notification page.
     */
    private var notifyEnable: Boolean = false

    override fun initViewModel(): PageController? {
        return null
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.msg_setting_sys_layout -> showCloseTip()
        }
    }

    private fun initSysNotifyView() {
        notifyEnable = PermissionUtils.isNotificationEnable(this)
        if (notifyEnable) {
            msgSettingSysSwitch.text = "已开启，去设置"
            App.initGetui()
        } else {
            msgSettingSysSwitch.text = "已关闭，去设置"
        }
    }

    /**
     * Loads the server message state under a progress dialog, which both the error path and the
     * result path dismiss.
     */
    private fun request() {
        showProgressDialog(null)
        RequestHelper.getRxRequest().messageState
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : PKDataSubscriber<MessageStateBean>(this) {
                    override fun onError(t: Throwable) {
                        super.onError(t)
                        dismissProgressDialog()
                    }
                    override fun onNexted(t: MessageStateBean?) {
                        super.onNexted(t)
                        // A null body is skipped. The record box is set first so that
                        // controlMainSwitch(false) sees the server value: with the server flag
                        // true and the main switch off, a request turns the flag off.
                        t?.run {
                            msgSettingRecordCb.isChecked = isTpaEnable
                            if (!msgSettingAppCb.isChecked) {
                                controlMainSwitch(false)
                            }
                        }
                        dismissProgressDialog()
                    }
                })
    }

    /**
     * Persists the switch with commit, which writes synchronously. Turning it on only calls
     * App.initGetui; turning it off also switches the server flag off.
     */
    private fun controlMainSwitch(checked: Boolean) {
        SpUtil.openSpEditor(this).putBoolean("msgMainSwitch", checked).commit()
        if (checked) {
            App.initGetui()
        } else {
            // When the record box is already unchecked there is nothing to turn off, so no request
            // is sent.
            if (!msgSettingRecordCb.isChecked) return
            updateMsgSate(false)
        }
    }

    private fun showCloseTip() {
        if (notifyEnable) {
            DialogUtil.showDoubleCustomDialog(this, "", "关闭消息通知后，可能会错失重要消息哦", "取消", "关闭", object : CommonDialog.DialogClickListener {
                override fun onNegtiveClick() {
                }
                override fun onPositiveClick() {
                    PKPermission.startNotificationPage(this@MessageSettingActivity, 1)
                }
            })
        } else {
            PKPermission.startNotificationPage(this, 1)
        }
    }

    /**
     * Sends the new flag as 1 or 0. The checkbox is then set to newState on success and back to
     * its opposite on error.
     */
    private fun updateMsgSate(newState: Boolean) {
        params.clear()
        params["messageActivity"] = 0
        params["messageTpa"] = if (newState) 1 else 0
        RequestHelper.getRxRequest().switchMessageState(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : PKSubscriber<ErrorResponse>(this) {
                    override fun onError(ex: Throwable) {
                        super.onError(ex)
                        msgSettingRecordCb.isChecked = !newState
                    }

                    override fun onSuccess(response: ErrorResponse?) {
                        super.onSuccess(response)
                        msgSettingRecordCb.isChecked = newState
                        if (newState) {
                            App.initGetui()
                        }
                    }
                }.loading(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message_setting)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = ""
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { finish() }
        findViewById<TextView>(R.id.toolbar_title).text = "消息设置"
        // Restored before the listener below is attached, so this assignment does not call
        // controlMainSwitch.
        val isChecked = SpUtil.getParam(this, "msgMainSwitch", false) as Boolean
        msgSettingAppCb.isChecked = isChecked

        request()

        // isPressed separates user taps from the isChecked changes made in code by request and
        // updateMsgSate.
        msgSettingAppCb.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                controlMainSwitch(isChecked)
            }
        }

        msgSettingRecordCb.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                // While the main switch is off, the tap is undone locally and nothing is sent.
                if (msgSettingAppCb.isChecked) {
                    updateMsgSate(isChecked)
                } else {
                    msgSettingRecordCb.isChecked = !isChecked
                }
            }
        }
        findViewById<LinearLayout>(R.id.msg_setting_sys_layout).setOnClickListener(this)
    }

    /**
     * Refreshed on every resume so that returning from the system notification page shows the
     * current state.
     */
    override fun onResume() {
        super.onResume()
        initSysNotifyView()
    }

}
