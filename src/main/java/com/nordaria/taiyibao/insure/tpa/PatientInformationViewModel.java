package com.nordaria.taiyibao.insure.tpa;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.base.BaseFragmentViewModel;
import com.nordaria.taiyibao.databinding.FragmentPatientInformationBinding;
import com.nordaria.taiyibao.model.PatientInformationData;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.util.SpUtil;
import com.nordaria.taiyibao.widget.RoundedBorderSpan;
import com.nordaria.utils.DisplayUtil;
import com.nordaria.view.HookCheckBoxView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the treatment-person list, returns the chosen row to the caller with result 234, and opens
 * the add/edit screen. Which actions are offered depends on browse mode and the rule config.
 */
public class PatientInformationViewModel extends BaseFragmentViewModel<PatientInformationFragment, FragmentPatientInformationBinding> implements View.OnClickListener {

    private PatientInformationAdapter mAdapter;
    private PatientInformationData mPatientInformationData;

    public PatientInformationViewModel(PatientInformationFragment fragment, FragmentPatientInformationBinding binding) {
        super(fragment, binding);

        // The adapter is created before initData, so the first load can fill it before it is
        // attached.
        mAdapter = new PatientInformationAdapter(fragment.mSelectedBean);

        getPatientList(true);
    }

    private void startEditFragment(PatientInformationData.Row bean) {
        // Request code 111 is not checked on return; the fragment reloads on any RESULT_OK.
        fragment.startForResult(AddOrEditPatientInformationFragment.newInstance(bean), 111);
    }

    /**
     * true shows a blocking progress dialog; pull-to-refresh passes false and relies on the
     * refresh spinner. Both outcomes stop the spinner and dismiss the dialog.
     */
    void getPatientList(boolean isFirstInit) {
        if (isFirstInit) {
            fragment.showProgressDialog("加载中");
        }
        RequestHelper.getRxRequest().selectTreatmentPerson()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PKSubscriber<PatientInformationData>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        binding.srlPi.setRefreshing(false);
                        fragment.dismissProgressDialog();
                    }

                    @Override
                    public void onSuccess(PatientInformationData data) {
                        super.onSuccess(data);
                        binding.srlPi.setRefreshing(false);
                        fragment.dismissProgressDialog();
                        // Kept for onFinishBack matching. A null response clears the list.
                        mPatientInformationData = data;
                        if (data != null)
                            mAdapter.setNewData(data.getRow());
                        else {
                            mAdapter.setNewData(null);
                        }
                    }
                });
    }

    @Override
    public void requestNet() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.patientInfoActionbar.customActionbarTitleLayout.setText(getString(R.string.activity_patient_information_title).toString());
        binding.patientInfoActionbar.tvNextStep.setText(getString(R.string.next_step));

        binding.patientInfoActionbar.actionbarHomeBtn.setOnClickListener(this);
        binding.patientInfoActionbar.customActionbarNextStep.setOnClickListener(this);

        if (fragment.mBrowseMode) {
            binding.patientInfoActionbar.customActionbarNextStep.setVisibility(View.GONE);
            mAdapter.setDisableEdit(true);
        }

        // Shown until the user taps the appended "不再提醒", which stores the choice. For example, a
        // 20-char tip puts both spans on 20..24.
        if (!SpUtil.getPatientTip(context)) {
            String tip = getString(R.string.action_patient_information_tip);
            SpannableString spannableString = new SpannableString(tip + "不再提醒");
            int start = tip.length();
            int end = spannableString.length();
            int color = ContextCompat.getColor(context, R.color.pt_blue);
            spannableString.setSpan(new RoundedBorderSpan(color, color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    binding.patientInfoTipTv.setVisibility(View.GONE);
                    SpUtil.setHidePatientTip(context);
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Without LinkMovementMethod the ClickableSpan receives no taps.
            binding.patientInfoTipTv.setMovementMethod(LinkMovementMethod.getInstance());
            binding.patientInfoTipTv.setText(spannableString);
            binding.patientInfoTipTv.setVisibility(View.VISIBLE);
        }

        binding.rvPi.setLayoutManager(new LinearLayoutManager(context));
        binding.rvPi.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The first row gets 15dp on top and the last row gets 50dp at the bottom; a
                // single row gets both.
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    outRect.top = DisplayUtil.dip2px(context, 15);
                }
                if (position == state.getItemCount() - 1) {
                    outRect.bottom = DisplayUtil.dip2px(context, 50);
                }
            }
        });
        binding.rvPi.setAdapter(mAdapter);

        // In browse mode no click listeners are set, so rows do nothing when tapped.
        if (!fragment.mBrowseMode) {
            mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                Object item = adapter.getItem(position);
                if (item == null) return;
                PatientInformationData.Row bean = (PatientInformationData.Row) item;
                HookCheckBoxView hcv = view.findViewById(R.id.hcv_pi_item);
                switch (view.getId()) {
                    case R.id.hcv_pi_item:
                        // Marks the row checked, then leaves the screen with it as the result.
                        hcv.setCheck(true);
                        onFinishBack(bean);
                        break;
                    case R.id.iv_pi_item_edit:
                        startEditFragment(bean);
                        break;
                }
            });

            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                Object item = adapter.getItem(position);
                if (item == null) return;
                PatientInformationData.Row bean = (PatientInformationData.Row) item;
                onFinishBack(bean);
            });
        }

        // ARGB value, fully opaque.
        binding.srlPi.setColorSchemeColors(0xFF3B90E1);
        binding.srlPi.setOnRefreshListener(() -> getPatientList(false));

        // With no config yet, adding and editing are off. The observer below sets both again on
        // each emission, except in browse mode.
        if (TpaViewModel.get(context).getConfigValue() == null) {
            binding.patientInfoActionbar.customActionbarNextStep.setVisibility(View.GONE);
            mAdapter.setDisableEdit(true);
        }

        // Tied to the fragment lifecycle, so updates stop once it is destroyed.
        TpaViewModel.get(context).getRuleConfig().observe(fragment, config -> {
            if (fragment.mBrowseMode) return;
            if (config != null) {
                binding.patientInfoActionbar.customActionbarNextStep.setVisibility(config.disablePatientAdd() ? View.GONE : View.VISIBLE);
                mAdapter.setDisableEdit(config.disablePatientEdit());
            } else {
                binding.patientInfoActionbar.customActionbarNextStep.setVisibility(View.GONE);
                mAdapter.setDisableEdit(true);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionbar_home_btn) {
            //返回按钮
            if (fragment != null) {
                onFinishBack(fragment.mSelectedBean);
            }
        } else if (id == R.id.custom_actionbar_next_step) {
            //添加就诊人
            startEditFragment(null);
        }
    }

    /**
     * Sends result 234 under "PatientInformation" with the bean matched against the last loaded
     * list. The result is null if no list was ever loaded. Then pops the fragment.
     */
    protected void onFinishBack(PatientInformationData.Row bean) {
        Bundle data = new Bundle();
        if (mPatientInformationData == null) {
            data.putSerializable("PatientInformation", null);
        } else {
            data.putSerializable("PatientInformation", PatientInformationData.findMatchRow(mPatientInformationData.getRow(), bean));
        }
        fragment.setFragmentResult(234, data);
        fragment.pop();
    }
}
