/*
 * Lets the user submit an account-cancellation request. It sets up the toolbar, and when the
 * isSDSlip flag is set it replaces the notice text with an HTML string resource. Tapping the
 * cancel button sends the request on an IO thread and handles the result on the main thread, with
 * a progress dialog shown until either callback runs. On success a one-button dialog says the
 * request was submitted and the account will be cancelled after review.
 */
package com.nordaria.taiyibao.personal.setting

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.base.BaseKotlinActivity
import com.nordaria.taiyibao.comm.manager.UserDataManager
import com.nordaria.taiyibao.net.PKDataSubscriber
import com.nordaria.taiyibao.net.RequestHelper
import com.nordaria.taiyibao.util.DialogUtil

class AccountCancelActivity : BaseKotlinActivity(), View.OnClickListener {
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.actionbar_back_img -> finish()
            R.id.account_cancel_btn ->{
                accountCancel()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_cancel)
        // The toolbar id comes from the com.nordaria.hhm R class, not this module's R.
        val toolbar = findViewById<Toolbar>(com.nordaria.hhm.R.id.toolbar)
        toolbar.title = ""
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener {
            finish()
        }
        val title = findViewById<TextView>(R.id.toolbar_title)
        title.text = "账号注销"
        // The notice is replaced only when this flag is set; otherwise the text from the layout
        // stays.
        if(UserDataManager.get().isSDSlip){
            val shengyin = findViewById<TextView>(R.id.shengyin);
            shengyin.text = Html.fromHtml(getString(R.string.shengyin1100000));
        }
        findViewById<Button>(R.id.account_cancel_btn).setOnClickListener(this)
    }

    private fun accountCancel(){
        showProgressDialog(null)
        // The results are observed on the main thread, so the dialog calls in both callbacks touch
        // the UI from the right thread.
        RequestHelper.getRxRequest().accountCancel().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object: PKDataSubscriber<String>(this){
                // Both callbacks dismiss the progress dialog, so it closes on failure as well as
                // on success.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    dismissProgressDialog();
                }

                override fun onNexted(t: String?) {
                    super.onNexted(t)
                    dismissProgressDialog();
                    showSuccessTip()
                }
            })
    }

    private fun showSuccessTip(){

        // The dialog has an empty title and is given no click listener for its single button.
        DialogUtil.showSingleCustomDialog(this,"","提交成功，通过审核后将为您注销账号",
            "我知道了", null)
    }
}
