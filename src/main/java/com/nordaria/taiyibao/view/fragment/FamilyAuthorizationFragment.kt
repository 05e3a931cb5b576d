/*
 * Shows one family for claim-authorization activation, with the first person in a header card and
 * the others in a list below it. onCreateView inflates the binding, then loadPersons reads the
 * family from FamilyInfoDatas, then setupViews builds the adapter and headers from the state
 * loadPersons set. The next button leads to SignatureFragment, and a successful result from it is
 * forwarded to this fragment's caller.
 */
package com.nordaria.taiyibao.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.adapter.FamilyAddHeader
import com.nordaria.taiyibao.databinding.FragmentFamilyAuthorizationBinding
import com.nordaria.taiyibao.model.ActiveFamilyFirstInfo
import com.nordaria.taiyibao.util.FamilyInfoDatas

class FamilyAuthorizationFragment : BaseKotlinFragment() {
    private var personList: List<ActiveFamilyFirstInfo.PersonListBean>? = null
    /**
     * Holds personList without its first entry and feeds the list adapter; for example, three
     * persons give a list holding indices 1 and 2.
     */
    private var otherPersons: List<ActiveFamilyFirstInfo.PersonListBean>? = null
    lateinit var binding: FragmentFamilyAuthorizationBinding
    private var headerAdapter: FamilyAddHeader? = null
    lateinit var activeFamilyInfo: ActiveFamilyFirstInfo

    /**
     * Inflates the header layout. Only position 0 fills the corpName, personName, personCertid and
     * personMobile1 views from the first person, and it throws if personList is empty; other
     * positions keep the layout's blank fields.
     */
    private fun buildHeaderView(position: Int, listener: View.OnClickListener?): View {
        val headerView = LayoutInflater.from(context).inflate(R.layout.item_rvfa_one, binding.rvFa.parent as ViewGroup, false)
        if (position == 0) {
            val corpName = headerView.findViewById<View>(R.id.corpName) as TextView
            corpName.text = activeFamilyInfo.personList[0].personCorp.corpName
            val personName = headerView.findViewById<View>(R.id.personName) as TextView
            personName.text = activeFamilyInfo.personList[0].personName
            val personCertid = headerView.findViewById<View>(R.id.personCertid) as TextView
            personCertid.text = activeFamilyInfo.personList[0].personCertid
            val personMobile1 = headerView.findViewById<View>(R.id.personMobile1) as TextView
            personMobile1.text = activeFamilyInfo.personList[0].personMobile1
        }
        headerView.setOnClickListener(listener)
        return headerView
    }

    private fun setupAdapter() {
        headerAdapter = FamilyAddHeader(R.layout.item_rvfa_two)
        headerAdapter!!.openLoadAnimation()
        headerAdapter!!.setNewData(otherPersons)
        binding.rvFa.adapter = headerAdapter
        headerAdapter!!.onItemClickListener = NoOpItemClickListener
    }

    /**
     * The listener removes the clicked view from the adapter's headers, so each added header is
     * dismissed by tapping it.
     */
    private fun createRemoveListener(): View.OnClickListener {
        return View.OnClickListener {
            headerAdapter?.removeHeaderView(it)
        }
    }

    fun loadPersons() {
        val dates = FamilyInfoDatas.getInstance()
        val map = dates.mMap
        val s = "map.size()=" + map.size
        for (item in map.entries) {
            // Each entry overwrites activeFamilyInfo, so the last entry iterated wins. With an
            // empty map the property stays unset and the next line throws, because the property is
            // lateinit.
            val (key, value) = item as Map.Entry<*, *>
            activeFamilyInfo = value as ActiveFamilyFirstInfo
        }
        personList = activeFamilyInfo.personList
        otherPersons = ArrayList()
        for (i in 1 until personList!!.size) {
            (otherPersons as ArrayList<ActiveFamilyFirstInfo.PersonListBean>).add(personList!![i])
        }
    }

    fun setupViews() {
        binding.rvFa.layoutManager = LinearLayoutManager(context)
        setupAdapter()
        // Tapping the filled header inserts a blank header at index 0, above it. Each tap adds
        // another, and tapping a blank one removes it.
        val headerView = buildHeaderView(0, View.OnClickListener {
            headerAdapter?.addHeaderView(buildHeaderView(1, createRemoveListener()), 0)
        })
        headerAdapter?.addHeaderView(headerView)
        binding.rvFa.adapter = headerAdapter
        binding.nextText.setOnClickListener {
            val context1 = context
            if (context1 != null) {
                // Only the positive button proceeds; it opens SignatureFragment with request code
                // 2, whose answer arrives in onFragmentResult.
                AlertDialog.Builder(context1, R.style.AlertDialogCustom).setTitle("确认同时激活家庭成员理赔授权").setPositiveButton(R.string.dialog_positive) { dialog, which ->
                    startForResult(SignatureFragment.createInstance(null), 2)
                }.setNegativeButton(R.string.dialog_negative, null).setCancelable(true).create().show()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_family_authorization, container, false)
        val toolbarBinding = binding.toolbar
        if (toolbarBinding != null) {
            toolbarBinding.title = "家庭授权"
            val toolbar = toolbarBinding.toolbar
            if (toolbar != null) {
                toolbar.setNavigationOnClickListener { pop() }
            }
        }
        binding.setFragment(this)
        // loadPersons must run before setupViews, because the adapter reads otherPersons and the
        // header reads activeFamilyInfo.
        loadPersons()
        setupViews()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // Any result bundle with signatureSuccess true is passed on unchanged with result code 1
        // and this fragment is popped, whatever the request code; otherwise the fragment stays
        // open.
        if (data != null) {
            if (data.getBoolean("signatureSuccess")) {
                setFragmentResult(1, data) // 设置返回数据
                pop()
            }
        }
    }

    companion object
}
