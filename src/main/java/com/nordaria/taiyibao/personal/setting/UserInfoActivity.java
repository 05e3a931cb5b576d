/*
 * Screen host for the user settings page, which shows the user's details and links to other
 * screens. It supplies the layout and builds a UserInfoViewModel that the layout binds as "vm".
 */
package com.nordaria.taiyibao.personal.setting;

import android.content.Context;
import android.content.Intent;

import com.nordaria.hhm.R;
import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.databinding.ActivityUserInfoBinding;
import com.nordaria.taiyibao.model.UserInfo;

public class UserInfoActivity extends BaseActivity<ActivityUserInfoBinding, UserInfoViewModel> {

    /**
     * The UserInfo goes under the "user" key, which UserInfoViewModel.initData reads back with
     * getSerializableExtra.
     */
    public static void start(Context context, UserInfo userInfo) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra("user", userInfo);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected UserInfoViewModel bindData() {
        UserInfoViewModel viewModel = new UserInfoViewModel(this, binding);
        binding.setVm(viewModel);
        return viewModel;
    }
}
