/*
 * Holds four TextViews of a patient row, found once by id in the constructor. bindView writes a
 * separately passed user name plus three PatientInformationData.Row fields into them, and shows
 * null values as empty text.
 */
package com.nordaria.taiyibao.insure.tpa.photo;

import android.view.View;
import android.widget.TextView;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.model.PatientInformationData;

public class MyChildBaseViewHolder extends MyChildViewHolder {

    private TextView   tvItemEeaChildUserName;
    private TextView   tvItemEeaChildVisitor;
    private TextView   tvItemEeaChildIdType;
    private TextView   tvItemEeaChildIdCode;

    public MyChildBaseViewHolder(View itemView) {
        super(itemView);
        tvItemEeaChildUserName = (TextView)itemView.findViewById(R.id.tv_item_eea_child_user_name);
        tvItemEeaChildVisitor  = (TextView)itemView.findViewById(R.id.tv_item_eea_child_visitor);
        tvItemEeaChildIdType   = (TextView)itemView.findViewById(R.id.tv_item_eea_child_id_type);
        tvItemEeaChildIdCode   = (TextView)itemView.findViewById(R.id.tv_item_eea_child_id_code);
    }

    /**
     * userName may be null and then shows as empty. row is dereferenced with no check, so it must
     * be non-null.
     */
    public void bindView(String userName, PatientInformationData.Row row) {

        tvItemEeaChildUserName.setText(userName == null ? "" : userName);
        tvItemEeaChildVisitor.setText(row.getRecognizeeName() != null ? row.getRecognizeeName() : "");
        tvItemEeaChildIdType.setText(row.getCerttype() != null ? row.getCerttype() : "");
        tvItemEeaChildIdCode.setText(row.getRecognizeeCertid() != null ? row.getRecognizeeCertid() : "");
    }
}
