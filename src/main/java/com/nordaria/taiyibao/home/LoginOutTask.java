/*
 * Holds two static logout helpers. logout2 sends the logout request and, when a response arrives,
 * clears the saved login flag before telling the listener. clearCache empties the cached user and
 * function data. The two work independently, and logout2 does not call clearCache.
 */
package com.nordaria.taiyibao.home;

import android.content.Context;

import androidx.annotation.NonNull;

import com.nordaria.taiyibao.comm.manager.FuncManager;
import com.nordaria.taiyibao.comm.manager.UserDataManager;
import com.nordaria.taiyibao.model.ErrorResponse;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.listener.SimplifyRequestListener;
import com.nordaria.taiyibao.util.SpUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginOutTask {
    /**
     * 发请求退出登录
     * @param context 上下文
     * @param listener 监听器
     */
    public static void logout2(Context context,final SimplifyRequestListener<ErrorResponse> listener) {
        // The request runs on the io scheduler and its callbacks run on the Android main thread,
        // so the listener may update views.
        RequestHelper.getRxRequest()
                .logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PKSubscriber<ErrorResponse>(context) {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The base subscriber handles the error first. The listener is optional
                        // and may be null.
                        super.onError(e);
                        if(listener!=null) {
                            listener.onFailed(e);
                        }

                    }

                    @Override
                    public void onNext(@NonNull ErrorResponse errorResponse) {
                        super.onNext(errorResponse);
                        // The isLogin preference becomes false only when the server answers; a
                        // failed request leaves it unchanged.
                        SpUtil.setParam(context, "isLogin",false);
                        if(listener!=null) {
                            listener.onSuccess(errorResponse);
                        }
                    }
                });
    }
    /**
     * 清除登录缓存
     */
    public static void clearCache(){

        // Clears both manager singletons; the isLogin preference is not touched here.
        UserDataManager.get().clear();
        FuncManager.get().clear();
    }
}
