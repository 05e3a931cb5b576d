/*
 * Backs one saved-address row. The change button opens the address editor with this address, the
 * delete button asks the list activity to delete it, and a binding adapter makes the row's
 * checkbox post a selection event.
 */
package com.nordaria.taiyibao.viewModel.itemViewModel

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.databinding.BaseObservable
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableField
import com.nordaria.taiyibao.R
import app.event.RxBus
import com.nordaria.taiyibao.model.UserAddressListInfo
import com.nordaria.taiyibao.model.eventModel.ActionBean
import com.nordaria.taiyibao.view.activity.AddressManageActivity
import com.nordaria.taiyibao.view.activity.EditAddressActivity

class ItemAddressManageViewModel(private val activity: AddressManageActivity, private var address: UserAddressListInfo.AddressListBean) : BaseObservable() {
    val addressObservable: ObservableField<UserAddressListInfo.AddressListBean>

    init {
        addressObservable = ObservableField(address)
    }

    fun onClick(v: View) {
        val intent: Intent
        when (v.id) {
        R.id.tv_my_address_change -> {
                intent = Intent(activity, EditAddressActivity::class.java)
                intent.putExtra("addressBean", addressObservable.get())
                activity.startActivityForResult(intent, 12)
            }
           // Deletion uses the constructor's address, while editing reads addressObservable, which
           // starts from that same object.
           R.id.tv_my_address_delete -> activity.deleteAddress(address)
        }
    }

    companion object {
        /**
         * Layouts use this as checkListen. CompoundButton toggles before the click listener runs,
         * so a tap that unchecks the box is undone, and only a tap that checks it posts
         * "checkAddressCheckBox" with the address.
         */
        @BindingAdapter("checkListen")
        @JvmStatic
        fun  bindCheckListener(view: AppCompatCheckBox, address: UserAddressListInfo.AddressListBean) {
            view.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (!view.isChecked)
                        view.isChecked = true
                    else
                        RxBus.getInstance().post(ActionBean("checkAddressCheckBox", address))
                }
            })
        }

    }
}
