package com.galmenix.android.sdk.module.verify.data;

import android.content.Context;

import androidx.annotation.NonNull;

import com.galmenix.android.sdk.base.net.ErrorHelper;
import com.galmenix.android.sdk.base.net.request.HttpRequester;
import com.galmenix.android.sdk.base.net.request.RequestConfig;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.account.UserInfoConfig;
import com.galmenix.android.sdk.module.drug.rx.RxBuy.CheckUserConfig;
import com.galmenix.android.sdk.module.drug.rx.RxBuy.CheckUserInfoByTokenConfig;
import com.galmenix.android.sdk.uikit.widget.LoadingHelper;

public class HHCheckUserDC {
    private final LoadingHelper loadingHelper = new LoadingHelper();
    private final Context context;

    public HHCheckUserDC(@NonNull Context context) {
        this.context = context;
    }

    public static HHCheckUserDC create(@NonNull Context context) {
        return new HHCheckUserDC(context);
    }

    /**
     * Loading is shown for the whole request. On error, the message is shown and the callback is
     * never called, so callers only hear about success.
     */
    private void requestUserInfo(RequestConfig requestConfig, UserCallback callback) {
        loadingHelper.showLoading(context);
        HttpRequester.request(context,
                requestConfig,
                (HHUserPro response) -> {
                    loadingHelper.hideLoading(context);
                    callback.onUserLoaded(response);
                },
                error -> {
                    loadingHelper.hideLoading(context);
                    loadingHelper.showError(context, ErrorHelper.getErrorMessage(context, error));
                });
    }

    public void checkUserById(long userId, UserCallback callback) {
        // A userId of 0 uses UserInfoConfig instead of a lookup by id.
        if (0 == userId) {
            requestUserInfo(new UserInfoConfig(), callback);
        } else {
            requestUserInfo(new CheckUserConfig(userId), callback);
        }
    }

    /**
     * The token is passed on unchecked; there is no empty-token fallback like the 0 id case.
     */
    public void checkUserByToken(String userToken, UserCallback callback) {
        requestUserInfo(new CheckUserInfoByTokenConfig(userToken), callback);
    }

    public interface UserCallback {
        void onUserLoaded(HHUserPro user);
    }
}
