/*
 * Binds a list of insurance slips to rows in one of two layouts, chosen once for all rows by
 * slipFieldShowChange. In the full layout, each row shows the current amount, a status colour, and
 * slip and frozen amounts. The visibility and masking of those two amounts come from the "ZED" and
 * "DJED" function entries. The view holder constructor reads the entries into adapter-wide flags,
 * which onBindViewHolder then uses. The change layout shows only the current amount.
 */
package com.nordaria.taiyibao.insure.insurance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.nordaria.hhm.R;
import com.nordaria.taiyibao.adapter.PKRecyclerViewAdapter;
import com.nordaria.taiyibao.adapter.PKRecyclerViewHolder;
import com.nordaria.taiyibao.comm.Constants;
import com.nordaria.taiyibao.comm.manager.FuncManager;
import com.nordaria.taiyibao.comm.manager.UserDataManager;
import com.nordaria.taiyibao.databinding.ItemMyInsuranceBinding;
import com.nordaria.taiyibao.databinding.ItemMyInsuranceChangeBinding;
import com.nordaria.taiyibao.model.InsuranceInfo;
import com.nordaria.taiyibao.model.UserPermissionInfo;
import com.nordaria.utils.StringUtil;

import java.math.BigDecimal;
import java.util.List;

import app.event.OnItemClickListener;

/**
 * 我的保险单
 */

public class MyInsuranceAdapter extends PKRecyclerViewAdapter {
    /**
     * The caller's list is kept by reference, not copied, so later changes to it show up after a
     * notify.
     */
    private List<InsuranceInfo.SlipListBean> insuranceList;
    private final boolean slipFieldShowChange;
    /**
     * Both flags start false and are set only while a MyInsuranceViewHolder is built, so in the
     * change layout they stay false and are never read.
     */
    private boolean slipAmtOpen;//保单金额是否可见
    private boolean lockedAmtOpen;//冻结金额是否可见

    public MyInsuranceAdapter(Context context, List<InsuranceInfo.SlipListBean> insuranceList, boolean slipFieldShowChange) {
        super(context);
        this.slipFieldShowChange = slipFieldShowChange;
        this.insuranceList = insuranceList;
    }

    /**
     * A null or empty status counts as active, as do the two listed statuses; any other status is
     * drawn as inactive.
     */
    private boolean checkStatus(String status) {
        if (StringUtil.isNull(status)) {
            return true;
        }
        return status.equals("保障中") || status.equals("未开始");
    }

    @Override
    public int getItemCount() {
        return insuranceList == null ? 0 : insuranceList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PKRecyclerViewHolder pkHolder = (PKRecyclerViewHolder) holder;
        InsuranceInfo.SlipListBean listBean = insuranceList.get(position);
        // The slip is bound as layout variable 1 in both layouts before the type-specific text
        // below is filled in.
        pkHolder.getBinding().setVariable(1, listBean);
        if (pkHolder.getBinding() instanceof ItemMyInsuranceBinding) {
            ItemMyInsuranceBinding binding = (ItemMyInsuranceBinding) pkHolder.getBinding();
            binding.itemMyInsuranceMoneyTv.setText(context.getResources().getString(2131886111, listBean.getCurrAmt()));
            // An active status gets colorPrimaryDark and an unselected title, while an inactive
            // one gets the other colour and a selected title. For example, a null status gets the
            // primary colour.
            binding.itemMyInsuranceStatusTv.setTextColor(checkStatus(listBean.status) ? context.getResources().getColor(R.color.colorPrimaryDark) : context.getResources().getColor(2131099756));
            binding.itemMyInsuranceTitleTv.setSelected(!checkStatus(listBean.status));
            // A missing amount leaves the field blank, and a present one is formatted only when
            // its flag is open, otherwise shown as "-". For example, originAmt 12.5 with
            // slipAmtOpen false shows "-".
            if (listBean.originAmt == null) {
                binding.itemMyInsuranceSlipMoneyTv.setText("");
            } else {
                binding.itemMyInsuranceSlipMoneyTv.setText(slipAmtOpen ? context.getString(2131886111, listBean.originAmt.doubleValue()) : "-");
            }
            if (listBean.lockedAmt == null) {
                binding.itemMyInsuranceFreezeMoneyTv.setText("");
            } else {
                binding.itemMyInsuranceFreezeMoneyTv.setText(lockedAmtOpen ? context.getString(2131886111, listBean.lockedAmt.doubleValue()) : "-");
            }
        } else if (pkHolder.getBinding() instanceof ItemMyInsuranceChangeBinding) {
            ((ItemMyInsuranceChangeBinding) pkHolder.getBinding()).itemInsuranceChangeAmt.setText(context.getString(2131886111, listBean.getCurrAmt()));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every holder uses the layout picked by slipFieldShowChange.
        if (slipFieldShowChange) {
            return new MyInsuranceChangeViewHolder(DataBindingUtil.inflate(
                    LayoutInflater.from(context), R.layout.item_my_insurance_change, parent, false), listener);
        } else {
            return new MyInsuranceViewHolder(DataBindingUtil.inflate(
                    LayoutInflater.from(context), R.layout.item_my_insurance, parent, false), listener);
        }
    }

    class MyInsuranceViewHolder extends PKRecyclerViewHolder<ItemMyInsuranceBinding> {

        MyInsuranceViewHolder(ItemMyInsuranceBinding binding, OnItemClickListener listener) {
            super(binding, listener);
            // The first matching user check wins, and if none matches the label keeps its text
            // from the layout.
            if (UserDataManager.get().isSdNewText()) {
                binding.itemMyInsuranceMoneyNameTv.setText("我的积分");
            } else if (UserDataManager.get().isSDSlip()) {
                binding.itemMyInsuranceMoneyNameTv.setText(Constants.SLIP_AMT_NAME);
            } else if (UserDataManager.get().isNHNewSlip()) {
                binding.itemMyInsuranceMoneyNameTv.setText("可用限额");
            }
            UserPermissionInfo.OpenListBean testMapBean = FuncManager.get().getFunBean("ZED");
            // A row hides when its entry is missing or not shown. A missing entry also leaves the
            // flag unchanged, so an earlier holder's value or the default false stays in place.
            binding.itemMyInsuranceSlipMoney.setVisibility(testMapBean == null || !testMapBean.isShow() ? View.GONE : View.VISIBLE);
            if (testMapBean != null) {
                slipAmtOpen = testMapBean.isOpen();
            }
            UserPermissionInfo.OpenListBean testMapBean1 = FuncManager.get().getFunBean("DJED");
            binding.itemMyInsuranceFreezeMoney.setVisibility(testMapBean1 == null || !testMapBean1.isShow() ? View.GONE : View.VISIBLE);
            if (testMapBean1 != null) {
                lockedAmtOpen = testMapBean1.isOpen();
            }
        }
    }

    class MyInsuranceChangeViewHolder extends PKRecyclerViewHolder<ItemMyInsuranceChangeBinding> {

        MyInsuranceChangeViewHolder(ItemMyInsuranceChangeBinding binding, OnItemClickListener listener) {
            super(binding, listener);
        }
    }
}
