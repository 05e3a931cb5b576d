package com.galmenix.android.sdk.module.member.data;

import com.galmenix.android.sdk.config.SdkConfig;
import com.galmenix.android.sdk.module.account.HHUserPro;

import java.util.List;

/**
 * The account holder and the family members it may call for.
 */
public class Members {
    public HHUserPro user;
    public List<HHUserPro> memberList;

    public boolean haveList() {
        return memberList != null && !memberList.isEmpty();
    }

    public boolean canAddMember() {
        return SdkConfig.canAddMember;
    }
}
