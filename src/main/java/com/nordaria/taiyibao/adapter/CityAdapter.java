/*
 * Backs an expandable city picker. Group 0 holds the current located city, group 1 the hot cities,
 * then one group per province, then a trailing group with no children and no title. Counting,
 * binding and clicking all map a group to a province by subtracting 2, so the three must change
 * together. Tapping a child passes the shown city name to SelectCityViewModel.selectCity. The
 * reposition control in the current-city row runs a one-shot AMap location request that replaces
 * the stored location and the app-wide city name.
 */
package com.nordaria.taiyibao.adapter;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;
import com.jpardogo.android.googleprogressbar.library.GoogleProgressBar;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.App;
import com.nordaria.taiyibao.model.CityInfo;
import com.nordaria.taiyibao.model.HotCitiesInfo;
import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.viewModel.activityViewModel.SelectCityViewModel;

import java.util.List;

public class CityAdapter extends AbstractExpandableItemAdapter {

    private List<CityInfo.ProvinceWithCityBean> provinces;
    private List<HotCitiesInfo.OptionTeamList0Bean> hotCities;
    private SelectCityViewModel viewModel;
    private BaseActivity activity;
    /**
     * May be null until a fix arrives; while it is null, the current-city row shows a status text
     * and ignores taps.
     */
    private AMapLocation location;

    public CityAdapter(BaseActivity activity, SelectCityViewModel viewModel, List<CityInfo.ProvinceWithCityBean> provinces, List<HotCitiesInfo.OptionTeamList0Bean> hotCities, AMapLocation location) {
        // Ids are the plain group and child positions, which stay unique within their kind while
        // the group layout is fixed.
        setHasStableIds(true);
        this.activity = activity;
        this.viewModel = viewModel;
        this.provinces = provinces;
        this.hotCities = hotCities;
        this.location = location;
    }

    public void setLocation(AMapLocation location) {
        this.location = location;
    }

    /**
     * The current-city group always has exactly one row, and the trailing group has none. Example:
     * with 5 provinces there are 8 groups; group 2 lists the cities of provinces[0], group 6 those
     * of provinces[4], and group 7 is empty.
     */
    @Override
    public int getChildCount(int i) {
        if (i == 0) {
            return 1;
        }else if (i == 1){
            if (hotCities != null) {
                return hotCities.size();
            }else {
                return 0;
            }
        }else if (i == getGroupCount() - 1){
            return 0;
        }else {
            if (provinces != null) {
                // Province groups start at index 2, so the province index is the group index minus
                // 2.
                return provinces.get(i - 2).getPkecSysCities().size();
            }else {
                return 0;
            }
        }
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public int getGroupCount() {

        // With no provinces there are still three groups: current city, hot cities and trailing.
        // Group 2 is then the last group, so the minus-2 lookups are never reached.
        if (provinces == null || provinces.size() == 0) {
            return 3;
        }
        return provinces.size() + 3;// 标题，热门城市，最后按钮添加 3个group
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public int getGroupItemViewType(int groupPosition) {
        // Every group gets the base view type, so one group layout and holder serve all groups.
        return super.getGroupItemViewType(groupPosition);
    }

    @Override
    public void onBindChildViewHolder(RecyclerView.ViewHolder viewHolder, final int groupPosition, final int childPosition, int viewType) {
        final ChildViewHolder holder = (ChildViewHolder) viewHolder;

        String name = "";
        if (groupPosition == 0) {
            // A stored fix shows its city and offers the reposition control.
            if (location != null  ) {//判断定位是否成功
                name = location.getCity();
                holder.repositionLayout.setVisibility(View.VISIBLE);
                holder.progressWheel.setVisibility(View.GONE);
                holder.locationIcon.setVisibility(View.VISIBLE);
            }else { // 判断定位是否授权
                // Without a fix, the row reports failure when coarse location permission is
                // missing and shows a spinner while waiting when it is granted. Below API 23 the
                // name stays empty.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        name = "定位失败...";
                        holder.locationIcon.setVisibility(View.VISIBLE);
                        holder.progressWheel.setVisibility(View.GONE);
                    }else {
                        name = "正在定位...";
                        holder.locationIcon.setVisibility(View.GONE);
                        holder.progressWheel.setVisibility(View.VISIBLE);
                    }
                }
            }
        }else if (groupPosition == 1) {
            // getChildCount returns 0 for a null or empty hot list, so this group has no rows to
            // bind in that case.
            if (hotCities != null && hotCities.size() != 0) {
                name = hotCities.get(childPosition).getOptionDisplayValue();
                holder.locationIcon.setVisibility(View.GONE);
                holder.repositionLayout.setVisibility(View.GONE);
                holder.progressBarSecondary.setVisibility(View.GONE);
                holder.progressWheel.setVisibility(View.GONE);
            }
        }else {
            name = provinces.get(groupPosition - 2).getPkecSysCities().get(childPosition).getCityName();
            holder.locationIcon.setVisibility(View.GONE);
            holder.repositionLayout.setVisibility(View.GONE);
            holder.progressBarSecondary.setVisibility(View.GONE);
            holder.progressWheel.setVisibility(View.GONE);
        }

        holder.cityName.setText(name);
        // 重新定位选项修改
        holder.repositionLayout.setOnClickListener(new View.OnClickListener() {

            // Dims both texts and shows the progress wheels while a new fix is requested.
            @Override
            public void onClick(View v) {
                holder.repositionIcon.setVisibility(View.GONE);
                holder.locationIcon.setVisibility(View.GONE);
                holder.progressWheel.setVisibility(View.VISIBLE);
                holder.progressWheelBar.setVisibility(View.VISIBLE);
                holder.cityName.setTextColor(activity.getResources().getColor(R.color.line));
                holder.repositionText.setTextColor(activity.getResources().getColor(R.color.line));

                // 设置重新定位
                final AMapLocationClient mLocationClient = new AMapLocationClient(activity);
                //设置定位回调监听
                mLocationClient.setLocationListener(new AMapLocationListener() {
                    @Override
                    public void onLocationChanged(AMapLocation aMapLocation) {
                        if (aMapLocation != null) {
                            // Only error code 0 counts as success. It updates the app-wide city
                            // name and this adapter's location, so a later tap on the row selects
                            // the new city.
                            if (aMapLocation.getErrorCode() == 0) {
                                App.setCityName(aMapLocation.getCity());
                                location = aMapLocation;
                            }
                        }
                        // Stopping and destroying the client after its first result makes each tap
                        // a single request; the next tap builds a new client.
                        mLocationClient.stopLocation();
                        mLocationClient.onDestroy();

                        // Icons and colours are restored whatever the outcome. The text changes
                        // whenever a location object came back, even one carrying an error code.
                        holder.repositionIcon.setVisibility(View.VISIBLE);
                        holder.locationIcon.setVisibility(View.VISIBLE);
                        holder.progressWheel.setVisibility(View.GONE);
                        holder.progressWheelBar.setVisibility(View.GONE);
                        if (aMapLocation != null) {
                            holder.cityName.setText(aMapLocation.getCity());
                        }
                        holder.cityName.setTextColor(activity.getResources().getColor(R.color.green));
                        holder.repositionText.setTextColor(activity.getResources().getColor(R.color.red));
                    }
                });
                //声明AMapLocationClientOption对象
                AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
                // The option object is handed to the client on the next line, before the mode and
                // interval are set on it further down.
                mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
                mLocationClient.setLocationOption(mLocationOption);
                // 先停止再启动定位
                mLocationClient.stopLocation();
                mLocationClient.startLocation();
                //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //设置定位间隔
                mLocationOption.setInterval(1000);
            }
        });

        // Group and child positions are captured at bind time. The name is read again from the
        // same lists that binding used.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a stored fix, a tap on the current-city row does nothing.
                if (groupPosition == 0 && location == null) {
                    return;
                }
                if (groupPosition == 0) {
                    viewModel.selectCity(location.getCity());
                }else if (groupPosition == 1){
                    viewModel.selectCity(hotCities.get(childPosition).getOptionDisplayValue());
                }else {
                    viewModel.selectCity(provinces.get(groupPosition - 2).getPkecSysCities().get(childPosition).getCityName());
                }
            }
        });
    }

    @Override
    public void onBindGroupViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int viewType) {
        // The trailing group gets a null title, which leaves its text empty; province titles use
        // the same minus-2 offset.
        final GroupViewHolder groupVH = (GroupViewHolder) holder;
        String title = "";
        if (groupPosition == 0) {
            title = "当前城市";
        }else if (groupPosition == 1) {
            title = "热门城市";
        }else if (groupPosition == getGroupCount() - 1) {
            title = null;
        }else {
            if (provinces != null) {
                title = provinces.get(groupPosition - 2).getProvinceName();
            }
        }
        groupVH.title.setText(title);
    }


    @Override
    public boolean onCheckCanExpandOrCollapseGroup(RecyclerView.ViewHolder holder, int groupPosition, int x, int y, boolean expand) {
        // The current-city and hot-city groups cannot be toggled by touch; province groups and the
        // trailing group can.
        return !(groupPosition == 0 || groupPosition == 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup viewGroup, int i) {
        // One child layout serves every group, which is why binding resets view visibility per
        // group.
        final View view = LayoutInflater.from(activity).inflate(R.layout.item_city_select_cities, viewGroup, false);
        return new ChildViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup viewGroup, int i) {
        final View view = LayoutInflater.from(activity).inflate(R.layout.item_city_select_province, viewGroup, false);
        return new GroupViewHolder(view);
    }

    /**
     * Holds only the group title view.
     */
    private class GroupViewHolder extends AbstractExpandableItemViewHolder {

        TextView title;

        GroupViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_province_name);
        }
    }


    /**
     * Holds the views of one city row. The reposition and progress views are shown only in the
     * current-city group.
     */
    private class ChildViewHolder extends AbstractExpandableItemViewHolder{
        ImageView locationIcon;
        TextView cityName;
        TextView repositionText;
        ImageView repositionIcon;
        LinearLayout repositionLayout;
        GoogleProgressBar progressBar;
        GoogleProgressBar progressBarSecondary;
        ProgressWheel progressWheel;
        ProgressWheel progressWheelBar;

        ChildViewHolder(View itemView) {
            super(itemView);
            locationIcon = itemView.findViewById(R.id.iv_location);
            cityName = itemView.findViewById(R.id.tv_city_name);
            repositionText = itemView.findViewById(R.id.tv_reposition);
            repositionIcon = itemView.findViewById(R.id.iv_reposition_location);
            repositionLayout = itemView.findViewById(R.id.ll_reposition);
            progressBar = itemView.findViewById(R.id.google_progress_bar);
            progressBarSecondary = itemView.findViewById(R.id.google_progress);
            progressWheel = itemView.findViewById(R.id.progress_wheel);
            progressWheelBar = itemView.findViewById(R.id.progress_wheel_bar);
        }
    }
}
