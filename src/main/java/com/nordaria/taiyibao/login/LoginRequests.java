/*
 * Sends the three login requests: account with password, ID card with password, and one-click
 * token. Each builds a flat JSON object from a string map and posts it as UTF-8 JSON. The call
 * runs on the io scheduler, and the LoginBean is delivered to the subscriber on the main thread.
 */
package com.nordaria.taiyibao.login;

import com.nordaria.taiyibao.comm.AppConfig;
import com.nordaria.taiyibao.login.bean.LoginBean;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.util.AesUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class LoginRequests {

    /**
     * Credential fields come from AesUtil.getCipherParams as a mutable map. Terminal, version and
     * client id are then added, so a same-named key from that map would be overwritten.
     */
    public static void login(String username, String password, PKSubscriber<LoginBean> subscriber) {
        Map<String, String> d = AesUtil.getCipherParams(username,password);
        d.put("terminal","tai_yi_bao");
        d.put("version", AppConfig.VERSION_NAME);
        d.put("cid", AppConfig.getClientId());
        // JSONObject(Map) turns each entry into a string field, giving one flat object.
        JSONObject jsonObject = new JSONObject(d);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        RequestHelper.getRxRequest().login(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Builds exactly the same body as login; only the idCardLogin endpoint differs.
     */
    public static void loginByIdCard(String username, String password, PKSubscriber<LoginBean> subscriber) {
        Map<String, String> d = AesUtil.getCipherParams(username,password);
        d.put("terminal","tai_yi_bao");
        d.put("version", AppConfig.VERSION_NAME);
        d.put("cid", AppConfig.getClientId());
        JSONObject jsonObject = new JSONObject(d);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        RequestHelper.getRxRequest().idCardLogin(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Token login starts from a plain HashMap and sends key ter with a different terminal value
     * instead of terminal; no credential fields are included.
     */
    public static void loginByOneClick(String token, PKSubscriber<LoginBean> subscriber) {
        Map<String, String> d = new HashMap<>();
        d.put("ter","android-taiyibao");
        d.put("token",token);
        d.put("version",AppConfig.VERSION_NAME);
        d.put("cid",AppConfig.getClientId());
        JSONObject jsonObject = new JSONObject(d);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        RequestHelper.getRxRequest().oneClickLogin(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
