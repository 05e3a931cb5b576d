/*
 * Keeps the call type code and member id for a video call across state saves, restoring them from
 * a Bundle and turning them into a CallDC call request.
 */
package com.galmenix.android.sdk.module.video.viewModel;

import android.os.Bundle;

import com.galmenix.android.sdk.module.call.CallType;
import com.galmenix.android.sdk.module.call.data.CallDC;

final class CallArguments {
    private String mCallType;
    private long mMemberId;

    /**
     * Without a saved Bundle the type is the all code and the member id stays 0.
     */
    CallArguments(Bundle savedInstance) {
        mCallType = CallType.all.getCode();
        if (savedInstance != null) {
            mCallType = savedInstance.getString("hh_video_call_type", CallType.all.getCode());
            mMemberId = savedInstance.getLong("hh_video_member_id");
        }
    }

    CallDC.CallRequest createCallRequest(int callMode) {
        // A positive member id wins: id 42 gives a member request with an empty second argument,
        // while 0 or a negative id falls back to the type code.
        return mMemberId > 0
                ? CallDC.create(mMemberId, "", callMode)
                : CallDC.createForType(mCallType, callMode);
    }

    void saveToBundle(Bundle savedInstance) {
        if (savedInstance != null) {
            savedInstance.putLong("hh_video_member_id", mMemberId);
            savedInstance.putString("hh_video_call_type", mCallType);
        }
    }

    public long getRealPatientId() {
        return mMemberId;
    }

    public void updateRealPatientId(final long patientId) {
        mMemberId = patientId;
    }
}
