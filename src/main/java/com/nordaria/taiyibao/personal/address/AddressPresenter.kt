/*
 * Loads the user's address list from the network into a swipe-refresh list and hands a chosen
 * address back to the calling activity under result code 16. requestNet runs the request on an IO
 * thread and delivers it on the main thread to AddressSubscriber, which fills the shared adapter,
 * wires the row tap, adds the divider once and binds the adapter. On error, a NoDataAdapter
 * replaces the list. onActivityResult either reloads or swaps in a list sent back by the editor
 * that onClick opens.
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
import com.nordaria.taiyibao.base.PageController
import com.nordaria.taiyibao.databinding.ActivityAddressBinding
import com.nordaria.taiyibao.model.UserAddressListInfo
import com.nordaria.taiyibao.net.PKSubscriber
import com.nordaria.taiyibao.net.RequestHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AddressPresenter(override val context: AddressActivity, override val binding: ActivityAddressBinding)  : PageController(context, binding) {

    /**
     * One adapter lives for the whole page; each successful load only replaces its addressList, so
     * the tap listener and list stay tied to the same instance.
     */
    val addressAdapter = AddressAdapter(context)

    override fun requestNet() {
        // The spinner is cleared in onNext or onError, whichever ends the request.
        binding.srlMyAddress.isRefreshing = true
        RequestHelper.getRxRequest().userAddress
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AddressSubscriber(context))
    }

    private inner class AddressSubscriber(context: Context) : PKSubscriber<UserAddressListInfo>(context) {

        override fun onNext(info: UserAddressListInfo) {
            super.onNext(info)
            binding.srlMyAddress.isRefreshing = false
            // Assigning the list before setting the adapter means the first layout pass already
            // sees the new rows.
            addressAdapter.addressList = info.addressList
            // Picking an address returns it to the caller and closes the page
            addressAdapter.setListener { _, position ->
                val infoOne = UserAddressListInfo()
                val list = ArrayList<UserAddressListInfo.AddressListBean>()
                list.add(0, addressAdapter.addressList[position])
                infoOne.addressList = list
                // Result code 16 carries one AddressListBean under "addressBean", as onBackPressed does.
                this@AddressPresenter.context.setResult(16, Intent().putExtra("addressBean", addressAdapter.addressList[position]))
                this@AddressPresenter.context.finish()
            }
            // onNext runs on every reload, so without this check each refresh would stack one more
            // divider line.
            if (binding.rvMyAddress.itemDecorationCount == 0)
                binding.rvMyAddress.addItemDecoration(DividerItemDecoration(this@AddressPresenter.context, DividerItemDecoration.VERTICAL))
            binding.rvMyAddress.adapter = addressAdapter
        }

        /**
         * A failed load stops the spinner and shows the no-data view instead of leaving stale
         * rows.
         */
        override fun onError(e: Throwable) {
            super.onError(e)
            binding.srlMyAddress.isRefreshing = false
            showEmptyView()
        }
    }

    private fun showEmptyView() {
        binding.rvMyAddress.adapter = NoDataAdapter(context)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.addressToolbar?.setTitle("管理收货地址")
        binding.addressToolbar?.toolbar?.title = ""
        context.setSupportActionBar(binding.addressToolbar?.toolbar)
        binding.addressToolbar?.toolbar?.setNavigationOnClickListener { view -> context.finish() }
        binding.rvMyAddress.layoutManager = LinearLayoutManager(context)
        binding.srlMyAddress.setColorSchemeResources(R.color.colorPrimaryDark)
        binding.srlMyAddress.setOnRefreshListener { onBackPressed() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A child activity closed without setResult delivers null data, which is ignored here.
        if(data == null) return
        when (resultCode) {
            // Result code 13 reloads from the network only when the child flags addressUpdate as
            // true; otherwise the list is kept.
            13 -> {
                if (data.getBooleanExtra("addressUpdate", false))
                    requestNet()
            }
            else -> {
                val info = data.getSerializableExtra("addressList") as UserAddressListInfo
                addressAdapter.addressList = info.addressList
                addressAdapter.notifyDataSetChanged()
            }
        }

    }

    override fun onBackPressed() {
        super.onBackPressed()
        val info = UserAddressListInfo()
        info.addressList = addressAdapter.addressList
        // the callers read one AddressListBean under "addressBean": the first (default) address of the list
        context.setResult(16, Intent().putExtra("addressBean", info.addressList?.firstOrNull()))
    }

    /**
     * The editor is opened with request code 1, but onActivityResult branches only on the result
     * code the editor returns.
     */
    fun onClick(view: View) {
        val intent = Intent(context, EditAddressActivity::class.java)
        context.startActivityForResult(intent, 1)
    }
}
