/*
 * Lists the permission groups the app uses and marks which are granted. getData builds the four
 * entries once in onCreate. onResume re-checks every entry's permissions and pushes the list to
 * PermissionAuthorAdapter, so the status updates after returning from the system settings page.
 */
package com.nordaria.taiyibao.personal.setting

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.nordaria.hhm.R
import com.nordaria.permission.PKPermission
import com.nordaria.permission.PermissionUtils
import com.nordaria.taiyibao.base.BaseKotlinActivity

class SystemPermissionSettingActivity : BaseKotlinActivity(), View.OnClickListener {

    private val mList = mutableListOf<PermissionBean>()
    private val mAdapter by lazy {
        PermissionAuthorAdapter()
    }

    /**
     * Appends to mList without clearing, so it relies on being called only once, from onCreate.
     * Location and storage each group two permissions.
     */
    private fun getData() {
        mList.apply {
            add(PermissionBean("位置信息",
                    "根据位置信息查看附近的可用门店",
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
            add(PermissionBean("相机权限",
                    "进行拍照、录视频及扫码，用于账户激活、拍照理赔、视频问诊、扫一扫及更换头像",
                    Manifest.permission.CAMERA))
            add(PermissionBean("麦克风",
                    "进行有声视频录制或在线视频，用于在线视频问诊",
                    Manifest.permission.RECORD_AUDIO))
            add(PermissionBean("存储",
                    "写入和读取图片",
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_system_permission_setting)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = ""
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { finish() }
        findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.system_permission_title)
        getData()
        initView()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back_btn -> finish()
        }
    }

    /**
     * Recomputes each entry from all of its permissions on every resume, then hands the same list
     * back to the adapter to redraw.
     */
    override fun onResume() {
        super.onResume()
        mList.forEach {
            it.authorStatus = PermissionUtils.isGrantedPermissions(*it.permission)
        }
        mAdapter.setNewData(mList)
    }

    private fun initView() {
        val permissionRv = findViewById<RecyclerView>(R.id.authorization_rv)
        permissionRv.layoutManager = LinearLayoutManager(this)
        permissionRv.adapter = mAdapter

        // Any row opens the same system settings page; the tapped item and position are ignored.
        mAdapter.setOnItemClickListener { _, _, _ ->
            PKPermission.startSettingPage(this, 1)
        }
    }


}
