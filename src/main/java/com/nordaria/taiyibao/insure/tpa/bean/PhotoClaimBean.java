package com.nordaria.taiyibao.insure.tpa.bean;

/**
 * TPA 理赔材料的拍照录入
 * <p>
 * param uploadMaxNum 不同的单证类型最多上传的图片数量
 */
public class PhotoClaimBean {
    /**
     * Not Serializable, unlike the sibling beans, so it cannot be put into a Bundle as is.
     */
    public int uploadMaxNum;
    public String tpaCode;
    /**
     * 属于单证类（包含 R单）
     */
    public boolean isSlipImageCategory;
    public boolean isSuccess;
    public Integer claimApplyFileValue;
}
