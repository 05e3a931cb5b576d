/*
 * Builds the "my appointments" screen from three pages of MyAppointmentFragment, given an
 * orderStatus of 0, 10 and 30, in a ViewPager linked to the tab bar. requestNet then asks the
 * server for the user's permissions. If the appointment function is switched off, it hides the
 * tabs and shows a hint instead.
 */
package com.nordaria.taiyibao.viewModel.activityViewModel;

import com.nordaria.taiyibao.base.BaseViewModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.os.Bundle;
import android.view.View;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.adapter.AppointmentPagerAdapter;
import com.nordaria.taiyibao.databinding.ActivityMyAppointmentBinding;
import com.nordaria.taiyibao.model.UserPermissionInfo;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.view.activity.MyAppointmentActivity;
import com.nordaria.taiyibao.view.fragment.MyAppointmentFragment;

import java.util.ArrayList;
import java.util.List;

public class MyAppointmentViewModel extends BaseViewModel<MyAppointmentActivity, ActivityMyAppointmentBinding> {

    /**
     * Whether the appointment feature is on. It starts true and only changes when a matching
     * permission entry is found, so a missing or empty permission list leaves the tabs visible.
     */
    private boolean appointmentOpen = true;

    public MyAppointmentViewModel(MyAppointmentActivity context, ActivityMyAppointmentBinding binding) {
        super(context, binding);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.toolbarLayout.setTitle(getString(R.string.mine_my_appointment));
        binding.toolbarLayout.toolbar.setTitle("");
        context.setSupportActionBar(binding.toolbarLayout.toolbar);
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(new BackPressClickListener());

        List<MyAppointmentFragment> list = new ArrayList<>();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("orderStatus", 0);
        MyAppointmentFragment fragment1 = MyAppointmentFragment.newInstance(bundle1);
        list.add(fragment1);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("orderStatus", 10);
        MyAppointmentFragment fragment2 = MyAppointmentFragment.newInstance(bundle2);
        list.add(fragment2);
        Bundle bundle3 = new Bundle();
        bundle3.putInt("orderStatus", 30);
        MyAppointmentFragment fragment3 = MyAppointmentFragment.newInstance(bundle3);
        list.add(fragment3);

        AppointmentPagerAdapter adapter = new AppointmentPagerAdapter(context.getSupportFragmentManager(), list);
        // With three pages, an offscreen limit of 2 keeps every page alive whichever tab is
        // showing, so switching tabs does not recreate fragments.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setAdapter(adapter);
        // The tab bar takes its tabs and titles from the pager's adapter.
        binding.tabLayout.setupWithViewPager(binding.viewPager);

    }


    @Override
    public void requestNet() {
        // The map step runs on the IO thread, before observeOn. It turns the response into a
        // Boolean and sets appointmentOpen as a side effect.
        RequestHelper.getRxRequest(context).getUserPermission().map(new io.reactivex.functions.Function() {
            public Boolean checkPermission(UserPermissionInfo permissionInfo) {
                // A null response or null list yields false without touching appointmentOpen.
                if (permissionInfo == null || permissionInfo.getMyInfoList() == null) {
                    return false;
                }
                List<UserPermissionInfo.OpenListBean> myInfoList = permissionInfo.getMyInfoList();
                for (UserPermissionInfo.OpenListBean myInfoListBean : myInfoList) {
                    // Only the first entry named WDYY is used. The result is true whenever the
                    // list exists, even if no entry matches.
                    if ("WDYY".equals(myInfoListBean.getFunctionName())) {
                        appointmentOpen = myInfoListBean.isOpen();
                        break;
                    }
                }
                return true;
            }

            @Override
            public Object apply(Object o) {
                return checkPermission((UserPermissionInfo) o);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PKSubscriber(context) {
            public void onPermissionResponse(Boolean response) {
                super.onNext(response);
                // The Boolean itself is not read here. Visibility follows appointmentOpen as set
                // by the map step.
                if (!appointmentOpen) {
                    binding.tabLayout.setVisibility(View.GONE);
                    binding.hintLayout.setIsShow(true);
                    binding.hintLayout.setDescribe("客官，您的保单暂未提供预约查询的功能哦");
                } else {
                    binding.tabLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(Object response) {
                onPermissionResponse((Boolean) response);
            }
        });

    }
}
