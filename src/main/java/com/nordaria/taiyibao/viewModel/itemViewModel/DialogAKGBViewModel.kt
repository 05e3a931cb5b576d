/*
 * Backs the AKGB verification dialog, keeping the hosting activity and the dialog's binding and
 * dispatching its clicks by view id.
 */
package com.nordaria.taiyibao.viewModel.itemViewModel

import android.view.View
import androidx.databinding.BaseObservable
import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.databinding.DialogVerificationAkgbBinding
import com.nordaria.taiyibao.view.activity.AKGBActivity

class DialogAKGBViewModel(private val activity: AKGBActivity, private val binding: DialogVerificationAkgbBinding) : BaseObservable() {

    fun onClick(v: View){
        when(v.id){
            R.id.tv_confirm ->{
            }
        }
    }
}
