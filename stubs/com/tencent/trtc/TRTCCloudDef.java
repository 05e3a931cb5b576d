/* Stand-in for the TRTC SDK's com.tencent.trtc.TRTCCloudDef (not served by any registry): the constants and parameter
 * classes the video-call code uses. */
package com.tencent.trtc;

public class TRTCCloudDef {
    public static final int TRTCAppSceneVideoCall = 0;
    public static final int TRTC_VIDEO_STREAM_TYPE_BIG = 0;
    public static final int TRTC_VIDEO_RENDER_MODE_FILL = 0;
    public static final int TRTC_VIDEO_RENDER_MODE_FIT = 1;
    public static final int TRTC_AUDIO_QUALITY_DEFAULT = 2;
    public static final int TRTC_GSENSOR_MODE_DISABLE = 0;

    public static class TRTCParams {
        public int sdkAppId;
        public String userSig;
        public String userId;
        public int roomId;
        public String strRoomId;
    }

    public static class TRTCRenderParams {
        public int fillMode = TRTC_VIDEO_RENDER_MODE_FILL;
    }

    /**
     * This stub has no fields, unlike the TRTC SDK's class, which carries resolution, frame rate
     * and bitrate settings.
     */
    public static class TRTCVideoEncParam {
    }

    public static class TRTCNetworkQosParam {
        public int preference;
    }

    public static class TRTCVolumeInfo {
        public String userId;
        public Integer volume;
    }

    public static class TRTCQuality {
        public String userId;
        public int quality;
    }
}
