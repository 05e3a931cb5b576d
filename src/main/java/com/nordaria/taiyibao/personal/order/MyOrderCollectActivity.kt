/*
 * Builds a My Orders screen with a title bar whose back button closes it. Below the bar sits a
 * vertical list of two rows made in code: one opens the pharmacy order screen and the other opens
 * the health-service order screen.
 */
package com.nordaria.taiyibao.personal.order

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.base.BaseKotlinBindingActivity
import com.nordaria.taiyibao.databinding.ActivityMyOrderCollectBinding
import com.nordaria.taiyibao.widget.CustomActionBarUtil
import com.nordaria.utils.DisplayUtil

class MyOrderCollectActivity :
    BaseKotlinBindingActivity<ActivityMyOrderCollectBinding>(ActivityMyOrderCollectBinding::inflate) {

    /**
     * Builds one full-width row: bold 16sp text on a rounded background with a right arrow and
     * 12dp padding. It has 12dp side margins and a 10dp top margin, so stacked rows are spaced
     * only by their top margins.
     */
    private fun initItemView(text: String, clickListener: View.OnClickListener): TextView {
        val textView = TextView(this)
        val padding = DisplayUtil.dip2px(this, 12f)
        val padding1 = DisplayUtil.dip2px(this, 10f)
        val layoutParams =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(padding, padding1, padding, 0)
        textView.layoutParams = layoutParams
        textView.text = text
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        textView.setTextColor(textView.resources.getColor(R.color.color_333333))
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        textView.setBackgroundResource(R.drawable.bg_white_gray_hollow_corners4)
        textView.setPadding(padding, padding, padding, padding)
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_direction_right_gray, 0)
        textView.setOnClickListener(clickListener)
        return textView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CustomActionBarUtil.wrapCustomPKActionBarLeft(this, "我的订单") {
            finish()
        }

        vBinding.myOrderCollectContainer.addView(initItemView("网上药房") {
            // Passes WDDD under the type extra when opening the shared order screen.
            val intent = Intent(this, MyOrderActivity::class.java)
            intent.putExtra("type", "WDDD")
            startActivity(intent)
        })

        vBinding.myOrderCollectContainer.addView(initItemView("健康服务") {
            startActivity(Intent(this, HealthOrderActivity::class.java))
        })
    }
}
