/*
 * Drives the edit-address screen. When the activity's intent carries an existing address, it
 * prefills the area fields and later saves through changeAddress; otherwise it saves a new address
 * through addAddress. The area chosen in the area dialog reaches selectItemName through an RxBus
 * ActionBean subscription, which is opened in init and disposed in onDestroy. onClick checks the
 * name, phone, detail and area before sending. AddressSaveSubscriber then closes the progress
 * dialog and, on errorCode 0, returns result code 13 and finishes the activity.
 */
package com.nordaria.taiyibao.personal.address

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.databinding.ObservableField
import app.event.RxBus
import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.base.PageController
import com.nordaria.taiyibao.databinding.ActivityEditAddressBinding
import com.nordaria.taiyibao.model.ErrorResponse
import com.nordaria.taiyibao.model.UserAddressListInfo
import com.nordaria.taiyibao.model.eventModel.ActionBean
import com.nordaria.taiyibao.net.PKSubscriber
import com.nordaria.taiyibao.net.RequestHelper
import com.nordaria.utils.PKLogUtil
import com.nordaria.utils.PatternUtil
import com.nordaria.utils.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.HashMap

class EditAddressViewModel(override val context: EditAddressActivity, override val binding: ActivityEditAddressBinding) :
    PageController(context, binding) {

    /**
     * Stays null when no address came in the intent, and onClick uses that null check to choose
     * between changeAddress and addAddress.
     */
    var address: ObservableField<UserAddressListInfo.AddressListBean> = ObservableField()
    var addressArea: ObservableField<String> = ObservableField()
    /**
     * Holds province, city and district in that order, and a save only proceeds when the list has
     * exactly three entries.
     */
    var selectItemName = mutableListOf<String>()
    /**
     * Kept so that onDestroy can dispose the bus subscription.
     */
    val subscribe: Disposable?

    init {
        // Province, city and district chosen in the area dialog arrive as a "titleNames" event
        subscribe = RxBus.getDefault()
            .toObservable(ActionBean::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.action == "titleNames") {
                    // The event's list replaces the current one instead of merging with it, so any
                    // names prefilled in initView are dropped.
                    val value = it.bean as MutableList<String>
                    selectItemName = value
                }
            },
                { PKLogUtil.e("EditAddressViewModel", it.message, it) })
    }

    override fun initView(savedInstanceState: Bundle?) {
        val serializable = context.intent.getSerializableExtra("addressBean");
        if (serializable != null) {
            val addressBean = serializable as UserAddressListInfo.AddressListBean
            address.set(addressBean)
            // Inserting at indices 0, 1 and 2 into the empty list gives the three ordered entries
            // that the save check needs.
            selectItemName.add(0, addressBean.uaProvince)
            selectItemName.add(1, addressBean.uaCity)
            selectItemName.add(2, addressBean.uaDistrict)
            // The names are joined with no separator, so province "A", city "B" and district "C"
            // display as "ABC".
            addressArea.set(addressBean.uaProvince + addressBean.uaCity + addressBean.uaDistrict)

        }
        binding.editAddressToolbar?.setTitle("确认收货地址")
        binding.editAddressToolbar?.toolbar?.setNavigationOnClickListener { context.onBackPressedSupport() }

    }

    override fun requestNet() {

    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.tv_add_address_area -> {
                context.showAreaDialog()

            }
            R.id.tv_edit_address_save -> {
                // Length limits are checked before emptiness, so an 11-character name is reported
                // as too long even if other fields are empty.
                if (binding.etAddAddressName.length() > 10) {
                    ToastUtil.show(context, "您输入的姓名过长", Toast.LENGTH_SHORT)
                    return
                } else if (binding.etAddAddressDetail.length() > 100) {
                    ToastUtil.show(context, "您输入的地址过长", Toast.LENGTH_SHORT)
                    return
                }
                // Trimming every character up to ' ' removes spaces and control characters, so a
                // field of only whitespace counts as empty.
                if (binding.etAddAddressName.text.toString().trim { it <= ' ' }
                        .isEmpty() || binding.etAddAddressTel.text.toString().trim { it <= ' ' }
                        .isEmpty() || binding.etAddAddressDetail.text.toString().trim { it <= ' ' }.isEmpty() || selectItemName.size != 3) {
                    ToastUtil.show(context, context.getString(R.string.edit_address_toast), Toast.LENGTH_SHORT)

                } else {
                    if (!PatternUtil.isMobile(binding.etAddAddressTel.text.toString())) {
                        ToastUtil.show(context, context.getString(R.string.tel_format_err), Toast.LENGTH_SHORT)
                    } else {
                        // AddressSaveSubscriber dismisses this dialog in onCompleted or onError.
                        context.showProgressDialog(context.getString(R.string.loading_data))
                        val map = HashMap<String, Any>()
                        // In the edit path, uaId and uaUserId from the passed-in address identify
                        // the record; the name and phone are trimmed, but the detail is sent as
                        // typed.
                        if (address.get() != null) {
                            map.put("uaId", address.get()!!.uaId)
                            map.put("uaUserId", address.get()!!.uaUserId)
                            map.put("uaConsigneeName", binding.etAddAddressName.text.toString().trim { it <= ' ' })
                            map.put("uaConsigneeTelephone", binding.etAddAddressTel.text.toString().trim { it <= ' ' })
                            map.put("uaProvince", selectItemName[0])
                            map.put("uaCity", selectItemName[1])
                            map.put("uaDistrict", selectItemName[2])
                            map.put("uaAddress", binding.etAddAddressDetail.text.toString())
                            RequestHelper.getRxRequest().changeAddress(map)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(AddressSaveSubscriber(context))


                        } else {
                            // In the new-address path no ids are sent, and the name and phone go
                            // out untrimmed.
                            map.put("uaConsigneeName", binding.etAddAddressName.text.toString())
                            map.put("uaConsigneeTelephone", binding.etAddAddressTel.text.toString())
                            map.put("uaProvince", selectItemName[0])
                            map.put("uaCity", selectItemName[1])
                            map.put("uaDistrict", selectItemName[2])
                            map.put("uaAddress", binding.etAddAddressDetail.text.toString())
                            RequestHelper.getRxRequest().addAddress(map)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(AddressSaveSubscriber(context))
                        }
                    }

                }

            }
        }
    }

    /**
     * Handles the result of both save requests, where errorCode 0 means success and any other code
     * only shows a failure toast.
     */
    inner class AddressSaveSubscriber(context: EditAddressActivity) : PKSubscriber<ErrorResponse>(context) {


        override fun onCompleted() {
            super.onCompleted()
            context.dismissProgressDialog()
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            context.dismissProgressDialog()

        }

        override fun onNext(t: ErrorResponse) {
            if (t.errorCode == 0) {
                ToastUtil.show(context, context.getString(R.string.save_successfully), Toast.LENGTH_SHORT)
                val intent = Intent()
                intent.putExtra("addressUpdate", true)
                // The activity that started this screen receives result code 13 together with the
                // "addressUpdate" flag.
                context.setResult(13, intent)
                context.finish()
            } else {
                ToastUtil.show(context, context.getString(R.string.save_failed), Toast.LENGTH_SHORT)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing the subscription stops bus events from reaching this view model after the page
        // is destroyed.
        if (subscribe != null && !subscribe.isDisposed) {
            subscribe.dispose()
        }
    }
}
