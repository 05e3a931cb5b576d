/*
 * Hosts the online pharmacy page in an activity. It is started with a "type" extra of "WSYD", asks
 * GetAdvertiseList.requestAppWindow for the WINDOW_WSYF window, sets up a toolbar whose navigation
 * closes the screen, and loads OnlineMedicalFragment into its container with the intent extras as
 * the fragment's arguments.
 */
package com.nordaria.taiyibao.home.online;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.databinding.ActivityOnlineMedicalBinding;

import com.nordaria.taiyibao.home.ad.GetAdvertiseList;

public class OnlineMedicamentariusActivity extends BaseActivity<ActivityOnlineMedicalBinding, BaseViewModel> {


    /**
     * Start the activity through this so the fragment receives the "type" extra.
     */
    public static Intent getIntent(Context context){
        Intent intent = new Intent(context, OnlineMedicamentariusActivity.class);
        intent.putExtra("type", "WSYD");
        return intent;

    }
    /**
     * The page logic lives in the fragment's OnlineMedicamentariusViewModel; the base class still
     * calls a view model of its own, so this one does nothing.
     */
    @Override
    protected BaseViewModel bindData() {
        return new BaseViewModel<OnlineMedicamentariusActivity, ActivityOnlineMedicalBinding>(this, binding) {
            @Override
            public void initData(Bundle savedInstanceState) {
            }

            @Override
            public void requestNet() {
            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_online_medical;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        GetAdvertiseList.requestAppWindow(this, GetAdvertiseList.WINDOW_WSYF);
        // The title goes on the included toolbar layout, while the inner Toolbar's own title is
        // blanked so the action bar does not draw a second one.
        binding.activityOnlineMedicalToolbar.setTitle(context.getString(R.string.webformedicince));
        binding.activityOnlineMedicalToolbar.toolbar.setTitle("");
        setSupportActionBar(binding.activityOnlineMedicalToolbar.toolbar);
        binding.activityOnlineMedicalToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The navigation icon closes the activity outright.
                finish();
            }
        });
        // The forwarded extras carry no "fromTab", so the fragment hides its title bar and this
        // toolbar is the only title shown.
        loadRootFragment(R.id.activity_online_medical_fl_container,
                OnlineMedicalFragment.newInstance(getIntent()!=null?getIntent().getExtras():null));
    }
}
