/*
 * Serializable holder for a login token, its expiry text, a refresh token, a person name and a
 * header name. Its accessors supply fixed defaults when the token or header name is missing, and
 * convert the expiry text to epoch milliseconds.
 */
package com.nordaria.taiyibao.net;

import com.nordaria.utils.DateUtils;
import com.nordaria.utils.StringUtil;

import java.io.Serializable;

public class TokenInfo implements Serializable {

    /**
     * token值
     */
    public String token;

    /**
     * Token过期时间
     */
    public String expiredTime;

    /**
     * 刷新Token值
     */
    public String refreshToken;

    /**
     * 登录人姓名
     */
    public String personName;

    public String tokenHead;

    public String getDefaultToken() {
        if (StringUtil.isNull(token)) {
            return "Bearer pukangbao";
        }
        return token;
    }


    public String getDefaultTokenHead() {
        if (StringUtil.isNull(tokenHead)) {
            return "Authorization";
        }
        return tokenHead;
    }

    /**
     * Returns -1 when no expiry is set; otherwise returns the parsed time in milliseconds since
     * the epoch, the same unit TokenChecker compares with System.currentTimeMillis.
     */
    public long getTransExpiredTime() {
        if (StringUtil.isNull(expiredTime)) {
            return -1;
        }

        //yyyy-MM-dd HH:mm:ss
        return DateUtils.getDateByString(expiredTime, "yyyy-MM-dd HH:mm:ss").getTime();
    }

    @Override
    public String toString() {
        return "TokenInfo{" +
                "token='" + token + '\'' +
                ", expiredTime='" + expiredTime + '\'' +
                ", refreshToken='" + refreshToken + '\'' +
                ", personName='" + personName + '\'' +
                ", tokenHead='" + tokenHead + '\'' +
                '}';
    }
}
