/*
 * Hosts a store map with two drop-down popups, a filter list and a store-tag list, both driven by
 * StoreMapViewModel. The view model, or other callers, show and dismiss the popups through the
 * public methods. Each popup's tab is enabled while the popup is showing and disabled again by its
 * dismiss listener. The activity forwards lifecycle events to the map view in the layout.
 */
package com.nordaria.taiyibao.view.activity;

import com.nordaria.taiyibao.base.BaseActivity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.baidu.mapapi.SDKInitializer;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityStoreMapBinding;
import com.nordaria.taiyibao.databinding.PopupInquireStoreTagBinding;
import com.nordaria.taiyibao.databinding.PopupItemFilterBinding;
import com.nordaria.taiyibao.model.StoreTagListInfo;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.viewModel.activityViewModel.StoreMapViewModel;
import com.nordaria.taiyibao.viewModel.itemViewModel.PopupItemFilterViewModel;
import com.nordaria.taiyibao.viewModel.itemViewModel.PopupStoreTagViewModel;
import com.nordaria.taiyibao.widget.PKPopup;

import java.util.List;

public class StoreMapActivity extends BaseActivity {
    /**
     * Built lazily on the first showFilterPopup call and kept for the life of the activity.
     */
    private PKPopup filterPopup;
    /**
     * Rebuilt whenever showStoreTagPopup is told the data changed, and otherwise reused.
     */
    private PKPopup storeTagPopup;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_map;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //在使用 SDK 各组件之前初始化 context 信息，传入 ApplicationContext.
        SDKInitializer.initialize(getApplicationContext());
        // The map SDK is initialized before super.onCreate, so it is ready before any work the
        // base class does during creation.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected BaseViewModel bindData() {
        return createViewModel();
    }

    protected StoreMapViewModel createViewModel() {
        StoreMapViewModel vm = new StoreMapViewModel(this, (ActivityStoreMapBinding) binding);
        ((ActivityStoreMapBinding) binding).setViewModel(vm);
        return vm;
    }
    /**
     * Shows the filter list below filterBar. The popup is built only once, so the data passed on
     * later calls is not applied to the existing PopupItemFilterViewModel.
     */
    public void showFilterPopup(List<String> data){
        if(filterPopup == null) {
            PopupItemFilterBinding b = DataBindingUtil.inflate(
                    LayoutInflater.from(this),
                    R.layout.popup_item_filter, null, false);
            // The popup's view model gets the same binding b, so it works on the views that the
            // popup shows.
            b.setViewModel(new PopupItemFilterViewModel(this, data, b));
            filterPopup = new PKPopup(b.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // Dismissing the popup, whether from the popup itself or from dismissFilterPopup,
            // turns the tab back to disabled. This keeps the tab's enabled state in step with
            // whether the popup is open.
            filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    ((ActivityStoreMapBinding) binding).filterTab.setEnabled(false);
                }
            });
        }
        ((ActivityStoreMapBinding) binding).filterTab.setEnabled(true);
        // The tab is enabled before showing, and the popup drops down under filterBar, the same
        // anchor that the store-tag popup uses.
        filterPopup.showAsDropDown(((ActivityStoreMapBinding) binding).filterBar);
    }
    /**
     * Shows the store-tag list below filterBar. When isDataChange is true, a fresh popup with a
     * new PopupStoreTagViewModel replaces the old one, and this happens even if the old one is
     * still on screen.
     */
    public void showStoreTagPopup(List<StoreTagListInfo.OptionItemsBean> data,boolean isDataChange){
        // Once this branch has run, storeTagPopup is no longer null, so the lazy-creation block
        // below is skipped.
        if(isDataChange){
            PopupInquireStoreTagBinding b = DataBindingUtil.inflate(
                    LayoutInflater.from(this),
                    R.layout.popup_inquire_store_tag, null, false);
            b.setViewModel(new PopupStoreTagViewModel(this,b, data));
            storeTagPopup = new PKPopup(b.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            storeTagPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    ((ActivityStoreMapBinding) binding).storeTagTab.setEnabled(false);
                }
            });

        }
        // This block covers the first call made with isDataChange false. Later calls with false
        // reuse the existing popup and its old data.
        if(storeTagPopup == null) {
            PopupInquireStoreTagBinding b = DataBindingUtil.inflate(
                    LayoutInflater.from(this),
                    R.layout.popup_inquire_store_tag, null, false);
            b.setViewModel(new PopupStoreTagViewModel(this,b, data));
            storeTagPopup = new PKPopup(b.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            storeTagPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    ((ActivityStoreMapBinding) binding).storeTagTab.setEnabled(false);
                }
            });

        }
        ((ActivityStoreMapBinding) binding).storeTagTab.setEnabled(true);
        // The tab is enabled and the popup is anchored to filterBar, so both popups open in the
        // same place.
        storeTagPopup.showAsDropDown(((ActivityStoreMapBinding) binding).filterBar);
    }
    /**
     * Safe to call before the popup exists. When it does exist, dismissing it runs the listener
     * that disables filterTab.
     */
    public void dismissFilterPopup(){
        if(filterPopup!= null){
            filterPopup.dismiss();
        }
    }
    /**
     * Does nothing until a store-tag popup has been built. When one exists, dismissing it disables
     * storeTagTab through its listener.
     */
    public void dismissStoreTagPopup(){
        if(storeTagPopup != null){
            storeTagPopup.dismiss();
        }
    }
    @Override
    protected void onDestroy() {
        // The map view must receive the activity's destroy, resume, pause and save-state events,
        // so each override forwards the event after calling super.
        super.onDestroy();
        ((ActivityStoreMapBinding) binding).mapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((ActivityStoreMapBinding) binding).mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ((ActivityStoreMapBinding) binding).mapView.onPause();
    }

    /**
     * Saved map state is written into the same outState bundle that the framework persists.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ((ActivityStoreMapBinding) binding).mapView.onSaveInstanceState(outState);
    }

}
