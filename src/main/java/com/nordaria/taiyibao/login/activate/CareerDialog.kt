/*
 * Shows a bottom dialog for picking a career: a label with the chosen first- and second-level
 * names, a wheel listing third-level careers, and close and confirm buttons. The wheel's items
 * come from a background request keyed by a second-level code, and the results are applied on the
 * main thread. Tapping the label opens a lazily built chooser, and its pick triggers a new request
 * that replaces the wheel's contents. Confirm passes the wheel's current item to the listener and
 * closes the dialog.
 */
package com.nordaria.taiyibao.login.activate

import android.content.Context
import android.view.View

import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.databinding.DialogCareerBinding
import com.nordaria.taiyibao.model.CareerBean
import com.nordaria.taiyibao.net.PKDataSubscriber
import com.nordaria.taiyibao.net.RequestHelper
import com.nordaria.taiyibao.widget.BaseBottomDialog
import com.nordaria.utils.IOperateClickListener
import com.nordaria.wheelview.view.WheelView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 职业选择弹框
 */
class CareerDialog(context: Context,
                   private val firstCareer: String?,
                   private val secondCareer: String?,
                   secondCareerCode: String?,
                   val listener: IOperateClickListener<CareerBean>?)
    : BaseBottomDialog(context) {

    private lateinit var binding: DialogCareerBinding
    /**
     * Built on first tap and then reused, so later taps show the same chooser instance.
     */
    private val chooseDialog: CareerChooseDialog by lazy {
        CareerChooseDialog(context) { firstCareer, secondCareer ->
            onCareerSelected(firstCareer, secondCareer)
        }
    }

    init {
        // Loads the third-level list for the code passed in, if there is one; a null or empty code
        // leaves the wheel without an adapter.
        loadCareerList(secondCareerCode)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_career
    }

    override fun initView() {
        super.initView()
        // Each null name becomes an empty string, so a null first career with second "X" shows
        // "-X".
        binding.dialogCareerChooseTv.text =
            (firstCareer ?: "") + "-" + (secondCareer ?: "")
        binding.dialogCareerThirdWv.setLineSpacingMultiplier(2f)
        binding.dialogCareerThirdWv.setDividerType(WheelView.DividerType.FILL)
        binding.dialogCareerThirdWv.setCyclic(false)
        binding.dialogCareerChooseCl.setOnClickListener { onChooseClick(it) }
        binding.dialogCareerClose.setOnClickListener { onCloseClick(it) }
        binding.dialogCareerOkBtn.setOnClickListener { onOkClick(it) }
    }

    override fun setCustomView() {
        binding = DialogCareerBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    fun loadCareerList(type: String?) {
        // Null or empty codes skip the request, so the wheel keeps whatever list it already has.
        if (type.isNullOrEmpty()) return
        val flow = RequestHelper.getRxRequest().getCareerList(type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        flow.subscribe(object : PKDataSubscriber<List<CareerBean>>(context) {
            override fun onNexted(data: List<CareerBean>?) {
                super.onNexted(data)
                // Each response replaces the adapter and resets the wheel to its first item.
                binding.dialogCareerThirdWv.adapter= CareerWheelAdapter(data)
                binding.dialogCareerThirdWv.currentItem=0
                binding.dialogCareerThirdWv.requestLayout()
            }
        })
    }

    private fun onChooseClick(view: View) {
        chooseDialog.show()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onOkClick(view: View) {
        var currentItem= binding.dialogCareerThirdWv.currentItem
        // If there is no adapter or the item is not a CareerBean, the listener receives null; the
        // dialog closes either way.
        listener?.action(binding.dialogCareerThirdWv.adapter?.getItem(currentItem) as? CareerBean)
        dismiss()
    }

    private fun onCareerSelected(firstCareer: CareerBean?,secondCareer: CareerBean?){
        // Unlike initView, a null bean here shows as the text "null" through the string template.
        binding.dialogCareerChooseTv.text="${firstCareer?.name}-${secondCareer?.name}"
        // Reloads the wheel only when a second-level career was picked.
        if (secondCareer!=null)
            loadCareerList(secondCareer.code)
    }

}
