/*
 * Keeps process-wide video settings in static fields: upload width, height and rotation, a
 * gravity-sensor flag that starts true, and an encoder parameter object for the Tencent TRTC SDK.
 * Each setter overwrites its field without checks, and readers see the latest value written.
 */
package com.galmenix.android.sdk;

import com.tencent.trtc.TRTCCloudDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class VideoSetting {
    /**
     * 上传数据的宽
     */
    public static int remoteWidth;
    /**
     * 上传数据的高
     */
    public static int remoteHeight;
    /**
     * 是否开启重力感应
     */
    public static boolean enableGSENSORMode = true;

    /**
     * 视频旋转角度  视频编码器专用  一般用于拍照或录像
     */
    @RotationType
    public static int remoteRotation;

    /**
     * Null until setVideoEncParam is first called.
     */
    private static TRTCCloudDef.TRTCVideoEncParam mVideoEncParam;

    /**
     * @return 视频编码参数
     */
    public static TRTCCloudDef.TRTCVideoEncParam getVideoEncParamConfig(){
        // Returns the stored reference itself, so this is null before any setVideoEncParam call.
        return mVideoEncParam;
    }


    /**
     * 设置是否开启重力感应,防止本地视频画面发生旋转
     *
     * @param enableGSENSORMode 是否开启
     */
    public static void setEnableGSENSORMode(boolean enableGSENSORMode) {
        VideoSetting.enableGSENSORMode = enableGSENSORMode;
    }

    /**
     * 设置上传数据
     *
     * @param remoteRotation 角度
     */
    public static void setRemoteRotation(@RotationType int remoteRotation) {
        VideoSetting.remoteRotation = remoteRotation;
    }

    /**
     * 设置视频编码参数
     *
     * @param param 视频编码参数
     */
    public static void setVideoEncParam(TRTCCloudDef.TRTCVideoEncParam param) {
        // Keeps the caller's object rather than a copy, so later edits to it show through the
        // getter.
        mVideoEncParam = param;
    }

    /**
     * SOURCE retention drops this marker at compile time, and it lists no values, so any int is
     * accepted.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RotationType {

    }

    //////////////////Deprecated//////////////////
    @Deprecated
    public static int videoResolutionMode = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface VideoResolutionModeType {
    }


    /**
     * 设置视频编码器的分辨率
     *
     * @param type
     */
    @Deprecated
    public static void setVideoResolutionMode(@VideoResolutionModeType int type) {
        // Any int is stored unchecked.
        videoResolutionMode = type;
    }
}
