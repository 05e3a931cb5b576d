/*
 * Bottom sheet, 80% of the screen tall, that lists the user's cards and changes which one is the
 * default. Tapping a card that is not the default stores it here and passes it to the adapter for
 * highlighting. The confirm button sends that card's code to defaultCard with a loading indicator,
 * running on the io scheduler and observed on the main thread. On success it posts true under
 * "event_change_card" and closes. The close button dismisses without any request.
 */
package com.nordaria.taiyibao.personal

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.comm.AppConfig
import com.nordaria.taiyibao.databinding.DialogChangeCardBinding
import com.nordaria.taiyibao.model.CardListBean
import com.nordaria.taiyibao.model.ErrorResponse
import com.nordaria.taiyibao.net.PKSubscriber
import com.nordaria.taiyibao.net.RequestHelper
import com.nordaria.taiyibao.widget.BaseBottomDialog
import com.nordaria.utils.DisplayUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ChangeCardDialog(private val activity: Activity, private val list: List<CardListBean.CardBean>)
    : BaseBottomDialog(activity) {

    private lateinit var binding: DialogChangeCardBinding
    /**
     * Lazy, so one adapter is created on first use and shared by the click listener and the
     * RecyclerView.
     */
    private val mAdapter: ChangeCardAdapter by lazy { ChangeCardAdapter(list) }
    /**
     * Stays null until a non-default row is tapped, and submitDefaultCard reads it.
     */
    private var selectCardBean: CardListBean.CardBean? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_change_card
    }

    override fun getWindowAttributes(window: Window): WindowManager.LayoutParams {
        val params = window.attributes
        params.gravity = Gravity.BOTTOM
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        // For example, a 2000 px tall screen gives a 1600 px sheet.
        params.height = (DisplayUtil.getLcdHeight(context) * 0.8).toInt()
        window.attributes = params
        return params
    }

    override fun initView() {
        super.initView()
        // The count in the title covers every card in the list, including the current default.
        binding.changeCardTitle.text = "我的账户(${list.size})"
        getAdapter().onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            val tempBean = adapter?.getItem(position) as CardListBean.CardBean?
            // the current default card cannot be selected again
            if (tempBean == null || tempBean.isDefaultCard) return@OnItemClickListener
            // The dialog keeps its own copy for the request, while the adapter's copy only drives
            // drawing.
            selectCardBean = tempBean
            getAdapter().setSelect(selectCardBean, position)
        }
        binding.changeCardRv.layoutManager = LinearLayoutManager(binding.changeCardRv.context)
        binding.changeCardRv.adapter = getAdapter()
        binding.changeCardClose.setOnClickListener {
            dismiss()
        }
        binding.changeCardSureBtn.setOnClickListener {
            submitDefaultCard()
        }
    }

    override fun setCustomView() {
        // binding is lateinit, so initView would throw if it ran before this assignment.
        binding = DialogChangeCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun getAdapter(): ChangeCardAdapter {
        return mAdapter
    }

    private fun submitDefaultCard() {
        // Confirming with nothing picked does nothing, and the dialog stays open.
        if (selectCardBean == null) return
        val params = HashMap<String, String>()
        params["terminal"] = "tai_yi_bao"
        params["version"] = AppConfig.VERSION_NAME
        RequestHelper.getRxRequest()
                .defaultCard(selectCardBean?.cardCode, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : PKSubscriber<ErrorResponse>(activity) {
                    override fun onSuccess(response: ErrorResponse?) {
                        super.onSuccess(response)
                        // Screens observing this key can react to the default card having changed.
                        LiveEventBus.get("event_change_card", Boolean::class.java).post(true)
                        // After confirm, the dialog closes here only once the request succeeds.
                        dismiss()
                    }
                }.loading(activity))
    }
}
