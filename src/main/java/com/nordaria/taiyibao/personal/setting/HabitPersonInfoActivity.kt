/*
 * Shows three entries: frequent-contact details, claim information and health (family member)
 * information. In the basic version each entry is labelled as not collected, loses its compound
 * drawables and gets no click listener. Otherwise the contact and claim rows load a fragment into
 * the root_fragment container, and the health row starts FamilyActivity. It takes its layout from
 * getLayoutId and passes an empty view model to BaseActivity.
 */
package com.nordaria.taiyibao.personal.setting

import android.content.Intent
import android.os.Bundle
import com.nordaria.taiyibao.R
import com.nordaria.taiyibao.base.BaseActivity
import com.nordaria.taiyibao.base.BaseViewModel
import com.nordaria.taiyibao.comm.manager.UserDataManager
import com.nordaria.taiyibao.databinding.ActivityHabitPersonInfoBinding
import com.nordaria.taiyibao.insure.tpa.ClaimInformationFragment
import com.nordaria.taiyibao.insure.tpa.PatientInformationFragment
import com.nordaria.taiyibao.personal.familly.FamilyActivity

class HabitPersonInfoActivity : BaseActivity<ActivityHabitPersonInfoBinding,
        BaseViewModel<HabitPersonInfoActivity, ActivityHabitPersonInfoBinding>>() {
    override fun bindData(): BaseViewModel<HabitPersonInfoActivity, ActivityHabitPersonInfoBinding>? {
        // BaseActivity calls the view model unchecked: this screen's one does nothing
        return object : BaseViewModel<HabitPersonInfoActivity, ActivityHabitPersonInfoBinding>(this, binding) {
            /**
             * Both overrides are empty, so nothing is loaded or requested through this model.
             */
            override fun initData(savedInstanceState: Bundle?) {}
            override fun requestNet() {}
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_habit_person_info
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.habitPersonToolbar.setTitle("常用人信息及其他信息")
        binding.habitPersonToolbar.toolbar.setNavigationOnClickListener { finish() }

        // No click listeners are set in this branch, so the three rows do nothing when tapped.
        if(UserDataManager.isBasicVersion){
            binding.habitPatientInfoNone.text = "未收集"
            binding.habitClaimInfoNone.text = "未收集"
            binding.habitHealthInfoNone.text = "未收集"
            // A resource id of 0 means no drawable, so all four compound drawables are cleared
            // from each label.
            binding.habitPatientInfoNone.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
            binding.habitClaimInfoNone.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
            binding.habitHealthInfoNone.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
        }else {
            //常用人基本信息
            binding.habitPatientInfo.setOnClickListener{
                // The contact fragment is created with newInstance(true) and shares the
                // root_fragment container with the claim fragment below.
                this.loadRootFragment(R.id.root_fragment,
                    PatientInformationFragment.newInstance(true),true,true);
            }

            //健康信息调查(家庭成员信息)
            binding.habitHealthInfo.setOnClickListener {
                // Unlike the other two rows, this one opens a separate activity instead of a
                // fragment.
                startActivity(Intent(context, FamilyActivity::class.java));
            }
            //理赔信息
            binding.habitClaimInfo.setOnClickListener {
                this.loadRootFragment(R.id.root_fragment,
                    ClaimInformationFragment.newInstance(true),true,true);
            }
        }
    }
}
