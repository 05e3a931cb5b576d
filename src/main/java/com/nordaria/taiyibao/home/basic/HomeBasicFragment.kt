/*
 * Builds the basic home screen's row of function entries after a password-free login with
 * AppConfig's tourist card number and password. The chain runs login, then the user-permission
 * request, then filter. filter adds one item for each code in showFunList that the permission
 * answer allows, in that list's order. A progress dialog covers the whole chain. It is dismissed
 * when either request fails or when the permission answer arrives; a failed login adds no items.
 */
package com.nordaria.taiyibao.home.basic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.nordaria.hhm.R
import com.nordaria.taiyibao.base.BaseKotlinFragment
import com.nordaria.taiyibao.comm.AppConfig
import com.nordaria.taiyibao.comm.request.GetH5UrlRequest
import com.nordaria.taiyibao.login.LoginRequests
import com.nordaria.taiyibao.login.bean.LoginBean
import com.nordaria.taiyibao.model.OpenFunctionHelper
import com.nordaria.taiyibao.model.UserPermissionInfo
import com.nordaria.taiyibao.net.PKSubscriber
import com.nordaria.taiyibao.net.RequestHelper
import com.nordaria.taiyibao.util.ComponentUtil
import com.nordaria.taiyibao.util.ViewUtil
import com.nordaria.utils.DisplayUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class HomeBasicFragment : BaseKotlinFragment() {

    // 首页展示功能
    private val showFunList = listOf("JJSC", "JBZC", "JKZX")

    private var funContainer: LinearLayout? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_home_basic, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        funContainer = view.findViewById(R.id.fun_container)
        fixSlipLogin()
    }

    // 免密登录 请求
    private fun fixSlipLogin() {
        showProgressDialog("加载中...")
        val cardNo = AppConfig.TOURIST_CARD
        val pwd = AppConfig.TOURIST_PWD
        LoginRequests.login(cardNo, pwd, object :PKSubscriber<LoginBean>(context){
            override fun onError(e: Throwable) {
                super.onError(e)
                dismissProgressDialog()
            }
            override fun onSuccess(bean: LoginBean?) {
                super.onSuccess(bean)
                // The permission request is sent only after login succeeds, so the dialog stays up
                // until that request ends.
                getUserPermission()
            }
        })
    }

    private fun getUserPermission() {
        val observable = RequestHelper.getRxRequest().getUserPermission()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        observable.subscribe(object : PKSubscriber<UserPermissionInfo>(context) {
            override fun onError(e: Throwable) {
                super.onError(e)
                dismissProgressDialog()
            }
            override fun onSuccess(bean: UserPermissionInfo?) {
                super.onSuccess(bean)
                dismissProgressDialog()
                // The answer can arrive after the fragment is gone, and then no views are built.
                if (ComponentUtil.checkIfDestroyed(this@HomeBasicFragment))return
                filter(bean)
            }
        })
    }



    private fun filter(info: UserPermissionInfo?) {
        // A null answer or an empty open list leaves the current items untouched.
        if (info == null || info.openList.isNullOrEmpty()) return
        // 内容宽度
        val contentWidth = DisplayUtil.getLcdWidth(activity) - DisplayUtil.dip2px(activity, 12f) * 4
        // itemView 宽度
        val itemWidth = contentWidth / 3
        // Item width is the screen width minus four 12 dp gaps, split three ways. A 1080 px screen
        // where 12 dp is 36 px gives 936 px of content and 312 px items. Old items are cleared
        // first so a repeated call does not add duplicates.
        funContainer?.removeAllViews()
        showFunList.forEach {
            if (info.openFunIsShow(it, false)) {
                val bean = OpenFunctionHelper.create(context, it)
                // Codes for which OpenFunctionHelper returns no entry are skipped.
                if (bean != null) {
                    funContainer?.addView(initItemFunView(bean, itemWidth))
                }
            }
        }
    }


    private fun initItemFunView(bean: UserPermissionInfo.OpenListBean, itemWidth: Int): View {
        val itemView = LayoutInflater.from(context).inflate(R.layout.layout_function_item, funContainer, false)
        val tvTitle = itemView.findViewById<TextView>(R.id.fun_item_title)
        tvTitle.text = bean.showName
        // Draws the function's icon resource above its title.
        tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, bean.resource, 0, 0)
        tvTitle.setOnClickListener {
            activity?.run {
                // An entry with a ready Intent opens it directly; any other entry fetches a web
                // page address by its function name. activity?.run ignores the tap while the
                // fragment is detached.
                if (bean.intent != null) {
                    startActivity(bean.intent)
                } else {
                    GetH5UrlRequest.getH5Url(this, bean.functionName)
                }
            }
        }
        // Applies the width computed in filter.
        ViewUtil.setViewWidth(itemWidth, itemView)
        return itemView
    }


}
