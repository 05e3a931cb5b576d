/*
 * Keeps the current access token, its expiry in epoch milliseconds and its refresh token in one
 * shared instance. ensureToken refreshes through GetTokenRequest.syncToken when the token is
 * missing or expired, or when the server rejected exactly the token still held. It then returns
 * whatever currentToken holds afterwards. setValidToken and resetValidToken replace or clear this
 * state.
 */
package com.nordaria.taiyibao.net.core;

import com.nordaria.taiyibao.net.GetTokenRequest;
import com.nordaria.utils.DateUtils;
import com.nordaria.utils.PKLogUtil;
import com.nordaria.utils.StringUtil;

import java.util.Date;

public class TokenChecker {

    private static final String TAG = "TokenChecker-net";

    public static final int TOKEN_PRE_CHECK = 0;
    public static final int TOKEN_REMOTE_INVALID = 1;
    public static final int RETRY_MAX_COUNT = 3;

    private volatile String currentToken;
    private volatile long tokenExpiredTime;

    private String refreshToken;

    //检测本地记录时间比token过期时间晚一点，加快刷新
    private static final long DIFF_TIME = 0;

    private TokenChecker() {
    }

    private static TokenChecker instance;

    public static TokenChecker get() {
        if (instance == null) {
            synchronized (TokenChecker.class) {
                if (instance == null) {
                    instance = new TokenChecker();
                }
            }
        }
        return instance;
    }

    /**
     * The token is valid only while its expiry is strictly later than now plus DIFF_TIME. For
     * example, expiry equal to now fails, and the -1 set by resetValidToken always fails.
     */
    private boolean checkTime() {
        return (tokenExpiredTime - System.currentTimeMillis() - DIFF_TIME) > 0;
    }

    /**
     * 检测或刷新token,请求前加锁
     *
     * @return 最新的token
     */
    public synchronized String ensureToken(int tokenType, String tokenMark) {
        PKLogUtil.d(TAG, "请求前token确认：hasToken=" + StringUtil.isNotNull(currentToken) + ", tokenType=" + tokenType);
        // The method lock lets only one caller refresh at a time; callers queued behind it then
        // see the new token and expiry and skip the refresh.
        if (StringUtil.isNull(currentToken) || !checkTime()) {
            PKLogUtil.d(TAG, "token为空 or token过期");
            enRefreshToken();
        } else if (tokenType == TOKEN_REMOTE_INVALID
                && StringUtil.isNotNull(tokenMark)
                && tokenMark.equals(currentToken)) {
            // Because tokenMark must equal currentToken, a server rejection of a token that
            // another caller has already replaced triggers no second refresh.
            PKLogUtil.d(TAG, "服务端返回token过期"
                    + ",tokenExpiredTime=" + DateUtils.getStringByDate(new Date(tokenExpiredTime), "yyyy-MM-dd HH:mm:ss"));
            enRefreshToken();
        }
        return currentToken;
    }

    private void enRefreshToken() {
        GetTokenRequest.syncToken();
    }

    /**
     * 将token重置为空
     */
    public void resetValidToken() {
        PKLogUtil.d(TAG, "清除token信息");
        this.currentToken = "";
        this.tokenExpiredTime = -1;
        this.refreshToken = "";
    }

    public void setValidToken(String currentToken, long expiredTime, String refreshToken) {
        this.currentToken = currentToken;
        tokenExpiredTime = expiredTime;
        this.refreshToken = refreshToken;
    }

}
