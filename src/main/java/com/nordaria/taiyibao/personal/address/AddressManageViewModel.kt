/*
 * Drives the address management screen: requestNet loads the user's addresses into an
 * AddressManageAdapter, a ticked checkbox sets a default, and a row tap hands that address back to
 * the calling activity. Each request runs on the io scheduler and reports on the main thread to an
 * inner PKSubscriber built with only a context. So changeDefaultAddress and deleteAddress first
 * store their bean in a field, and the subscriber reads it back from there. The adapter's list is
 * shared state: loads replace it, deletes remove from it and default changes rewrite every
 * uaPriority.
 */
package com.nordaria.taiyibao.personal.address

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nordaria.hhm.R
import com.nordaria.taiyibao.adapter.NoDataAdapter
import com.nordaria.taiyibao.base.PageController
import com.nordaria.taiyibao.databinding.ActivityAddressManageBinding
import com.nordaria.taiyibao.model.ErrorResponse
import com.nordaria.taiyibao.model.UserAddressListInfo
import com.nordaria.taiyibao.net.PKSubscriber
import com.nordaria.taiyibao.net.RequestHelper
import com.nordaria.utils.DisplayUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.Serializable

class AddressManageViewModel(override  val context: AddressManageActivity, override val binding: ActivityAddressManageBinding) : PageController(context, binding) {

        lateinit var changeAddressBean: UserAddressListInfo.AddressListBean
        /**
         * The lambda is the adapter's IOperateClickListener, which fires only when the user ticks
         * a default checkbox.
         */
        private val addressAdapter = AddressManageAdapter(context) {
        changeDefaultAddress(it!!)
    }
    private fun changeDefaultAddress(bean: UserAddressListInfo.AddressListBean) {
        context.showProgressDialog(context.getString(R.string.search_store_loading))
        changeAddressBean = bean
        val maps = HashMap<String, Any>()
        maps["uaId"] = changeAddressBean.uaId
        maps["uaUserId"] = changeAddressBean.uaUserId
        // Asks for this address as the default; the other addresses are set to 0 locally only once
        // the server answers with errorCode 0.
        maps["uaPriority"] = 1
        RequestHelper.getRxRequest()
            .changeShippingAddress(maps)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ChangeAddressSubscriber(context))
    }

    /**
     * Starts true, and is set true again after a successful delete and after an edit result that
     * reports an update.
     */
    var changeAddress = true

    private fun showEmptyState() {
        binding.rvMyAddress.adapter = NoDataAdapter(context)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.addressManagerToolbar.setTitle("管理收货地址")


        binding.addressManagerToolbar.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        binding.srlMyAddress.setColorSchemeResources(R.color.colorPrimaryDark)
        binding.srlMyAddress.setOnRefreshListener { requestNet() }

        binding.rvMyAddress.layoutManager = LinearLayoutManager(context)
        binding.rvMyAddress.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // Every row, the last one included, gets a 20dp gap below it, converted to pixels
                // for the screen.
                outRect.bottom = DisplayUtil.dip2px(context, 20f)
            }
        })

    }

    lateinit var  deleteAddress: UserAddressListInfo.AddressListBean
    fun deleteAddress(address: UserAddressListInfo.AddressListBean) {
        // Stored so DeleteAddressSubscriber can remove this same bean; a delete shows no progress
        // dialog or spinner.
        this.deleteAddress = address
        RequestHelper.getRxRequest()
                .deleteAdd(address.uaId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DeleteAddressSubscriber(context))

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // requestCode and resultCode are not checked; only an addressUpdate extra of true reloads,
        // so changeAddress always becomes true here.
        if (data != null && data.getBooleanExtra("addressUpdate", false)) {
            changeAddress = data.getBooleanExtra("addressUpdate", false)
            requestNet()
        }
    }

    override fun onBackPressed() {
        context.finish()
    }

    fun onClick(view: View) {
        val intent = Intent(context, EditAddressActivity::class.java)
        context.startActivityForResult(intent, 1)
    }
    override fun requestNet() {
        // Set here so the spinner also shows for loads not started by a pull;
        // AddressListSubscriber clears it in onCompleted or onError.
        binding.srlMyAddress.isRefreshing = true
        RequestHelper.getRxRequest()
                .userAddress
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AddressListSubscriber(context))
    }


    inner class DeleteAddressSubscriber(context: Context) : PKSubscriber<ErrorResponse>(context) {
        override fun onNext(errorResponse: ErrorResponse) {
            super.onNext(errorResponse)
            if (errorResponse.errorCode == 0) {
                context.showToast("删除成功")
                val addressList = addressAdapter.addressList
                // Removes by equality from the list object the adapter shows, so no reload is
                // needed; a null list removes nothing.
                addressList?.remove(deleteAddress)
                addressAdapter.notifyDataSetChanged()
                changeAddress = true
            } else {
                context.showToast("删除失败")
            }
        }
    }

    private inner class AddressListSubscriber(context: Context) : PKSubscriber<UserAddressListInfo>(context) {
        override fun onCompleted() {
            super.onCompleted()
            binding.srlMyAddress.isRefreshing = false
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            binding.srlMyAddress.isRefreshing = false
            // Swapping in NoDataAdapter is why onNext compares the attached adapter by identity
            // and reattaches addressAdapter on the next successful load.
            showEmptyState()
            context.showToast(R.string.no_network)
        }

        override fun onNext(listInfo: UserAddressListInfo) {
            super.onNext(listInfo)
            // The adapter keeps this list object, so later deletes and priority changes act on it;
            // an empty list just gives zero rows.
            addressAdapter.addressList = listInfo.addressList
            // Tapping an item returns the chosen address to the caller
            addressAdapter.setListener { _, position ->
                addressAdapter.addressList?.let {
                    val bean = UserAddressListInfo()
                    val addressList: MutableList<UserAddressListInfo.AddressListBean> = ArrayList()
                    addressList.add(index = 0, element = it[position])
                    bean.addressList = addressList
                    context.setResult(16, Intent().putExtra("addressBean", it[position] as Serializable)
                        // and, as a one-item list, under "addressList", where AddressPresenter reads it.
                        .putExtra("addressList", bean))
                    context.finish()
                }
            }
            // The adapter is attached when it is not already in place. Otherwise loads only notify it.
            if (binding.rvMyAddress.adapter !== addressAdapter) {
                binding.rvMyAddress.adapter = addressAdapter
            } else {
                addressAdapter.notifyDataSetChanged()
            }
        }
    }

    inner class ChangeAddressSubscriber(context: AddressManageActivity) : PKSubscriber<ErrorResponse>(context) {
        override fun onError(e: Throwable) {
            super.onError(e)
            // Rebinds every row from the list's unchanged data and closes the dialog that
            // changeDefaultAddress opened.
            addressAdapter.notifyDataSetChanged()
            context.dismissProgressDialog()
        }

        override fun onNext(errorResponse: ErrorResponse) {
            super.onNext(errorResponse)
            if (errorResponse.errorCode == 0) {
                context.showToast("修改成功")
                addressAdapter.addressList?.forEach {
                    // != compares with equals, so the stored bean gets 1 and all others 0; with
                    // three addresses and the second chosen, priorities become 0, 1, 0.
                    if (it != changeAddressBean) {
                        it.uaPriority =  0
                    } else {
                        it.uaPriority =  1
                    }
                }
            } else {
                context.showToast("修改失败")
            }
            // Runs on success and failure alike, so rows always show the list as it stands after
            // the reply.
            addressAdapter.notifyDataSetChanged()
            context.dismissProgressDialog()
        }
    }
}
