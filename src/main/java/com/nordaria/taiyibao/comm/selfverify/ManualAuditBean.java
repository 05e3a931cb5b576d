/*
 * Holds a manual audit record and derives its status from state and result.
 */
package com.nordaria.taiyibao.comm.selfverify;

import java.io.Serializable;
import java.util.List;

/**
 * 人工审核bean
 */
public class ManualAuditBean implements Serializable {
    /**
     * 审核状态：2审核中 3已审核
     */
    public int state;

    /**
     * result 实名认证后的结果(1-审核通过)
     */
    public int result;

    public List<String> facePicture;

    /**
     * 审核的备注
     */
    public String remarks;

    public boolean auditPassed() {
        // Passed needs both: state 3 with result 1 is passed, while state 3 with result 0 is
        // audited but not passed.
        return state == 3 && result == 1;
    }

    public boolean isAudited() {
        return state == 3;
    }

    /**
     * 🎈 首次提交，就没有以下状态
     */
    public boolean isFirstSubmit() {
        // Any state other than 2, 3 or 4, e.g. 0, counts as a first submission.
        return state != 2 && state != 3 && state != 4;
    }

    /**
     * 待审核
     */
    public boolean toBeAudited() {
        return state == 2;
    }
}
