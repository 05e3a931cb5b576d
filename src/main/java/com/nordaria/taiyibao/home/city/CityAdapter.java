/*
 * Feeds an expandable city picker with a fixed group layout. Group 0 holds one child for the
 * current or located city, and group 1 lists the hot cities. Groups 2 up to count-2 map to
 * totalCities at index groupPosition-2, and the last group is an empty footer with no title and no
 * children. Clicking a child passes a city name to SelectCityViewModel.selectCity, and the
 * relocate button asks the view model for location permission. notifyRepositionResult refreshes
 * only child (0,0), while setData rebuilds everything.
 */
package com.nordaria.taiyibao.home.city;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.model.CityInfo;
import com.nordaria.taiyibao.model.OptionTeamBean;
import com.nordaria.utils.ListUtil;
import com.nordaria.utils.StringUtil;

import java.util.List;

public class CityAdapter extends AbstractExpandableItemAdapter<GroupViewHolder, ChildViewHolder> {
    /**
     * Receives the city selection and relocation requests from the click handlers.
     */
    private final SelectCityViewModel viewModel;
    /**
     * Starts at STATE_INIT, so group 0 first shows selectCityName through getStateText's default
     * branch.
     */
    private int curRepositionState = ChildViewHolder.STATE_INIT;
    private List<CityInfo.ProvinceWithCityBean> totalCities;
    private List<OptionTeamBean> hotCities;
    /**
     * Shown in group 0 and sent to selectCity when that row is clicked; it is replaced by
     * notifyRepositionResult and by setData.
     */
    private String selectCityName;


    public CityAdapter(SelectCityViewModel viewModel, List<CityInfo.ProvinceWithCityBean> totalCities, List<OptionTeamBean> hotCities, String curCityName) {
        // Group ids are the group positions, so the group ids stay stable only while the group
        // layout stays the same.
        setHasStableIds(true);
        this.viewModel = viewModel;
        this.totalCities = totalCities;
        this.hotCities = hotCities;
        this.selectCityName = curCityName;
    }

    @Override
    public GroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new GroupViewHolder(inflater.inflate(R.layout.item_city_group, parent, false));
    }

    @Override
    public ChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ChildViewHolder(inflater.inflate(R.layout.item_city_child, parent, false));

    }

    @Override
    public boolean onCheckCanExpandOrCollapseGroup(GroupViewHolder holder, int groupPosition, int x, int y, boolean expand) {
        // The current city and hot city groups cannot be expanded or collapsed; province groups
        // and the footer can.
        switch (groupPosition) {
            case 0:
            case 1:
                return false;
        }
        return true;
    }

    @Override
    public void onBindGroupViewHolder(GroupViewHolder holder, int groupPosition, int viewType) {
        String groupName = "";
        if (groupPosition == 0) {
            groupName = "当前城市";
        } else if (groupPosition == 1) {
            groupName = "热门城市";
        } else if (groupPosition == getGroupCount() - 1) {
            groupName = null;
        } else if (ListUtil.isNotEmpty(totalCities)) {
            // For example, with five provinces, group 2 reads province 0 and group 6 reads
            // province 4, and group 7 is the footer.
            groupName = totalCities.get(groupPosition - 2).getProvinceName();
        }
        holder.tvGroupName.setText(groupName);
    }

    @Override
    public void onBindChildViewHolder(ChildViewHolder holder, int groupPosition, int childPosition, int viewType) {
        String cityName = "";
        if (groupPosition == 0) {
            // The label follows the location state. For example, STATE_REPOSITIONING shows
            // "正在定位...", while STATE_INIT shows selectCityName.
            cityName = holder.getStateText(curRepositionState, selectCityName);
            holder.progressLeft.setVisibility(View.GONE);
            holder.ivLocationIcon.setVisibility(View.VISIBLE);
            holder.layoutReposition.setVisibility(View.VISIBLE);
            holder.updateState(curRepositionState);
        } else if (groupPosition == 1) {
            if (hotCities != null && hotCities.size() != 0) {
                cityName = hotCities.get(childPosition).getOptionDisplayValue();
            }
            holder.ivLocationIcon.setVisibility(View.GONE);
            holder.layoutReposition.setVisibility(View.GONE);
            holder.progressLeft.setVisibility(View.GONE);
        } else {
            if (ListUtil.isNotEmpty(totalCities)) {
                cityName = totalCities.get(groupPosition - 2).getPkecSysCities().get(childPosition).getCityName();
            }
            holder.ivLocationIcon.setVisibility(View.GONE);
            holder.layoutReposition.setVisibility(View.GONE);
            holder.progressLeft.setVisibility(View.GONE);
        }
        // The city name goes into tvLocationState for every group, overwriting any label that
        // updateState set.
        holder.tvLocationState.setText(cityName);

        // The listener is attached to every child, but the relocate layout is visible only in
        // group 0.
        holder.layoutReposition.setOnClickListener(this::onRelocateClick);

        holder.itemView.setOnClickListener(v -> onCityClick(groupPosition, childPosition, v));

    }

    private void onRelocateClick(View v) {
        if (viewModel != null) {
            viewModel.requestLocationPermission();
        }
    }

    private void onCityClick(int groupPosition, int childPosition, View v) {
        if (groupPosition == 0) {
            // When StringUtil.isNull(selectCityName) holds, a click on the current city row
            // selects nothing.
            if (StringUtil.isNull(selectCityName)) {
                return;
            }
            viewModel.selectCity(selectCityName);
        } else if (groupPosition == 1) {
            final String displayValue = hotCities.get(childPosition).getOptionDisplayValue();
            viewModel.selectCity(displayValue);
        } else {
            // The index mapping here is the same groupPosition-2 mapping used when binding.
            final String city = totalCities.get(groupPosition - 2).getPkecSysCities().get(childPosition).getCityName();
            viewModel.selectCity(city);
        }
    }

    @Override
    public int getChildCount(int groupPosition) {
        if (groupPosition == 0) {
            return 1;
        }
        if (groupPosition == 1) {
            // An empty or null hot city list gives an empty group 1.
            return !ListUtil.isEmpty(hotCities) ? hotCities.size() : 0;
        }
        // The footer has no children, whatever totalCities holds.
        if (groupPosition == getGroupCount() - 1) {
            return 0;
        }
        if (totalCities != null) {
            return totalCities.get(groupPosition - 2).getPkecSysCities().size();
        }
        return 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public int getGroupCount() {
        if (totalCities != null && totalCities.size() != 0) {
            // The group count is three fixed groups plus one per province; for example, 5
            // provinces give 8 groups.
            return totalCities.size() + 3;
        } else {
            return 3;
        }
    }

    @Override
    public int getGroupItemViewType(int groupPosition) {
        return super.getGroupItemViewType(groupPosition);
    }

    /**
     * Only child (0,0) is redrawn, and only when expMgr is non-null; the fields are updated either
     * way.
     */
    public void notifyRepositionResult(RecyclerViewExpandableItemManager expMgr, int state, String curCity) {
        this.curRepositionState = state;
        this.selectCityName = curCity;
        if (expMgr != null) {
            expMgr.notifyChildItemChanged(0, 0);
        }
    }

    public void setData(List<CityInfo.ProvinceWithCityBean> totalCities, List<OptionTeamBean> hotCities, String curCity) {
        this.totalCities = totalCities;
        this.hotCities = hotCities;
        this.selectCityName = curCity;
        // A full refresh is needed because the number of groups and children can change.
        this.notifyDataSetChanged();
    }

}
