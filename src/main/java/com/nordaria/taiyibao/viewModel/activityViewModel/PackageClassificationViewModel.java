/*
 * Lists packages in a swipe-to-refresh RecyclerView and opens a detail screen for the package
 * tapped. requestNet zips the permission request with the product list request, so both replies
 * arrive together; the zip function fills lists and hasPermission on the io thread, and onNext
 * then shows either the no-permission view or the list on the main thread. Pulling to refresh
 * resets pageNum, turns off load-more and runs requestNet again. The click handler and the item
 * decoration both index the same lists that was handed to the adapter.
 */
package com.nordaria.taiyibao.viewModel.activityViewModel;

import com.nordaria.taiyibao.base.BaseViewModel;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordaria.taiyibao.adapter.PackageClassificationAdapter;
import com.nordaria.taiyibao.databinding.ActivityPackageClassificationBinding;
import com.nordaria.taiyibao.model.PackageClassificationInfo;
import com.nordaria.taiyibao.model.UserPermissionInfo;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.RequestService;
import com.nordaria.taiyibao.util.SpUtil;
import com.nordaria.taiyibao.view.activity.PackageClassificationActivity;
import com.nordaria.taiyibao.view.activity.PackageDetailsActivity;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

public class PackageClassificationViewModel extends BaseViewModel<PackageClassificationActivity, ActivityPackageClassificationBinding> {
    private RequestService requestService;
    private PackageClassificationAdapter adapter;

    private List<PackageClassificationInfo.Lists> lists;

    /**
     * Guards the item decoration so repeated refreshes do not stack one decoration on another.
     */
    private boolean firstLoad = true;
    private int pageNum = 1;
    /**
     * Starts false, so the no-permission view is shown unless the permission reply has a matching
     * entry that is open.
     */
    private boolean hasPermission = false;

    public PackageClassificationViewModel(PackageClassificationActivity context, ActivityPackageClassificationBinding binding) {
        super(context, binding);
    }

    @Override
    public void initData(Bundle bundle) {
        binding.toolbar.setTitle("");
        binding.toolbar.toolbar.setTitle("");
        context.setSupportActionBar(binding.toolbar.toolbar);
        binding.toolbar.toolbar.setNavigationOnClickListener(new BackPressClickListener());
        binding.refreshLayout.setColorSchemeColors(Color.rgb(0xEE, 0x5B, 0x47));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        //适配器
        adapter = new PackageClassificationAdapter();
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_RIGHT);
        adapter.isFirstOnly(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes lists, the same list given to the adapter through setNewData,
                // so the tapped row and the extras sent match.
                double pkciGenePrice = lists.get(position).getGeneproPrice();
                Intent intent = new Intent();
                intent.setClass(context, PackageDetailsActivity.class);
                intent.putExtra("pkciGeneOriginalPrice", lists.get(position).getGeneproOriginalPrice());
                intent.putExtra("pkciGenePrice", pkciGenePrice);
                intent.putExtra("", lists.get(position).getGeneproName());
                intent.putExtra("geneproCode", lists.get(position).getGeneproCode());
                intent.putExtra("geneproLink", lists.get(position).getGeneproLink());
                // The small image is saved through SpUtil instead of as an Intent extra.
                SpUtil.setParam(context,"geneproLittleImg",lists.get(position).getGeneproLittleImg());
                context.startActivity(intent);
            }
        });
        // Shows the spinner at once, before requestNet has been called.
        binding.refreshLayout.setRefreshing(true);
    }

    @Override
    public void requestNet() {
        if (requestService == null) {
            requestService = RequestHelper.getRxRequest(context);
        }

        binding.refreshLayout.setRefreshing(true);

        // zip waits for one reply from each request and combines them into a single Boolean, so a
        // failure in either request skips onNext and goes to onError.
        Observable.zip(requestService.getUserPermission(), requestService.getGeneProductList(), new BiFunction<UserPermissionInfo, PackageClassificationInfo, Boolean>() {
            @Override
            public Boolean apply(UserPermissionInfo userPermissionInfo, PackageClassificationInfo tesPackageInfo) {
                boolean result = false;
                if (userPermissionInfo != null && userPermissionInfo.getMyInfoList() != null) {
                    // The result is true only when the permission reply and its MyInfoList exist;
                    // lists is filled only in that case, and onNext reads hasPermission, not this
                    // value.
                    result = true;
                    if (tesPackageInfo != null) {
                        lists = tesPackageInfo.getList();
                    }
                    for (UserPermissionInfo.OpenListBean permission : userPermissionInfo.getOpenList()) {
                        if ("".equals(permission.getFunctionName())) {
                            hasPermission = permission.isOpen();
                            // The first matching entry decides the permission.
                            break;
                        }
                    }
                }
                return result;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<Boolean>() {
            @Override
            public void onComplete() {
                // The spinner is stopped on completion or on error, so it does not keep spinning
                // after a failed request.
                if (binding.refreshLayout.isRefreshing()) {
                    binding.refreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (binding.refreshLayout.isRefreshing()) {
                    binding.refreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onNext(Boolean aBoolean) {

                // Without permission the list is left empty and a notice is shown.
                if (!hasPermission) {
                    binding.noPermissionLayout.setIsShow(true);
                    binding.noPermissionLayout.setDescribe("客观，您的保单暂未提供基因检测的功能哦");
                    return;
                }

                if (firstLoad) {
                    firstLoad = false;

                    binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                            super.getItemOffsets(outRect, view, parent, state);

                            // Every row gets 40 px above it and the last row also 40 px below;
                            // with 3 rows, positions 0 and 1 get top 40, and position 2 gets top
                            // 40 and bottom 40.
                            if (parent.getLayoutManager().getPosition(view) == 0) {
                                outRect.set(0, 40, 0, 0);
                            } else if (parent.getLayoutManager().getPosition(view) == lists.size() - 1) {
                                outRect.set(0, 40, 0, 40);
                            } else {
                                outRect.set(0, 40, 0, 0);
                            }
                        }

                    });
                }
                adapter.setNewData(lists);
                binding.recyclerView.setAdapter(adapter);
            }
        });
    }

    private void refreshData() {
        pageNum = 1;
        // Load-more is turned off while the first page reloads.
        adapter.setEnableLoadMore(false);
        requestNet();
    }
}
