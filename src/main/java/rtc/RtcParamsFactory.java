package rtc;

import android.content.Context;

import com.galmenix.android.sdk.base.net.UserSession;
import com.galmenix.android.sdk.base.user.UserExtension;
import com.tencent.trtc.TRTCCloudDef;

import app.im.TimSdkInitializer;

/**
 * What every video room is entered with: the IM app, this user's id and signature.
 */
public final class RtcParamsFactory {

    public static TRTCCloudDef.TRTCParams commonParams(Context context) {
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.sdkAppId = TimSdkInitializer.APP_ID;
        params.userId = UserSession.getUUID(context);
        UserExtension user = UserSession.getUserInfo(context);
        if (user != null) params.userSig = user.tencentUserSign;
        return params;
    }
}
