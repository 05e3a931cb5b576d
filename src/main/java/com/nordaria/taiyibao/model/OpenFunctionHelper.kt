/*
 * Defines the function codes behind home-screen entries and the two ways they are used.
 * mappingName turns a few codes into Chinese display labels. create builds an OpenListBean holding
 * the code, label, icon resource and, for some codes, a launch Intent. The two methods each keep
 * their own list of codes, so a code added to one is not picked up by the other. A code neither
 * method knows gives an empty label or a null bean.
 */
package com.nordaria.taiyibao.model

import android.content.Context
import android.content.Intent
import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.comm.Constants
import com.nordaria.taiyibao.home.article.ArticlesActivity
import com.nordaria.taiyibao.home.inquiry.InquiryStoreActivity
import com.nordaria.taiyibao.insure.tpa.RapidSettlementClaimsActivity
import com.nordaria.taiyibao.mall.MallActivity
import com.nordaria.taiyibao.model.UserPermissionInfo.OpenListBean
import com.nordaria.taiyibao.pay.PayCodeActivity

object OpenFunctionHelper {
    @JvmField
    val FUN_NAME_WSYD = "WSYD"
    @JvmField
    val FUN_NAME_JKZX = "JKZX"
    @JvmField
    val FUN_NAME_SPYS = "SPYS"
    @JvmField
    val FUN_DESC_SPYS = "视频医生"
    @JvmField
    val FUN_NAME_SRYS = "SRYS"
    @JvmField
    val FUN_DESC_SRYS = "图文医生"
    @JvmField
    val FUN_NAME_DJED = "DJED"
    @JvmField
    val FUN_NAME_JJBJL = "JJBJL"
    @JvmField
    val FUN_NAME_LPJL = "LPJL"
    @JvmField
    val FUN_NAME_ZHJL = "ZHJL"
    @JvmField
    val FUN_NAME_ZED = "ZED"
    @JvmField
    val FUN_NAME_ZFYE = "ZFYE"
    @JvmField
    val FUN_NAME_JJSC = "JJSC"
    @JvmField
    val FUN_NAME_SMZF_LOCAL = "SMZF_local"
    @JvmField
    val FUN_NAME_THSC_LOCAL = "THSC_local"
    @JvmField
    val FUN_NAME_JKFWDD = "JKFWDD"
    @JvmField
    val FUN_NAME_WDCX = "WDCX"
    @JvmField
    val FUN_NAME_BXSC = "BXSC"
    @JvmField
    val FUN_NAME_KSLP = "KSLP"
    @JvmField
    val FUN_NAME_JBZC = "JBZC"
    @JvmField
    val FUN_NAME_CALT = "CALT"
    /**
     * The value is "LSTD", not the name's suffix, so any code compared against this constant must
     * be "LSTD".
     */
    @JvmField
    val FUN_NAME_JYLT = "LSTD"

    /**
     * Same lowercase text as the suffix of FUN_NAME_SMZF_LOCAL and FUN_NAME_THSC_LOCAL.
     */
    @JvmField
    val LOCAL = "local"
    /**
     * Only six codes get a label, and SPYS returns the same text as FUN_DESC_SPYS. For example,
     * "LSTD" (FUN_NAME_JYLT) gets a label different from CALT's, while "JYLT" or any other
     * unlisted string returns an empty string.
     */
    @JvmStatic
    fun mappingName(type: String): String {
        when (type) {
            FUN_NAME_CALT -> return "绿色通道"
            FUN_NAME_WSYD -> return "网上药店"
            FUN_NAME_JJSC -> return "急救手册"
            FUN_NAME_SPYS -> return "视频医生"
            FUN_NAME_BXSC -> return "保险商城"
            FUN_NAME_JYLT -> return "门诊绿通"
            else -> return ""
        }
    }

    fun create(context: Context?, functionName: String): OpenListBean? {
        var openListBean: OpenListBean? = null
        when (functionName) {
            FUN_NAME_WSYD -> {
                openListBean = OpenListBean()
                openListBean.setFunctionName(functionName)
                openListBean.setShowName("网上药店")
                openListBean.setResource(R.mipmap.param_main_medicine)
            }
            FUN_NAME_JKZX -> {
                openListBean = OpenListBean()
                // The literal equals functionName in this branch, so the stored code is the same
                // as passing functionName.
                openListBean.setFunctionName("JKZX")
                openListBean.setResource(R.mipmap.newmain_jkzx)
                openListBean.setShowName("健康资讯")
                if (context != null) {
                    openListBean.setIntent(Intent(context, ArticlesActivity::class.java))
                }
            }
            FUN_NAME_JJSC -> {
                openListBean = OpenListBean()
                openListBean.setFunctionName("JJSC")
                openListBean.setResource(R.mipmap.newmain_jjsc)
                openListBean.setShowName("急救手册")
            }
            FUN_NAME_JBZC -> {
                openListBean = OpenListBean()
                openListBean.setFunctionName("JBZC")
                openListBean.setResource(R.mipmap.newmain_jbzc)
                openListBean.setShowName("疾病自查")
            }
            FUN_NAME_CALT -> {
                openListBean = OpenListBean()
                openListBean.setFunctionName(functionName)
                openListBean.setShowName("绿色通道")
                openListBean.setResource(R.mipmap.newmain_calt)
            }
            FUN_NAME_KSLP -> {
                openListBean = OpenListBean()
                openListBean.setFunctionName(functionName)
                // The label comes from Constants rather than a literal, so it can differ from any
                // text held in this file.
                openListBean.setShowName(Constants.SLIP_KSLP_NAME)
                openListBean.setResource(R.mipmap.newmain_kslp)
                // The Intent is built only when there is a Context. A null context still returns a
                // bean, but its intent is never set.
                if (context != null) {
                    openListBean.setIntent(Intent(context, RapidSettlementClaimsActivity::class.java))
                }
            }
            FUN_NAME_WDCX -> {
                openListBean = OpenListBean()
                openListBean.setFunctionName(functionName)
                openListBean.setShowName("网点查询")
                openListBean.setResource(R.mipmap.newmain_wdcx)
                if (context != null) {
                    openListBean.setIntent(Intent(context, InquiryStoreActivity::class.java))
                }
            }
            FUN_NAME_THSC_LOCAL -> {
                openListBean = OpenListBean()
                openListBean.setFunctionName(functionName)
                openListBean.setResource(R.mipmap.newmain_thsc)
                openListBean.setShowName("特惠商城")
                if (context != null) {
                    openListBean.setIntent(Intent(context, MallActivity::class.java))
                }
            }
            FUN_NAME_SMZF_LOCAL -> {
                openListBean = OpenListBean()
                openListBean.setFunctionName(functionName)
                openListBean.setShowName("扫码直付")
                openListBean.setResource(R.mipmap.newmain_smzf)
                if (context != null) {
                    openListBean.setIntent(Intent(context, PayCodeActivity::class.java))
                }
            }
        }
        // Still null when functionName matched no branch, so callers must null-check before using
        // the bean.
        return openListBean
    }
}
