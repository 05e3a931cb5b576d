/*
 * Shares verification state (source, phone-verify flag and the page to open on success) among
 * screens using the same ViewModelStoreOwner, and launches that page when verification succeeds.
 */
package com.nordaria.taiyibao.comm.selfverify;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public class VerifyViewModel extends ViewModel {

    /**
     * 区分审核来源
     */
    public int fromSource;


    /** 记录，，当该审核成功时，要跳转的页面*/
    public VerifyNextPageBean nextPageBean;

    /** 是否是手机验证*/
    public boolean isPhoneVerify;

    /**
     * The factory always builds a VerifyViewModel; the provider returns the instance already held
     * in the owner's store, so repeated calls with one owner see the same fields.
     */
    public static VerifyViewModel get(ViewModelStoreOwner owner){
        ViewModelProvider provider = new ViewModelProvider(owner, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T)new VerifyViewModel();
            }
        });
        return provider.get(VerifyViewModel.class);
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        Log.d("active", "VerifyViewModel onCleared()!");
        // Dropping the page here means a later onSuccessCallback on this instance launches
        // nothing.
        nextPageBean = null;
    }


    /**
     * 用户认证都成功后的回调
     */
    public void onSuccessCallback(Activity activity){
        if(nextPageBean!=null){
            nextPageBean.start(activity);
        }
    }

}
