/*
 * Serializable holder for ID card details, passed through a Bundle to the next activation screen.
 * Fields start as empty strings. The two fill methods copy recognition results for the emblem and
 * portrait sides, and each method sets only its own side's fields.
 */
package com.nordaria.taiyibao.login.activate

import com.nordaria.taiyibao.model.RecognizeBean
import java.io.Serializable

class UserIdCardInfo : Serializable {
    var idCardName: String? = "" //身份证-姓名
    var idCardGender: String? = "" //身份证-性别
    var idCardEthnic: String? = "" //身份证-民族
    var idCardDateOfBirth: String? = "" //身份证-出生日期
    var identityNumber: String? = "" //身份证-身份证号码
    var idCardAddress: String? = ""  //身份证-地址
    var idCardIssuingAuthority: String? = ""  //身份证-签发机关
    var idCardStartDate: String? = ""  //身份证-有效期起始日期
    var idCardEndDate: String? = ""  //身份证-有效期截止日期
    var frontUrl: String? = "" //身份证正面照片路径
    var backUrl: String? = "" //身份证背面照片路径
    var houseRegister: String? = ""

    /**
     * 填入国徽面的识别信息
     */
    fun fillIdCardBackInfo(bean: RecognizeBean.Back) {
        idCardIssuingAuthority = bean.issue
        idCardStartDate = bean.startDate
        idCardEndDate = bean.endDate
        frontUrl = bean.imageUrl
    }

    /**
     * 填入头像面的识别信息
     */
    fun fillIdCardFrontInfo(bean: RecognizeBean.Front) {
        idCardName = bean.name
        idCardGender = bean.gender
        idCardEthnic = bean.nationality
        idCardDateOfBirth = bean.birthDate
        identityNumber = bean.iDNumber
        idCardAddress = bean.address
        backUrl = bean.imageUrl
        houseRegister = bean.houseRegister
    }
}
