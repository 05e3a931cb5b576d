/*
 * Drives the city picker screen. It sets up the toolbar, pull-to-refresh and an expandable city
 * list, then fetches the full city list and the hot cities together and shows them through a
 * CityAdapter wrapped by the expandable item manager. Groups 0 and 1 are expanded after every
 * successful load, and expanding a group at position 2 or later collapses another expanded one in
 * that range. A location-permission request at start-up leads to locating the city, and progress
 * is reported to the adapter as status 1, 2 or 3. Picking a city stores it in LocationManager and
 * closes the screen with RESULT_OK.
 */
package com.nordaria.taiyibao.home.city;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.h6ah4i.android.widget.advrecyclerview.animator.RefactoredDefaultItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.nordaria.permission.PKPermission;
import com.nordaria.permission.PermissionConstants;
import com.nordaria.permission.listener.PermissionCallback;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.comm.manager.LocationInfo;
import com.nordaria.taiyibao.comm.manager.LocationManager;
import com.nordaria.taiyibao.databinding.ActivitySelectCityBinding;
import com.nordaria.taiyibao.model.CityInfo;
import com.nordaria.taiyibao.model.HotCitiesInfo;
import com.nordaria.taiyibao.model.OptionTeamBean;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.util.EmptyView;
import com.nordaria.utils.PKLogUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SelectCityViewModel extends
		BaseViewModel<SelectCityActivity, ActivitySelectCityBinding> {

	/**
	 * Province-with-city list from the last successful load, written by loadCityData and handed to
	 * the adapter in onNext.
	 */
	private List<CityInfo.ProvinceWithCityBean> totalCities;

	/**
	 * Hot cities from the second request.
	 */
	private List<OptionTeamBean> hotCities;

	/**
	 * Stays null until the first successful load, so permission and location callbacks that arrive
	 * earlier skip their adapter updates.
	 */
	private CityAdapter cityAdapter;

	/**
	 * Owns the expand and collapse state; the adapter only works through the wrapped adapter this
	 * manager creates.
	 */
	private RecyclerViewExpandableItemManager mManager;

	/**
	 * Starts as the name stored in LocationManager and is overwritten when locating succeeds.
	 */
	private String mCityName;

	/**
	 * Hidden until a load fails or returns false.
	 */
	private View mEmptyView;

	public SelectCityViewModel(SelectCityActivity activity,
			ActivitySelectCityBinding binding) {
		super(activity, binding);

	}

	@Override
	public void initData(Bundle savedInstanceState) {
		binding.selectCityToolbar.setTitle(getString(R.string.select_city));
		binding.selectCityToolbar.toolbar.setTitle("");
		context.setSupportActionBar(binding.selectCityToolbar.toolbar);
		binding.selectCityToolbar.toolbar.setNavigationOnClickListener(new BackPressClickListener());


		binding.srlRefresh.setColorSchemeColors(-12873503);
		binding.srlRefresh.setOnRefreshListener(new OnRefresh());

		// Passing null saved state means expansion state is never restored; groups are expanded
		// again on each load.
		mManager = new RecyclerViewExpandableItemManager(null);
		mManager.setOnGroupExpandListener(new GroupExpandListener());

		binding.rvCity.setLayoutManager(new LinearLayoutManager(context));
		SimpleItemAnimator animator = new RefactoredDefaultItemAnimator();
		animator.setSupportsChangeAnimations(false);
		binding.rvCity.setHasFixedSize(false);
		binding.rvCity.setItemAnimator(animator);
		// Attached before any adapter exists; the wrapped adapter is set later in
		// CityListSubscriber.onNext.
		mManager.attachRecyclerView(binding.rvCity);

		// Read before locating starts, so the list first shows the stored name.
		mCityName = LocationManager.get().getCityName();

		requestLocationPermission();

		mEmptyView = EmptyView.getEmptyView(context, "客官，没有相关数据哦");
		mEmptyView.setVisibility(View.GONE);
		binding.selectCityFl.addView(mEmptyView);
	}

	/**
	 * Saves the choice to LocationManager and returns an empty result intent, so the caller has to
	 * read the city from LocationManager rather than from the intent.
	 */
	void selectCity(String cityName) {
		LocationManager.get().setCityName(cityName);
		Intent intent = new Intent();
		context.setResult(Activity.RESULT_OK, intent);
		context.finish();
	}

	@Override
	public void requestNet() {
		// Turned off again in both onNext and onError.
		binding.srlRefresh.setRefreshing(true);
		// combineLatest emits only once both requests have emitted, and each pair is reduced to
		// loadCityData's Boolean.
		Observable.combineLatest(RequestHelper.getRxRequest().getCityList(),
				RequestHelper.getRxRequest().getHotCities("6"),
				(info, infoAll) -> loadCityData(info, infoAll))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new CityListSubscriber(context));
	}

	/**
	 * Runs on the io thread and stores both lists in fields that onNext then reads on the main
	 * thread; it returns false if either response is null.
	 */
	private Boolean loadCityData(CityInfo response, HotCitiesInfo hotCity)
			throws Exception {

		if (response == null || hotCity == null) {
			return false;
		}
		totalCities = response.getProvinceWithCity();
		hotCities = hotCity.getOptionTeamList0();

		return true;
	}

	private class CityListSubscriber extends PKSubscriber<Boolean> {

		CityListSubscriber(Context context) {
			super(context);
		}

		@Override
		public void onError(Throwable e) {
			super.onError(e);
			binding.srlRefresh.setRefreshing(false);
			// Existing adapter data is left as it was; only the empty view is shown over it.
			showEmptyView();
		}

		@Override
		public void onNext(Boolean response) {
			binding.srlRefresh.setRefreshing(false);
			if (!response) {
				showEmptyView();
			} else {
				mEmptyView.setVisibility(View.GONE);
				if (cityAdapter != null) {
					// Refresh path: replace the data, then collapse the first expanded group from
					// position 2 on. For example, with groups 0 to 5 and group 3 expanded, group 3
					// is collapsed and the loop stops.
					cityAdapter.setData(totalCities, hotCities, mCityName);
					for (int i = 2; i < cityAdapter.getGroupCount(); i++) {
						if (mManager.isGroupExpanded(i)) {
							mManager.collapseGroup(i);
							break;
						}
					}
				} else {
					cityAdapter = new CityAdapter(SelectCityViewModel.this,
							totalCities,
							hotCities, mCityName);
					// The manager only handles expansion through the wrapped adapter, not the raw
					// CityAdapter.
					binding.rvCity.setAdapter(mManager.createWrappedAdapter(cityAdapter));
				}
				// Groups 0 and 1 are expanded after every successful load, whether or not the
				// adapter is new.
				mManager.expandGroup(0);
				mManager.expandGroup(1);
			}
		}
	}

	void requestLocationPermission() {
		PKPermission.with(context).permission(PermissionConstants.GROUP_LOCATION).passivity()
				.callback(new PermissionCallback() {
					@Override
					public void onGranted(List<String> granted) {
						// Status 1 is sent only if the list already exists; locating starts in
						// either case.
						if (cityAdapter != null) {
							// 1: location permission granted, locating
							cityAdapter.notifyRepositionResult(mManager, 1, mCityName);
						}
						locateCity();
					}

					@Override
					public void onDenied(List<String> granted,
							List<String> denied) {

					}
				}).request();
	}

	/**
	 * When a group expands, collapses the first other expanded group at position 2 or later and
	 * stops. For example, with group 4 open, expanding group 2 collapses 4. Groups 0 and 1 are
	 * never collapsed here.
	 */
	private class GroupExpandListener implements RecyclerViewExpandableItemManager.OnGroupExpandListener {

		@Override
		public void onGroupExpand(int groupPosition, boolean fromUser, Object payload) {

			// Both can be null while the first load is still pending.
			if(cityAdapter == null || mManager == null) {
				return;
			}
			for (int i = 2;i < cityAdapter.getGroupCount(); i++) {
				if (mManager.isGroupExpanded(i) && i != groupPosition) {
					mManager.collapseGroup(i);
					return;
				}
			}

		}
	}

	/**
	 * On success, updates mCityName and the stored name, then notifies the adapter with status 2;
	 * on failure, sends status 3 with the unchanged name. A null result does nothing.
	 */
	private void locateCity() {
		LocationManager.get().startLocation(new LocationManager.ILocation() {
			@Override
			public void location(LocationInfo loc) {
				if (loc != null) {
					mCityName = loc.getCity();
					// Keeps LocationManager's stored name in step with the located city even if
					// the user leaves without picking one.
					LocationManager.get().setCityName(mCityName);
					if (cityAdapter != null) {
						PKLogUtil.d("SelectCityViewModel","定位成功，更新城市名称："+mCityName);
						// 2: location succeeded
						cityAdapter.notifyRepositionResult(mManager, 2, mCityName);
					}
				}
			}

			@Override
			public void locationFail() {
				if (cityAdapter != null) {
					// 3: location failed
					cityAdapter.notifyRepositionResult(mManager, 3, mCityName);
				}
			}
		});
	}

	/**
	 * Null check covers calls made before initData has created the view.
	 */
	private void showEmptyView() {
		if(mEmptyView != null) {
			mEmptyView.setVisibility(View.VISIBLE);
		}
	}
}
