/*
 * Hosts the mall fragment under a toolbar that has a refresh menu. bindData returns null, so the
 * activity has no view model of its own. initData sets up the toolbar, then creates the fragment
 * and loads it into the container. A navigation click first offers the back step to the fragment
 * and finishes the activity when the fragment does not handle it.
 */
package com.nordaria.taiyibao.mall;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.databinding.ActivityMallBinding;

@SuppressWarnings("unchecked")
public class MallActivity extends BaseActivity<ActivityMallBinding, BaseViewModel> {

    private MallFragment fragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall;
    }

    @Override
    protected BaseViewModel bindData() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        binding.activityMallToolbar.setTitle(getString(R.string.mall));
        // Clears the Toolbar's own title before it becomes the action bar, so only the title set
        // on the included layout is shown.
        binding.activityMallToolbar.toolbar.setTitle("");
        setSupportActionBar(binding.activityMallToolbar.toolbar);
        binding.activityMallToolbar.toolbar.setNavigationOnClickListener(v ->{
            if(fragment != null) {
                if(!fragment.onBackPressedSupport()) finish();
            }else finish();
        });
        fragment = MallFragment.newInstance();
        loadRootFragment(R.id.layout_container, fragment);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.refresh, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The fragment's viewModel can still be null if the fragment has not created it yet, so
        // the refresh is skipped then.
        if(fragment != null && fragment.viewModel != null){
            fragment.viewModel.refresh();
        }
        // Returns true for every item, so any menu selection is treated as a refresh and consumed.
        return true;
    }
}
