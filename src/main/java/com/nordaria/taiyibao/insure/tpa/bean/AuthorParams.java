/*
 * Serializable holder of the payee's and the insured's names and ID numbers, plus the insured's
 * signature image file. It has no behaviour of its own.
 */
package com.nordaria.taiyibao.insure.tpa.bean;

import java.io.File;
import java.io.Serializable;

public class AuthorParams implements Serializable {
    /**
     * 收款人姓名
     */
    public String payeeName;
    /**
     * 收款人身份证号
     */
    public String payeeCertId;
    /**
     * 被保险人姓名
     */
    public String recognizeeName;
    /**
     * 被保险人身份证号
     */
    public String recognizeeCertId;
    /**
     * 被保险人签名图片
     */
    public File recognizeeSignImgFile;
}
