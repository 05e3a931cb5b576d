/*
 * Starts the multi-party video screen. call checks that no call is active and that the user is
 * logged in, locks the call state and asks HHCall to place the call. When the call turns out to be
 * multi-party, startMulti builds the video bundle from it, and startVideoActivity opens
 * MultiVideoAct with that bundle under "hh_video_data". launch skips the call step and opens the
 * screen directly for an existing order and doctor.
 */
package com.galmenix.android.sdk.video.multi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.galmenix.android.sdk.base.net.UserSession;

import com.galmenix.android.sdk.module.call.CallType;
import com.galmenix.android.sdk.module.call.HHCall;
import com.galmenix.android.sdk.module.call.CallState;
import com.galmenix.android.sdk.module.call.data.entity.Call;
import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;
import com.galmenix.android.sdk.module.call.multi.HHOverHearer;
import com.galmenix.android.sdk.module.video.VideoBundles;
import com.galmenix.android.sdk.video.multi.entity.HHInviteUser;
import com.orhanobut.logger.Logger;

import tips.TipsHelper;

public class MultiVideoLauncher {
    public static final String CHAT_ROOM_INFO = "hh.multi.room.info";
    public static final String ROOM_MEMBERS = "hh.multi.room";
    public static final String KEY_HEARER = "hh.video.multi.hearer";

    public static final String HEARER_IS_LEAVE = "hh.multi.room.hearer.leave";

    /**
     * The hearer, when given, is stored in the same bundle under KEY_HEARER.
     * FLAG_ACTIVITY_NEW_TASK is set because the context may not be an activity, and any failure to
     * start is only logged.
     */
    private static void startVideoActivity(Context context, Bundle bundle, HHOverHearer hearer) {
        try {
            if (hearer != null) {
                bundle.putSerializable(KEY_HEARER, hearer);
            }
            Intent intent = new Intent(context, MultiVideoAct.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("hh_video_data", bundle);
            intent.putExtra("hh_video_camera_state", false);
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    public static void call(final Context context, CallType type, HHOverHearer hearer) {
        // Returns early while CallState reports a call in progress. The lock taken below is
        // released by MultiVideoAct when the call finishes or the screen is destroyed.
        if (CallState.getInstance().isCall()) {
            Log.e("HHDoctor", "is in call,do return");
            Logger.w("is in call,do return");
            return;
        }
        if (UserSession.checkLogin(context)) {
            CallState.getInstance().lockCall();
            HHCall.create(context).addNext(new HHCall.CallEventListener() {
                @Override
                public void onLineUp(String message, long lineUpPeopleCount) {
                    // When the call is queued, the caller gets an error tip and no screen opens.
                    new TipsHelper().errorTips(context, "\u533b\u751f\u7e41\u5fd9\uff0c\u8bf7\u7a0d\u540e\u91cd\u65b0\u547c\u53eb");
                }

                @Override
                public void onStartCall(Call entity) {

                }

                @Override
                public void onMultiCall(Call entity, HHOverHearer hearer) {
                    startMulti(context, entity, hearer);
                }
            }).call(type.getCode(), hearer);
        } else {
            Logger.e("not user uuid ,can not call");
        }
    }

    public static void launch(Context context, String orderId, HHDoctorInfo doctorInfo, HHOverHearer hearer) {
        try {
            Bundle bundle = VideoBundles.createBundle(orderId, doctorInfo, 1);
            startVideoActivity(context, bundle, hearer);
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    public static void startMulti(Context context, Call entity, HHOverHearer hearer) {
        try {
            // A hearer without a positive uuid takes the patient uuid from the call. Exceptions,
            // including one from a null hearer, are logged and no screen opens.
            if (hearer.uuid <= 0) {
                hearer.uuid = entity.realPatientUuid;
            }
            Bundle bundle = VideoBundles.createBundle(entity);
            startVideoActivity(context, bundle, hearer);
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * Turns an invite into a hearer that carries its name, photo and token. uuid is not set here,
     * so startMulti fills it from the call when it is not positive.
     */
    public static void call(final Context context, CallType type, HHInviteUser invite) {
        HHOverHearer hearer = new HHOverHearer();
        hearer.name = invite.nickName;
        hearer.photourl = invite.photoUrl;
        hearer.userToken = invite.userToken;
        call(context, type, hearer);
    }

}
