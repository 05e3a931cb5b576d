/*
 * Keeps the current user's state in one process-wide instance: user info, token info, slip type, a
 * text flag and a watermark flag. getTokenInfo loads the token lazily from user-data preferences,
 * where it is stored as Base64-encoded JSON. storeTokenInfo writes it on a background executor
 * under tokenLock. Each time a non-null token is set, it is also pushed to NetClient. slipType and
 * sdNewText pick the label strings in Constants through updateText. clear resets the user info,
 * the token, the slip type and both flags together.
 */
package com.nordaria.taiyibao.comm.manager;

import android.content.Context;
import android.util.Base64;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.nordaria.taiyibao.comm.Constants;
import com.nordaria.taiyibao.model.UserInfo;
import com.nordaria.taiyibao.net.NetClient;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.TokenInfo;
import com.nordaria.taiyibao.net.listener.SimplifyRequestListener;
import com.nordaria.taiyibao.util.SpUtil;
import com.nordaria.taiyibao.widget.WatermarkDrawable;
import com.nordaria.utils.CoreUtil;
import com.nordaria.utils.IDCardUtil;
import com.nordaria.utils.PKLogUtil;
import com.nordaria.utils.StringUtil;

import executor.AppExecutors;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.nio.charset.StandardCharsets;

/**
 * 用户信息管理类
 *
 */
public class UserDataManager {
    private static final String TAG = "UserDataManager";
    /**
     * Static and separate from the instance state: initBasicVersion loads it from general
     * preferences, and setIsBasicVersion writes it to both places.
     */
    public static boolean isBasicVersion = false;

    private volatile TokenInfo tokenInfo;
    /**
     * The is*Slip checks read 0 as normal, 1 as SD, 2 as NH and 3 as new NH. Only 1 has its own
     * labels in updateText.
     */
    private volatile int slipType;
    private UserInfo userInfo;
    //是否使用新版文案
    private boolean sdNewText;
    //是否配置了智能水印
    private boolean watermarkConfig = false;

    /**
     * Lets only one background write of the token run at a time.
     */
    private final Object tokenLock = new Object();

    private static UserDataManager instance;

    public static UserDataManager get() {
        if (instance == null) {
            synchronized (UserDataManager.class) {
                if (instance == null) {
                    instance = new UserDataManager();
                }
            }
        }
        return instance;
    }

    private UserDataManager() {

    }

    public static void initBasicVersion() {
        // Defaults to false when the key has never been written.
        isBasicVersion = SpUtil.openSp(CoreUtil.getApp()).getBoolean("isBasicVersion", false);
    }

    /**
     * Caches a non-null result in the singleton before the listener runs. A null result is still
     * passed to the listener.
     */
    public static void requestUserInfo(Context context, SimplifyRequestListener<UserInfo> listener) {
        RequestHelper.getRxRequest().getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PKSubscriber<UserInfo>(context) {

                    @Override
                    public void onError(Throwable tr) {
                        super.onError(tr);
                        if (listener != null) {
                            listener.onFailed(tr);
                        }
                    }

                    @Override
                    public void onSuccess(UserInfo result) {
                        super.onSuccess(result);
                        if (result != null) {
                            UserDataManager.get().setUserInfo(result);
                        }
                        if (listener != null) {
                            listener.onSuccess(result);
                        }
                    }
                });
    }

    public static void setIsBasicVersion(boolean isBasicVersion) {
        UserDataManager.isBasicVersion = isBasicVersion;
        SpUtil.setParam(CoreUtil.getApp(), "isBasicVersion", isBasicVersion);
    }

    private void storeTokenInfo(TokenInfo tokenInfo) {
        // Serialization and commit run on a worker thread, so callers do not wait. Failures are
        // only logged, and the in-memory token is kept.
        AppExecutors.getDefaultWorkExecutor().execute(() -> {
            synchronized (tokenLock) {
                try {
                    Gson gson = new Gson();
                    String jsonInfo = gson.toJson(tokenInfo);
                    PKLogUtil.d(TAG, "本地存储token信息");
                    String encodeInfo = Base64.encodeToString(jsonInfo.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
                    SpUtil.openUserDataSp(CoreUtil.getApp()).edit().putString("pk_token_info", encodeInfo).commit();
                } catch (Exception e) {
                    PKLogUtil.e(TAG, "本地存储token信息异常", e);
                }
            }
        });
    }

    /**
     * 更新显示的文案
     */
    private void updateText() {
        // sdNewText comes before slipType. For example, slipType 1 with sdNewText true gives the
        // points and service labels, not the SD labels.
        if (isSdNewText()) {
            Constants.SLIP_AMT_NAME = "我的积分";
            Constants.SLIP_KSLP_NAME = "服务申请";
        } else if (slipType == 1) {
            Constants.SLIP_AMT_NAME = "门诊可用额度（元）";
            Constants.SLIP_KSLP_NAME = "快速报销";
        } else {
            Constants.SLIP_AMT_NAME = "账户余额（元）";
            Constants.SLIP_KSLP_NAME = "拍照理赔";
        }
    }

    /**
     * Setting slipType directly does not refresh the labels. The later setSdNewText(false) call
     * reruns updateText with slipType 0 and restores the default labels.
     */
    public void clear() {
        setUserInfo(null);
        clearTokenInfo();
        slipType = 0;
        setSdNewText(false);
        setWatermarkConfig(false);

    }

    public String getPersonCertId() {
        // A cert id is returned only when personCertType is 0. Any other type gives an empty
        // string.
        if (userInfo == null || userInfo.personCertType != 0) {
            return "";
        } else {
            return userInfo.personCertId;
        }
    }

    public String getPersonCode() {
        if (userInfo == null) {
            return "";
        } else {
            return userInfo.personCode;
        }
    }

    public String getSlipCode() {
        if (userInfo == null) {
            return "";
        } else {
            return userInfo.getSlipCode();
        }
    }

    public String getSlipName() {
        if (userInfo == null) {
            return "";
        } else {
            return userInfo.getSlipName();
        }
    }

    public int getSlipType() {
        return slipType;
    }

    /**
     * Loads lazily from storage on first use, or whenever the field is null.
     */
    public TokenInfo getTokenInfo() {
        // A token set to null through syncToken is read from storage again here.
        if (tokenInfo == null) {
            initTokenInfo();
        }
        return tokenInfo;
    }

    public String getUserCardCode() {
        if (userInfo == null) {
            // Without loaded user info, this falls back to the userCardCode preference.
            return (String) SpUtil.getParam(CoreUtil.getApp(), "userCardCode", "");
        } else {
            return userInfo.getCardCode();
        }
    }

    @Nullable
    public UserInfo getUserInfo() {
        return userInfo;
    }

    public String getUserName() {
        if (userInfo == null) {
            return "";
        } else {
            return userInfo.userName;
        }
    }

    public String getWatermarkText() {
        // Empty when there is no user info or no user name. Otherwise it joins the name and the
        // cert id as formatted by IDCardUtil, with a space between them.
        if (userInfo == null || !StringUtil.isNotNull(userInfo.userName)) {
            return "";
        }
        return String.format("%s %s", userInfo.userName, IDCardUtil.formatIdCard(userInfo.personCertId, 6, 4));
    }

    public void initTokenInfo() {
        try {
            String infoStr = SpUtil.openUserDataSp(CoreUtil.getApp()).getString("pk_token_info", "");
            byte[] infoArr = Base64.decode(infoStr.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
            Gson gson = new Gson();
            tokenInfo = gson.fromJson(new String(infoArr), TokenInfo.class);
            PKLogUtil.d(TAG, "初始化获取本地token：" + tokenInfo);
            // When nothing parseable is stored, a blank TokenInfo is created and persisted, so
            // later reads find a record.
            if (tokenInfo == null) {
                tokenInfo = new TokenInfo();
                storeTokenInfo(tokenInfo);
            }
            // Makes the loaded token the active credential for network calls.
            NetClient.setValidToken(tokenInfo.token, tokenInfo.getTransExpiredTime(), tokenInfo.refreshToken);
        } catch (Exception e) {
            PKLogUtil.e(TAG, "初始化token信息异常", e);
            // Keeps a parsed token if the failure came after parsing. Otherwise it falls back to a
            // blank one, so getTokenInfo still returns an object.
            if (tokenInfo == null) {
                tokenInfo = new TokenInfo();
            }
        }
    }

    public boolean isNHNewSlip() {
        return slipType == 3;
    }

    public boolean isNHSlip() {
        return slipType == 2;
    }

    public boolean isNormalSlip() {
        return slipType == 0;
    }

    public boolean isSDSlip() {
        return slipType == 1;
    }

    public boolean isSdNewText() {
        return sdNewText;
    }

    public boolean isWatermarkConfig() {
        return watermarkConfig;
    }

    public void setSdNewText(boolean sdNewText) {
        this.sdNewText = sdNewText;
        updateText();
    }

    public void setSlipType(int slipType) {
        this.slipType = slipType;
        updateText();
    }

    public synchronized void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setWatermark(View vg, String orgName) {
        // The background is removed when the watermark is not configured or orgName is blank. vg
        // may be null, and then nothing is changed.
        if (!isWatermarkConfig() || StringUtil.isNullStrict(orgName)) {
            if (vg != null) {
                vg.setBackground(null);
            }
            return;
        }
        if (vg != null) {
            vg.setBackground(new WatermarkDrawable(orgName));
        }
    }

    public void setWatermarkConfig(boolean watermarkConfig) {
        this.watermarkConfig = watermarkConfig;
    }

    /**
     * A null token is stored and cached as null, and NetClient is left unchanged.
     */
    public void syncToken(TokenInfo tokenInfo) {
        PKLogUtil.d(TAG, "同步token信息：" + tokenInfo);
        this.tokenInfo = tokenInfo;
        storeTokenInfo(tokenInfo);
        if (tokenInfo != null) {
            NetClient.setValidToken(tokenInfo.token, tokenInfo.getTransExpiredTime(), tokenInfo.refreshToken);
        }
    }

    private void clearTokenInfo() {
        // Replaces the token with a blank record in memory and in storage, then clears the network
        // client's token.
        tokenInfo = new TokenInfo();
        storeTokenInfo(tokenInfo);
        NetClient.resetValidToken();
    }
}
