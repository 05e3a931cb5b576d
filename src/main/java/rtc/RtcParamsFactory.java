package rtc;

import android.content.Context;

import com.galmenix.android.sdk.base.net.UserSession;
import com.galmenix.android.sdk.base.user.UserExtension;
import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;
import com.galmenix.android.sdk.module.video.VideoBundles;
import com.galmenix.android.sdk.video.VideoAct;
import com.tencent.trtc.TRTCCloudDef;

import app.im.TimSdkInitializer;

/**
 * What every video room is entered with: the IM app, this user's id and signature; the video
 * screen that a doctor's incoming call opens.
 */
public final class RtcParamsFactory {

    /** Opens the video screen for a doctor's incoming call of this order. */
    public static void launch(Context context, String orderId, HHDoctorInfo doctorInfo) {
        VideoAct.start(context, VideoBundles.createBundle(orderId, doctorInfo, 1));
    }

    public static TRTCCloudDef.TRTCParams commonParams(Context context) {
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.sdkAppId = TimSdkInitializer.APP_ID;
        params.userId = UserSession.getUUID(context);
        UserExtension user = UserSession.getUserInfo(context);
        if (user != null) params.userSig = user.tencentUserSign;
        return params;
    }
}
