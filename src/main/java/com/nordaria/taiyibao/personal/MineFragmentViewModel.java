/*
 * Drives the Mine screen. It reacts to HomeStore LiveData by toggling menus, the watermark, labels
 * and the add-sub-record row, and it loads the card list when requestNet is called. The card list
 * fills the default card view and decides whether the change-card button is shown. mCardList is
 * shared between the load callback and the ChangeCardDialog the button opens. onClick routes taps
 * by view id to activities, H5 pages or tracking.
 */
package com.nordaria.taiyibao.personal;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.base.BaseFragmentViewModel;
import com.nordaria.taiyibao.comm.Constants;
import com.nordaria.taiyibao.comm.manager.UserDataManager;
import com.nordaria.taiyibao.comm.request.GetH5UrlRequest;
import com.nordaria.taiyibao.comm.track.TrackClick;
import com.nordaria.taiyibao.databinding.FragmentMineBinding;
import com.nordaria.taiyibao.home.HomeStore;
import com.nordaria.taiyibao.home.message.MineMessageActivity;
import com.nordaria.taiyibao.insure.AccountRecordActivity;
import com.nordaria.taiyibao.insure.insurance.MyInsuranceActivity;
import com.nordaria.taiyibao.insure.record.MyRecordActivity;
import com.nordaria.taiyibao.model.CardListBean;
import com.nordaria.taiyibao.model.CardListBean.CardBean;
import com.nordaria.taiyibao.model.CardState;
import com.nordaria.taiyibao.model.UserInfo;
import com.nordaria.taiyibao.model.UserPermissionInfo;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.personal.familly.FamilyActivity;
import com.nordaria.taiyibao.personal.order.HealthOrderActivity;
import com.nordaria.taiyibao.personal.order.MyOrderActivity;
import com.nordaria.taiyibao.personal.setting.UserInfoActivity;
import com.nordaria.utils.ListUtil;
import com.nordaria.utils.NoDoubleClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MineFragmentViewModel
    extends BaseFragmentViewModel<MineFragment, FragmentMineBinding> {

  /**
   * Holds every loaded card except those in INIT state. It is cleared and refilled on each load,
   * and the change-card dialog is given this same reference.
   */
  private List<CardBean> mCardList = new ArrayList<>();

  public MineFragmentViewModel(MineFragment fragment, FragmentMineBinding binding) {
    super(fragment, binding);
  }

  /**
   * Each observer uses context as its lifecycle owner, so updates are delivered only while that
   * owner is active.
   */
  @Override public void initData(Bundle savedInstanceState) {
    HomeStore.get(context).getSlipNH().observe(context, this::refreshMenu);
    HomeStore.get(context).userInfo.observe(context, this::updateWatermark);
    HomeStore.get(context).notifySlip.observe(context, this::updateOrderText);
    HomeStore.get(context).getUserPermissionInfo().observe(context, this::updateAddSubRecord);
    HomeStore.get(context).watermarkConfig.observe(context, this::refreshWatermark);
  }

  /**
   * The emitted user info is ignored. The watermark text is re-read from UserDataManager.
   */
  private void updateWatermark(UserInfo userInfo) {
    UserDataManager.get().setWatermark(binding.mineWatermark, UserDataManager.get().getWatermarkText());
  }

  /**
   * The emitted flag is ignored. Both labels are recomputed from current UserDataManager and
   * Constants state.
   */
  private void updateOrderText(Boolean notifySlip) {
    binding.fragmentMineServiceOrder.setText(UserDataManager.get().isSdNewText() ? "健康管理订单" : "服务订单");
    binding.fragmentMineRecord.setText(Constants.slipTypeFilterString(getString(R.string.mine_insurance_claim_record)));
  }

  private void updateAddSubRecord(UserPermissionInfo permission) {
    // The add-sub-record row and its divider line are always shown or hidden together.
    boolean NH = permission.myInfoFunIsShow("JJBJL", false);
    binding.fragmentMineAddSubRecord.setVisibility(NH ? View.VISIBLE : View.GONE);
    binding.fragmentMineAddSubRecordLine.setVisibility(NH ? View.VISIBLE : View.GONE);
  }

  /**
   * A false value leaves any watermark already drawn in place. A null value would throw when
   * unboxed.
   */
  private void refreshWatermark(Boolean show){
    if (show) {
      UserDataManager.get().setWatermark(binding.mineWatermark, UserDataManager.get().getWatermarkText());
    }
  }

  /**
   * slip is unboxed, so a null emission throws. A false emission restores the lower menus and
   * removes items added to the upper block by an earlier true emission.
   */
  private void refreshMenu(Boolean slip) {
    binding.fragmentMineOnlineMedical.setVisibility(slip ? View.GONE : View.VISIBLE);
    binding.fragmentMineDownLl.setVisibility(slip ? View.GONE : View.VISIBLE);
    // Clearing first keeps repeated true emissions from stacking duplicate items.
    binding.fragmentMineUpLl.removeAllViews();
    if (slip) {
      addMenuItem("理赔记录", R.mipmap.ic_slip_insurance_claim, this::onClaimRecordClick);
      addMenuItem("我的消息", R.mipmap.ic_slip_insurance_mine_message, this::onMessageClick);
      // The quota entry is added only when isNHNewSlip is true at the time of the emission.
      if (UserDataManager.get().isNHNewSlip()) {
        addMenuItem("保障限额", R.mipmap.ic_slip_insurance_quota, this::onQuotaClick);
      }
    }
  }

  private void onClaimRecordClick(View view) {
    openRecords();
  }

  private void onMessageClick(View view) {
    openMessages();
  }

  private void onQuotaClick(View view) {
    openInsurance("保障限额");
  }

  @SuppressLint("InflateParams")
  private void addMenuItem(String text, int drawableRes, View.OnClickListener listener) {
    TextView textView =
        (TextView) context.getLayoutInflater()
            .inflate(R.layout.layout_textview_insurance_slip, null, false);
    textView.setText(text);
    textView.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, R.mipmap.ic_triangle, 0);
    textView.setOnClickListener(listener);
    binding.fragmentMineUpLl.addView(textView);
  }

  @Override public void requestNet() {
    loadCards();
  }

  /**
   * Loads all cards, draws the default card, filters out INIT cards into mCardList, then decides
   * whether switching cards is offered.
   */
  private void loadCards() {
    RequestHelper.getRxRequest().getAllCard().subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new PKSubscriber<CardListBean>(context) {
          @Override public void onSuccess(CardListBean cardListBean) {
            super.onSuccess(cardListBean);
            // The screen is marked as having data even when the response is null or holds no
            // cards.
            MineFragmentViewModel.this.setHasData(true);
            mCardList.clear();
            if (cardListBean != null && ListUtil.isNotEmpty(cardListBean.cards)) {
              for (CardBean card : cardListBean.cards) {
                // Every card flagged as default is drawn into the same view, so if several are
                // flagged, the last one in the list is the one shown.
                if (card.isDefaultCard()) {
                  InsuranceCardView.initCardView(MineFragmentViewModel.this.context,
                      MineFragmentViewModel.this.binding, card);
                }
                // An INIT card can still be drawn as the default card, but it is never offered in
                // the change dialog.
                if (CardState.INIT.getCardState() != card.cardStatus) {
                  mCardList.add(card);
                }
              }
            }
            // The button is hidden when there is nothing to switch to. For example, an empty list
            // or a list holding only the default card hides it. A list with the default card plus
            // one other, or with a single non-default card, shows it.
            if (mCardList.isEmpty() || (mCardList.size() == 1 && mCardList.get(0).isDefaultCard())) {
              MineFragmentViewModel.this.binding.defaultCardView.changeDefaultCard.setVisibility(View.GONE);
            } else {
              MineFragmentViewModel.this.binding.defaultCardView.changeDefaultCard.setVisibility(View.VISIBLE);
              // The listener is replaced on every successful load and reads mCardList when tapped,
              // so it always sees the latest filtered list.
              MineFragmentViewModel.this.binding.defaultCardView.changeDefaultCard.setOnClickListener(new NoDoubleClickListener() {
                @Override public void onNoDoubleClick(View view) {
                  new ChangeCardDialog(MineFragmentViewModel.this.context, mCardList).show();
                }
              });
            }
          }
        }.loading(context));
  }

  /**
   * Dispatches on view id, and ids not listed are ignored. Some branches also send a tracking
   * event after navigating.
   */
  @SuppressWarnings("ConstantConditions") public void onClick(View view) {
    int id = view.getId();
    if (id == R.id.fragment_mine_avatar) {
      UserInfoActivity.start(context, UserDataManager.get().getUserInfo());
    } else if (id == R.id.fragment_mine_my_medical) {
      fragment.startActivity(new Intent(context, FamilyActivity.class));
    } else if (id == R.id.fragment_mine_insure_price_record) {
      AccountRecordActivity.start(context, "JJBJL");
    } else if (id == R.id.fragment_mine_policy) {
      // An empty title opens the plain policy list, while the quota menu passes its own title.
      openInsurance("");
      TrackClick.onEventBySlip(context, "MyPolicy", "我的保单");
    } else if (id == R.id.fragment_mine_message_center) {
      openMessages();
    } else if (id == R.id.fragment_mine_my_order) {
      openOrders();
    } else if (id == R.id.fragment_mine_record) {
      openRecords();
      TrackClick.onEventBySlip(context, "ClaimRecord", "理赔记录");
    } else if (id == R.id.fragment_mine_service_order) {
      fragment.startActivity(new Intent(context, HealthOrderActivity.class));
    } else if (id == R.id.fragment_mine_online_medical) {
      GetH5UrlRequest.getH5Url(context, "WSYD");
      TrackClick.onEventBySlip(context, "OnlinePharmacies", "网上药房");
    }
  }

  private void openOrders() {
    Intent intent = new Intent(context, MyOrderActivity.class);
    // The "WDDD" type extra tells MyOrderActivity which order list to open.
    intent.putExtra("type","WDDD");
    fragment.startActivity(intent);
  }

  private void openRecords() {
    fragment.startActivity(new Intent(context, MyRecordActivity.class));
  }

  private void openMessages() {
    fragment.startActivity(new Intent(context, MineMessageActivity.class));
  }

  private void openInsurance(String title) {
    MyInsuranceActivity.start(context, title);
  }
}
