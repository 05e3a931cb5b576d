/*
 * Shows a cascading province, city and district picker and returns the chosen entry as a
 * ProvinceSingle. The first show() finds no cached data, shows the optional loading handler and
 * asks ProvinceManager for the lists. onDataLoaded then caches them, builds the picker and shows
 * it. Later show() calls reuse the cached lists and the built picker view. A selection comes back
 * as three indices, which onOptionsSelected maps back through the same cached lists.
 * loading(Activity) must be called before show() for a loading indicator to appear.
 */
package com.nordaria.taiyibao.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.nordaria.hhm.R;
import com.nordaria.pickerview.view.OptionsPickerView;
import com.nordaria.taiyibao.base.LoadingHandler;
import com.nordaria.taiyibao.base.ProgressLoadingHandler;
import com.nordaria.taiyibao.comm.manager.ProvinceManager;
import com.nordaria.taiyibao.model.ProvinceListBean;
import com.nordaria.taiyibao.model.ProvinceSingle;
import com.nordaria.utils.ListUtil;
import com.nordaria.utils.PKLogUtil;

import java.util.ArrayList;
import java.util.List;

import com.nordaria.pickerview.builder.CascadePickerBuilder;

/**
 * <p>Description  : 城市选择器.</p>
 */

public class ProvincePicker {

    private final Context context;
    /**
     * May be null, in which case selections are only logged.
     */
    private final OnProvinceSelectListener listener;

    private LoadingHandler loading;
    private OptionsPickerView pickerView;

    /**
     * Chooses between the three-level and two-level setPicker call and is fixed at construction.
     */
    private boolean showArea;
    /**
     * The three lists are parallel: options2Items.get(i) holds the cities of province i, and
     * options3Items.get(i).get(j) holds the areas of city j in province i.
     */
    private List<ProvinceListBean.Province> options1Items;
    private ArrayList<ArrayList<ProvinceListBean.City>> options2Items;
    private ArrayList<ArrayList<ArrayList<ProvinceListBean.Area>>> options3Items;

    /**
     * Defaults to showing the district level.
     */
    public ProvincePicker(Context context, OnProvinceSelectListener listener) {
        this(context, true, listener);
    }

    public ProvincePicker(Context context, boolean showArea, OnProvinceSelectListener listener) {
        this.context = context;
        this.showArea = showArea;
        this.listener = listener;
    }

    /**
     * 创建选择器
     */
    private void setupPicker() {
        // Builds a fresh view on every call, so onDataLoaded replaces any earlier view; all four
        // colours come from colorPrimaryDark.
        pickerView = new CascadePickerBuilder(context, this::onOptionsSelected)
                .setSubmitColor(context.getResources().getColor(R.color.colorPrimaryDark))//确定按钮文字颜色
                .setCancelColor(context.getResources().getColor(R.color.colorPrimaryDark))//取消按钮文字颜色
                .setDividerColor(context.getResources().getColor(R.color.colorPrimaryDark))//设置分割线颜色
                .setTextColorCenter(context.getResources().getColor(R.color.colorPrimaryDark))//选中项文字颜色
                .build();

        // Data is attached only when every list needed for the chosen depth is non-empty;
        // otherwise the view is built without options.
        if (showArea) {
            if (ListUtil.isNotEmpty(options1Items) && ListUtil.isNotEmpty(options2Items) && ListUtil.isNotEmpty(options3Items)) {
                pickerView.setPicker(options1Items, options2Items, options3Items);
            }
        } else {
            if (ListUtil.isNotEmpty(options1Items) && ListUtil.isNotEmpty(options2Items)) {
                pickerView.setPicker(options1Items, options2Items);
            }
        }
    }

    /**
     * 选中项回调
     *
     * @param options1 省份索引
     * @param options2 城市索引
     * @param options3 区县索引
     * @param view     View
     */
    private void onOptionsSelected(int options1, int options2, int options3, View view) {
        PKLogUtil.d("ProvincePickerView", "options1=" + options1 + ", options2=" + options2 + ", options3=" + options3);
        if (listener != null) {
            ProvinceSingle single = new ProvinceSingle();
            // A level is filled only when ListUtil.checkRange accepts its index, so a rejected
            // level leaves those ProvinceSingle fields at their defaults.
            if (ListUtil.checkRange(options1Items, options1)) {
                single.provinceCode = options1Items.get(options1).provinceCode;
                single.provinceName = options1Items.get(options1).provinceName;
            }
            if (ListUtil.checkRange(options2Items.get(options1), options2)) {
                single.cityCode = options2Items.get(options1).get(options2).cityCode;
                single.cityName = options2Items.get(options1).get(options2).cityName;
            }
            // The district lookup rechecks the city index first. With options 0, 2, 1 it reads
            // options3Items.get(0).get(2).get(1).
            if (ListUtil.checkRange(options2Items.get(options1), options2)
                    && ListUtil.checkRange(options3Items.get(options1).get(options2), options3)) {
                single.districtCode = options3Items.get(options1).get(options2).get(options3).districtCode;
                single.districtName = options3Items.get(options1).get(options2).get(options3).districtName;
            }
            listener.select(single);
        }
    }

    /**
     * 省市区数据加载完成后
     */
    private void onDataLoaded(List<ProvinceListBean.Province> options1Items, ArrayList<ArrayList<ProvinceListBean.City>> options2Items, ArrayList<ArrayList<ArrayList<ProvinceListBean.Area>>> options3Items) {
        // Dismissed before the null check, so the indicator closes even when no data arrived.
        if (loading != null) {
            loading.dismissLoading();
        }
        // With a null province list nothing is cached or shown, and the next show() requests the
        // data again.
        if (options1Items != null) {
            this.options1Items = options1Items;
            this.options2Items = options2Items;
            this.options3Items = options3Items;
            // setupPicker must run first because it creates pickerView.
            setupPicker();
            pickerView.show();
        }
    }

    /**
     * 设置Loading
     */
    public ProvincePicker loading(Activity activity) {
        // A null activity leaves the picker without a loading indicator.
        if (activity == null) {
            return this;
        }
        // The handler is created once and reused on repeated calls.
        if (loading == null) {
            loading = new ProgressLoadingHandler();
            loading.create(activity);
        }
        return this;
    }

    /**
     * 显示选择器，无数据时先加载数据
     */
    public void show() {
        // An empty cache starts the load, and the picker is shown later from onDataLoaded rather
        // than here.
        if (ListUtil.isEmpty(options1Items)) {
            if (loading != null) {
                loading.showLoading("加载中...");
            }
            ProvinceManager.getInstance().getProvinces(context, this::onDataLoaded);
        } else {
            if (pickerView == null) {
                setupPicker();
            }
            pickerView.show();
        }
    }

    public interface OnProvinceSelectListener {

        /**
         * 选中项回调
         *
         * @param province 选中项内容
         */
        void select(ProvinceSingle province);

    }
}
