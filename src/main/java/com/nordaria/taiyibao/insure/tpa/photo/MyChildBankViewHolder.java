/*
 * Holds the four TextViews of a payee bank row, looked up once by id in the constructor. bindView
 * fills them from a ClaimInformationData.Row and shows an empty string wherever a field is null.
 */
package com.nordaria.taiyibao.insure.tpa.photo;

import android.view.View;
import android.widget.TextView;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.model.ClaimInformationData;

public class MyChildBankViewHolder extends MyChildViewHolder {

    private TextView   tvItemErChildAccountOpeningBank;
    private TextView   tvItemErChildUserName;
    private TextView   tvItemEeaChildOpenBankIdCode;
    private TextView   tvItemErChildIdCode;

    public MyChildBankViewHolder(View itemView) {
        super(itemView);

        tvItemErChildAccountOpeningBank = (TextView)itemView.findViewById(R.id.tv_item_er_child_account_opening_bank);
        tvItemErChildUserName           = (TextView)itemView.findViewById(R.id.tv_item_er_child_user_name);
        tvItemEeaChildOpenBankIdCode    = (TextView)itemView.findViewById(R.id.tv_item_eea_child_open_bank_id_code);
        tvItemErChildIdCode             = (TextView)itemView.findViewById(R.id.tv_item_er_child_id_code);
    }

    /**
     * row must not be null, because it is dereferenced with no check. The views do not match the
     * data by name: the open-bank id-code view shows the payee cert id, and the id-code view shows
     * the bank account number.
     */
    public void bindView(ClaimInformationData.Row row) {

        tvItemErChildAccountOpeningBank.setText(row.getPayeeBank() != null ? row.getPayeeBank() : "");
        tvItemErChildUserName.setText(row.getPayeeName() != null ? row.getPayeeName() : "");
        tvItemEeaChildOpenBankIdCode.setText(row.getPayeeCertid() != null ? row.getPayeeCertid() : "");
        tvItemErChildIdCode.setText(row.getPayeeBankAccount() != null ? row.getPayeeBankAccount() : "");
    }
}
