/*
 * Binds health-order rows, doing all binding in onBindViewHolder because convert is left empty.
 * Each bind subtracts the header count from the adapter position and passes the item to
 * convertSelf. Order type 7 uses its own layout, and every other type sets shared fields and then
 * shows extra views by type. Finally the bottom bar is rebuilt from the buttons the order
 * assembles, each button running its own action or falling back to doOtherAction.
 */
package com.nordaria.taiyibao.personal.order

import android.app.Activity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.nordaria.hhm.R
import com.nordaria.utils.DisplayUtil
import com.nordaria.utils.PriceUtil

class HealthOrderAdapter(val activity: Activity) : BaseQuickAdapter<OrderHealthList.HealthOrderBean, BaseViewHolder>(R.layout.item_health_order) {

    override fun convert(helper: BaseViewHolder?, item: OrderHealthList.HealthOrderBean?) {

    }

    /**
     * Both view types take the same path; headerLayoutCount is subtracted so that, with one
     * header, adapter position 3 reads data item 2.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        when (holder.itemViewType) {
            0 -> convertSelf(holder, position - headerLayoutCount, getItem(position - headerLayoutCount))
            else ->  convertSelf(holder, position - headerLayoutCount, getItem(position - headerLayoutCount))
        }
    }

    /**
     * A null holder or item leaves the row as it was.
     */
    private fun convertSelf(holder: BaseViewHolder?, position: Int, healthOrderBean: OrderHealthList.HealthOrderBean?) {
        if (holder == null || healthOrderBean == null) return
        when (healthOrderBean.orderType) {
            7 -> {
                bindJklyOrder(holder, healthOrderBean)
            }
            else -> {
                Glide.with(activity).load(healthOrderBean.icon).placeholder(R.drawable.defalut_head).into(holder.getView<ImageView>(R.id.iv_header_image))
                // Rows are recycled, so every bind sets all four detail views with setGone(…,
                // true) before the type branch below switches some of them to false.
                holder.setText(R.id.tv_top_order_name, healthOrderBean.orderName)
                        ?.setText(R.id.tv_department_or_name, healthOrderBean.hospitalName?:"")
                        ?.setText(R.id.tv_order_status, healthOrderBean.getOrderStatus())
                        ?.setText(R.id.tv_time_or_location, healthOrderBean.departmentName?:"")
                        ?.setText(R.id.tv_patient_text, healthOrderBean.userNameInfo)
                        ?.setText(R.id.tv_time_recent, healthOrderBean.showTime)
                        ?.setText(R.id.tv_price_recent, formatPrice(healthOrderBean.orderType, healthOrderBean.registeredAmt))
                        ?.setGone(R.id.tv_time_or_location, true)
                        ?.setGone(R.id.tv_patient_text, true)
                        ?.setGone(R.id.tv_time_recent, true)
                        ?.setGone(R.id.tv_price_recent, true)
                // Type 1 keeps those settings; types 2, 5 and 6 switch only tv_time_or_location;
                // all other types also switch the patient and time views.
                when (healthOrderBean.orderType) {
                    1 ->{}

                    2, 5, 6 -> mntjConvert(holder)
                    else -> srysConvert(holder)
                }
            }
        }
        val operateView = holder.getView<LinearLayout>(R.id.ll_bottom_operate)
        operateView?.let {
            with(it) {
                // Without clearing first, a recycled row would keep the previous order's buttons
                // and add new ones after them.
                removeAllViews()
                healthOrderBean.assembleOperateButton(activity)?.forEach { button ->
                    generateOperateButton(button).apply {
                        // A button whose action is null falls back to doOtherAction with the data
                        // position, not the adapter position.
                        setOnClickListener { button.action?.run() ?: doOtherAction(position,healthOrderBean) }
                        addView(this)
                    }
                }
            }
        }
    }

    private fun doOtherAction(position:Int, healthOrderBean: OrderHealthList.HealthOrderBean) {

    }

    /**
     * A null price gives "", type 9 with a price equal to zero gives the estimate text, and other
     * cases format with PriceUtil.format4 and add 元; for example, type 3 with 0.0 still shows a
     * formatted zero price.
     */
    private fun formatPrice(orderType: Int, price: Double?): String {
        return if (price == null) ""
        else if (orderType == 9 && PriceUtil.compareZero(price) == 0) {
            "以实际估价为准"
        } else {
            "${PriceUtil.formatDecimal(price, PriceUtil.format4)}元"
        }
    }

    /**
     * The 8 dp left margin spaces buttons in the row, and textSize 15f is read as sp by TextView.
     */
    private fun generateOperateButton(button: OrderHealthList.OperateButton): TextView {
        return TextView(activity).apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                setMargins(DisplayUtil.dip2px(activity, 8f), 0, 0, 0)
            }
            text = button.showText
            setBackgroundResource(button.bgRes)
            setTextColor(activity.resources.getColor(button.textColorRes))
            textSize = 15f
            setPadding(DisplayUtil.dip2px(activity, 12f), DisplayUtil.dip2px(activity, 6f),
                    DisplayUtil.dip2px(activity, 12f), DisplayUtil.dip2px(activity, 6f))
        }
    }


    private fun mntjConvert(holder: BaseViewHolder?) {
        holder?.setGone(R.id.tv_time_or_location, false)
    }

    private fun srysConvert(holder: BaseViewHolder?) {
        holder?.setGone(R.id.tv_time_or_location, false)
                ?.setGone(R.id.tv_patient_text, false)
                ?.setGone(R.id.tv_time_recent, false)
    }

    /**
     * Unlike the generic branch, this one puts showTime into tv_time_or_location and sets no
     * department or price text.
     */
    private fun bindJklyOrder(holder: BaseViewHolder, healthOrderBean: OrderHealthList.HealthOrderBean) {
        Glide.with(activity).load(healthOrderBean.icon).placeholder(R.drawable.defalut_head).into(holder.getView<ImageView>(R.id.iv_header_image))
        holder.setText(R.id.tv_top_order_name, healthOrderBean.orderName)
                ?.setText(R.id.tv_department_or_name, healthOrderBean.hospitalName?:"")
                ?.setText(R.id.tv_order_status, healthOrderBean.getOrderStatus())
                ?.setText(R.id.tv_time_or_location, healthOrderBean.showTime)
                ?.setGone(R.id.tv_time_or_location, true)
                ?.setGone(R.id.tv_price_recent, false)
                ?.setGone(R.id.tv_patient_text, false)
                ?.setGone(R.id.tv_time_recent, false)
    }
}
