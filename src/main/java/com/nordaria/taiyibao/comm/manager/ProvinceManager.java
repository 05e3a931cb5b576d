/*
 * Builds and caches the province, city and district data that is fetched from the server as three
 * lists. The lists stay the same shape, so index i is a province, [i][j] is one of its cities and
 * [i][j][k] is one of that city's districts. getProvinces hands back the cached lists when
 * provinces is non-empty. Otherwise it requests the data, runs parseData on the io thread and
 * calls the callback on the main thread. getProvinceFromAreaCode searches the raw provinces tree,
 * and it returns null until a fetch has filled that tree.
 */
package com.nordaria.taiyibao.comm.manager;

import android.content.Context;

import androidx.annotation.Nullable;

import com.nordaria.taiyibao.model.ProvinceListBean;
import com.nordaria.taiyibao.model.ProvinceListBean.Area;
import com.nordaria.taiyibao.model.ProvinceListBean.City;
import com.nordaria.taiyibao.model.ProvinceListBean.Province;
import com.nordaria.taiyibao.model.ProvinceSingle;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.utils.IOperateClickListener3;
import com.nordaria.utils.ListUtil;
import com.nordaria.utils.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址行政区域管理器
 */
public class ProvinceManager {
    private static final String TAG = "ProvinceManager";
    private static ProvinceManager manager;

    /**
     * 省份列表
     */
    private volatile List<Province> provinces;
    /**
     * 城市列表
     */
    private ArrayList<ArrayList<City>> cityItems;
    // 县城地区
    private ArrayList<ArrayList<ArrayList<Area>>> areaItems;

    public static ProvinceManager getInstance() {
        if(null == manager) {
            synchronized (ProvinceManager.class) {
                if(null == manager) {
                    manager = new ProvinceManager();
                }
            }
        }
        return manager;
    }

    // 解析数据
    private void parseData(@Nullable ProvinceListBean provinceListBean) {
        // A null or empty response leaves any earlier cache as it was.
        if(null == provinceListBean ||
                ListUtil.isEmpty(provinceListBean.data))
            return;

        // Existing lists are cleared in place, so list references already handed to callers are
        // emptied and refilled too.
        if(null == cityItems) {
            cityItems = new ArrayList<>();
        } else {
            cityItems.clear();
        }

        if(null == areaItems) {
            areaItems = new ArrayList<>();
        } else {
            areaItems.clear();
        }

        for (Province province : provinceListBean.data) {
            ArrayList<City> cityChild = new ArrayList<>();

            ArrayList<ArrayList<Area>> areaItemChild = new ArrayList<>();

            // A province with no cities gets the row [EMPTY] in cityItems and [[EMPTY]] in
            // areaItems, so all three lists keep the same indices.
            if (ListUtil.isEmpty(province.cities)) {
                City cityItem = ProvinceListBean.City.EMPTY();
                cityChild.add(cityItem);

                ArrayList<Area> areaChild = new ArrayList<>();

                Area areaItem = ProvinceListBean.Area.EMPTY();
                areaChild.add(areaItem);

                areaItemChild.add(areaChild);

                cityItems.add(cityChild);

                areaItems.add(areaItemChild);
            } else {
                cityChild.addAll(province.cities);

                cityItems.add(cityChild);

                // One district row is added per city, in city order, so areaItems[i][j] lines up
                // with cityItems[i][j].
                for (City cityList : province.cities) {
                    ArrayList<Area> areaChild = new ArrayList<>();

                    if (ListUtil.isEmpty(cityList.districts)) {
                        areaChild.add(ProvinceListBean.Area.EMPTY());
                    } else {
                        areaChild.addAll(cityList.districts);
                    }
                    areaItemChild.add(areaChild);
                }
                areaItems.add(areaItemChild);
            }
        }

        provinces = provinceListBean.data;
    }

    /**
     * 获取行政区域城市信息
     * @param code 需要寻找的地址编码
     *
     */
    @Nullable
    public ProvinceSingle getProvinceFromAreaCode(String code) {
        // Returns null when nothing is loaded yet or the code is null.
        if(ListUtil.isEmpty(provinces) || StringUtil.isNull(code))
            return null;

        ProvinceSingle single = new ProvinceSingle();

        boolean flag = false;
        // Placeholder entries are never searched, because this walks the original tree and skips
        // provinces and cities that have no children.
        location:for(Province province : provinces) {
            if(ListUtil.isEmpty(province.cities)) continue;
            for(City city : province.cities) {
                if(ListUtil.isEmpty(city.districts)) continue;
                for (Area area : city.districts) {
                    // On a match, the district fields are filled first. The flag then makes the
                    // city check below fill the city fields and leave the city loop, and the
                    // province check fill the province fields and leave the labeled loop.
                    if(area.districtCode.equals(code)) {
                        flag = true;
                        single.districtCode = area.districtCode;
                        single.districtName = area.districtName;
                        break;
                    }
                }
                if(flag) {
                    single.cityCode = city.cityCode;
                    single.cityName = city.cityName;
                    break;
                }
            }
            if(flag) {
                single.provinceCode = province.provinceCode;
                single.provinceName = province.provinceName;
                break location;
            }
        }
        // The partly filled object is dropped when no district matched.
        return flag ? single : null;
    }

    public void getProvinces(Context context, IOperateClickListener3<List<Province>, ArrayList<ArrayList<City>>, ArrayList<ArrayList<ArrayList<Area>>>> action) {
        if(ListUtil.isNotEmpty(provinces)) {
            if(action != null) {
                action.action(provinces, cityItems, areaItems);
            }
        } else {
            // The map step runs parseData on the io scheduler before results move to the main
            // thread, so the fields are filled before onNext reads them.
            RequestHelper.getRxRequest().getProvinceCity().map(provinceListBean -> {
                parseData(provinceListBean);
                return provinceListBean;
            })
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new PKSubscriber<ProvinceListBean>(context) {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // On failure the callback still runs, with three nulls.
                    if (action != null) action.action(null, null, null);
                }
                @Override
                public void onNext(ProvinceListBean provinceListBean) {
                    super.onNext(provinceListBean);
                    // Passes the manager's parsed fields, not the raw bean.
                    if (action != null) action.action(provinces, cityItems, areaItems);
                }
            });
        }
    }
}
