/*
 * Binds payee rows into the item_ci layout, showing the bank, payee name and account number. The
 * checkbox is ticked on the row that matches the preselected payee. An edit link can be hidden for
 * read-only use.
 */
package com.nordaria.taiyibao.insure.tpa;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.model.ClaimInformationData;
import com.nordaria.view.HookCheckBoxView;

public class ClaimInformationAdapter extends BaseQuickAdapter<ClaimInformationData.Row, BaseViewHolder> {
    private final ClaimInformationData.Row selectedBean;
    private boolean mNotEdit = false;

    public ClaimInformationAdapter(ClaimInformationData.Row selectedBean) {
        super(R.layout.item_ci);
        this.selectedBean = selectedBean;
    }

    /**
     * Redraws every row so the edit link's visibility follows the new flag at once.
     */
    public void setNotEdit(boolean notEdit) {
        mNotEdit = notEdit;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ClaimInformationData.Row item) {
        HookCheckBoxView hookView = helper.getView(R.id.hcbv_ci);
        // A row is ticked when its payeeId equals the preselected row's. With no preselected row,
        // nothing is ticked.
        hookView.setCheck(selectedBean != null && selectedBean.getPayeeId() == item.getPayeeId());
        // Missing fields show as empty text. The edit link is visible only while editing is
        // allowed. Taps on the checkbox and the edit link go to the item-child click listener.
        helper.setText(R.id.tv_ci_bank, item.getPayeeBank() != null ? item.getPayeeBank() : "")
                .setText(R.id.tv_ci_person, item.getPayeeName() != null ? item.getPayeeName() : "")
                .setText(R.id.tv_ci_bank_num, item.getPayeeBankAccount() != null ? item.getPayeeBankAccount() : "")
                .setGone(R.id.tv_ci_edit, !mNotEdit)
                .addOnClickListener(R.id.hcbv_ci)
                .addOnClickListener(R.id.tv_ci_edit);
    }
}
