/*
 * Starts a call by name, by numeric id or by scene type and level. Each public entry first makes
 * sure the remote config is cached, loading it with UI when absent, then in both the success and
 * the error case goes on to load the user's confirmation data. With that user, needsFaceCheck
 * decides between opening the face-verification page through FaceVerifier and placing the call
 * directly with HHCall. The cached remote config is the shared state: isFaceOAuthEnabled reads it,
 * so a config stored before the user check can switch face verification on.
 */
package app.talnevio;

import android.content.Context;

import com.android.volley.VolleyError;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.call.HHCall;
import com.galmenix.android.sdk.module.remoteConfig.RemoteConfig;

import app.remoteconfig.RemoteConfigCache;
import app.confirm.ConfirmDataLoader;

/**
 * 呼叫入口工具类
 * 封装人脸OAuth、远程配置、用户确认信息等流程
 */
public class CallLauncher {

    /**
     * 呼叫（字符串参数）；远程配置未加载时先加载，加载失败也继续呼叫
     */
    public static void call(Context context, String name) {
        // A cached config means no loading is needed and the flow goes straight to the user check.
        RemoteConfig remote = RemoteConfigCache.getRemoteData();
        if (remote != null) {
            startFaceOrCallByName(context, name);
        } else {
            // Both callbacks lead to the same user check; only the success path stores the new
            // config first.
            RemoteConfigCache.loadRemoteDataWithUI(context,
                    config -> onRemoteConfigForName(context, name, config),
                    error -> onRemoteErrorForName(context, name, error)
            );
        }
    }

    /**
     * 呼叫（ID 参数）；远程配置未加载时先加载，加载失败也继续呼叫
     */
    public static void call(Context context, long docId) {
        RemoteConfig remote = RemoteConfigCache.getRemoteData();
        if (remote != null) {
            startFaceOrCallById(context, docId);
        } else {
            RemoteConfigCache.loadRemoteDataWithUI(context,
                    config -> onRemoteConfigForId(context, docId, config),
                    error -> onRemoteErrorForId(context, docId, error)
            );
        }
    }

    /**
     * 带呼叫场景的呼叫；远程配置未加载时先加载，加载失败也继续呼叫
     */
    public static void callWithType(Context context, String type, String level) {
        RemoteConfig remote = RemoteConfigCache.getRemoteData();
        if (remote != null) {
            startFaceOrCallWithScene(context, type, level);
        } else {
            RemoteConfigCache.loadRemoteDataWithUI(context,
                    config -> onRemoteConfigForScene(context, type, level, config),
                    error -> onRemoteErrorForScene(context, type, level, error)
            );
        }
    }

    // ==================== 内部方法：启动面部认证或直接呼叫 ====================

    private static void startFaceOrCallByName(Context context, String name) {
        // The call or face check happens only inside onLoad, after the confirmation data for this
        // name has been loaded.
        ConfirmDataLoader.create(context).loadConfirmData(name, new ConfirmDataLoader.ConfirmListener() {
            @Override
            public void onLoad(HHUserPro user) {
                if (needsFaceCheck(user)) {
                    // The name is not handed on here; FaceVerifier receives only the user and a
                    // null service type, so no service type extra is added.
                    FaceVerifier.doFaceCheck(context, null, user);
                } else {
                    HHCall.create(context).call(name);
                }
            }
        });
    }

    private static void startFaceOrCallById(Context context, long docId) {
        ConfirmDataLoader.create(context).loadConfirmData(docId, new ConfirmDataLoader.ConfirmListener() {
            @Override
            public void onLoad(HHUserPro user) {
                if (needsFaceCheck(user)) {
                    // This overload adds no service type extra to the face-verification page.
                    FaceVerifier.doFaceCheck(context, user);
                } else {
                    HHCall.create(context).call(docId);
                }
            }
        });
    }

    private static void startFaceOrCallWithScene(Context context, String type, String level) {
        // The level, not the type, is the key for loading confirmation data; the type is kept for
        // the face check or the call scene.
        ConfirmDataLoader.create(context).loadConfirmData(level, new ConfirmDataLoader.ConfirmListener() {
            @Override
            public void onLoad(HHUserPro user) {
                if (needsFaceCheck(user)) {
                    FaceVerifier.doFaceCheck(context, type, user);
                } else {
                    // The scene is set on the call builder before call(level), so the type travels
                    // with the call.
                    HHCall.create(context).setCallScene(type).call(level);
                }
            }
        });
    }

    // ==================== 远程配置回调 ====================

    private static void onRemoteConfigForName(Context context, String name, RemoteConfig config) {
        // Storing the config first lets isFaceOAuthEnabled read it during the user check that
        // follows.
        RemoteConfigCache.updateRemoteData(config);
        startFaceOrCallByName(context, name);
    }

    /**
     * The error is ignored; since nothing is cached here, isFaceOAuthEnabled sees whatever the
     * cache already holds, false if it is still empty, and the call goes ahead directly.
     */
    private static void onRemoteErrorForName(Context context, String name, VolleyError error) {
        startFaceOrCallByName(context, name);
    }

    private static void onRemoteConfigForId(Context context, long docId, RemoteConfig config) {
        RemoteConfigCache.updateRemoteData(config);
        startFaceOrCallById(context, docId);
    }

    private static void onRemoteErrorForId(Context context, long docId, VolleyError error) {
        startFaceOrCallById(context, docId);
    }

    private static void onRemoteConfigForScene(Context context, String type, String level, RemoteConfig config) {
        RemoteConfigCache.updateRemoteData(config);
        startFaceOrCallWithScene(context, type, level);
    }

    private static void onRemoteErrorForScene(Context context, String type, String level, VolleyError error) {
        startFaceOrCallWithScene(context, type, level);
    }

    // ==================== 判断是否需要人脸验证 ====================

    private static boolean needsFaceCheck(HHUserPro user) {
        boolean hasFaceSdk = false;
        try {
            // The face SDK's presence is probed by class name on every check; when the class is
            // missing the exception is printed and the flag stays false.
            Class.forName("com.hh.android.sdk.face.HHFaceVerify");
            hasFaceSdk = true;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // All four conditions must hold; for example a null user, or an empty config cache, makes
        // this false and the call is placed without face verification.
        return FaceVerifier.isFaceOAuthEnabled() && user != null && user.isChinaCardId() && hasFaceSdk;
    }
}
