/*
 * Backs one row of a family member list when booking: it shows the member's name and watches the
 * row's check box. Before it reports a tick, it checks the member against the child package's sex
 * and marital limits. On a mismatch it shows a toast and unticks the box. An allowed change is
 * posted on RxBus as a selectAppointmentUser action carrying the row position and the new checked
 * state.
 */
package com.nordaria.taiyibao.viewModel.itemViewModel;

import com.nordaria.taiyibao.base.BaseItemViewModel;
import android.widget.CompoundButton;

import androidx.databinding.ObservableField;

import app.event.RxBus;
import com.nordaria.taiyibao.databinding.ItemAppointmentFamilyBinding;
import com.nordaria.taiyibao.model.ChildPackageInfo;
import com.nordaria.taiyibao.model.FamilyInfo;
import com.nordaria.taiyibao.model.eventModel.ActionBean;
import com.nordaria.taiyibao.base.BaseActivity;

import java.util.ArrayList;

public class AppointmentFamilyViewModel extends BaseItemViewModel {

    public AppointmentFamilyViewModel(BaseActivity activity, FamilyInfo.PkecUserFamilyBean familyMember, final int position, final ItemAppointmentFamilyBinding binding, ChildPackageInfo.ProductChildrenBean childPackage) {
        super(activity);
        this.familyName.set(familyMember.getFamilyName());
        this.familyMember = familyMember;
        this.childPackage = childPackage;
        binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // With no child package there are no limits, so every change is posted.
                if (childPackage != null) {
                    // A null package field means no limit; "1" means men only here and unmarried
                    // only in the next check. Unticking re-fires this listener with false, which
                    // hits the same mismatch, skips the toast and returns, so neither call posts
                    // an event.
                    if (childPackage.getPpcSex() != null&&!childPackage.getPpcSex().equals(familyMember.getFamilySex())) {
                        if (isChecked) activity.showToast("1".equals(childPackage.getPpcSex()) ? "该套餐仅限男性预约" : "该套餐仅限女性预约");
                        binding.checkBox.setChecked(false);
                        return;
                    }
                    if (childPackage.getPpcMarried() != null&&!childPackage.getPpcMarried().equals(familyMember.getFamilyMarried())) {
                        if (isChecked) activity.showToast("1".equals(childPackage.getPpcMarried()) ? "该套餐仅限未婚人士预约" : "该套餐仅限已婚人士预约");
                        binding.checkBox.setChecked(false);
                        return;
                    }
                }
                ActionBean action = new ActionBean();
                action.setAction("selectAppointmentUser");
                ArrayList<Object> beans = new ArrayList<>();
                // The bean is a two-item list: the row position first, then the checked state.
                beans.add(position);
                beans.add(isChecked);
                action.setBean(beans);
                RxBus.getInstance().post(action);
            }
        });
    }

    public ObservableField<String> familyName = new ObservableField<>();
    private FamilyInfo.PkecUserFamilyBean familyMember;
    private ChildPackageInfo.ProductChildrenBean childPackage;
}
