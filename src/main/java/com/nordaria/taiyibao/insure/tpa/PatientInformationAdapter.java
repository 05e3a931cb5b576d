package com.nordaria.taiyibao.insure.tpa;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.model.PatientInformationData;
import com.nordaria.utils.IDCardUtil;
import com.nordaria.view.HookCheckBoxView;

/**
 * 被保险人信息列表，带勾选框
 */
public class PatientInformationAdapter extends BaseQuickAdapter<PatientInformationData.Row, BaseViewHolder> {

    private boolean disableEdit = false;
    /**
     * Fixed at construction; row taps do not change which row is drawn as checked.
     */
    private final PatientInformationData.Row selectedBean;

    public PatientInformationAdapter(PatientInformationData.Row selectedBean) {
        super(R.layout.layout_patient_information_adapter_item);
        this.selectedBean = selectedBean;
    }

    /**
     * Rebinds every row because edit-icon visibility depends on this flag.
     */
    public void setDisableEdit(boolean disableEdit) {
        this.disableEdit = disableEdit;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, PatientInformationData.Row item) {
        HookCheckBoxView hcv = helper.getView(R.id.hcv_pi_item);

        // Checked only when a selected bean was given and its recognizee id equals this row's.
        hcv.setCheck(selectedBean != null && selectedBean.getRecognizeeId() == item.getRecognizeeId());

        // A null name or relation shows as empty text. The edit icon is visible only while editing
        // is allowed. Checkbox and edit-icon taps go to the item-child click listener.
        helper.setText(R.id.tv_pi_item_name, item.getRecognizeeName() != null ? item.getRecognizeeName() : "")
                .setText(R.id.tv_pi_item_patient_name, "（" + (item.getRelation() != null ? item.getRelation() : "") + "）")
                .setText(R.id.tv_pi_item_card, IDCardUtil.formatIdCard(item.getRecognizeeCertid()))
                .setGone(R.id.iv_pi_item_edit, !disableEdit)
                .addOnClickListener(R.id.hcv_pi_item)
                .addOnClickListener(R.id.iv_pi_item_edit);
    }
}
