/*
 * Uses one list, services, for both the adapter and the tap handler. loadServices refills that
 * list in place and tells the adapter, and a tap looks up its position in the same list, so each
 * position matches the row shown. onCreate sets up the toolbar, the list and pull-to-refresh, then
 * loads once; each later pull calls loadServices again. Success and failure both stop the refresh
 * spinner.
 */
package com.nordaria.taiyibao.viewModel.activityViewModel

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.event.OnItemClickListener
import com.nordaria.taiyibao.adapter.OverseasAdapter
import com.nordaria.taiyibao.databinding.ActivityOverseasBinding
import com.nordaria.taiyibao.model.OverseasInfo
import com.nordaria.taiyibao.net.PKSubscriber
import com.nordaria.taiyibao.net.RequestHelper
import com.nordaria.taiyibao.view.activity.OverseasActivity
import com.nordaria.taiyibao.view.activity.WebActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 海外医疗: the overseas medical services as a list (pull to load it again); a tap on a service opens
 * its page.
 */
class OverseasViewModel(private val activity: OverseasActivity, private val binding: ActivityOverseasBinding) : ActivityViewModel() {
    /**
     * Never reassigned, because the adapter holds this same instance; only its contents change.
     */
    private val services = ArrayList<OverseasInfo.Overseas>()
    private val adapter = OverseasAdapter(activity, services)

    override fun onCreate(savedInstanceState: Bundle?) {
        binding.toolbar.setTitle("海外医疗")
        // The inner Toolbar's own title is blanked, leaving the text given to setTitle above.
        binding.toolbar.toolbar.title = ""
        binding.toolbar.toolbar.setNavigationOnClickListener { activity.finish() }
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter
        // position indexes services, the list the adapter draws, so a tap opens the service of the
        // row tapped.
        adapter.setListener(OnItemClickListener { _, position -> openService(services[position]) })
        binding.refreshLayout.setOnRefreshListener { loadServices() }
        loadServices()
    }

    private fun loadServices() {
        RequestHelper.getRxRequest(activity).getOverseasList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : PKSubscriber<OverseasInfo.Info>(activity) {
                    override fun onSuccess(info: OverseasInfo.Info) {
                        binding.refreshLayout.isRefreshing = false
                        // Cleared before addAll so each load replaces the list; without it every
                        // pull would append duplicates.
                        services.clear()
                        services.addAll(info.overseasList)
                        adapter.notifyDataSetChanged()
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        binding.refreshLayout.isRefreshing = false
                    }
                })
    }

    private fun openService(service: OverseasInfo.Overseas) {
        // WebActivity gets the service's name and address through the "name" and "Url" extras.
        val intent = Intent(activity, WebActivity::class.java)
        intent.putExtra("name", service.serviceName)
        intent.putExtra("Url", service.serviceUrl)
        activity.startActivity(intent)
    }
}
