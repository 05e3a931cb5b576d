/*
 * Holds home screen state as LiveData scoped to a ViewModelStoreOwner and runs the requests that
 * fill it. Each check sends a request, records the outcome in UserDataManager (slip type,
 * watermark config, new-text flag), then uses postValue on a LiveData that screens observe. Slip
 * type is shared across checks. On success, a check resets it to 0 only when the current type is
 * its own kind; its errors reset it regardless. onCleared also resets it to 0. The sign-author
 * result is kept in a plain field rather than in LiveData.
 */
package com.nordaria.taiyibao.home;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.nordaria.taiyibao.App;
import com.nordaria.taiyibao.comm.manager.FuncManager;
import com.nordaria.taiyibao.comm.manager.UserDataManager;
import com.nordaria.taiyibao.comm.request.SystemRequest;
import com.nordaria.taiyibao.home.userupdate.UserInfoUpdateTool;
import com.nordaria.taiyibao.model.UserInfo;
import com.nordaria.taiyibao.model.UserPermissionInfo;
import com.nordaria.taiyibao.net.PKDataSubscriber;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.listener.SimplifyRequestListener;
import com.nordaria.taiyibao.util.SpUtil;
import com.nordaria.utils.PKLogUtil;
import com.nordaria.utils.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HomeStore extends ViewModel {

    public MutableLiveData<String> cityName = new MutableLiveData<>();
    public MutableLiveData<Boolean> homeRefresh = new MutableLiveData<>();
    public MutableLiveData<UserInfo> userInfo = new MutableLiveData<>();
    /**
     * Private behind getSlipNH; checkNHSlip posts to it whether a type came back.
     */
    private MutableLiveData<Boolean> slipNH = new MutableLiveData<>();
    /**
     * Both requests in checkSDSlip post here, so its latest value comes from whichever one
     * answered last.
     */
    public MutableLiveData<Boolean> notifySlip = new MutableLiveData<>();
    public MutableLiveData<Boolean> watermarkConfig = new MutableLiveData<>();

    private UserInfoUpdateTool userUpdateTool;
    /**
     * Sign-author flag. It is false until checkSignAuthorSlip gets a response, and an error also
     * sets it to false.
     */
    private boolean isLYBSlip;
    /**
     * Created lazily by getUserPermissionInfo; use that getter rather than the field.
     */
    private MutableLiveData<UserPermissionInfo> userPermissionInfo;

    /**
     * NewInstanceFactory builds a HomeStore with the no-arg constructor the first time. Later
     * calls with the same owner return that stored instance until the owner's store is cleared.
     */
    public static HomeStore get(ViewModelStoreOwner owner) {
        return new ViewModelProvider(owner, new ViewModelProvider.NewInstanceFactory())
                .get(HomeStore.class);
    }

    /**
     * Maps the returned type onto the shared slip type: "1" gives 2 and any other non-empty value
     * gives 3. An empty or null type resets it to 0 only when isNHSlip or isNHNewSlip holds; an
     * error resets it always. slipNH then carries whether a type came back, so "5" sets type 3 and
     * posts true.
     */
    public void checkNHSlip(Context context) {
        SystemRequest.checkNHSlip(new PKDataSubscriber<String>(context) {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                UserDataManager.get().setSlipType(0);
                getSlipNH().postValue(false);
            }

            @Override
            public void onNexted(@Nullable String type) {
                super.onNexted(type);
                if(StringUtil.isNotNull(type)) {
                    if("1".equals(type)) {
                        UserDataManager.get().setSlipType(2);
                    } else {
                        UserDataManager.get().setSlipType(3);
                    }
                } else if(UserDataManager.get().isNHSlip() || UserDataManager.get().isNHNewSlip()) {
                    UserDataManager.get().setSlipType(0);
                }
                getSlipNH().postValue(StringUtil.isNotNull(type));
            }
        });
    }

    public void checkSDSlip(Context context) {
        // Two code checks run in parallel, and both post to notifySlip. This first one sets slip
        // type 1 when limited. When it is not limited, it resets the type to 0 only if isSDSlip
        // holds; an error resets it to 0.
        SystemRequest.checkCodeBySlip("slipLimitClaimTyb",null,new PKSubscriber<Boolean>(context) {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                UserDataManager.get().setSlipType(0);
                notifySlip.postValue(false);
            }

            @Override
            public void onSuccess(Boolean limit) {
                super.onSuccess(limit);
                if(limit) {
                    UserDataManager.get().setSlipType(1);
                } else {
                    if(UserDataManager.get().isSDSlip()) {
                        UserDataManager.get().setSlipType(0);
                    }
                }
                notifySlip.postValue(limit);
            }
        });
        // The second check stores its result as the new-text flag; an error stores false.
        SystemRequest.checkCodeBySlip("slipTYBTerms",null,new PKSubscriber<Boolean>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                UserDataManager.get().setSdNewText(false);
                notifySlip.postValue(false);
            }
            @Override
            public void onSuccess(Boolean limit) {
                super.onSuccess(limit);
                UserDataManager.get().setSdNewText(limit);
                notifySlip.postValue(limit);
            }
        });
    }

    /**
     * The result lands only in the plain flag field, so isSignAuthorSlip reflects it only after
     * the response arrives. Any non-empty data counts as true.
     */
    public void checkSignAuthorSlip(Context context) {
        RequestHelper.getRxRequest()
                .checkSignAuthor()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PKDataSubscriber<String>(context){

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        setSignAuthorSlip(HomeStore.this, false);
                    }

                    @Override
                    public void onNexted(@Nullable String data) {
                        super.onNexted(data);
                        setSignAuthorSlip(HomeStore.this, StringUtil.isNotNull(data));
                    }
                });
    }

    public void checkWatermarkConfig() {
        // The subscriber is created without a context, unlike the others here. A null response
        // counts as false, and the same value is both saved in UserDataManager and posted.
        SystemRequest.checkCodeBySlip("corpWatermark", null, new PKSubscriber<Boolean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                UserDataManager.get().setWatermarkConfig(false);
                watermarkConfig.postValue(false);
            }

            @Override
            public void onSuccess(Boolean watermark) {
                super.onSuccess(watermark);
                UserDataManager.get().setWatermarkConfig(watermark != null && watermark);
                watermarkConfig.postValue(watermark != null && watermark);
            }
        });
    }

    public MutableLiveData<Boolean> getSlipNH() {
        return slipNH;
    }

    public MutableLiveData<UserPermissionInfo> getUserPermissionInfo() {
        // Creates the LiveData on the first call; later calls return the same object, so observers
        // and posts meet on it.
        return userPermissionInfo == null ? (userPermissionInfo = new MutableLiveData<>()) : userPermissionInfo;
    }

    public boolean isSignAuthorSlip() {
        return isLYBSlip;
    }

    /**
     * Static helper through which the anonymous subscriber writes the private flag of the
     * enclosing instance.
     */
    static void setSignAuthorSlip(HomeStore homeStore, boolean signAuthorSlip) {
        homeStore.isLYBSlip = signAuthorSlip;
    }

    /**
     * Runs when the owner's ViewModelStore is cleared; the reset keeps a slip type set by these
     * checks from outliving the store.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        PKLogUtil.d("HomeStore", "--onCleared--");
        UserDataManager.get().setSlipType(0);
    }

    /**
     * On success the permissions are stored in FuncManager and App before being posted. There is
     * no error override, so a failure posts nothing.
     */
    public void requestPermissionInfo(Context context) {
        RequestHelper.getRxRequest(context)
                .getUserPermission()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PKSubscriber<UserPermissionInfo>(context) {

                    @Override
                    public void onSuccess(UserPermissionInfo data) {
                        super.onSuccess(data);
                        FuncManager.get().setUserPermissionInfo(data);
                        App.setUserPermissionInfo(data);
                        getUserPermissionInfo().postValue(data);
                    }
                });
    }

    /**
     * Failures are ignored. On success the data is posted even when it is null. A non-empty corp
     * guide image saves the show flag and the image together in one commit; otherwise only the
     * flag is cleared, leaving any earlier image in storage.
     */
    public void requestUserInfo(Context context) {
        UserDataManager.requestUserInfo(context, new SimplifyRequestListener<UserInfo>() {

            @Override
            public void onFailed(Throwable e) {
            }

            @Override
            public void onSuccess(UserInfo data) {
                userInfo.postValue(data);
                if (data != null && StringUtil.isNotNull(data.getCorpGuideImage())) {
                    SpUtil
                            .openSpEditor(context)
                            .putBoolean("shouldShowClient", true)
                            .putString("clientImage", data.getCorpGuideImage())
                            .commit();
                } else {
                    SpUtil.setParam(context, "shouldShowClient", false);
                }
            }
        });
    }

    /**
     * The update tool is created once and reused for later checks.
     */
    public void requestUserUpdate(Activity context, boolean dirtyCheck) {
        if (userUpdateTool == null) {
            userUpdateTool = new UserInfoUpdateTool();
        }
        userUpdateTool.checkUserInfoUpdate(context, dirtyCheck);
    }
}
