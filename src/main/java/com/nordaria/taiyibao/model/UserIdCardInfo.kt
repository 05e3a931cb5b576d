package com.nordaria.taiyibao.model

import java.io.Serializable

/**
 * Every field defaults to an empty string, never null, so a field that was never filled stays
 * empty.
 */
class UserIdCardInfo : Serializable {

    /**
     * 用户身份证信息
     */
    var idCardName: String = "" //姓名

    var idCardGender: String = "" //性别

    var idCardEthnic: String = "" //民族

    var idCardDateOfBirth: String = "" //出生

    var identityNumber: String = "" //身份证号

    var idCardAddress: String = "" //地址

    var idCardIssuingAuthority: String = "" //签证机关

    var idCardStartDate: String = "" //有效期限 开始

    var idCardEndDate: String = "" //有效期限 结束
}
