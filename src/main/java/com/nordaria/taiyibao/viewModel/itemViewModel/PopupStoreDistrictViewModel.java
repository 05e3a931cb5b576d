/*
 * Shows a district list in a popup by first flattening each district bean to its name and then
 * reusing the string-list filter adapter. A tap reports the row index over RxBus, and the adapter
 * is given the caller's current selection. Dismissing posts the same action that the subway popup
 * posts, so one subscriber can close either location popup.
 */
package com.nordaria.taiyibao.viewModel.itemViewModel;

import com.nordaria.taiyibao.base.BaseItemViewModel;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nordaria.taiyibao.adapter.ItemPopupFilterAdapter;
import com.nordaria.taiyibao.databinding.LayoutInquireStoreDistrictBinding;
import app.event.OnItemClickListener;
import app.event.RxBus;
import com.nordaria.taiyibao.model.DistrictInfo;
import com.nordaria.taiyibao.model.eventModel.ActionBean;
import com.nordaria.taiyibao.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class PopupStoreDistrictViewModel extends BaseItemViewModel {
    public PopupStoreDistrictViewModel(BaseActivity activity, List<DistrictInfo.DistrictListBean> districtList,
                                       LayoutInquireStoreDistrictBinding storeDistrictBinding, String selectedFilter) {
        super(activity);
        storeDistrictBinding.districtRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Names are added in list order, so a row index equals the index of that district in
        // districtList; tapping row 2 means districtList.get(2) to the subscriber. An empty
        // districtList gives a list with no rows.
        List<String> districtNames = new ArrayList<>();
        for (DistrictInfo.DistrictListBean districtBean : districtList) {
            districtNames.add(districtBean.getDistrictName());
        }
        ItemPopupFilterAdapter districtAdapter = new ItemPopupFilterAdapter(activity, districtNames);
        districtAdapter.setOnItemClick(new OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                ActionBean actionBean = new ActionBean();
                actionBean.setAction("selectDistrict");
                // Only the position is posted, not the bean, so the subscriber must still hold the
                // districtList it passed in.
                actionBean.setBean(position);
                RxBus.getInstance().post(actionBean);
            }
        });
        districtAdapter.setSelectedFilter(selectedFilter);
        storeDistrictBinding.districtRecyclerView.setAdapter(districtAdapter);
    }

    public void onDismissClick(View view) {
        ActionBean actionBean = new ActionBean();
        actionBean.setAction("dismissLocationPopup");
        RxBus.getInstance().post(actionBean);
    }
}
