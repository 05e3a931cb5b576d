package com.nordaria.taiyibao.personal.setting;

/**
 * 获取验证码后，View 应该暴露的接口
 */
public interface VerifyCodeView {

    /**
     * 网络请求发送后，展示加载框
     */
    void showLoading();

    /**
     * 网络请求结束后，隐藏加载框
     */
    void hideLoading();

    /**
     * 倒计时时的回调
     *
     * @param time 参数为剩余总时长
     */
    void countDown(int time);
}
