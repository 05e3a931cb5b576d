package com.nordaria.taiyibao.home.userupdate;

import android.app.Activity;
import androidx.annotation.Nullable;
import com.nordaria.taiyibao.model.UserUpdateBean;
import com.nordaria.taiyibao.net.PKDataSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Asks the backend whether the user's details need updating and opens UserInfoUpdateActivity when
 * they do. A visit check (dirtyCheck) counts the visit against the reminder frequency; a later
 * re-check only brings back a forced reminder.
 */
public class UserInfoUpdateTool {

    public void checkUserInfoUpdate(Activity context, boolean dirtyCheck) {
        RequestHelper.getRxRequest()
                .getUserUpdateMessage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PKDataSubscriber<UserUpdateBean>(context) {
                    @Override
                    public void onNexted(@Nullable UserUpdateBean data) {
                        super.onNexted(data);
                        if (data == null || !data.showUpdateMsg() || context.isFinishing()) return;
                        if (dirtyCheck ? data.checkShowFrequency() : data.isForce()) {
                            UserInfoUpdateActivity.start(context, data);
                        }
                    }
                });
    }
}
