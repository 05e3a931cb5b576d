/*
 * Ties the user-info screen to a UserInfoViewModel. It also offers start, which launches the
 * screen with a UserInfo attached to the intent.
 */
package com.nordaria.taiyibao.view.activity;

import com.nordaria.taiyibao.base.BaseActivity;
import android.content.Context;
import android.content.Intent;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityUserInfoBinding;
import com.nordaria.taiyibao.model.UserInfo;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.viewModel.activityViewModel.UserInfoViewModel;

public class UserInfoActivity extends BaseActivity{
    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected BaseViewModel bindData() {
        return createViewModel();
    }

    protected UserInfoViewModel createViewModel() {
        UserInfoViewModel vm = new UserInfoViewModel(this, (ActivityUserInfoBinding) binding);
        ((ActivityUserInfoBinding) binding).setViewModel(vm);
        return vm;
    }

    /**
     * ctx must be able to start activities. Passing a non-activity context may need
     * FLAG_ACTIVITY_NEW_TASK, which is not added here.
     */
    public static void start(Context ctx, UserInfo userInfo){
        Intent intent = new Intent(ctx, UserInfoActivity.class);
        // The object travels under the key "user", and whatever reads it on the receiving side
        // must use the same key.
        intent.putExtra("user",userInfo);
        ctx.startActivity(intent);
    }
}
