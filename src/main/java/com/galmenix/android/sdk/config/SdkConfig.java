/*
 * Holds the SDK's settings as mutable static fields that are read globally. initFromOption copies
 * an HHSDKOptions into them in one pass, so reads made before it see the defaults declared here. A
 * later call overwrites every field it copies, except the null- or empty-guarded device type, pid
 * and sender defaults. Device-type checks replace a null DEVICE_TYPE with NORMAL before comparing.
 * Some getters combine flags, such as turning off evaluation on TV.
 */
package com.galmenix.android.sdk.config;

import android.content.Context;
import android.text.TextUtils;

public class SdkConfig {
    /**
     * Public and assignable to null; isSound, isTV and getDeviceType each reset null to NORMAL
     * before comparing.
     */
    public static DeviceType DEVICE_TYPE=DeviceType.NORMAL;
    //测试环境控制
    private static boolean TEST_MODEL = false;
    //测试环境log控制
    public static boolean DEBUG;
    //自定义铃声
    public static boolean USE_CUSTOM_RING_SOUND = false;

    public static boolean isTest() {
        return TEST_MODEL;
    }

    /**
     * initFromOption calls openTest or closeTest on every init, so dev=false turns off a test mode
     * opened earlier.
     */
    public static void openTest() {
        TEST_MODEL = true;
    }

    public static void closeTest() {
        TEST_MODEL = false;
    }

    public static boolean isSound(){
        if (DEVICE_TYPE==null){
            DEVICE_TYPE=DeviceType.NORMAL;
        }
        return DEVICE_TYPE==DeviceType.SOUND;
    }

    public static boolean isTV(){
        if (DEVICE_TYPE==null){
            DEVICE_TYPE=DeviceType.NORMAL;
        }
        return DEVICE_TYPE==DeviceType.TV;
    }

    /**
     * Goes through getDeviceType, so a null type counts as NORMAL and the result is false.
     */
    public static boolean isLargeScreen(){
        return getDeviceType()==DeviceType.SOUND||getDeviceType()==DeviceType.TV;
    }

    public static DeviceType getDeviceType(){
        if (DEVICE_TYPE==null){
            DEVICE_TYPE=DeviceType.NORMAL;
        }
        return DEVICE_TYPE;
    }
    //控制是否打开前置摄像头
    public static boolean VIDEO_DEFAULT_FRONT_CAMERA = true;

    /**
     * Returned by getSdkVersion and separate from the app version kept in Version.
     */
    private static final String SDK_VERSION = "3.1.8";

    public static int ORIENTATION=3;
    //医生评价
    public static boolean isOpenEvaluation = true;

    /**
     * Default product id; only a non-empty setPid value replaces it. Version.setCommonV also
     * checks it.
     */
    private static String PID = "3001";
    //控制是否打开摄像头
    public static boolean OPEN_CAMERA = true;

    public static int deviceDefaultRotation=0;

    public static boolean ENABLE_PUSH = true;

    public static boolean ENABLE_CALL_ERROR_TOAST = true;

    /**
     * initFromOption never writes this field, so it keeps its value unless it is assigned
     * directly.
     */
    public static boolean isSkipEditMember = false;

    public static boolean enableVideoRotateInRending = true;

    public static boolean useSampleRate16K_HZ = false;

    public static boolean useSampleRate48K_HZ = false;

    public static boolean useSoundStreamMusic = false;

    public static boolean enableHighQualityMusic = false;
    public static boolean enableEffectAcousticEchoCanceler = true;

    public static int localRenderRotation=0;
    public static boolean isCloseRealNameInVideo =false;

    public static boolean canAddMember=true;
    public static boolean canShowMultiCall=false;

    private static String ext;

    public static String tabletSlogan;

    public static String messageTitle;

    public static boolean enableVideoFullScreen=false;
    public static boolean enableActivate=true;
    public static boolean enableMedical=true;

    public static MessageOptions mMessageOptions;

    public static boolean enableCustomPreviewSize=false;

    public static boolean enableVipInfo = true;
    public static boolean enableAddMemberInDoc = true;

    public static boolean enableTvSlogan=false;
    public static boolean enableCloseCamera=false;
    public static boolean isCloseCameraCall=false;

    public static boolean isCloseMoreFunc=false;

    public static boolean isHiddenCamera=false;

    public static Context glideContext=null;

    public static boolean showTVQR=false;

    public static String audioSampleEx=null;

    public static int audioQuality=-1;

    public static int bgVolume=-1;
    public static boolean videoShowInvite =false;

    public static int tvPhotoQrSize=-1;

    /**
     * SDK 版本号
     */
    public static String getSdkVersion() {
        return SDK_VERSION;
    }

    /**
     * 产品id
     */
    public static String getPid() {
        return PID;
    }

    /**
     * Null or empty input is ignored; for example, setPid(null) on a fresh class leaves PID at
     * "3001".
     */
    static public void setPid(String pid){
        if (!TextUtils.isEmpty(pid)){
            PID = pid;
        }
    }

    static public void setOpenEvaluation(boolean isOpen) {
        isOpenEvaluation = isOpen;
    }

    /**
     * TV always returns false whatever the stored flag; for example, isOpenEvaluation=true with
     * DEVICE_TYPE TV gives false.
     */
    public static boolean getOpenEvaluation() {
        if (isTV()){//TV没有评价功能
            return false;
        }
        return isOpenEvaluation;
    }

    public static boolean isShowTVQr(){
        // Uses the non-short-circuit &, so both operands are evaluated; the result is true only
        // for a TV with showTVQR set.
        return isTV()&showTVQR;
    }

    public static void setExt(String ext) {
        SdkConfig.ext = ext;
    }
    public static void setGlideContext(Context context) {
        glideContext = context;
    }

    public static String getExtString() {
        return ext;
    }

    public static void initFromOption(HHSDKOptions options) {
        // Test mode is set before the other copies, and each init either opens or closes it.
        if (options.dev) {
            openTest();
        } else {
            closeTest();
        }
        // An empty product id keeps the previous PID.
        setPid(options.getSdkProductId());
        DEBUG = options.isDebug;
        // A null device type leaves DEVICE_TYPE as it was rather than clearing it.
        if (options.mDeviceType!=null){
            DEVICE_TYPE = options.mDeviceType;
        }
        ORIENTATION = options.mOrientation;
        OPEN_CAMERA = options.isOpenCamera;
        USE_CUSTOM_RING_SOUND = options.useCustomRingSound;
        // Goes through the setter, and getOpenEvaluation still reports false on TV.
        setOpenEvaluation(options.isOpenEvaluation);
        VIDEO_DEFAULT_FRONT_CAMERA = options.videoDefaultFrontCamera;
        // The deprecated option is still copied here.
        deviceDefaultRotation = options.deviceDefaultRotation;
        enableVideoRotateInRending = options.enableVideoRotateInRending;
        ENABLE_PUSH = options.enablePush;
        ENABLE_CALL_ERROR_TOAST = options.enableCallErrorToast;
        useSampleRate16K_HZ = options.useSampleRate16K_HZ;
        useSampleRate48K_HZ = options.useSampleRate48K_HZ;
        useSoundStreamMusic = options.useSoundStreamMusic;
        enableHighQualityMusic = options.enableHighQualityMusic;
        enableEffectAcousticEchoCanceler = options.enableEffectAcousticEchoCanceler;
        localRenderRotation = options.localRenderRotation;
        canAddMember = options.enableAddMember;
        canShowMultiCall = options.enableMultiCall;
        tabletSlogan = options.mCompanySloganTip;
        messageTitle = options.messageTitle;
        setExt(options.mExtensionString);
        enableVideoFullScreen = options.enableVideoFullScreen;
        enableActivate = options.enableActivate;

        enableMedical = options.enableMedical;
        // Stored by reference, so later changes to that object show through here; null is stored
        // as null.
        mMessageOptions = options.messageOptions;

        enableCustomPreviewSize = options.enableCustomPreviewSize;

        enableVipInfo = options.enableVipInfo;

        enableAddMemberInDoc = options.enableAddMemberInDoc;
        enableTvSlogan = options.enableTvSlogan;
        enableCloseCamera = options.enableCloseCamera;
        isCloseCameraCall = options.isCloseCameraCall;
        // Sender defaults change only for non-empty values, and they stay changed for later inits
        // that pass no sender config.
        if (options.mSenderConfig!=null){
            if (!TextUtils.isEmpty(options.mSenderConfig.getIcon())){
                SenderDefaults.ICON = options.mSenderConfig.getIcon();
            }

            if (!TextUtils.isEmpty(options.mSenderConfig.getNickName())){
                SenderDefaults.NAME = options.mSenderConfig.getNickName();
            }
        }

        isCloseRealNameInVideo = options.isCloseRealNameInVideo;
        isCloseMoreFunc = options.isCloseMoreFunc;
        isHiddenCamera =options.isHiddenCamera;
        // Replaces any context set earlier through setGlideContext, even when the option is null.
        glideContext =options.applicationContext;
        showTVQR = options.isShowTVQr;
        audioSampleEx =options.audioSampleEx;
        audioQuality =options.audioQuality;
        bgVolume =options.bgVolume;
        videoShowInvite = options.showInviteInVideo;
        tvPhotoQrSize = options.tvPhotoQrSize;
    }
}
