/*
 * Models a response carrying the user's certificate details; it inherits the error fields of
 * ErrorResponse and nests the certificate record as certInfo.
 */
package com.nordaria.taiyibao.cert;

import com.nordaria.taiyibao.model.ErrorResponse;

import java.io.Serializable;

public class UserCertBean extends ErrorResponse {

    public CertInfo certInfo;

    /**
     * Serializable so a record can travel in an Intent extra and be read back, for example through
     * ExtraBinderProxy.bindSerializableExtra.
     */
    public static class CertInfo implements Serializable {
        public String id;
        public String userCertName;         //  证件姓名
        public int certType;                //  证件类型
        public String certTypeDescription;  //  证件类型描述
        public String certStartDate;        //  证件有效期开始日期
        public String certEndDate;          //  证件有效期到期日
        public boolean isExpired;           //  证件是否过期
        public String certId;               //  证件号码
    }
}
