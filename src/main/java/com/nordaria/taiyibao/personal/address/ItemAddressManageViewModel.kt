/*
 * Acts as the view model for one row of the address list. Its change button opens
 * EditAddressActivity with the row's address under "addressBean" and request code 12, and its
 * delete button passes the address to the activity's clickDelete.
 */
package com.nordaria.taiyibao.personal.address

import android.content.Intent
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.model.UserAddressListInfo

class ItemAddressManageViewModel(val context: AddressManageActivity, var address: UserAddressListInfo.AddressListBean) : BaseObservable() {
    /**
     * The edit intent reads the address from this field, while delete uses the constructor's
     * address directly.
     */
    val addressField = ObservableField(address)

    fun onClick(view: View) {
        when (view.id) {
            R.id.tv_my_address_change -> {
                val intent = Intent(context, EditAddressActivity::class.java)
                intent.putExtra("addressBean", addressField.get())
                context.startActivityForResult(intent, 12)
            }
            R.id.tv_my_address_delete -> {
                context.clickDelete(address)
            }

        }
    }
}
