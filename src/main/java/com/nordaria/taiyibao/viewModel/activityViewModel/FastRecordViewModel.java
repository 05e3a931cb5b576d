/*
 * Hosts the fast-claim flow: initData puts a CheckClauseFragment into the fl_fast_record
 * container, and no network request is made here. Activity results are forwarded to subscribers
 * over the RxBus.
 */
package com.nordaria.taiyibao.viewModel.activityViewModel;

import com.nordaria.taiyibao.base.BaseViewModel;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityFastRecordBinding;
import app.event.RxBus;
import com.nordaria.taiyibao.model.eventModel.ActionBean;
import com.nordaria.taiyibao.view.activity.FastRecordActivity;
import com.nordaria.taiyibao.view.fragment.CheckClauseFragment;

import java.util.HashMap;

public class FastRecordViewModel extends BaseViewModel<FastRecordActivity, ActivityFastRecordBinding> {

    public FastRecordViewModel(FastRecordActivity context, ActivityFastRecordBinding binding) {
        super(context, binding);
    }

    @Override
    public void requestNet() {
        // 这里大部分没网络请求
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadRootFragment(R.id.fl_fast_record, new CheckClauseFragment());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results with data are relayed. Each one goes out as an ActionBean with action
        // "photoPick" and a map holding requestCode and the Intent, so a subscriber can tell which
        // request it answers.
        if (resultCode == Activity.RESULT_OK && data != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("requestCode", requestCode);
            map.put("data", data);
            RxBus.getInstance().post(new ActionBean("photoPick", map));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
