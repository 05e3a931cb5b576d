/*
 * Bottom dialog for picking a first-level and a second-level career. The first-level list loads
 * when the view is set up. Tapping an item selects it and requests its children by code into the
 * second list. OK demands both selections, hands them to the listener, then dismisses. Each
 * request answers through a `CareerListSubscriber`, which drops second-level results that belong
 * to an earlier first-level pick.
 */
package com.nordaria.taiyibao.login.activate

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.databinding.DialogCareerChooseBinding
import com.nordaria.taiyibao.model.CareerBean
import com.nordaria.taiyibao.net.PKDataSubscriber
import com.nordaria.taiyibao.net.RequestHelper
import com.nordaria.taiyibao.widget.BaseBottomDialog
import com.nordaria.utils.IOperateClickListener2
import com.nordaria.utils.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 职业选择
 */
internal class CareerChooseDialog(context: Context,
                                  val listener: IOperateClickListener2<CareerBean, CareerBean>?) : BaseBottomDialog(context) {
    override fun getLayoutId(): Int {
        return R.layout.dialog_career_choose
    }

    override fun initView() {
        super.initView()

        // This uses `binding`, so `setCustomView` must have assigned it before `initView` runs.
        // The list arrives later on the main thread, after the RecyclerViews below are set up.
        loadCareers(true, "")

        binding.dialogCareerOneRv.run {
            layoutManager = LinearLayoutManager(context)
            adapter = oneAdapter
        }
        binding.dialogCareerTwoRv.run {
            layoutManager = LinearLayoutManager(context)
            adapter = twoAdapter
        }

        oneAdapter.setOnItemClickListener { _, _, position ->
            oneAdapter.getItem(position)?.let {
                // Stored before `loadCareers`, so the subscriber created there captures this
                // bean's code as the parent it requested.
                selectedFirstCareerBean = it
                // The flag is set here because `setItemSelected` only clears the old one.
                it.selected = true
                oneAdapter.setItemSelected(position)
                loadCareers(false, it.code)
            }
        }
        twoAdapter.setOnItemClickListener { _, _, position ->
            twoAdapter.getItem(position)?.let {
                selectedSecondCareerBean = it
                it.selected = true
                twoAdapter.setItemSelected(position)
            }
        }

        binding.dialogCareerChooseClose.setOnClickListener {
            dismiss()
        }
        binding.dialogCareerChooseOkBtn.setOnClickListener {
            // The copies into locals let Kotlin smart-cast them to non-null before they are passed
            // to the listener.
            val careerBean = selectedFirstCareerBean
            if (careerBean == null) {
                ToastUtil.show("请选择一级职业")
                return@setOnClickListener
            }
            val careerBean1 = selectedSecondCareerBean
            if (careerBean1 == null) {
                ToastUtil.show("请选择二级职业")
                return@setOnClickListener
            }
            listener?.action(careerBean, careerBean1)
            dismiss()
        }

        // Retry is wired only for the first-level list.
        binding.dialogCareerOneStateView.setOnErrorClickListener {
            loadCareers(true, "")
        }
    }

    override fun setCustomView() {
        binding = DialogCareerChooseBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    private fun loadCareers(isCareerOne: Boolean, parentCode: String) {
        if (isCareerOne) {
            binding.dialogCareerOneStateView.showLoading()
        } else {
            // Clearing the second-level choice stops OK from submitting a child of the previously
            // chosen parent.
            selectedSecondCareerBean = null

            binding.dialogCareerTwoStateView.showLoading()
        }

        // The request runs on the IO scheduler and results come back on the main thread, because
        // the subscriber updates views and adapters.
        RequestHelper.getRxRequest().getCareerList(parentCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(CareerListSubscriber(isCareerOne, this@CareerChooseDialog, context))
    }

    /**
     * `isOne` picks which state view and adapter a response drives.
     */
    private class CareerListSubscriber internal constructor(private val isOne: Boolean,
                                                                   private val dialog: CareerChooseDialog,
                                                                   context: Context?) : PKDataSubscriber<List<CareerBean>>(context) {
        // The first-level career this second-level request was made for.
        private val requestParentCode = dialog.selectedFirstCareerBean?.code

        override fun onNexted(objects: List<CareerBean>?) {
            super.onNexted(objects)
            // Stale check. If the user taps code "a" and then code "b", the late reply for "a" has
            // `requestParentCode` "a" ≠ "b" and is ignored. First-level replies skip the check.
            if (!isOne && requestParentCode != dialog.selectedFirstCareerBean?.code) {
                return
            }
            if (isOne) {
                dialog.binding.dialogCareerOneStateView.hide()
            } else {
                dialog.binding.dialogCareerTwoStateView.hide()
            }
            // A null or empty list empties the adapter with `setNewData(null)`, so no old rows
            // remain.
            if (objects == null || objects.isEmpty()) {
                if (isOne) {
                    dialog.oneAdapter.setNewData(null)
                } else {
                    dialog.twoAdapter.setNewData(null)
                }
                return
            }
            if (isOne) {
                dialog.oneAdapter.setNewData(objects)
            } else {
                dialog.twoAdapter.setNewData(objects)
            }
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            // The same check keeps an error from an older request from covering the list of a
            // newer one.
            if (!isOne && requestParentCode != dialog.selectedFirstCareerBean?.code) {
                return
            }
            if (isOne) {
                dialog.binding.dialogCareerOneStateView.showError()
            } else {
                dialog.binding.dialogCareerTwoStateView.showError()
            }
        }

    }

    private lateinit var binding: DialogCareerChooseBinding
    /**
     * Each dialog builds its own adapter pair the first time `initView` reaches them.
     */
    private val oneAdapter by lazy {
        CareerAdapter()
    }
    private val twoAdapter by lazy {
        CareerAdapter()
    }
    /**
     * These hold the current picks that OK reads. Only the second one is reset, and only when a
     * new first-level item is chosen.
     */
    private var selectedFirstCareerBean: CareerBean? = null
    private var selectedSecondCareerBean: CareerBean? = null
}
