/*
 * Provides two independent logout steps. logoutRequest calls the server logout on an IO thread and
 * handles the result on the main thread. On success it stores false under "isLogin" through SpUtil
 * before notifying the listener, and on failure it only forwards the error. loginOut clears the
 * in-memory user, menu and dialog managers. logoutRequest never calls loginOut, so a caller that
 * also wants local state cleared must call it separately.
 */
package com.nordaria.taiyibao.home;

import android.content.Context;

import androidx.annotation.NonNull;

import com.nordaria.taiyibao.comm.manager.DialogManager;
import com.nordaria.taiyibao.comm.manager.FuncManager;
import com.nordaria.taiyibao.comm.manager.UserDataManager;
import com.nordaria.taiyibao.model.ErrorResponse;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.listener.SimplifyRequestListener;
import com.nordaria.taiyibao.util.SpUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UserLogoutHelper {


    /**
     * The listener may be null; each callback checks it before use.
     */
    public static void logoutRequest(final Context context, SimplifyRequestListener<ErrorResponse> requestListener) {
        RequestHelper.getRxRequest().logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PKSubscriber<ErrorResponse>(context) {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The PKSubscriber handling runs before the caller hears of the failure.
                        super.onError(e);
                        if (requestListener != null) {
                            requestListener.onFailed(e);
                        }
                    }

                    @Override
                    public void onNext(@NonNull ErrorResponse errorResponse) {
                        super.onNext(errorResponse);
                        // The flag is written before onSuccess, so the listener already sees the
                        // user as logged out.
                        SpUtil.setParam(context, "isLogin", false);
                        if (requestListener != null) {
                            requestListener.onSuccess(errorResponse);
                        }
                    }
                });

    }

    /**
     * 退出时清空用户信息
     */
    public static void loginOut() {
        //用户信息
        UserDataManager.get().clear();
        //功能菜单
        FuncManager.get().clear();
        DialogManager.get().clear();
    }
}
