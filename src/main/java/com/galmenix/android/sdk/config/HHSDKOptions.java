/*
 * Holds the settings an integrator fills in before SdkConfig.initFromOption copies them, field by
 * field, into SdkConfig's static fields. Only the product id is private and fixed at construction;
 * every other field is public and mutable. Fields never touched keep the defaults declared here,
 * so changing a default changes what initFromOption writes even for callers who never set that
 * field.
 */
package com.galmenix.android.sdk.config;

import android.content.Context;

public class HHSDKOptions {
    private String sdkProductId;
    public boolean isDebug = false;
    public String mImei;

    /**
     * Left null by the constructor; initFromOption then keeps SdkConfig's current device type
     * instead of overwriting it.
     */
    public DeviceType mDeviceType;
    public boolean isOpenCamera=true;
    /**
     * Copied as is into SdkConfig.ORIENTATION; defaultSoundOption sets it to 0.
     */
    public int mOrientation = 3;

    /**
     * When true, initFromOption switches SdkConfig into test mode; when false it switches test
     * mode off, so each init resets that mode.
     */
    public boolean dev=false;


    public boolean useCustomRingSound = false;

    public boolean isOpenEvaluation = true;

    public boolean videoDefaultFrontCamera = true;

    public boolean enablePush = true;

    public boolean enableCallErrorToast = true;


    @Deprecated
    public int deviceDefaultRotation=0;

    public boolean enableVideoRotateInRending = true;

    public boolean useSampleRate16K_HZ = false;

    public boolean useSampleRate48K_HZ = false;

    public boolean useSoundStreamMusic = false;

    public boolean enableHighQualityMusic = false;
    public boolean enableEffectAcousticEchoCanceler = true;

    public int localRenderRotation = 0;


    public boolean enableAddMember = true;

    public String mCoopId;

    public boolean enableAddMemberInDoc = true;

    public boolean enableMultiCall = false;

    public String mCompanySloganTip;


    public String messageTitle;

    public boolean enableVideoFullScreen = false;

    public boolean enableActivate = true;

    public boolean enableMedical = true;

    public MessageOptions messageOptions;

    public boolean enableCustomPreviewSize=false;

    public boolean enableVipInfo = true;

    public boolean enableTvSlogan=false;

    public boolean enableCloseCamera=false;//是否开启摄像头总开关

    public boolean isCloseCameraCall=false;//摄像头开关：默认关，true时关闭摄像头

    /**
     * A null config leaves SenderDefaults unchanged, and only a non-empty icon or name overrides
     * its default.
     */
    public SenderConfig mSenderConfig;//视频个人信息，自定义头像，名称

    public boolean isCloseRealNameInVideo=false;//是否在视频中隐藏挂号人实名，默认显示，true时在视频中隐藏挂号人实名

    public boolean isCloseMoreFunc=false;//是否在视频中隐藏右上角的更多功能按钮，默认显示，true是隐藏右上角的更多功能；

    public boolean isHiddenCamera=false;//是否隐藏摄像头按钮

    public Context applicationContext =null;//集成方application传入，用于加载图片

    public boolean isShowTVQr=false;
    public String mExtensionString;
    public HHPushConfig pushConfig;//透传push配置

    /**
     * The null and -1 defaults here and below are copied unchanged into SdkConfig.
     */
    public String audioSampleEx=null;//采样率
    public int audioQuality=-1;//音质
    public int bgVolume=-1;//音量

    public boolean showInviteInVideo =false;//邀请好友

    public int tvPhotoQrSize=-1;//拍照上传二维码大小

    /**
     * Preset for sound devices: camera off, orientation 0 and device type SOUND, with every other
     * field at the defaults above.
     */
    public static HHSDKOptions defaultSoundOption(String pid){
        HHSDKOptions options=new HHSDKOptions(pid);
        options.isOpenCamera=false;
        options.mOrientation=0;
        options.mDeviceType=DeviceType.SOUND;
        return options;
    }

    /**
     * Stored as given; SdkConfig.setPid ignores an empty id and keeps the previous pid.
     */
    public HHSDKOptions(String sdkProductId) {
        this.sdkProductId = sdkProductId;
    }

    public String getSdkProductId() {
        return sdkProductId;
    }
}
