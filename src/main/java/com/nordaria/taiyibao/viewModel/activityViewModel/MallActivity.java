/*
 * Activity that hosts MallFragment under a toolbar, paired with a view model that does nothing, so
 * all setup happens here in initData. The toolbar's back arrow first asks the fragment to go back
 * and finishes the activity only when the fragment cannot. Any options-menu item asks the
 * fragment's view model to load its full URL.
 */
package com.nordaria.taiyibao.viewModel.activityViewModel;

import com.nordaria.taiyibao.base.BaseViewModel;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityMallBinding;
import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.view.fragment.MallFragment;
import com.nordaria.taiyibao.viewModel.fragmentViewModel.MallFragmentViewModel;

public class MallActivity extends BaseActivity<ActivityMallBinding, BaseViewModel> {

	private MallFragment fragment;

	@Override
	protected BaseViewModel bindData() {
		// Both overrides are empty, so the base class gets a view model with no data loading or
		// network work of its own.
		return new BaseViewModel<MallActivity, ActivityMallBinding>(this, binding) {

			@Override
			public void initData(Bundle savedInstanceState) { }

			@Override
			public void requestNet() { }
		};
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_mall;
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		binding.toolbarLayout.setTitle(getString(R.string.fun_mall));
		binding.toolbarLayout.toolbar.setTitle("");
		setSupportActionBar(binding.toolbarLayout.toolbar);
		binding.toolbarLayout.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// When the fragment is not yet created or reports it cannot go back, the activity
				// closes instead.
				if (fragment == null || !fragment.goBackIfPossible()) finish();
			}
		});
		fragment = MallFragment.newInstance(getString(R.string.fun_mall));
		loadRootFragment(R.id.activity_mall_container, fragment);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_url_home, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (fragment != null && fragment.viewModel != null) {
			((MallFragmentViewModel) fragment.viewModel).loadFullUrl();
		}
		// Returns true for every item, so the selection is handled here and never reaches the
		// superclass.
		return true;
	}
}
