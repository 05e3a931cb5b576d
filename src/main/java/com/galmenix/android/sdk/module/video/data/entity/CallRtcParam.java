package com.galmenix.android.sdk.module.video.data.entity;

import java.io.Serializable;

/**
 * What a call is started with (CallActions.doCall); the room itself is the call's chat id.
 */
public class CallRtcParam implements Serializable {
}
