/*
 * Drives a screen that lists hospitals open for appointment in one city, with pull-to-refresh, a
 * two-level city picker and paged loading. initData wires the listeners and resets paging.
 * requestNet then zips the city list, the first hospital page and the user permissions into one
 * Boolean, which InitSubscriber turns into a no-permission layout, a hospital adapter or an
 * empty-data adapter. Scrolling to the last item makes LoadMoreScrollListener detach itself,
 * advance pageNo and call loadHospitals, whose subscriber appends the page and reattaches the
 * listener only after a full page. A city chosen in the picker arrives as an RxBus ActionBean
 * event, which resets to page one and reruns requestNet.
 */
package com.nordaria.taiyibao.viewModel.fragmentViewModel;

import com.nordaria.taiyibao.base.BaseFragmentViewModel;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.adapter.HospitalAdapter;
import com.nordaria.taiyibao.adapter.NoDataAdapter;
import com.nordaria.taiyibao.App;
import com.nordaria.taiyibao.databinding.FragmentAppointmentHospitalBinding;
import app.event.RxBus;
import com.nordaria.taiyibao.model.DoubleLevelFilterBean;
import com.nordaria.taiyibao.model.HospitalCityListInfo;
import com.nordaria.taiyibao.model.HospitalListInfo;
import com.nordaria.taiyibao.model.UserPermissionInfo;
import com.nordaria.taiyibao.model.eventModel.ActionBean;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.RequestService;
import com.nordaria.taiyibao.view.activity.MyHospitalAppointmentActivity;
import com.nordaria.taiyibao.view.fragment.AppointmentHospitalFragment;
import com.nordaria.taiyibao.view.fragment.AppointmentHospitalNowFragment;
import com.nordaria.taiyibao.view.fragment.AppointmentHospitalSearchFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function3;
import io.reactivex.schedulers.Schedulers;

public class AppointmentHospitalFragmentViewModel extends BaseFragmentViewModel<AppointmentHospitalFragment, FragmentAppointmentHospitalBinding> {

  /**
   * RxBus subscription made in initData; both onDestroyView and onDestroy dispose it.
   */
  private Disposable subscription;
  /**
   * Starts true, so the list is shown unless a matching open-list entry turns it off.
   */
  private boolean permissionOpen = true;
  public ObservableField<String> cityName = new ObservableField<>();
  public ObservableField<Boolean> emptyVisible = new ObservableField<>(false);
  private RequestService requestService;
  private String searchKeyword;
  private int pageNo;//分页参数 页码
  private int pageSize;//分页参数 每页大小
  /**
   * True only when the last page returned exactly pageSize items; the adapter uses it to decide
   * whether to show a footer.
   */
  private boolean hasMoreData;//是否有更多页
  /**
   * Removed before each load-more request and added back when the request ends, so only one page
   * is fetched at a time.
   */
  private LoadMoreScrollListener scrollListener;
  private LinearLayoutManager layoutManager;
  private HospitalAdapter adapter;
  private HospitalCityListInfo cityInfo;
  /**
   * Filled from the first page and then extended in place by later pages; item clicks index into
   * it.
   */
  private List<HospitalListInfo.RegistedHosptListBean> hospitalList;

  public AppointmentHospitalFragmentViewModel(AppointmentHospitalFragment fragment,
                                              FragmentAppointmentHospitalBinding binding) {

    super(fragment, binding);
  }

  @Override
  public void initData(Bundle savedInstanceState) {

    binding.layoutNoPermission.setIsShow(false);
    binding.rvAppointmentHospital.requestFocus();
    subscription = RxBus.getInstance()
        .toObservable(ActionBean.class)
        .subscribe(new ActionEventHandler());
    binding.toolbar.toolbar.setNavigationOnClickListener(new FinishActivityClickListener());
    binding.srlAppointmentHospital.setOnRefreshListener(new OnRefresh());
    layoutManager = new LinearLayoutManager(context);
    binding.rvAppointmentHospital.setLayoutManager(layoutManager);
    cityName.set(App.getCityName());
    // The spinner stays on until InitSubscriber completes or fails.
    binding.srlAppointmentHospital.setRefreshing(true);
    // requestNet and loadHospitals read these query values, so they must be set before either
    // runs.
    searchKeyword = "";
    pageNo = 1;
  }

  @Override
  public void requestNet() {

    // loadHospitals reuses this service, so requestNet has to run before any load-more can work.
    requestService = RequestHelper.getRxRequest(context);
    //同时请求城市列表、医院列表和用户权限
    Observable.zip(requestService.getHospitalAppointmentCity().observeOn(AndroidSchedulers.mainThread()),
        requestService.getHospitalList(cityName.get(), searchKeyword, pageNo, pageSize).observeOn(AndroidSchedulers.mainThread()),
        requestService.getUserPermission().observeOn(AndroidSchedulers.mainThread()), new Function3<HospitalCityListInfo, HospitalListInfo, UserPermissionInfo, Boolean>() {
          @Override
          public Boolean apply(HospitalCityListInfo cityListInfo, HospitalListInfo hospitalListInfo,
                              UserPermissionInfo permissionInfo) {
            // Without permission data the result is false, so InitSubscriber shows the empty-data
            // adapter unless permission is already off.
            if (permissionInfo != null && permissionInfo.getOpenList() != null) {
              for (UserPermissionInfo.OpenListBean item :
                  permissionInfo.getOpenList()) {
                // Only the first entry with this function name decides permissionOpen.
                if ("LSTD".equals(item.getFunctionName())) {
                  permissionOpen = item.isOpen();
                  break;
                }
              }
              if (hospitalListInfo == null || hospitalListInfo.getRegistedHosptList() == null || hospitalListInfo.getRegistedHosptList().size() == 0) {
                // Removes every scroll listener, so an empty first page never triggers a request
                // for page two.
                binding.rvAppointmentHospital.clearOnScrollListeners();
                return false;
              } else {
                // A full page means more may follow; for example, if pageSize were 10, ten items
                // enable load-more and seven disable it. The old listener is removed first so it
                // is never attached twice.
                if (hospitalListInfo.getRegistedHosptList().size() == pageSize) {
                  hasMoreData = true;
                  if (scrollListener != null) {
                    binding.rvAppointmentHospital.removeOnScrollListener(scrollListener);
                  }
                  scrollListener = new LoadMoreScrollListener();
                  binding.rvAppointmentHospital.addOnScrollListener(scrollListener);
                } else {
                  hasMoreData = false;
                }
                cityInfo = cityListInfo;
                hospitalList = hospitalListInfo.getRegistedHosptList();
                // The city name in the response replaces the requested one, so the label shows
                // what the server used.
                cityName.set(hospitalListInfo.getCityName());
                return true;
              }
            }
            return false;
          }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new InitSubscriber(context));
  }

  @Override
  public void onDestroy() {

    super.onDestroy();
    // onDestroyView may already have disposed the subscription, hence the check.
    if (subscription != null && !subscription.isDisposed()) {
      subscription.dispose();
    }
  }

  @Override
  public void onDestroyView() {

    if (subscription != null) {
      subscription.dispose();
    }
    super.onDestroyView();
  }

  public void onClick(View v) {

    switch (v.getId()) {
      case R.id.tv_search_hospital:
        Bundle searchBundle = new Bundle();
        // The search screen receives the current city so it searches within it.
        searchBundle.putString("cityName", cityName.get());
        fragment.start(AppointmentHospitalSearchFragment.newInstance(searchBundle));
        break;

      case R.id.view_city:
        // The picker is skipped until requestNet has stored a non-empty city list.
        if (cityInfo == null || cityInfo.getProvinceAndCities() == null || cityInfo.getProvinceAndCities().size() == 0) {
          return;
        }
        // Provinces become first-level entries and their city names the second level; a
        // second-level pick comes back as a "selectSecondFilter" event.
        DoubleLevelFilterBean bean = new DoubleLevelFilterBean();
        ArrayList<DoubleLevelFilterBean.FirstLevelBean> firstLevelBeans = new ArrayList<>();
        for (HospitalCityListInfo.ProvinceAndCitiesBean item :
            cityInfo.getProvinceAndCities()) {
          DoubleLevelFilterBean.FirstLevelBean firstLevelBean = new DoubleLevelFilterBean.FirstLevelBean();
          ArrayList<String> cities = new ArrayList<>();
          for (HospitalCityListInfo.ProvinceAndCitiesBean.PkecSysCitiesBean subItem :
              item.getPkecSysCities()) {
            cities.add(subItem.getCityName());
          }
          firstLevelBean.setSecondContentList(cities);
          firstLevelBean.setContent(item.getProvinceName());
          firstLevelBeans.add(firstLevelBean);
        }
        bean.setFirstLevelBeans(firstLevelBeans);
        fragment.showFilterPopup(bean);
        break;

      case R.id.iv_appointment_menu:
        fragment.startActivity(
            new Intent(context, MyHospitalAppointmentActivity.class));
      default:
        break;
    }
  }

  /**
   * Fetches page pageNo for the current city and keyword; HospitalListSubscriber appends the
   * result instead of replacing the adapter.
   */
  private void loadHospitals() {

    requestService.getHospitalList(cityName.get(), searchKeyword, pageNo, pageSize)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new HospitalListSubscriber(context));
  }

  private class ActionEventHandler implements Consumer<ActionBean> {

    @Override
    public void accept(ActionBean actionBean) {

      onActionReceived(actionBean);
    }

    private void onActionReceived(ActionBean actionBean) {

      switch (actionBean.getAction()) {
        case "dismissDoubleFilterPopup":
          fragment.dismissPopup();
          break;
        case "selectSecondFilter":
          // String.valueOf turns a null bean into the text "null" rather than throwing.
          cityName.set(String.valueOf(actionBean.getBean()));
          fragment.dismissPopup();
          // Paging restarts at one and requestNet reloads cities, permissions and the first page,
          // replacing the adapter.
          pageNo = 1;
          requestNet();
          break;
        default:
          break;
      }
    }
  }

  private class HospitalItemClickListener implements app.event.OnItemClickListener {

    @Override
    public void onClick(View v, int position) {
      Bundle bundle = new Bundle();
      // The position indexes hospitalList, the same list the adapter displays; the cast lets the
      // item go into the Bundle.
      bundle.putSerializable("hospitalListBean", (Serializable) hospitalList.get(position));
      bundle.putSerializable("cityName", cityName.get());
      fragment.start(AppointmentHospitalNowFragment.newInstance(bundle));
    }
  }

  private class InitSubscriber extends PKSubscriber {

    InitSubscriber(Context context) {

      super(context);
    }

    @Override
    public void onCompleted() {
      // Stops the refresh spinner begun in initData or by a pull.
      binding.srlAppointmentHospital.setRefreshing(false);
    }

    @Override
    public void onError(Throwable e) {
      super.onError(e);
      binding.srlAppointmentHospital.setRefreshing(false);
      // On failure an empty-data adapter replaces any list shown before.
      binding.rvAppointmentHospital.setAdapter(new NoDataAdapter(AppointmentHospitalFragmentViewModel.this.context));
    }

    @Override
    public void onNext(Object o) {
      showHospitals((Boolean) o);
    }

    private void showHospitals(Boolean hasData) {
      // The permission check comes before the data check, so a closed permission hides the list
      // even when hospitals were returned.
      if (!permissionOpen) {
        binding.layoutNoPermission.setIsShow(true);
        binding.layoutNoPermission.setDescribe(getString(R.string.n));
      } else {
        binding.llContent.setVisibility(View.VISIBLE);
        if (hasData) {
          adapter = new HospitalAdapter(AppointmentHospitalFragmentViewModel.this.context, hospitalList, hasMoreData);
          adapter.setOnItemClick(new HospitalItemClickListener());
          binding.rvAppointmentHospital.setAdapter(adapter);
        } else {
          binding.rvAppointmentHospital.setAdapter(new NoDataAdapter(AppointmentHospitalFragmentViewModel.this.context));
        }
      }
    }
  }

  private class HospitalListSubscriber extends PKSubscriber {

    HospitalListSubscriber(Context context) {

      super(context);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
      super.onError(e);
      AppointmentHospitalFragmentViewModel.this.context.showToast(R.string.http_post_error);
      // Rolls back the increment made before the request, so the next scroll retries the same
      // page; the listener is reattached because it was removed before loading.
      pageNo -= 1;
      binding.rvAppointmentHospital.addOnScrollListener(scrollListener);
    }

    @Override
    public void onNext(Object o) {
      onHospitalListLoaded((HospitalListInfo) o);
    }

    private void onHospitalListLoaded(HospitalListInfo hospitalInfo) {

      // An empty page ends paging: the listener stays detached and the footer flag is cleared.
      if (hospitalInfo == null || hospitalInfo.getRegistedHosptList() == null || hospitalInfo.getRegistedHosptList().size() == 0) {
        AppointmentHospitalFragmentViewModel.this.context.showToast(R.string.http_no_more_data);
        binding.rvAppointmentHospital.removeOnScrollListener(scrollListener);
        hasMoreData = false;
      } else {
        // The adapter gets the same list object, which now holds every page loaded so far.
        hospitalList.addAll(hospitalInfo.getRegistedHosptList());
        // Only a full page reattaches the listener, so a short page ends loading for good.
        if (hospitalInfo.getRegistedHosptList().size() == pageSize) {
          hasMoreData = true;
          binding.rvAppointmentHospital.addOnScrollListener(scrollListener);
        } else {
          hasMoreData = false;
        }
        adapter.setShowFooter(hasMoreData);
        adapter.setHospitals(hospitalList);
        adapter.notifyDataSetChanged();
      }
    }
  }

  private class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    private int lastVisiblePosition;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

      super.onScrollStateChanged(recyclerView, newState);
      // Fires when scrolling stops on the adapter's last item; with 10 items, a last visible
      // position of 9 gives 9 + 1 == 10.
      if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount()) {
        if (scrollListener != null) {
          // Detaching before the request stops another idle event from loading the same page while
          // this one is pending.
          binding.rvAppointmentHospital.removeOnScrollListener(scrollListener);
        }
        pageNo += 1;
        loadHospitals();
      }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

      super.onScrolled(recyclerView, dx, dy);
      // Recorded on every scroll so onScrollStateChanged can test it once scrolling stops.
      lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
    }
  }
}
