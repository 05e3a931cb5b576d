/*
 * Drives the screen where a user with several cards picks one to finish a two-step family login.
 * initData takes the first-step login result from the shared XclSingleton map, lists its cards in
 * a RecyclerView and records the tapped row in selectedIndex. Pressing enter reads the card code
 * at that index and sends the second login request. The returned user is written to SpUtil
 * preferences, and when its card state and user sign are both 1 the app opens HomeActivity in a
 * fresh task. Cancel just closes the activity.
 */
package com.nordaria.taiyibao.viewModel.activityViewModel;

import com.nordaria.taiyibao.base.BaseViewModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.adapter.AccountAdapter;
import com.nordaria.taiyibao.databinding.ActivityMultipleAccountsBinding;
import com.nordaria.taiyibao.model.LoginFamilyFirst;
import com.nordaria.taiyibao.model.User;
import com.nordaria.taiyibao.net.exception.ApiException;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.RequestService;
import com.nordaria.taiyibao.util.AesUtil;
import com.nordaria.taiyibao.util.SpUtil;
import com.nordaria.taiyibao.util.XclSingleton;
import com.nordaria.taiyibao.home.HomeActivity;
import com.nordaria.taiyibao.login.LoginActivity;
import com.nordaria.taiyibao.view.activity.MultipleAccountsActivity;
import com.nordaria.utils.PackageUtil;
import com.nordaria.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MultipleAccountsViewModel extends BaseViewModel<MultipleAccountsActivity, ActivityMultipleAccountsBinding> {
    /**
     * Index into the card list used by the enter button. It starts at 0, so entering without
     * tapping any row logs in with the first card.
     */
    private int selectedIndex = 0;
    private LinearLayoutManager layoutManager;
    private RequestService requestService;
    /**
     * First-step login data taken from the singleton map. Its card list feeds both the adapter and
     * the item decoration, so it must be set before either is used.
     */
    private LoginFamilyFirst loginFamilyData;
    private AccountAdapter accountAdapter;
    private Boolean cardSelected = false;

    public MultipleAccountsViewModel(MultipleAccountsActivity context, ActivityMultipleAccountsBinding binding) {
        super(context, binding);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        binding.toolbarLayout.toolbar.setNavigationOnClickListener(new BackPressClickListener());
        layoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(layoutManager);

        XclSingleton instance = XclSingleton.getInstance();
        HashMap map = instance.mMap;
        String sss = "map.size()=" + map.size();
        Set<Map.Entry<String, Object>> entries = map.entrySet();
        // the last entry of the first login result holds the card list
        for (Map.Entry<String, Object> entry : entries) {
            String key = entry.getKey();
            loginFamilyData = (LoginFamilyFirst) entry.getValue();
        }

        accountAdapter = new AccountAdapter(R.layout.item_multiple_accounts);
        accountAdapter.setNewData(loginFamilyData.getCardList());
        binding.recyclerView.setAdapter(accountAdapter);
        accountAdapter.setOnItemClickListener(new AccountAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Besides moving the highlight in the adapter, the tapped position is stored so
                // onClick can look up the same card later.
                selectedIndex = position;
                accountAdapter.setSelectedPosition(position);
                cardSelected = true;
            }
        });
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Offsets are in pixels. Every row gets 80 left and right and 40 on top, and only
                // the last row also gets 40 at the bottom. For three cards, positions 0 and 1 get
                // (80, 40, 80, 0) and position 2 gets (80, 40, 80, 40). With a single card,
                // position 0 matches the first branch, so it gets no bottom offset.
                if (parent.getLayoutManager().getPosition(view) == 0) {
                    outRect.set(80, 40, 80, 0);
                    View childAt = parent.getChildAt(0);
                } else if (parent.getLayoutManager().getPosition(view) == loginFamilyData.getCardList().size() - 1) {
                    outRect.set(80, 40, 80, 40);
                } else {
                    outRect.set(80, 40, 80, 0);
                }
            }
        });

    }

    @Override
    public void requestNet() {

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_login_enter:
                cardSelected.booleanValue();
                // The code of the selected card goes straight into the second login request.
                requestLogin(getSelectedCardCode());
                break;
            case R.id.bt_login_cancel:
                context.finish();
                break;
        }
    }

    /**
     * 给第二次登陆获取数据，做selectedIndex
     */
    private String getSelectedCardCode() {
        // Shows a short toast and returns null when no first-step data was loaded. Otherwise it
        // indexes the card list by selectedIndex.
        if (loginFamilyData == null) {
            ToastUtil.show(context, "没有数据", Toast.LENGTH_SHORT);
            return null;
        }
        LoginFamilyFirst.CardListBean cardBean = loginFamilyData.getCardList().get(selectedIndex);
        return cardBean.getCardCode();
    }

    private void requestLogin(String cardCode) {
        // Request parameters start from the cipher map built from the card code. They then gain
        // the terminal name, the stored client id (an empty string if none was saved) and the app
        // version, which falls back to the version_name resource.
        Map<String, String> params = AesUtil.getCipherParams(cardCode);
        params.put("terminal", "Android");
        params.put("cid", (String) SpUtil.getParam(context, "clientId", ""));
        params.put("version", PackageUtil.getVersionName(context, context.getString(R.string.version_name)));
        // The request service is built on first use and reused for later presses of enter.
        if (requestService == null) {
            requestService = RequestHelper.getRxRequest(context);
        }

        // The request runs on an IO thread and its callbacks arrive on the main thread, so the
        // toasts, preference writes and activity start below run on the UI thread.
        requestService.loginFamilySecond(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.observers.DisposableObserver() {
            public void onUserResponse(User user) {
                if (user == null) {
                    context.showToast(R.string.login_net_error);
                    return;
                }

                // Every profile field is saved to preferences before the state check. A user whose
                // card state or sign is not 1 still has these values stored but stays on this
                // screen.
                SpUtil.setParam(context, "userId", user.getId());
                SpUtil.setParam(context, "userCardCode", user.getCardCode());
                SpUtil.setParam(context, "userName", user.getUserName());
                SpUtil.setParam(context, "userCityId", user.getCityId());
                SpUtil.setParam(context, "userCityName", user.getCityName());
                SpUtil.setParam(context, "cardType", user.getCardType());
                SpUtil.setParam(context, "cardState", user.getCardState());
                SpUtil.setParam(context, "userLocation", user.getCityName());
                SpUtil.setParam(context, "needRequestUser", true);
                SpUtil.setParam(context, "corpName", user.getPerson().getPersonCorp().getCorpName());
                SpUtil.setParam(context, "userMobile", user.getPerson().getPersonMobile1());
                // Only a card state of 1 together with a user sign of 1 completes the login:
                // isLogin is set and HomeActivity opens.
                if (user.getCardState() == 1 && user.getUserSign() == 1) {
                    new LoginActivity().finish();
                    SpUtil.setParam(context, "isInvoke", false);
                    SpUtil.setParam(context, "isLogin", true);

                    Intent intent = new Intent(context, HomeActivity.class);
                    // NEW_TASK with CLEAR_TASK removes the existing activities from the task, so
                    // pressing back on the home screen does not return to the login screens.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);
                    context.finish();
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                // An ApiException shows its message. Any other error shows the network error message.
                if (e instanceof ApiException) {
                    ToastUtil.show(context, ((ApiException) e).getErrorMessage(), Toast.LENGTH_SHORT);
                } else {
                    context.showToast(R.string.login_net_error);
                }
            }

            @Override
            public void onNext(Object o) {
                // onNext casts the untyped item to User and hands it to onUserResponse, which does
                // the actual handling.
                onUserResponse((User) o);
            }
        });


    }
}
