/*
 * View model for a screen that lists the user's family cards and lets them choose one as the
 * default. initData sets up the toolbar, the vertical list and the two button listeners.
 * requestNet fetches the card list on an IO thread, delivers it on the main thread and rebuilds
 * the adapter. Tapping a row stores its index in position, and the confirm button sends that
 * card's code to the server and then reloads the list. A default card can only be set after
 * requestNet has delivered a list, because changeDefaultCard and getSelectedCardCode read
 * familyCardList.
 */
package com.nordaria.taiyibao.viewModel.activityViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import com.nordaria.taiyibao.base.BaseViewModel;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.adapter.ChangeCardAdapter;
import com.nordaria.taiyibao.databinding.ActivityChangeCardBinding;
import com.nordaria.taiyibao.model.MyFamilyCardList;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.RequestService;
import com.nordaria.taiyibao.view.activity.ChangeTakeCardActivity;

public class ChangeTakeCardViewModel extends BaseViewModel<ChangeTakeCardActivity,ActivityChangeCardBinding> implements View.OnClickListener {

    private RequestService requestService;
    /**
     * Last list received from the server, kept so the selected index can be turned back into a
     * card code.
     */
    private MyFamilyCardList familyCardList;
    private ChangeCardAdapter cardAdapter;
    private String td = "hahaha";
    /**
     * Set once any row is tapped, and read when a reload decides whether to add the spacing
     * decoration.
     */
    private Boolean isClick = false;
    /**
     * Index of the tapped row; it stays 0 until a tap, so confirming without a tap picks the first
     * card.
     */
    private int position=0;


    public ChangeTakeCardViewModel(ChangeTakeCardActivity context, ActivityChangeCardBinding binding) {
        super(context, binding);
    }

    @Override
    public void initData(Bundle bundle) {
        binding.toolbar.setTitle("");
        binding.toolbar.toolbar.setTitle("");
        context.setSupportActionBar(binding.toolbar.toolbar);
        binding.toolbar.toolbar.setNavigationOnClickListener(new BaseViewModel.BackPressClickListener());
        // The layout manager is set here, before any adapter arrives, so the list can lay out as
        // soon as requestNet supplies data.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.leftButton.setOnClickListener(this);
        binding.rightButton.setOnClickListener(this);
    }

    /**
     * 点击取消或确认
     */
    @Override
    public void onClick(View v) {
        // Only the confirm and cancel ids are handled; clicks from any other view do nothing.
        switch (v.getId()) {
            case R.id.bt_ent:
                changeDefaultCard();
                break;
            case R.id.bt_can:
                context.finish();
                break;
        }
    }

    @Override
    public void requestNet() {
        // The service is created lazily and shared with changeDefaultCard, so whichever runs first
        // builds it.
        if (requestService == null) {
            requestService = RequestHelper.getRxRequest(context);
        }
        requestService.getMyFamilyCardList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<MyFamilyCardList>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(MyFamilyCardList familyCardList) {
                // A null response leaves the previously stored list in place.
                if (familyCardList!=null){
                    ChangeTakeCardViewModel.this.familyCardList=familyCardList;
                }
               cardAdapter = new ChangeCardAdapter(R.layout.item_multiple_accounts,familyCardList.getCardList());
                binding.recyclerView.setAdapter(cardAdapter);
                cardAdapter.setNewData(familyCardList.getCardList());
                cardAdapter.setOnItemClickListener(new ChangeCardAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View position, int pos) {
                        // The tap is kept both here, for the request, and in the adapter, which
                        // shows which row is selected.
                        ChangeTakeCardViewModel.this.position=pos;
                        cardAdapter.setSelectedPosition(pos);
                        isClick=true;
                    }
                });
                // The decoration is added only while no row has been tapped.
                if (!isClick ) {
                    binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                            super.getItemOffsets(outRect, view, parent, state);
                            // Every row gets 80 side and 40 top margins, and only a last row that
                            // is not also the first gets a 40 bottom margin; with 3 cards, rows 0
                            // and 1 get no bottom margin and row 2 does.
                            if (parent.getLayoutManager().getPosition(view) == 0 || (parent.getLayoutManager().getPosition(view) != familyCardList.getCardList().size()-1))
                                outRect.set(80, 40, 80, 0);
                            else
                                outRect.set(80, 40, 80, 40);
                        }
                    });
                }
            }
        });
    }

    private void changeDefaultCard() {
        if (requestService == null) {
            requestService = RequestHelper.getRxRequest(context);
        }
        // This returns without a request until the list has loaded, because the selected code
        // comes from that list.
        if (familyCardList == null) {
            return;
        }
        String familyCardCode = getSelectedCardCode();
        requestService.getDefaultFamilyCard(familyCardCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<MyFamilyCardList>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                context.showToast(R.string.http_post_error);
            }

            @Override
            public void onNext(MyFamilyCardList familyCardList) {
                // After a successful change the shown rows are cleared and the list is fetched
                // again, so the view reflects the server's new default.
                cardAdapter.getData().clear();
                cardAdapter.notifyDataSetChanged();
                requestNet();
            }
        });
    }

    private String getSelectedCardCode() {
        // This looks up the stored index in the last fetched list.
        MyFamilyCardList.CardList cardList = this.familyCardList.getCardList().get(position);
        return cardList.getCardCode();
    }
}
