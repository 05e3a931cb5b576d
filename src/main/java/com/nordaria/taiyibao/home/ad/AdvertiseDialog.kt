/*
 * Shows a centered dialog with a carousel of AdvertiseBean items, sized from the screen width;
 * back presses and outside taps don't close it, and the close icon dismisses it. onCreate inflates
 * the binding, sizes the banner and calls initView. initView attaches the adapter, the indicator
 * and a click listener that forwards the tapped item to the listener given through
 * setAdvertiseItemClick. That listener is read at click time, so it can be set before or after
 * showing.
 */
package com.nordaria.taiyibao.home.ad

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.databinding.DialogAdvertiseBinding
import com.nordaria.utils.DisplayUtil
import com.nordaria.utils.IOperateClickListener
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener

// 首页广告
class AdvertiseDialog(val activity: Activity, val data: List<AdvertiseBean>) : Dialog(activity, R.style.CustomProgressDialog) {

    /**
     * Null until setAdvertiseItemClick is called; banner clicks then do nothing.
     */
    private var itemClick: IOperateClickListener<AdvertiseBean>? = null
    private lateinit var binding: DialogAdvertiseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogAdvertiseBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        setCancelable(false)
        setCanceledOnTouchOutside(false)

        // 65% of the screen width at a 1.5 height ratio, so a 1080px screen gives 702 × 1053.
        val width = (DisplayUtil.getLcdWidth(context) * 0.65).toInt()
        val h = (width * 1.5).toInt()
        // Skips resizing when the computed size is zero, so the layout's own size stays.
        if (width != 0 && h != 0) {
            val layoutParams = binding.dialogAdvertiseBanner.layoutParams
            layoutParams?.run {
                this.width = width
                height = h
                binding.dialogAdvertiseBanner.layoutParams = this
            }
        }

        binding.dialogAdvertiseCloseIv.setOnClickListener { dismiss() }
        initView()
    }

    override fun onStart() {
        super.onStart()
        val window = window
        window?.run {
            val windowParams = attributes
            windowParams.gravity = Gravity.CENTER
            attributes = windowParams
        }
    }

    /**
     * Uses binding, so it can only run after onCreate has inflated it.
     */
    fun initView() {
        binding.dialogAdvertiseBanner.apply {
            setAdapter(AdvertiseBannerAdapter(activity, data))
            setIndicator(CircleIndicator(activity))
            setBannerRound2(activity.resources.getDimension(R.dimen.banner_round))
            setOnBannerListener(object : OnBannerListener<AdvertiseBean> {
                override fun OnBannerClick(data: AdvertiseBean?, position: Int) {
                    itemClick?.action(data)
                }
            })
        }
    }

    /**
     * Returns the dialog so that calls can be chained, e.g. with show().
     */
    fun setAdvertiseItemClick(listener: IOperateClickListener<AdvertiseBean>?): AdvertiseDialog {
        itemClick = listener
        return this
    }
}
