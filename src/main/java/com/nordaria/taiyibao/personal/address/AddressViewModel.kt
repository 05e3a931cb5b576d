/*
 * Runs the address-management screen. It sets up the toolbar and the pull-to-refresh list, fetches
 * the user's addresses on the io scheduler and handles the reply on the main thread in
 * OnAddressResponse, which fills the shared adapter and wires item taps. onActivityResult updates
 * the list either by refetching or by taking a list handed back by the child screen. Chosen
 * addresses go back to the caller with result code 16 under "addressBean".
 */
package com.nordaria.taiyibao.personal.address

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.nordaria.hhm.R
import com.nordaria.taiyibao.adapter.NoDataAdapter
import com.nordaria.taiyibao.listener.OnItemClickListener
import com.nordaria.taiyibao.base.BaseViewModel2
import com.nordaria.taiyibao.databinding.ActivityAddressBinding
import com.nordaria.taiyibao.model.UserAddressListInfo
import com.nordaria.taiyibao.net.PKSubscriber
import com.nordaria.taiyibao.net.RequestHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AddressViewModel(context: AddressActivity, binding: ActivityAddressBinding) : BaseViewModel2<AddressActivity, ActivityAddressBinding>(context, binding) {
    /**
     * Shared by onActivityResult, finishWithResult and OnAddressResponse; it is attached to the
     * RecyclerView only after a successful load.
     */
    val adapter = AddressAdapter(activity)

    /**
     * Swaps the list to the empty-state adapter; called only from the load error path.
     */
    private fun setNoDataAdapter() {
        binding.rvMyAddress.adapter = NoDataAdapter(activity)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        if (binding.toolbar != null) {
            binding.toolbar.toolbarTitleText = "管理收货地址"
        }
        if (binding.toolbar != null) {
            val toolbar = binding.toolbar.toolbar
            toolbar?.title = ""
        }
        activity.setSupportActionBar(binding.toolbar?.toolbar)
        binding.toolbar?.toolbar?.setNavigationOnClickListener {
            activity.finish()
        }
        binding.rvMyAddress.layoutManager = LinearLayoutManager(activity)
        binding.srlMyAddress.setColorSchemeResources(R.color.colorPrimaryDark)
        binding.srlMyAddress.setOnRefreshListener { finishWithResult() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A child screen that returns no Intent leaves the list as it is.
        if (data == null) {
            return
        }
        //编辑地址
        if (resultCode == 13) {
            // A code-13 result refetches from the server only when "addressUpdate" is true.
            if (data.getBooleanExtra("addressUpdate", false)) {
                loadAddressList()
            }
        } else {
            // Any other code with data must carry a UserAddressListInfo under "addressList"; the
            // cast throws if the extra is missing or of another type.
            val addressListInfo = data.getSerializableExtra("addressList")
                    as UserAddressListInfo
            val addressList = addressListInfo.addressList
            adapter.setAddressList(addressList)
            adapter.notifyDataSetChanged()
        }
    }

    override fun finishWithResult() {
        super.finishWithResult()
        val addressListInfo = UserAddressListInfo()
        // With an adapter list [A, B] the result carries A; an empty or null list puts null under
        // the extra.
        addressListInfo.addressList = adapter.addressList
        // the callers read one AddressListBean under "addressBean": the first (default) address of the list
        activity.setResult(16, Intent().putExtra("addressBean", addressListInfo.addressList?.firstOrNull()))
    }

    override fun loadAddressList() {
        // The spinner is turned on here and cleared in onNext or onError.
        binding.srlMyAddress.isRefreshing = true
        val rxRequest = RequestHelper.getRxRequest()
        rxRequest.getUserAddress().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(OnAddressResponse(activity))
    }

    fun onAddAddressClick(view: View) {
        val intent = Intent(activity, EditAddressActivity::class.java)
        // Request code 1; the editor's reply comes back through onActivityResult.
        activity.startActivityForResult(intent, 1)
    }

    /**
     * Inner so it can reach binding, adapter and setNoDataAdapter.
     */
    private inner class OnAddressResponse(context: Context) : PKSubscriber<UserAddressListInfo>(context) {
        override fun onNext(info: UserAddressListInfo) {
            super.onNext(info)
            binding.srlMyAddress.isRefreshing = false
            adapter!!.addressList = info.addressList
            // A new listener is set on each load; a tap returns that row's bean with code 16 and
            // closes the screen.
            adapter!!.setListener(object : OnItemClickListener {
                override fun onItemClick(view: View?, position: Int) {
                    val addressListInfo = UserAddressListInfo()
                    val list = ArrayList<UserAddressListInfo.AddressListBean>()
                    val addressListBean = adapter!!.addressList[position]
                    list.add(0, addressListBean)
                    addressListInfo.addressList = list
                    // Tapping position 1 of [A, B] returns B.
                    activity.setResult(16, Intent().putExtra("addressBean", adapter!!.addressList[position]))
                    activity.finish()
                }
            })
            // Reloading the list must not stack another divider on the RecyclerView
            if (binding.rvMyAddress.itemDecorationCount == 0) {
                binding.rvMyAddress.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
            }
            // Setting the adapter again rebinds every row, so the new list is shown.
            binding.rvMyAddress.adapter = adapter
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            binding.srlMyAddress.isRefreshing = false
            // The empty-state adapter stays in place until a later successful load sets the
            // address adapter back.
            setNoDataAdapter()
        }
    }
}
