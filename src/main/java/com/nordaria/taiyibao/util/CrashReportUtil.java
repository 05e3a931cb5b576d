/*
 * Forwards an already caught throwable to Bugly's CrashReport so handled exceptions get reported
 * too.
 */
package com.nordaria.taiyibao.util;

import com.tencent.bugly.crashreport.CrashReport;

public class CrashReportUtil {

    public static void postError(Throwable ex) {
        CrashReport.postCatchedException(ex);
    }
}
