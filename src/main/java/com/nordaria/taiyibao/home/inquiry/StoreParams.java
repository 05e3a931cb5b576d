/*
 * Holds the current store-search state: city, location, chosen district, shop type, filter sign
 * and search words. It also holds the option lists (districts, filter items, store types, subway
 * info) that selection positions are looked up in. These lists are assigned from outside, and each
 * selectBy method turns a UI position into the matching id, code or coordinate. The constructor
 * and init reset the query fields to empty or zero, and init also reloads city and location from
 * LocationManager. Several selections clear searchWords or shopSign, so the order of selections
 * decides which criteria remain.
 */
package com.nordaria.taiyibao.home.inquiry;

import com.nordaria.taiyibao.comm.manager.LocationInfo;
import com.nordaria.taiyibao.comm.manager.LocationManager;
import com.nordaria.taiyibao.model.DistrictInfo;
import com.nordaria.taiyibao.model.OptionTeamBean;
import com.nordaria.taiyibao.model.SubwayListInfo;
import com.nordaria.taiyibao.model.UserSystemInfo;
import com.nordaria.utils.ListUtil;
import com.nordaria.utils.ParseUtil;

import java.util.ArrayList;
import java.util.List;

public class StoreParams {

    public String cityName;     //当前城市
    public LocationInfo locationInfo;   //地理位置

    public List<OptionTeamBean> filtrateItems;  //用户过滤选项
    public List<UserSystemInfo.OptionTeamList0Bean> storeTypes; //门店类型

    public String searchWords;    //搜索框搜索
    public String nowDistrictId;  //区 ,现在选中的具体区的id
    public int nowShopType;     //当前所选门店类型
    public String shopSign;     //筛选条件标志，由所选选项值累加得出

    public SubwayListInfo subwayListInfo;   //地铁线路及站点

    public List<DistrictInfo.DistrictListBean> districtList; //区列表

    //商店种类的String类型数组
    public List<String> getStoreTypeStrings() {
        // Callers get null rather than an empty list when ListUtil.isEmpty reports no store types.
        if (ListUtil.isEmpty(storeTypes)) {
            return null;
        }

        // Labels keep storeTypes order, so label i matches the position i later passed to
        // selectByStoreType.
        ArrayList<String> result = new ArrayList<>();
        for (UserSystemInfo.OptionTeamList0Bean storeType : storeTypes) {
            result.add(storeType.getOptionDisplayValue());
        }

        return result;
    }

    public StoreParams() {
        searchWords = "";
        nowDistrictId = "";
        nowShopType = 0;
        shopSign = "";
    }

    /**
     * Unlike the constructor, this also replaces locationInfo, including any station location set
     * earlier by selectByStation.
     */
    public void init() {
        cityName = LocationManager.get().getCityName();
        locationInfo = LocationManager.get().getLocation();
        searchWords = "";
        nowDistrictId = "";
        nowShopType = 0;
        shopSign = "";
    }

    /**
     * 区域选择
     * @param position 所选的position，0 表示全部
     */
    public void selectByDistrict(int position) {
        // Position 0 means all districts, so list entries sit one place higher: position 3 reads
        // districtList.get(2). An out-of-range position leaves nowDistrictId unchanged.
        if (position == 0) {
            nowDistrictId = "";
        } else if (ListUtil.checkRange(districtList, position - 1)) {
            nowDistrictId = String.valueOf((districtList.get(position - 1).getDistrictId()));
        }
    }

    /**
     * 更新筛选选项的签名
     */
    public void selectByFiltrate(List<Integer> positionResult) {
        searchWords = "";

        if (ListUtil.isEmpty(positionResult) || ListUtil.isEmpty(filtrateItems)) {
            shopSign = "";
            return;
        }

        // Adds up the parsed option values of the chosen items and skips indices outside
        // filtrateItems; picks 0 and 2 with values "1" and "4" give shopSign "5".
        int sum = 0;
        for (Integer integer : positionResult) {
            if (integer >= 0 && integer < filtrateItems.size()) {
                sum += ParseUtil.parseStringToInt(filtrateItems.get(integer).getOptionItemValue());
            }
        }

        shopSign = String.valueOf(sum);
    }

    /**
     * 将所查找的站点设置为位置
     * @param data 所选的地铁站点
     */
    public void selectByStation(SubwayListInfo.LineWithStationListBean.StationsBean data) {
        // The district is cleared even when data is null, so a station choice always drops the
        // district criterion.
        nowDistrictId = "";
        if (data != null) {
            locationInfo = LocationInfo.from(ParseUtil.parseStringToDouble(data.getMetroStationLongitude()),
                    ParseUtil.parseStringToDouble(data.getMetroStationLatitude()));
        }
    }

    /**
     * 通过位置来确定查找的商店类型
     * @param position 所选门店类型的位置
     */
    public void selectByStoreType(int position) {
        // An out-of-range position keeps the previous nowShopType, but searchWords and shopSign
        // are still cleared.
        if (ListUtil.checkRange(storeTypes, position)) {
            nowShopType = ParseUtil.parseStringToInt(storeTypes.get(position).getOptionItemCode());
        }

        searchWords = "";
        shopSign = "";
    }
}
