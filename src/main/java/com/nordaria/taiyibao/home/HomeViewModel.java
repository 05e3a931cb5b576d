/*
 * Runs the bottom navigation of the home activity. The home and mine tabs are fragments in
 * fl_content that are switched by show and hide, while the online medical tab opens a web page
 * instead of a fragment. Reload signals come from HomeStore.homeRefresh and from the
 * event_change_card bus event. Activity results are handled for the online page and then passed to
 * both fragments.
 */
package com.nordaria.taiyibao.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.comm.request.GetH5UrlRequest;
import com.nordaria.taiyibao.databinding.ActivityHomeBinding;
import com.nordaria.taiyibao.model.H5UrlInfo;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.personal.MineFragment;
import com.nordaria.taiyibao.web.base.PkWebActivity;
import com.nordaria.utils.StringUtil;

public class HomeViewModel extends BaseViewModel<HomeActivity, ActivityHomeBinding> {
    /**
     * Request code for the online page; returning from it switches back to the home tab.
     */
    private static final int REQUEST_CODE_ONLINE = 9;
    /**
     * Tab positions used by selectFragment; loadMultipleFragment receives the literals 0 and 1,
     * which match the first two.
     */
    private static final int HOME_FRAGMENT = 0;
    private static final int MINE_FRAGMENT = 1;
    private static final int ONLINE_FRAGMENT = 2;
    private HomeFragment mHomeFragment;
    private MineFragment mMineFragment;

    public HomeViewModel(HomeActivity context, ActivityHomeBinding binding) {
        super(context, binding);
    }

    /**
     * Reloads the activity side; the home fragment starts its own reload right after posting, so
     * it is not asked again here.
     */
    private void onHomeRefresh(Boolean homeRefresh) {
        context.onRefresh();
        context.requestNet();
        requestNet();
    }

    private void onCardChanged(Boolean cardChanged) {
        requestAllFragments();
    }

    /**
     * Unlike onHomeRefresh, this also asks each fragment already created to reload; fragments
     * never opened are skipped.
     */
    private void requestAllFragments() {
        context.onRefresh();
        context.requestNet();
        if (mHomeFragment != null) {
            mHomeFragment.onRequest();
        }
        if (mMineFragment != null) {
            mMineFragment.onRequest();
        }
    }

    /**
     * The first selection creates and loads the fragment; later selections fetch it again through
     * findFragment, so the field points at the instance the activity holds. The online case opens
     * no fragment: it requests a page URL with a loading indicator and starts the web page only
     * when the URL is non-empty.
     */
    private void selectFragment(int position) {
        switch (position) {
            case HOME_FRAGMENT:
                if (mHomeFragment == null) {
                    loadMultipleFragment(R.id.fl_content, 0, mHomeFragment = new HomeFragment());
                } else {
                    mHomeFragment = context.findFragment(HomeFragment.class);
                }
                showHideFragment(mHomeFragment);
                break;
            case MINE_FRAGMENT:
                if (mMineFragment == null) {
                    loadMultipleFragment(R.id.fl_content, 1, mMineFragment = new MineFragment());
                } else {
                    mMineFragment = context.findFragment(MineFragment.class);
                }
                showHideFragment(mMineFragment);
                break;
            case ONLINE_FRAGMENT:
                GetH5UrlRequest.getPKH5Url(context, "WSYF", "WSYD", new PKSubscriber<H5UrlInfo>(context) {

                    @Override
                    public void onSuccess(H5UrlInfo data) {
                        super.onSuccess(data);
                        if (data != null && StringUtil.isNotNull(data.getUrl())) {
                            PkWebActivity.startForResult(HomeViewModel.this.context, "网上药房", data.getUrl(), REQUEST_CODE_ONLINE);
                        }
                    }
                }.loading(context));
                break;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The home tab is loaded first, so mHomeFragment is set before any card-change event can
        // reach requestAllFragments.
        selectFragment(HOME_FRAGMENT);

        HomeStore.get(context).homeRefresh.observe(context, this::onHomeRefresh);
        LiveEventBus
                .get("event_change_card", Boolean.class)
                .observe(context, this::onCardChanged);
    }

    @Override
    public void requestNet() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning from the online page selects the home tab and its bottom item, because opening
        // that page never moved the highlight.
        if (requestCode == REQUEST_CODE_ONLINE) {
            // 网上药房
            selectFragment(HOME_FRAGMENT);
            context.selectBottomItem(binding.llHome);
        }
        // Every result, including the online one, is then passed to each fragment that has been
        // created.
        if (mHomeFragment != null) {
            mHomeFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (mMineFragment != null) {
            mMineFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_home:
                selectFragment(HOME_FRAGMENT);
                context.selectBottomItem(v);
                break;
            case R.id.ll_mine:
                selectFragment(MINE_FRAGMENT);
                context.selectBottomItem(v);
                break;
            // No selectBottomItem call here, so the bottom highlight stays on the current tab
            // while the web page is open.
            case R.id.tab_online_medical_ll:
                selectFragment(ONLINE_FRAGMENT);
                break;
        }
    }
}
