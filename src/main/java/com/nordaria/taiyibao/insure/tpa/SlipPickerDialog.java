/*
 * Bottom dialog that lets the user pick one policy from a scrolling wheel. The list given to the
 * constructor is wrapped in a SlipApplyAdapter inside initView, and PickerLayoutManager tracks
 * which row is snapped to the centre. On confirm, the snapped position indexes back into the same
 * data list, so setOptionItems must keep the adapter and data in step.
 */
package com.nordaria.taiyibao.insure.tpa;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.DialogInfoPickerBinding;
import com.nordaria.taiyibao.insure.tpa.bean.PolicyBean;
import com.nordaria.taiyibao.widget.BaseBottomDialog;
import com.nordaria.taiyibao.widget.rvpicker.PickerLayoutManager;
import com.nordaria.utils.IOperateClickListener;
import com.nordaria.utils.ListUtil;

import java.util.List;

public class SlipPickerDialog extends BaseBottomDialog implements View.OnClickListener {

    private final IOperateClickListener<PolicyBean> selectListener;
    private SlipApplyAdapter adapter;
    /**
     * The same list backs both the adapter and the lookup on confirm; it may be replaced through
     * setOptionItems.
     */
    private List<PolicyBean> data;
    private PickerLayoutManager manager;
    private DialogInfoPickerBinding binding;

    public SlipPickerDialog(@NonNull Context context, List<PolicyBean> policyBeans, IOperateClickListener<PolicyBean> selectListener) {
        super(context);
        this.data = policyBeans;
        this.selectListener = selectListener;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_info_picker;
    }

    @Override
    protected void initView() {
        super.initView();
        adapter = new SlipApplyAdapter(data);
        binding.customPickRv.setAdapter(adapter);
        // The manager is created after the adapter is set, and it stays null until initView runs,
        // which the confirm handler checks for.
        manager = new PickerLayoutManager(getContext(), binding.customPickRv, 1,false, 3);
        manager.setOnSelectedViewListener(new PickerLayoutManager.OnSelectedViewListener() {
            @Override
            public void onSelectedView(View view, int adapterPosition, int itemCount) {

            }

            @Override
            public void onScrollMidView(View view, boolean isSelected) {
                if(view == null) return;
                // Marks only the row passing through the middle as selected, so its selected-state
                // styling follows the scroll.
                view.setSelected(isSelected);
            }
        });

        binding.customPickCancelTv.setOnClickListener(this);
        binding.customPickSureTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.custom_pick_cancel_tv){
            dismiss();
        }else if(id == R.id.custom_pick_sure_tv){
            // The dialog closes on confirm even when no policy is reported.
            dismiss();

            if(ListUtil.isNotEmpty(data) && manager != null && selectListener != null){
                // The snapped position is checked against the list bounds before use, so a stale
                // or out-of-range snap reports nothing instead of throwing.
                int selectedPosition = manager.getSnapPosition();
                if(ListUtil.checkRange(data, selectedPosition))
                    selectListener.action(data.get(selectedPosition));
            }
        }

    }

    @Override
    protected void setCustomView() {
        binding = DialogInfoPickerBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
    }

    public void setOptionItems(List<PolicyBean> policyBeans) {
        this.data = policyBeans;
        // Before initView the adapter does not exist yet, so the new list is only stored; initView
        // will then build the adapter from it.
        if(adapter != null) adapter.setNewData(data);
    }
}
