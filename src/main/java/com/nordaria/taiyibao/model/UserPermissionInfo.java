/*
 * Holds two lists of switchable functions and answers whether a named function may be used or
 * shown. openList backs isOpenAndShow and openFunIsShow, and myInfoList backs the two myInfoFun
 * methods. Each lookup walks its list in order and lets the first entry whose name matches decide.
 * isOpenAndShow returns false when nothing matches, while the other three fall back to a
 * caller-supplied default.
 */
package com.nordaria.taiyibao.model;

import android.content.Intent;

import com.nordaria.utils.ListUtil;
import com.nordaria.utils.StringUtil;

import java.util.List;

public class UserPermissionInfo extends ErrorResponse {

    private List<OpenListBean> openList;
    private List<OpenListBean> myInfoList;

    public List<OpenListBean> getMyInfoList() {
        return myInfoList;
    }

    public List<OpenListBean> getOpenList() {
        return openList;
    }

    /**
     * Returns false for a null or empty name, an empty list or no match. A match needs both isOpen
     * and isShow to be true. getFunctionName().equals is called on each entry, so every entry
     * checked must have a non-null name.
     */
    public boolean isOpenAndShow(String anOpenList) {//判断主页面模块是否可操作
        if (StringUtil.isNull(anOpenList) || ListUtil.isEmpty(getOpenList())) return false;
        for (OpenListBean bean : getOpenList()) {
            if (bean.getFunctionName().equals(anOpenList)) {
                return bean.isOpen() && bean.isShow();
            }
        }
        return false;
    }

    /**
     * Here the argument's equals is called, so entries with a null name simply do not match. Only
     * the first matching entry is consulted, and later duplicates are ignored.
     */
    public boolean myInfoFunIsOpenAndShow(String functionName, boolean defaultValue) {
        /**
         * 返回我的模块对应的是否开启
         * functionName :  功能api
         * defaultValue :  不在接口中返回的功能项操作
         */
        if (ListUtil.isEmpty(myInfoList) || StringUtil.isNull(functionName)) return defaultValue;
        for (OpenListBean bean : myInfoList) {
            if (functionName.equals(OpenListBean.functionNameOf(bean))) {
                return bean.isOpen() && bean.isShow();
            }
        }
        return defaultValue;
    }

    /**
     * Looks only at isShow and ignores isOpen. Unlike the method above, it calls equals on the
     * entry's name, so each entry reached must have a non-null name.
     */
    public boolean myInfoFunIsShow(String functionName, boolean defaultValue) {
        /**
         * 返回我的模块对应的是否显示
         * functionName    : 功能api
         * defaultValue    : 不在接口中返回的功能项显示
         *
         */
        if (ListUtil.isEmpty(myInfoList) || StringUtil.isNull(functionName)) return defaultValue;
        for (OpenListBean aMyInfoList : myInfoList) {
            if (OpenListBean.functionNameOf(aMyInfoList).equals(functionName)) {
                return aMyInfoList.isShow();
            }
        }
        return defaultValue;
    }

    /**
     * Same lookup over openList as isOpenAndShow, but it reports only isShow and returns
     * defaultValue rather than false when nothing matches.
     */
    public boolean openFunIsShow(String functionName, boolean defaultValue) {
        if (StringUtil.isNull(functionName) || ListUtil.isEmpty(getOpenList())) return defaultValue;
        for (OpenListBean openListBean : getOpenList()) {
            if (openListBean.getFunctionName().equals(functionName))
                return openListBean.isShow();
        }
        return defaultValue;
    }

    public void setMyInfoList(List<OpenListBean> myInfoList) {
        this.myInfoList = myInfoList;
    }

    public void setOpenList(List<OpenListBean> openList) {
        this.openList = openList;
    }


    /**
     * An entry of the "my" functions (myInfoList): the same fields as a switchable function.
     */
    public static class MyInfoListBean extends OpenListBean {
    }

    /**
     * Not Serializable, and its Intent field is set only through setIntent.
     */
    public static class OpenListBean {

        private String functionName;
        private boolean isOpen;
        private boolean isShow;
        private String showName;
        /**
         * Boxed, so it can be null, and unboxing it into an int without a check throws.
         */
        private Integer resource;
        private Intent intent;

        /**
         * Reads the field directly, giving the same value as getFunctionName; a null bean throws
         * NullPointerException.
         */
        static String functionNameOf(OpenListBean openListBean) {
            return openListBean.functionName;
        }

        public void setIntent(Intent intent) {
            this.intent = intent;
        }

        public String getFunctionName() {
            return functionName;
        }

        public Intent getIntent() {
            return intent;
        }

        public Integer getResource() {
            return resource;
        }

        public String getShowName() {
            return showName;
        }

        public boolean isOpen() {
            return isOpen;
        }

        public boolean isShow() {
            return isShow;
        }

        public void setFunctionName(String functionName) {
            this.functionName = functionName;
        }

        public void setOpen(boolean open) {
            isOpen = open;
        }

        public void setResource(Integer resource) {
            this.resource = resource;
        }

        public void setShow(boolean show) {
            isShow = show;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }
    }
}
