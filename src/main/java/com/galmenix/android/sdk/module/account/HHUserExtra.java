/*
 * Holds the guardian's name and card info for a minor member.
 */
package com.galmenix.android.sdk.module.account;

import java.io.Serializable;

/**
 * A minor member's guardian.
 */
public class HHUserExtra implements Serializable {
    public String guardianName;
    public String guardianCardInfo;
}
