/*
 * Holds the values gathered across the user-update screens and sends them in one request:
 * signature links, ID photo links, validity dates, passwords and the loaded config. Screens write
 * the public fields or call setSignInfo and setPwdInfo, and then call updateUserInfo, which reads
 * whatever has been set so far. Any field never set is passed along as null.
 */
package com.nordaria.taiyibao.home.userupdate;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.nordaria.taiyibao.model.ErrorResponse;
import com.nordaria.taiyibao.model.UserUpdateBean;
import com.nordaria.taiyibao.net.NetParams;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UserUpdateViewModel extends ViewModel {
    public UserUpdateBean config;
    private String signAgreeUrl, signUrl;
    public String nationalUrl, headUrl;
    public String startTime, endTime;
    private String oldPassword, newPassword;

    /**
     * The factory builds a new instance only when the owner's store has none, so screens that
     * share one owner also share these fields.
     */
    public static UserUpdateViewModel get(ViewModelStoreOwner owner) {
        return new ViewModelProvider(owner, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new UserUpdateViewModel();
            }
        }).get(UserUpdateViewModel.class);
    }

    public void setSignInfo(String signUrl, String signAgreeUrl) {
        this.signUrl = signUrl;
        this.signAgreeUrl = signAgreeUrl;
    }

    /**
     * All three config checks return false until config has been assigned.
     */
    public boolean showPasswordPage() {
        return config != null && config.showPage("3");
    }

    public boolean showCertPage() {
        return config != null && config.showPage("1");
    }

    public boolean hideInitPwd() {
        return config != null && config.isVerifySelf;
    }

    public void setPwdInfo(String oldPwd, String newPwd) {
        oldPassword = oldPwd;
        newPassword = newPwd;
    }

    public void updateUserInfo(PKSubscriber<ErrorResponse> observer) {
        NetParams params = new NetParams();
        params.setNotEmpty("signature", signUrl);
        params.setNotEmpty("signatureMarked", signAgreeUrl);
        params.setNotEmpty("personCertFront", nationalUrl);
        params.setNotEmpty("personCertBack", headUrl);
        params.setNotEmpty("startTime", startTime);
        params.setNotEmpty("endTime", endTime);
        params.setNotEmpty("oldPassword", oldPassword);
        params.setNotEmpty("newPassword", newPassword);
        if (config != null) {
            params.setNotNull("ids", config.ids);
        }
        // The request runs on an IO thread and its results reach the observer on the main thread,
        // so the observer may update views.
        RequestHelper.getRxRequest().userUpdateMessage(params.getData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
