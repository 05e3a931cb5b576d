/*
 * Searches the hospitals of one city as the user types. Every text change stores the text as the
 * keyword and restarts the search: the previous subscriber is handed onCancel, and a new request
 * for the first page of 20 starts after a 500 ms timer. Results come back on the main thread to
 * HospitalListSubscriber, which picks the adapter: an empty hospital list for empty text, a
 * HospitalAdapter for results, or a no-data adapter for an empty reply or an error.
 * Pull-to-refresh repeats the search only while the keyword is non-empty. Tapping a row opens the
 * next appointment fragment with the chosen hospital and the city.
 */
package com.nordaria.taiyibao.viewModel.fragmentViewModel;

import com.nordaria.taiyibao.base.BaseFragmentViewModel;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.adapter.HospitalAdapter;
import com.nordaria.taiyibao.adapter.NoDataAdapter;
import com.nordaria.taiyibao.databinding.FragmentSearchHospitalBinding;
import app.event.OnItemClickListener;
import com.nordaria.taiyibao.model.HospitalListInfo;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.view.fragment.AppointmentHospitalNowFragment;
import com.nordaria.taiyibao.view.fragment.AppointmentHospitalSearchFragment;
import com.nordaria.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class AppointmentHospitalSearchViewModel extends BaseFragmentViewModel<AppointmentHospitalSearchFragment, FragmentSearchHospitalBinding> {
    /**
     * Fixed at construction; sent with every request and passed on to the next fragment.
     */
    private String cityName;
    /**
     * Latest search text, written by the watcher before each search. The result handler reads it
     * too, so it sees the text at arrival time.
     */
    private String keyword;
    /**
     * Last non-empty result list; the click listener looks up the tapped position in it.
     */
    private List<HospitalListInfo.RegistedHosptListBean> hospitals;
    /**
     * Created on the first non-empty result and then updated through setHospitals instead of being
     * rebuilt.
     */
    private HospitalAdapter adapter;
    /**
     * The pending search, kept so the next search can cancel it.
     */
    private HospitalListSubscriber subscription;
    public AppointmentHospitalSearchViewModel(AppointmentHospitalSearchFragment fragment, FragmentSearchHospitalBinding binding, String cityName) {
        super(fragment, binding);
        this.cityName = cityName;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Focuses the field and toggles the soft keyboard; any exception from this is swallowed so
        // setup continues.
        binding.searchInput.requestFocus();
        try {
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh on empty text only stops the spinner, with no request.
                if (keyword != null && !"".equals(keyword)) {
                    searchHospitals();
                } else {
                    binding.refreshLayout.setRefreshing(false);
                }
            }
        });
        binding.refreshLayout.setColorSchemeColors(0xff3b90e1);
        binding.searchInput.addTextChangedListener(new SearchTextWatcher());

        binding.toolbar.toolbar.setTitle("");
        binding.toolbar.setTitle(getString(R.string.appointment_hospital_title));
        binding.toolbar.toolbar.setNavigationOnClickListener(new PopBackClickListener());
    }



    /**
     * 搜索医院
     */
    private void searchHospitals() {
        // The earlier subscriber is handed onCancel before the field is overwritten. Typing "a"
        // then "ab" within 500 ms starts two searches, and the first is cancelled before its timer
        // fires.
        if (subscription != null) {
            subscription.onCancel();
        }
        binding.refreshLayout.setRefreshing(true);
        // Short delay before requesting, so a pending search is replaced while typing
        subscription = Observable.timer(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<Long, Observable<HospitalListInfo>>() {
                    @Override
                    public Observable<HospitalListInfo> apply(Long aLong) {
                        // The request is built inside flatMap, so it starts only after the timer
                        // fires. It reads keyword at that moment and asks for page 1 with 20
                        // items.
                        return RequestHelper.getRxRequest(context)
                                .getHospitalList(cityName, keyword, 1, 20);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HospitalListSubscriber(context));
    }

    @Override
    public void requestNet() {

    }

    private class HospitalListSubscriber extends PKSubscriber {
        HospitalListSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(Object o) {
            HospitalListInfo info = (HospitalListInfo) o;
            handleHospitalList(info);
        }

        @Override
        public void onCompleted() {
            // Only completion or error stops the spinner; onNext leaves it running.
            binding.refreshLayout.setRefreshing(false);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // The adapter field is left as it was, so a later successful search reuses it.
            binding.recyclerView.setAdapter(new NoDataAdapter(context));
            binding.refreshLayout.setRefreshing(false);
        }

        public void handleHospitalList(HospitalListInfo info) {
            // Clearing the text still runs a search, and its reply is ignored: a fresh empty
            // adapter replaces the field, while hospitals keeps the old list.
            if ("".equals(keyword)) {
                adapter = new HospitalAdapter(context, new ArrayList<HospitalListInfo.RegistedHosptListBean>(), false);
                adapter.setOnItemClick(new HospitalClickListener());
                binding.recyclerView.setAdapter(adapter);
                return;
            }
            // A null reply, a null list and an empty list all show the no-data adapter and a
            // toast, and hospitals keeps its previous value.
            if (info != null && info.getRegistedHosptList() != null && info.getRegistedHosptList().size() != 0) {
                hospitals = info.getRegistedHosptList();
                if (adapter == null) {
                    adapter = new HospitalAdapter(context, hospitals, false);
                    adapter.setOnItemClick(new HospitalClickListener());
                } else {
                    adapter.setHospitals(hospitals);
                }
                // Set every time because an earlier error or empty result may have swapped in the
                // no-data adapter.
                binding.recyclerView.setAdapter(adapter);
            } else {
                binding.recyclerView.setAdapter(new NoDataAdapter(context));
                ToastUtil.show(context, getString(R.string.http_no_data), Toast.LENGTH_SHORT);
            }
        }
    }

    private class HospitalClickListener implements OnItemClickListener {
        @Override
        public void onClick(View view, int position) {
            Bundle args = new Bundle();
            // The row position indexes into hospitals. The bean is cast to Serializable to go into
            // the bundle, under the key "hospitalListBean" next to "cityName".
            args.putSerializable("hospitalListBean", (Serializable) hospitals.get(position));
            args.putString("cityName", cityName);
            fragment.start(AppointmentHospitalNowFragment.newInstance(args));
        }
    }

    private class SearchTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Every edit, including deleting down to empty text, stores the text and starts a new
            // delayed search.
            keyword = s.toString();
            searchHospitals();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
