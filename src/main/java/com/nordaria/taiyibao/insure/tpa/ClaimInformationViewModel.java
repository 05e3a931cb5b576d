/*
 * Drives the payee list screen. initData sets up the action bar, a dismissible tip, the list and
 * pull-to-refresh, and requestNet loads payees from the server. Tapping a row or its checkbox
 * picks that row and finishes the screen. The edit link and the add button open
 * AddOrEditClaimInformationFragment for a result. A shared rule config from TpaViewModel decides
 * whether add and edit are offered, except in browse mode, where both stay off. On finish, the
 * chosen row is matched against the latest loaded list and sent back under the key
 * ClaimInformation.
 */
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
import com.nordaria.taiyibao.databinding.FragmentClaimInformationBinding;
import com.nordaria.taiyibao.model.ClaimInformationData;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.util.SpUtil;
import com.nordaria.taiyibao.widget.RoundedBorderSpan;
import com.nordaria.utils.DisplayUtil;
import com.nordaria.utils.ListUtil;
import com.nordaria.view.HookCheckBoxView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ClaimInformationViewModel extends BaseFragmentViewModel<ClaimInformationFragment, FragmentClaimInformationBinding> implements View.OnClickListener {
    private ClaimInformationAdapter mAdapter;
    /**
     * The latest server response. onResultFinish looks up the returned row in it, so it is null
     * until the first load reports success.
     */
    private ClaimInformationData mClaimInformationData;

    public ClaimInformationViewModel(ClaimInformationFragment fragment, FragmentClaimInformationBinding binding) {
        super(fragment, binding);
    }

    /**
     * Must run after mAdapter is created, because the observer calls setNotEdit on it.
     */
    private void initObserver() {
        TpaViewModel.get(context).getRuleConfig().observe(fragment, config -> {
            // Browse mode keeps the add button hidden and the list read-only, whatever the config
            // says.
            if (fragment.mBrowseMode) {
                return;
            }
            if (config != null) {
                binding.claimInfoActionbar.customActionbarNextStep.setVisibility(config.disableReceiveAdd() ? View.GONE : View.VISIBLE);
                mAdapter.setNotEdit(config.disableReceiveEdit());
            } else {
                binding.claimInfoActionbar.customActionbarNextStep.setVisibility(View.GONE);
                mAdapter.setNotEdit(false);
            }
        });
    }

    @Override
    public void initData(Bundle bundle) {
        binding.claimInfoActionbar.customActionbarTitleLayout.setText(getString(R.string.tpa_claim_owner_info));
        binding.claimInfoActionbar.tvNextStep.setText(getString(R.string.tpa_add));
        binding.claimInfoActionbar.actionbarHomeBtn.setOnClickListener(this);
        binding.claimInfoActionbar.customActionbarNextStep.setOnClickListener(this);
        // The tip shows until the user taps its appended "do not remind" link. That tap hides the
        // tip and stores the choice in preferences.
        if (!SpUtil.getPayeeTip(context)) {
            String tipStr = getString(R.string.tpa_payee_tip);
            String tipStrClose = tipStr + "不再提醒";
            SpannableString spannableString = new SpannableString(tipStrClose);
            // The spans cover only the appended 4-character suffix. For example, a 20-character
            // tip gives start 20 and end 24.
            int start = tipStr.length();
            int end = spannableString.length();
            int color = ContextCompat.getColor(context, R.color.tp_green);
            spannableString.setSpan(new RoundedBorderSpan(color, color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    binding.claimInfoTip.setVisibility(View.GONE);
                    SpUtil.setHidePayeeTip(context);
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Without LinkMovementMethod, the ClickableSpan would not receive taps.
            binding.claimInfoTip.setMovementMethod(LinkMovementMethod.getInstance());
            binding.claimInfoTip.setText(spannableString);
            binding.claimInfoTip.setVisibility(View.VISIBLE);
        }

        binding.rvCi.setLayoutManager(new LinearLayoutManager(context));
        binding.rvCi.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 15dp above the first item and 50dp below the last. A single-item list gets
                // both.
                int index = parent.getChildAdapterPosition(view);
                if (index == 0) {
                    outRect.top = DisplayUtil.dip2px(context, 15);
                }
                if (index == state.getItemCount() - 1) {
                    outRect.bottom = DisplayUtil.dip2px(context, 50);
                }
            }
        });
        // Passes the row the fragment was opened with, so the adapter ticks that payee.
        mAdapter = new ClaimInformationAdapter(fragment.mSelectedBean);
        binding.rvCi.setAdapter(mAdapter);
        if (fragment.mBrowseMode) {
            binding.claimInfoActionbar.customActionbarNextStep.setVisibility(View.GONE);
            mAdapter.setNotEdit(true);
        }
        initObserver();
        // In browse mode no click listeners are set, so rows can be neither picked nor edited.
        if (!fragment.mBrowseMode) {
            mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                ClaimInformationData.Row row = (ClaimInformationData.Row) adapter.getItem(position);
                if (row == null) {
                    return;
                }
                HookCheckBoxView hookView = view.findViewById(R.id.hcbv_ci);
                switch (view.getId()) {
                    case R.id.hcbv_ci:
                        // Ticks the box before finishing with this row.
                        hookView.setCheck(true);
                        onResultFinish(row);
                        break;
                    case R.id.tv_ci_edit:
                        startEditFragment(row);
                        break;
                }
            });
            // A tap anywhere else on the row also picks it.
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                ClaimInformationData.Row row = (ClaimInformationData.Row) adapter.getItem(position);
                if (row == null) {
                    return;
                }
                onResultFinish(row);
            });
        }

        binding.srlAoeCi.setColorSchemeColors(0xFF3B90E1);
        // Pull-to-refresh runs OnRefresh.
        binding.srlAoeCi.setOnRefreshListener(new OnRefresh());
    }

    @Override
    public void requestNet() {
        // The spinner shows for every reload, including the one after returning from the edit
        // form. onCompleted or onError clears it.
        binding.srlAoeCi.setRefreshing(true);
        RequestHelper.getRxRequest()
                .selectPayeePerson()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PKSubscriber<ClaimInformationData>(context) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        binding.srlAoeCi.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        binding.srlAoeCi.setRefreshing(false);
                    }

                    @Override
                    public void onSuccess(ClaimInformationData data) {
                        super.onSuccess(data);
                        mClaimInformationData = data;
                        // A null response or an empty list clears the adapter and shows the empty
                        // view.
                        if (data == null || ListUtil.isEmpty(data.getRow())) {
                            binding.claimListEmptyView.setVisibility(View.VISIBLE);
                            mAdapter.setNewData(null);
                            return;
                        }
                        binding.claimListEmptyView.setVisibility(View.GONE);
                        mAdapter.setNewData(data.getRow());
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_home_btn:
                if (fragment != null) onResultFinish(fragment.mSelectedBean);
                break;
            case R.id.custom_actionbar_next_step:
                startEditFragment(null);
                break;
        }
    }

    /**
     * Looks up, through findMatchRow, the loaded entry paired with the given row and sends it
     * under request code 456. If nothing has loaded yet, null is sent instead. The screen is then
     * popped.
     */
    protected void onResultFinish(ClaimInformationData.Row row) {
        Bundle bundle = new Bundle();
        if (mClaimInformationData == null) {
            bundle.putSerializable("ClaimInformation", null);
        } else {
            ClaimInformationData.Row result = ClaimInformationData.findMatchRow(mClaimInformationData.getRow(), row);
            bundle.putSerializable("ClaimInformation", result);
        }
        fragment.setFragmentResult(456, bundle);
        fragment.pop();
    }

    private void startEditFragment(ClaimInformationData.Row row) {
        AddOrEditClaimInformationFragment action = AddOrEditClaimInformationFragment.newInstance(row);
        // A null row opens the form in add mode. When the form returns OK,
        // ClaimInformationFragment.onFragmentResult reloads the list.
        fragment.startForResult(action, 222);
    }

}
