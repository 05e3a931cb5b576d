/*
 * Fetches a user profile over the network and passes it to a caller-supplied UserCallback, showing
 * a progress indicator while the request runs. The public check methods only choose a request
 * config, by numeric id or by token, and share requestUserInfo, which hides progress on both
 * outcomes and, on failure, shows an error tip without calling the callback.
 */
package com.galmenix.android.sdk.module.verify.data;

import android.content.Context;

import androidx.annotation.NonNull;

import com.galmenix.android.sdk.base.net.NetErrorMessages;
import com.galmenix.android.sdk.base.net.request.HttpRequester;
import com.galmenix.android.sdk.base.net.request.RequestConfig;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.account.UserProInfoRequest;
import com.galmenix.android.sdk.module.drug.rx.UserInfoRequest;
import com.galmenix.android.sdk.module.drug.rx.UserInfoByTokenRequest;
import tips.TipsHelper;

public class HHCheckUserDC {
    private final TipsHelper loadingHelper = new TipsHelper();
    private final Context context;

    public HHCheckUserDC(@NonNull Context context) {
        this.context = context;
    }

    public static HHCheckUserDC create(@NonNull Context context) {
        return new HHCheckUserDC(context);
    }

    private void requestUserInfo(RequestConfig requestConfig, UserCallback callback) {
        loadingHelper.showProgress(context);
        HttpRequester.request(context,
                requestConfig,
                (HHUserPro response) -> {
                    loadingHelper.hideProgress(context);
                    callback.onUserLoaded(response);
                },
                error -> {
                    loadingHelper.hideProgress(context);
                    loadingHelper.errorTips(context, NetErrorMessages.getMessage(context, error));
                });
    }

    public void checkUserById(long userId, UserCallback callback) {
        // A userId of 0 uses UserProInfoRequest instead of a lookup by id.
        if (0 == userId) {
            requestUserInfo(new UserProInfoRequest(), callback);
        } else {
            requestUserInfo(new UserInfoRequest(userId), callback);
        }
    }

    /**
     * The token is passed to the request as given; no empty check happens here.
     */
    public void checkUserByToken(String userToken, UserCallback callback) {
        requestUserInfo(new UserInfoByTokenRequest(userToken), callback);
    }

    /**
     * Invoked only from the success listener, after the progress indicator has been hidden.
     */
    public interface UserCallback {
        void onUserLoaded(HHUserPro user);
    }
}
