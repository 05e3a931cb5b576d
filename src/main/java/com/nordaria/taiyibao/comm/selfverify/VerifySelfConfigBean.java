package com.nordaria.taiyibao.comm.selfverify;

import java.io.Serializable;

/**
 * 自助认证配置数据
 */
public class VerifySelfConfigBean implements Serializable {
    // 是否需要验证: 0-需要; 1-不需要
    public int newJump;
    // 是否需要验证手机号: 1-需要
    public int ageFlag;
    // 是否需要人脸识别: 0-需要; 1-不需要
    public int faceImg;

    /**
     * 是否需要人脸识别认证
     * 如果faceImg=0，则需要显示人脸识别认证
     */
    public boolean showFaceRecognize() {
        return faceImg == 0;
    }

    /**
     * 是否需要验证手机号呢
     * 如果ageFlag=1，则需要验证手机号
     */
    public boolean isVerifyPhone() {
        return ageFlag == 1;
    }

    /**
     * 是否跳过自助认证
     * newJump=1，则不需要自助认证
     */
    public boolean passConfirmSelf() {
        return newJump == 1;
    }
}
