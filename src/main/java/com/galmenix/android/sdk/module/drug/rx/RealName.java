/*
 * Holds the identity details submitted for real-name verification and posts them to
 * /user/saveIdCard. toRequestMap replaces null or empty fields with defaults and builds the
 * request parameters. SaveIdCardRequest hands that map to its base request and parses the reply as
 * HHModel wrapping HHEmptyModel.
 */
package com.galmenix.android.sdk.module.drug.rx;

import android.text.TextUtils;

import request.BaseRequest;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.model.HHEmptyModel;
import com.galmenix.android.sdk.base.model.HHModel;

import util.ParamMap;

import java.lang.reflect.Type;
import java.util.HashMap;

public final class RealName {
    public String idCard = null;/*身份证号*/
    public long informationId = 0;/*消息id*/
    public String memberUserToken = null;
    public String name = null;/*姓名*/
    public String phoneNum = null;/*手机号*/
    public String cardType;
    /**
     * Sent as "default" unless a caller overwrites it with another SCENE value.
     */
    public String  scene = SCENE.DEFAULT.value;

    public enum SCENE {
        CALL("call"),
        DEFAULT("default"),
        HOME("home"),
        FAMILY("family"),
        OTC("otc"),
        RX("rx"),
        MORE("home_more_sdk"),
        LVTONG("lv_tong");


        public String value;
        SCENE(String value) {
            this.value = value;
        }
    }

    /**
     * Changes the object itself: null strings become "", and an empty cardType becomes "ID_CARD".
     * cardType is sent under the key certificatesType; the other keys match the field names.
     */
    HashMap<String, Object> toRequestMap() {
        if (TextUtils.isEmpty(idCard)) idCard = "";
        if (memberUserToken == null) memberUserToken = "";
        if (name == null) name = "";
        if (phoneNum == null) phoneNum = "";
        if (TextUtils.isEmpty(cardType)) cardType = "ID_CARD";
        HashMap<String, Object> map = ParamMap.of("idCard", idCard, "informationId", informationId, "memberUserToken", memberUserToken, "name", name);
        map.put("phoneNum", phoneNum);
        map.put("certificatesType", cardType);
        map.put("scene",scene);
        return map;
    }

    public static class SaveIdCardRequest extends BaseRequest<HHEmptyModel> {

        public SaveIdCardRequest(RealName data) {
            // The map is built here, so edits to data after construction do not reach this
            // request.
            super(data.toRequestMap(), null);
        }

        @Override
        public Type parserJsonType() {
            return new TypeToken<HHModel<HHEmptyModel>>() {
            }.getType();
        }

        @Override
        public String serverApiPath() {
            return "/user/saveIdCard";
        }
    }
}
