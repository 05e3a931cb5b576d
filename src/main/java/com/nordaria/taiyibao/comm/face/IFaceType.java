package com.nordaria.taiyibao.comm.face;

/**
 * @class purpose: 人脸识别类型
 */
public interface IFaceType {
    /**
     * 人脸识别类型: 激活
     */
    int TYPE_ACTIVE = 1;

    /**
     * 人脸识别类型: 更新
     */
    int TYPE_UPDATE = 2;

    /**
     * 人脸识别类型: 修改密码
     */
    int TYPE_UPDATE_PASSWORD = 3;

    /**
     * 人脸识别类型: 修改手机号
     */
    int TYPE_UPDATE_PHONE = 4;

    /**
     * 人脸识别类型: 安全验证
     */
    int TYPE_SECURE = 5;

    /**
     * 人脸识别类型: 删除设备
     */
    int TYPE_DEVICE_DELETE = 6;
}
