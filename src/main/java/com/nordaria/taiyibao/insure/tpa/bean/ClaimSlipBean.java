package com.nordaria.taiyibao.insure.tpa.bean;

import java.io.Serializable;

/**
 * 签署R单
 * <p>
 * 1 - 医疗理赔申请书（原R单）
 * 2 - 医疗理赔申请书 + 授权委托书
 */
public class ClaimSlipBean implements Serializable {
    /**
     * 是否使用旧逻辑（普通理赔）
     */
    public boolean fieldShowUseOldLogic;
    /* 需要展示的回填信息 */
    public String fieldDisplaySlipCode;

}
