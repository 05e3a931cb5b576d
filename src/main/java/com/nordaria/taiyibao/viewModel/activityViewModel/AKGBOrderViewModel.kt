/*
 * Fills the screen's order list through a single AKGBOrderAdapter whose whole list is swapped and
 * redrawn in showOrders. onCreate wires the RecyclerView and the pull-to-refresh listener before
 * it chooses where the first data comes from, so every later pull goes through loadOrders.
 * loadOrders runs the request on the io scheduler and handles the reply on the main thread.
 * Success and failure both stop the refresh spinner.
 */
package com.nordaria.taiyibao.viewModel.activityViewModel

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.nordaria.taiyibao.adapter.AKGBOrderAdapter
import com.nordaria.taiyibao.databinding.ActivityAkgborderBinding
import com.nordaria.taiyibao.model.AKGBOrderInfo
import com.nordaria.taiyibao.net.PKSubscriber
import com.nordaria.taiyibao.net.RequestHelper
import com.nordaria.taiyibao.view.activity.AKGBOrderActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 爱康国宾预约订单: the card's exam-centre orders. The orders handed over as "AKGBOrderList" show at
 * once; without them, on a pull and back from an order's details, getAKGBOrderList loads them.
 */
class AKGBOrderViewModel(private val activity: AKGBOrderActivity, private val binding: ActivityAkgborderBinding) : ActivityViewModel() {
    /**
     * Starts empty so the list has an adapter before any data arrives; showOrders later replaces
     * its whole list rather than adding to it.
     */
    private val adapter = AKGBOrderAdapter(activity, emptyList())

    override fun onCreate(savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener { loadOrders() }
        // The nullable cast gives null when the extra is missing, and a handed object whose rows
        // is null also falls back to a request, so only a handed object with rows skips the
        // network.
        val handed = activity.intent.getSerializableExtra("AKGBOrderList") as AKGBOrderInfo?
        if (handed?.rows != null) showOrders(handed.rows) else loadOrders()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // the details (request code 1) may have paid an order
        if (requestCode == 1) loadOrders()
    }

    private fun showOrders(rows: List<AKGBOrderInfo.RowsBean>) {
        // The list is replaced and fully redrawn with notifyDataSetChanged, because no per-row
        // change is worked out.
        adapter.orderList = rows
        adapter.notifyDataSetChanged()
    }

    private fun loadOrders() {
        RequestHelper.getRxRequest(activity).getAKGBOrderList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : PKSubscriber<AKGBOrderInfo>(activity) {
                    override fun onSuccess(info: AKGBOrderInfo) {
                        // Stopped here as well as in onError, so a pull never leaves the spinner
                        // turning whichever way the request ends.
                        binding.swipeRefreshLayout.isRefreshing = false
                        // A reply without rows clears the old orders instead of keeping them on
                        // screen.
                        showOrders(info.rows ?: emptyList())
                    }

                    override fun onError(e: Throwable) {
                        // super.onError keeps PKSubscriber's own error handling; the spinner is
                        // stopped after it.
                        super.onError(e)
                        binding.swipeRefreshLayout.isRefreshing = false
                    }
                })
    }
}
