/*
 * Fills the personal-center screen with the user's card data and switches it between a full layout
 * and a reduced menu. initData subscribes to two mode flags from HomeStore: the simple-mode flag
 * drives updateVisibility and the outpatient flag drives showOutpatientQuota. requestNet uses the
 * user info cached in App when there is one and otherwise fetches it, and bindUserInfo then writes
 * it to the views and to SpUtil preferences. onViewClick and the menu rows added in simple mode
 * open the matching activities, and the avatar entry does nothing until userInfo has been loaded.
 */
package com.nordaria.taiyibao.viewModel.fragmentViewModel;

import com.nordaria.taiyibao.base.BaseFragmentViewModel;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableField;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.App;
import com.nordaria.taiyibao.databinding.FragmentMineBinding;
import com.nordaria.taiyibao.home.HomeStore;
import com.nordaria.taiyibao.home.online.OnlineMedicamentariusActivity;
import com.nordaria.taiyibao.model.UserInfo;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.RequestService;
import com.nordaria.taiyibao.personal.order.HealthOrderActivity;
import com.nordaria.taiyibao.util.SpUtil;
import com.nordaria.taiyibao.view.activity.FamilyActivity;
import com.nordaria.taiyibao.view.activity.MineMessageActivity;
import com.nordaria.taiyibao.view.activity.MyInsuranceActivity;
import com.nordaria.taiyibao.view.activity.MyOrderActivity;
import com.nordaria.taiyibao.view.activity.MyRecordActivity;
import com.nordaria.taiyibao.view.activity.UserInfoActivity;
import com.nordaria.taiyibao.view.fragment.MineFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineFragmentViewModel extends BaseFragmentViewModel<MineFragment, FragmentMineBinding> {
    private RequestService requestService;
    /**
     * Holds the last bound user for data binding; onViewClick reads it to open the profile and
     * does nothing while it is still null.
     */
    public ObservableField<UserInfo> userInfo = new ObservableField<>();
    /**
     * Reused across bindUserInfo calls, so a repeat bind rewrites one builder rather than
     * allocating a new one.
     */
    private SpannableStringBuilder cardStatusText;
    /**
     * The card entry's left, top, right and bottom drawables as they were before simple mode first
     * cleared them; null until then, and used to restore them when simple mode turns off.
     */
    private Drawable[] cardEntryDrawables;

    public MineFragmentViewModel(MineFragment fragment, FragmentMineBinding binding) {
        super(fragment, binding);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Each emitted value re-runs the layout switch, so the screen can flip between modes while
        // it is shown.
        HomeStore.getInstance(context).getSimpleMode().observe(context, aBoolean -> updateVisibility(aBoolean));
        HomeStore.getInstance(context).getOutpatientMode().observe(context, aBoolean -> showOutpatientQuota(aBoolean));
    }

    @Override
    public void requestNet() {
        if (null == requestService) {
            requestService = RequestHelper.getRxRequest(context);
        }
        // A user cached in App skips the request entirely; a fetched user is cached there after
        // binding, so later calls take this branch.
        if (App.getmUserInfo() != null) {
            bindUserInfo(App.getmUserInfo());
        } else {
            requestService.getUserInfo()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PKSubscriber<UserInfo>(context) {
                        @Override
                        public void onNext(UserInfo info) {
                            super.onNext(info);
                            // A null response leaves both the views and the App cache untouched.
                            if (info != null) {
                                bindUserInfo(info);
                                App.setmUserInfo(info);
                            }
                        }
                    });
        }
    }

    private void bindUserInfo(UserInfo info) {
        if (info == null) {
            return;
        }
        userInfo.set(info);
        binding.validDateText.setText(String.format("有效期至：%s", info.getSlipEndDate()));
        if (cardStatusText == null) {
            cardStatusText = new SpannableStringBuilder();
        } else {
            // clear() drops both the previous text and its spans, so spans from an earlier bind do
            // not pile up.
            cardStatusText.clear();
        }
        cardStatusText.append("状态\n").append(info.getCardStatusDesc());
        // Start index 2 is right after the two-character label, so the 16dp size covers the
        // newline and the description; for a three-character description the text is six
        // characters long and the span runs from 2 to 6, leaving the label at the view's own size.
        cardStatusText.setSpan(new AbsoluteSizeSpan(16, true), 2, cardStatusText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.cardStatus.setText(cardStatusText);
        binding.amountText.setText(info.getAmt());

        // Null and empty guide images both turn the flag off; only a non-empty one stores the flag
        // together with the image for other screens to read.
        if (info.getCorpGuideImage() == null || info.getCorpGuideImage().length() == 0) {
            SpUtil.setParam(context, "shouldShowClient", false);
        } else {
            SpUtil.setParam(context, "shouldShowClient", true);
            SpUtil.setParam(context, "clientImage", info.getCorpGuideImage());
        }
    }

    private void showOutpatientQuota(Boolean show) {
        // A false value changes nothing, so the label keeps whatever text it already has.
        if (show) {
            binding.amountLabel.setText("门诊可用额度（元）");
        }
    }

    private void openRecord() {
        fragment.startActivity(new Intent(context, MyRecordActivity.class));
    }

    private void openMessages() {
        fragment.startActivity(new Intent(context, MineMessageActivity.class));
    }

    /**
     * Each call appends one row to the end of menuLayout, so rows appear in call order; the given
     * icon goes on the left and the fixed arrow on the right.
     */
    private void addMenuItem(String text, int leftDrawable, View.OnClickListener listener) {
        TextView menuItem = (TextView) context.getLayoutInflater().inflate(R.layout.item_mine_text, null, false);
        menuItem.setText(text);
        menuItem.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, 0, R.mipmap.icon_arrow_mine_right, 0);
        menuItem.setOnClickListener(listener);
        binding.menuLayout.addView(menuItem);
    }

    private void openOrders() {
        Intent intent = new Intent(context, MyOrderActivity.class);
        intent.putExtra("type", "WDDD");
        fragment.startActivity(intent);
    }

    /**
     * Adapts openRecord to the View.OnClickListener shape so it can be passed as a method
     * reference.
     */
    private void onRecordClick(View view) {
        openRecord();
    }

    private void onMessageClick(View view) {
        openMessages();
    }

    // In simple mode the regular sections are hidden and only the claim record and message entries remain.
    private void updateVisibility(Boolean isPKTPUser) {
        binding.normalModeHeader.setVisibility(isPKTPUser ? View.GONE : View.VISIBLE);
        binding.normalModeSection.setVisibility(isPKTPUser ? View.GONE : View.VISIBLE);
        binding.normalModeFooter.setVisibility(isPKTPUser ? View.GONE : View.VISIBLE);
        binding.cardEntry.setEnabled(!isPKTPUser);

        if (isPKTPUser) {
            // Captured only the first time, because after this call the view's drawables are all
            // cleared and a second simple-mode emission would otherwise save those empty ones.
            if (cardEntryDrawables == null) {
                cardEntryDrawables = binding.cardEntryText.getCompoundDrawables();
            }
            binding.cardEntryText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            // Cleared before adding so repeated simple-mode emissions do not stack duplicate rows.
            binding.menuLayout.removeAllViews();

            addMenuItem("理赔记录", R.mipmap.icon_mine_my_record, this::onRecordClick);
            addMenuItem("我的消息", R.mipmap.icon_mine_message, this::onMessageClick);
        } else {
            // Outside simple mode the generated menu is left empty and the regular sections shown
            // above take its place.
            binding.menuLayout.removeAllViews();
            // Stays null if simple mode was never on, in which case the drawables were never
            // removed and nothing needs restoring.
            if (cardEntryDrawables != null) {
                // setCompoundDrawables keeps the bounds the saved drawables already had when they
                // were captured from the view.
                binding.cardEntryText.setCompoundDrawables(cardEntryDrawables[0], cardEntryDrawables[1],
                        cardEntryDrawables[2], cardEntryDrawables[3]);
            }
        }
    }

    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_mine_avatar_iv:
                if (null != userInfo.get()) {
                    UserInfoActivity.start(context, userInfo.get());
                }
                break;
            // The card area and the insurance entry fall through to the same destination.
            case R.id.fragment_mine_card_ll:
            case R.id.fragment_mine_insurance:
                fragment.startActivity(new Intent(context, MyInsuranceActivity.class));
                break;
            case R.id.fragment_mine_family:
                fragment.startActivity(new Intent(context, FamilyActivity.class));
                break;
            case R.id.fragment_mine_record:
                openRecord();
                break;
            case R.id.fragment_mine_message:
                openMessages();
                break;
            case R.id.fragment_mine_order:
                openOrders();
                break;
            case R.id.fragment_mine_service_order:
                fragment.startActivity(new Intent(context, HealthOrderActivity.class));
                break;
            case R.id.fragment_mine_online_medical:
                fragment.startActivity(OnlineMedicamentariusActivity.newIntent(context));
                break;
            default:
                break;
        }
    }

}
