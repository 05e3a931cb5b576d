/*
 * Screen that lists the user's insurance slips under a title taken from the launching intent, with
 * the content handed to a MyInsuranceViewModel built from the activity and its binding.
 */
package com.nordaria.taiyibao.insure.insurance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.nordaria.hhm.R;
import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.databinding.ActivityMyInsuranceBinding;
import com.nordaria.utils.StringUtil;

/**
 * 我的保险单
 */

public class MyInsuranceActivity extends BaseActivity<ActivityMyInsuranceBinding, MyInsuranceViewModel> {
    private String mTitle;

    public static void start(Context ctx, String title) {
        Intent starter = new Intent(ctx, MyInsuranceActivity.class);
        starter.putExtra("title", title);
        ctx.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_insurance;
    }

    public String getMyTitle() {
        return mTitle;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Starts from the default string and takes the "title" extra when extras exist. It falls
        // back to the default again if that extra was missing or empty, since getString returns
        // null for an absent key.
        mTitle = getString(2131886662);
        if (getIntent() != null && getIntent().getExtras() != null) {
            mTitle = getIntent().getExtras().getString("title");
        }
        if (StringUtil.isNull(mTitle)) {
            mTitle = getString(2131886662);
        }
    }

    @Override
    protected MyInsuranceViewModel bindData() {
        // The title is cleared before setSupportActionBar, so the toolbar shows no text of its
        // own.
        binding.myInsuranceToolbar.toolbar.setTitle("");
        setSupportActionBar(binding.myInsuranceToolbar.toolbar);
        binding.myInsuranceToolbar.toolbar.setNavigationOnClickListener(view -> finish());
        // The view model is created directly, not through a ViewModelProvider, so each call makes
        // a new one tied to this activity and binding.
        MyInsuranceViewModel viewModel = new MyInsuranceViewModel(this, binding);
        binding.setVm(viewModel);
        return viewModel;
    }
}
