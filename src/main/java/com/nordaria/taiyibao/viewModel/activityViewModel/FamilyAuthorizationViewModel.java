/*
 * Sets up the family member authorization screen from the ActiveFamilyFirstInfo held in the
 * FamilyInfoDatas singleton map. The first person in its list fills a header card, and each later
 * person goes into addedMembers, which is the data of the FamilyAddHeader adapter on rvFamily.
 * Tapping that header card inserts a further card at the top, and that card removes itself when
 * tapped. The activate button asks for confirmation, then opens SignatureFragment for a result
 * with request code 2. requestNet does nothing here.
 */
package com.nordaria.taiyibao.viewModel.activityViewModel;

import com.nordaria.taiyibao.base.BaseViewModel;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.adapter.FamilyAddHeader;
import com.nordaria.taiyibao.databinding.ActivityFamilyAuthorizationBinding;
import com.nordaria.taiyibao.model.ActiveFamilyFirstInfo;
import com.nordaria.taiyibao.util.FamilyInfoDatas;
import com.nordaria.taiyibao.view.activity.FamilyAuthorizationActivity;
import com.nordaria.taiyibao.login.activate.SignatureFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 家庭成员授权对象
 */
public class FamilyAuthorizationViewModel extends BaseViewModel<FamilyAuthorizationActivity,
        ActivityFamilyAuthorizationBinding> {
    private LinearLayoutManager layoutManager;
    private FamilyAddHeader header;

    private ActiveFamilyFirstInfo familyInfo;
    private List<ActiveFamilyFirstInfo.PersonListBean> personList;
    private List<ActiveFamilyFirstInfo.PersonListBean> addedMembers;

    public FamilyAuthorizationViewModel(FamilyAuthorizationActivity context, ActivityFamilyAuthorizationBinding binding) {
        super(context, binding);
    }

    /**
     * Inflates a person card against rvFamily's parent without attaching it. Only pos 0 gets
     * texts, all taken from the first person, so a card for any other pos keeps the layout's
     * default texts.
     */
    private View createPersonView(int pos, View.OnClickListener listener) {
        View view = context.getLayoutInflater().inflate(R.layout.item_rvfa_one,
                (ViewGroup) binding.rvFamily.getParent(), false);
        if (pos == 0) {
            ((TextView) view.findViewById(R.id.corpName)).setText(
                    familyInfo.getPersonList().get(0).getPersonCorp().getCorpName());
            ((TextView) view.findViewById(R.id.personName)).setText(familyInfo.getPersonList()
                    .get(0).getPersonName());
            ((TextView) view.findViewById(R.id.personCertid)).setText(familyInfo.getPersonList()
                    .get(0).getPersonCertid());
            ((TextView) view.findViewById(R.id.personMobile1)).setText(familyInfo.getPersonList()
                    .get(0).getPersonMobile1());
        }
        view.setOnClickListener(listener);
        return view;
    }

    private void setupAdapter() {
        header = new FamilyAddHeader(R.layout.item_rvfa_two);
        header.openLoadAnimation();
        header.setNewData(addedMembers);
        binding.rvFamily.setAdapter(header);
        header.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    /**
     * Each listener removes exactly the view that was clicked from the adapter's headers, so each
     * inserted card deletes only itself.
     */
    private View.OnClickListener createRemoveListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                header.removeHeaderView(v);
            }
        };
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.includeToolbar.toolbar.setNavigationOnClickListener(new BackPressClickListener());

        FamilyInfoDatas familyInfoDatas = FamilyInfoDatas.getInstance();
        HashMap<String, Object> map = familyInfoDatas.mMap;
        String sizeMessage = "map.size()=" + map.size();
        // Each entry overwrites familyInfo, so the value reached last in HashMap iteration order
        // is kept. The map must hold at least one entry, since familyInfo is dereferenced right
        // after.
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            String key = entry.getKey();
            familyInfo = (ActiveFamilyFirstInfo) entry.getValue();
        }
        personList = familyInfo.getPersonList();
        addedMembers = new ArrayList<>();
        // The loop starts at 1 because the first person is shown in the header card. With three
        // people, entries 1 and 2 become adapter rows.
        for (int i = 1; i < personList.size(); i++) {
            addedMembers.add(personList.get(i));
        }
        layoutManager = new LinearLayoutManager(context);
        binding.rvFamily.setLayoutManager(layoutManager);
        setupAdapter();
        // Tapping the first card inserts a new card at header index 0, above the existing headers,
        // and wires it with a self-removing listener.
        View headerView = createPersonView(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                header.addHeaderView(
                        createPersonView(1, createRemoveListener()), 0);
            }
        });
        // Runs after setupAdapter because the header is added to the adapter created there.
        header.addHeaderView(headerView);
        binding.rvFamily.setAdapter(header);

        binding.tvActivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(context, R.style.AlertDialogCustom)
                        .setTitle("确认同时激活家庭成员理赔授权")
                        .setPositiveButton(R.string.dialog_positive, new
                                DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        SignatureFragment sf = SignatureFragment.
                                                getInstance(null);
                                        // Request code 2 tags the signature result that comes back
                                        // to the activity.
                                        context.startForResult(sf, 2);
                                    }
                                }).setNegativeButton(R.string.dialog_negative, null)
                        .setCancelable(true)
                        .create()
                        .show();
            }
        });
    }

    @Override
    public void requestNet() {

    }
}
