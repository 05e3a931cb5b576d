/*
 * Helpers for finding out which process the code runs in, plus small user and doctor checks.
 * getProcessName first reads the kernel's command line for the current pid and falls back to
 * polling the system's running-process list. isMainProcess compares that name with the package
 * name. isDoctor queries a doctor-info data source and reports through a callback.
 */
package device;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.galmenix.android.sdk.base.controller.ResultListener;
import com.galmenix.android.sdk.video.data.GetDoctorInfoDc;

import com.galmenix.android.sdk.base.net.UserSession;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Collection;
import java.util.List;

/**
 * 进程相关工具方法
 */
public final class ProcessUtils {

    /**
     * 获取进程编号的完整名称
     *
     * @return 进程编号的完整名称
     */
    private static String readProcessCmdline() {
        BufferedReader reader = null;
        try {
            // ISO-8859-1 maps each byte to exactly one char, so decoding the bytes one by one
            // never fails on unexpected input.
            reader = new BufferedReader(new InputStreamReader
                    (new FileInputStream("/proc/" + android.os.Process.myPid() + "/cmdline"),
                            "iso-8859-1"));
            StringBuilder processName = new StringBuilder();
            int c;
            // cmdline holds NUL-separated arguments, and read returns 0 at the first NUL and -1 at
            // end of file. The loop therefore keeps only the process name, e.g. "com.app:push".
            while ((c = reader.read()) > 0) {
                processName.append((char) c);
            }
            return processName.toString();
        } catch (Exception e) {
            // Any failure returns null so getProcessName falls back; an empty file yields an empty
            // string instead of null.
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 从正在运行的进程列表中查找当前 pid 对应的进程名，
     * 取不到时休眠 100ms 后重试，直到取到为止。
     */
    private static String findRunningProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(
                Context.ACTIVITY_SERVICE);
        if (am == null)
            return null;
        String processName = null;
        // Loops until the current pid appears with a non-empty name, sleeping 100 ms between
        // attempts and blocking the calling thread until then.
        while (true) {
            List<ActivityManager.RunningAppProcessInfo> appProcessInfoList =
                    am.getRunningAppProcesses();
            if (appProcessInfoList != null) {
                for (ActivityManager.RunningAppProcessInfo
                        appProcessInfo : appProcessInfoList) {
                    if (appProcessInfo.pid == android.os.Process.myPid()) {
                        processName = appProcessInfo.processName;
                        break;
                    }
                }
            }
            if (TextUtils.isEmpty(processName)) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                continue;
            }
            return processName;
        }
    }

    public static String getProcessName(Context context) {
        String processName = readProcessCmdline();
        // Only a null from the cmdline read triggers the slower polling fallback.
        if (processName == null) {
            processName = findRunningProcessName(context);
        }
        return processName;
    }

    public static void isDoctor(GetDoctorInfoDc detailDC, String userCode,
                                DoctorCheckCallback callback) {
        // A missing data source reports onError without making any request.
        if (detailDC == null) {
            if (callback != null)
                callback.onError();
            return;
        }
        detailDC.getDoctorInfoByOrderId(null, userCode, new ResultListener() {
            @Override
            public void onResult(boolean success, String data) {
                if (success) {
                    // A successful request with no doctor data reads as false, not as an error;
                    // only a failed request calls onError.
                    boolean onOff = detailDC.mData != null;
                    if (callback != null)
                        callback.onResult(onOff);
                } else {
                    if (callback != null)
                        callback.onError();
                }
            }
        });
    }

    public static boolean isEmpty(Collection data) {
        return data == null || data.isEmpty();
    }

    public static boolean isMainProcess(Context context) {
        if (context == null) {
            return false;
        }
        String packageName = context.getApplicationContext().getPackageName();
        String processName = getProcessName(context);
        // Secondary processes carry a suffix such as "com.app:remote", so only the process named
        // exactly like the package counts as main.
        return packageName.equals(processName);
    }

    public static boolean isMainProcessLive(Context context) {
        if (context == null) {
            return false;
        }
        // Unlike isMainProcess, this checks whether any running process, not necessarily the
        // current one, has the bare package name. A secondary process can use it to ask whether
        // the main one is alive.
        String packageName = context.getPackageName();
        boolean isAppRunning = false;
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> appProcessInfos =
                activityManager.getRunningAppProcesses();
        if (appProcessInfos == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : appProcessInfos) {
            if (info.processName.equals(packageName)) {
                isAppRunning = true;
                break;
            }
        }
        return isAppRunning;
    }

    public static boolean isSelf(Context context, String userCode) {
        // TextUtils.equals treats two nulls as equal, so a null userCode matches when getUUID also
        // returns null.
        return TextUtils.equals(userCode, UserSession.getUUID(context));
    }

    /**
     * Result of isDoctor: either onError on failure, or onResult with whether doctor data was
     * found.
     */
    interface DoctorCheckCallback {

        void onError();

        void onResult(boolean onOff);
    }
}
