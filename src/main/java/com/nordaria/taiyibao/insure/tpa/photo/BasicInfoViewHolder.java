/*
 * Builds a read-only claim summary by inflating sections straight into a caller-supplied
 * ViewGroup: basic patient info, then bank info, and in resubmit mode a reason-for-non-payment
 * section and an editable supplementary-explanation field. Each section is a header row from
 * addTitleView followed by a body binding attached to the parent as it is inflated, so the call
 * order in inflateBasicView is the on-screen order. The only instance state is the explanation
 * binding set by inflateWrongDescView. checkExplainData and getExplainContent read that binding
 * and fall back to true or "" when the resubmit sections were never built. Obtain an instance with
 * create(), call inflateBasicView once, and only then read the explanation.
 */
package com.nordaria.taiyibao.insure.tpa.photo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.nordaria.taiyibao.comm.manager.UserDataManager;
import com.nordaria.taiyibao.databinding.ListChildBankInformationItemBinding;
import com.nordaria.taiyibao.databinding.ListChildBaseInformationItemBinding;
import com.nordaria.taiyibao.databinding.ListChildChildNoCompensateReasonItemBinding;
import com.nordaria.taiyibao.databinding.ListChildExplainItemBinding;
import com.nordaria.taiyibao.databinding.ListGroupItemBinding;
import com.nordaria.taiyibao.model.ClaimInformationData;
import com.nordaria.taiyibao.model.PatientInformationData;
import com.nordaria.utils.IDCardUtil;
import com.nordaria.utils.StringUtil;
import com.nordaria.utils.ToastUtil;

public class BasicInfoViewHolder  {
    private ListChildExplainItemBinding binding;

    /**
     * Inflates the shared group-header layout and attaches it at once, then sets the title in
     * black with the given drawable at the start edge. It hides the indicator and the expand label
     * because these sections never collapse.
     */
    private static void addTitleView(Context context, ViewGroup viewGroup, String title, int location) {
        ListGroupItemBinding groupItemBinding = ListGroupItemBinding.inflate(LayoutInflater.from(context), viewGroup, true);
        groupItemBinding.tvTitle.setText(title);
        groupItemBinding.tvTitle.setTextColor(context.getResources().getColor(android.R.color.black));
        groupItemBinding.tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(location, 0, 0, 0);
        groupItemBinding.indicator.setVisibility(View.GONE);
        groupItemBinding.tvIsExpand.setVisibility(View.GONE);
    }

    public static BasicInfoViewHolder create() {
        return new BasicInfoViewHolder();
    }

    private static void inflateBankView(Context context, ViewGroup viewGroup, ClaimInformationData.Row row) {
        // The whole section, header included, is skipped when the row is null or when
        // StringUtil.isOneOfAllNull flags the four payee fields.
        if (null == row || StringUtil.isOneOfAllNull(row.getPayeeBank(), row.getPayeeName(), row.getPayeeCertid(), row.getPayeeBankAccount())) {
            return;
        }
        String title = "银行信息";
        addTitleView(context, viewGroup, title, 2131231287);

        ListChildBankInformationItemBinding bankBinding = ListChildBankInformationItemBinding.inflate(LayoutInflater.from(context), viewGroup, true);
        bankBinding.tvItemErChildAccountOpeningBank.setText(row.getPayeeBank());
        bankBinding.tvItemErChildUserName.setText(row.getPayeeName());
        // Only the certificate number goes through IDCardUtil.formatIdCard; the bank name, payee
        // name and account are shown as stored.
        bankBinding.tvItemEeaChildOpenBankIdCode.setText(IDCardUtil.formatIdCard(row.getPayeeCertid()));
        bankBinding.tvItemErChildIdCode.setText(row.getPayeeBankAccount());
    }

    private static void inflateNoCompensateReasonView(Context context, ViewGroup viewGroup, String reason) {
        String title = "未赔付原因";
        // The heading wording depends on a flag on the current user, while the body layout stays
        // the same.
        if (UserDataManager.get().isSDSlip()) {
            title = "未报销原因";
        }
        addTitleView(context, viewGroup, title, 2131231288);
        ListChildChildNoCompensateReasonItemBinding reasonBinding = ListChildChildNoCompensateReasonItemBinding.inflate(LayoutInflater.from(context), viewGroup, true);
        // When StringUtil.isNotNull rejects the reason, a placeholder is shown, so in resubmit
        // mode this section always has text.
        if (!StringUtil.isNotNull(reason)) {
            reason = "暂无";
        }
        String text = reason;
        reasonBinding.tvItemErChildNoCompensateReason.setText(text);
    }

    private static void inflatePatientView(Context context, ViewGroup viewGroup, String visitorName, PatientInformationData.Row patientVisitor) {
        String title = "基本信息";
        addTitleView(context, viewGroup, title, 2131231287);
        ListChildBaseInformationItemBinding baseBinding = ListChildBaseInformationItemBinding.inflate(LayoutInflater.from(context), viewGroup, true);
        // The visitor name is set before the null check, so it still shows when patientVisitor is
        // null; the other three fields then keep their layout defaults.
        baseBinding.tvItemEeaChildUserName.setText(StringUtil.formatNull(visitorName));
        if (null == patientVisitor) {
            return;
        }
        baseBinding.tvItemEeaChildVisitor.setText(patientVisitor.getRecognizeeName() != null ? patientVisitor.getRecognizeeName() :  "");
        baseBinding.tvItemEeaChildIdType.setText(patientVisitor.getCerttype() != null ? patientVisitor.getCerttype() : "");
        baseBinding.tvItemEeaChildIdCode.setText(IDCardUtil.formatIdCard(patientVisitor.getRecognizeeCertid()));
    }

    private void inflateWrongDescView(Context context, ViewGroup viewGroup) {
        String title = "补充说明";

        addTitleView(context, viewGroup, title, 2131231288);

        // This is the only place the field becomes non-null, which is what turns on validation in
        // checkExplainData.
        binding = ListChildExplainItemBinding.inflate(LayoutInflater.from(context), viewGroup, true);
        // keep the parent from intercepting touches while the text field is being scrolled
        binding.itemChildExplainEt.setOnTouchListener((v, event) -> {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            // The mask strips the pointer-index bits so the up event is recognised. Returning
            // false lets the text field still handle the touch itself.
            if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        });
    }

    /**
     * Validation runs only when submitting and the explanation field exists. Empty text shows a
     * toast and fails; 101 characters fail the length limit and 100 pass.
     */
    public boolean checkExplainData(boolean isSubmit) {
        if (isSubmit && binding != null) {
            String explainContent = binding.itemChildExplainEt.getText().toString();
            if (StringUtil.isNull(explainContent)) {
                ToastUtil.show("请填写补充说明");
                return false;
            } else if (explainContent.length() > 100) {
                ToastUtil.show("最多输入100个字");
                return false;
            }
        }
        return true;
    }

    public String getExplainContent() {
        if (binding == null) {
            return "";
        }
        return binding.itemChildExplainEt.getText().toString();
    }

    /**
     * Sections are appended, never replaced, so a second call on the same parent duplicates them
     * and rebinds the explanation field. The method returns this so callers can chain from
     * create().
     */
    public BasicInfoViewHolder inflateBasicView(Context context,
                                         ViewGroup viewGroup,
                                         boolean isFromResubmit,
                                         String visitorName,
                                         PatientInformationData.Row patientVisitor,
                                         ClaimInformationData.Row claimRow,
                                         String reason) {
        inflatePatientView(context, viewGroup, visitorName, patientVisitor);
        inflateBankView(context, viewGroup, claimRow);
        if (isFromResubmit) {
            inflateNoCompensateReasonView(context, viewGroup, reason);
            inflateWrongDescView(context, viewGroup);
        }
        return this;
    }

    private BasicInfoViewHolder() {

    }
}
