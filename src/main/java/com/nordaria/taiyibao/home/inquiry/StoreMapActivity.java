/*
 * Runs a map screen: the map view gets the activity's lifecycle events, and two drop-down popups
 * for shop type and tag open under the filter bar. Each popup is built on its first show and then
 * reused. Showing a popup enables a header text view, and dismissing it disables that view again,
 * so the enabled state marks which popup is open. Choices go to the view model: a type position
 * through onShopTypeSelected, a tag bean through handleAction. bindData sets up the toolbar and
 * creates that view model.
 */
package com.nordaria.taiyibao.home.inquiry;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.adapter.PKRecyclerViewAdapter;
import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.comm.manager.LocationManager;
import com.nordaria.taiyibao.databinding.ActivityStoreMapBinding;
import com.nordaria.taiyibao.databinding.PopupInquireStoreTagBinding;
import com.nordaria.taiyibao.databinding.PopupItemFilterBinding;
import com.nordaria.taiyibao.model.OptionTeamBean;
import com.nordaria.view.PKPopup;

import java.util.List;

public class StoreMapActivity extends BaseActivity<ActivityStoreMapBinding, StoreMapViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_map;
    }

    /**
     * Both stay null until their first show, then hold the cached popup.
     */
    private PKPopup typePopup, tagPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //地图SDK需在super.onCreate之前初始化
        LocationManager.initBaiduMapSdk();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.mvMapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.mvMapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.mvMapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view writes its own state into the same bundle the activity saves.
        binding.mvMapView.onSaveInstanceState(outState);
    }


    private void dismissTypePopup() {
        if (typePopup != null) typePopup.dismiss();
    }

    public void dismissTagPopup() {
        if (tagPopup != null) tagPopup.dismiss();
    }

    public void showTagPopup(List<OptionTeamBean> list, boolean isNeedRebuild) {
        // Dropping the cached popup forces a rebuild below, so a new tag list takes effect;
        // otherwise the first list built stays in use.
        if (isNeedRebuild) tagPopup = null;
        if (tagPopup == null) {
            // This local binding shadows the activity's field, which is why the field is reached
            // as this.binding below.
            PopupInquireStoreTagBinding binding = PopupInquireStoreTagBinding.inflate(LayoutInflater.from(this));
            // The popup view model is not kept here; each bean chosen in the popup is passed on to
            // viewModel.handleAction.
            new PopupStoreTagViewModel(this, binding, list, bean -> viewModel.handleAction(bean));
            binding.viewTranslucence.setOnClickListener(v -> dismissTagPopup());

            tagPopup = new PKPopup(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // Any dismissal disables tvFilter, and the next show enables it again, so its enabled
            // state follows whether the popup is open.
            tagPopup.setOnDismissListener(() -> this.binding.tvFilter.setEnabled(false));
        }
        this.binding.tvFilter.setEnabled(true);
        tagPopup.showAsDropDown(this.binding.llFilter);
    }

    public void showTypePopup(List<String> items) {
        if (typePopup == null) {
            // The items are read only on the first build; later calls reuse this adapter and
            // ignore a different list.
            PopupItemFilterBinding popupDataBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.popup_item_filter, null, false);
            popupDataBinding.rvItems.setLayoutManager(new LinearLayoutManager(context));
            PKRecyclerViewAdapter adapter = new ItemPopupFilterAdapter(context, "", items);
            // The popup closes first, then the clicked row's index into items is reported as the
            // chosen shop type.
            adapter.setOnItemClick((view, position) -> {
                dismissTypePopup();
                viewModel.onShopTypeSelected(position);
            });
            popupDataBinding.rvItems.setAdapter(adapter);
            popupDataBinding.popupFilterDismissView.setOnClickListener(view -> dismissTypePopup());
            typePopup = new PKPopup(popupDataBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // Disables tvType on dismissal, just as tvFilter is handled for the tag popup.
            typePopup.setOnDismissListener(() -> binding.tvType.setEnabled(false));
        }
        binding.tvType.setEnabled(true);
        typePopup.showAsDropDown(binding.llFilter);
    }

    @Override
    protected StoreMapViewModel bindData() {
        binding.storeMapToolbar.setTitle("地图");
        binding.storeMapToolbar.toolbar.setTitle("");
        setSupportActionBar(binding.storeMapToolbar.toolbar);
        binding.storeMapToolbar.toolbar.setNavigationOnClickListener(view -> finish());
        StoreMapViewModel viewModel = new StoreMapViewModel(this, binding);
        // Exposes the view model to the layout's data-binding expressions.
        binding.setVm(viewModel);
        return viewModel;
    }

}
