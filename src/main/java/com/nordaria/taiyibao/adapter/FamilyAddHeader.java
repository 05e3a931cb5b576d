/*
 * Binds each row of a quick-adapter list to one family member: convert casts the untyped item, and
 * convertPerson fills the relation, name and certificate-number text views.
 */
package com.nordaria.taiyibao.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.model.ActiveFamilyFirstInfo;

public class FamilyAddHeader extends BaseQuickAdapter {

    public FamilyAddHeader(int layoutResId) {
        super(layoutResId);
    }


    protected void  convertPerson(BaseViewHolder helper, ActiveFamilyFirstInfo.PersonListBean item) {
        helper.setText(R.id.familyRelationDisplay,item.getFamilyRelationDisplay())
                .setText(R.id.tv_name,item.getPersonName())
                .setText(R.id.id_card,item.getPersonCertid());


    }
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item in this adapter's data must be a PersonListBean; any other type fails this
        // cast with a ClassCastException.
        convertPerson(helper, (ActiveFamilyFirstInfo.PersonListBean) item);
    }
}
