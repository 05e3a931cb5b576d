/*
 * Bottom dialog that asks a yes-or-no question about risk reporting and passes the answer to a
 * listener. setCustomView inflates the binding, which initView then uses to wire the yes, no and
 * close buttons.
 */
package com.nordaria.taiyibao.insure.tpa;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.DialogRiskReportedBinding;
import com.nordaria.taiyibao.widget.BaseBottomDialog;
import com.nordaria.utils.IOperateClickListener2;

public class RiskReportedDialog extends BaseBottomDialog {
    /**
     * Receives an index and a label: 0 with "是" for yes, or 1 with "否" for no; it may be null, in
     * which case the choice is simply dropped.
     */
    private IOperateClickListener2<Integer,String> listener;
    private DialogRiskReportedBinding binding;
    public RiskReportedDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_risk_reported;
    }

    @Override
    protected void initView() {
        super.initView();

        // Each answer dismisses the dialog before the listener is called, so the callback runs
        // with the dialog already closed.
        binding.riskReportedYesLl.setOnClickListener(v -> {
            dismiss();
            if(listener!=null) listener.action(0,"是");
        });

        binding.riskReportedNoLl.setOnClickListener(v -> {
            dismiss();
            if(listener!=null) listener.action(1,"否");
        });

        // Closing is not reported to the listener, so a caller cannot tell it apart from a dialog
        // that was never answered.
        binding.riskReportedCloseIv.setOnClickListener(v -> dismiss());
    }



    @Override
    protected void setCustomView() {
        // initView dereferences binding, and this is the only place it is assigned, so it has to
        // run before initView.
        binding = DialogRiskReportedBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
    }

    /**
     * Returns this so that it can be chained right after the constructor.
     */
    public RiskReportedDialog setItemClick(IOperateClickListener2<Integer,String> listener){
        this.listener = listener;
        return this;
    }

}
