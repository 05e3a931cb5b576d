/*
 * Queries PackageManager for the application info of a named package, the running app's version
 * name, and whether a given package is installed. For a missing package, getPackageInfo returns
 * null and isAvilible returns false, while getVersionName lets NameNotFoundException reach the
 * caller.
 */
package com.nordaria.taiyibao.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class PackageUtil {

    public PackageUtil() {
    }

    public static ApplicationInfo getPackageInfo(Context context, String strPackage, int intFlag) {
        PackageManager pm = context.getPackageManager();

        ApplicationInfo app;

        try {
            // intFlag is passed through as the PackageManager flags, so it decides what extra data
            // the returned info carries.
            PackageInfo pi = pm.getPackageInfo(strPackage, intFlag);
            if (pi == null) {
                app = null;
            } else {
                // A found package yields its applicationInfo; both NameNotFoundException and null
                // package info map to null.
                app = pi.applicationInfo;
            }
        } catch (PackageManager.NameNotFoundException e) {
            app = null;
        }
        return app;
    }

    /**
     * 方法描述：getVersion方法, 获取本地软件版本号
     *
     * @param ctx
     * @return String
     * @see VersionUtil
     */
    public static String getVersionName(Context ctx) throws PackageManager.NameNotFoundException {
        // 获取packagemanager的实例
        PackageManager packageManager = ctx.getPackageManager();
        // getPackageName()是当前应用的包名，0代表是获取版本信息
        PackageInfo packInfo = packageManager.getPackageInfo(ctx.getPackageName(), 0);
        return packInfo.versionName;
    }

    /**
     * 检测是否安装指定包名的客户端
     */
    public static boolean isAvilible(Context context, String packageName){
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        //用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();
        // A null list leaves packageNames empty, so the method returns false.
        if(packageInfos != null){
            // Every name is collected first and the list is then searched, which costs time linear
            // in the number of installed packages.
            for (int i=0; i<packageInfos.size(); i++){
                packageNames.add(packageInfos.get(i).packageName);
            }
        }
        //如果存在
        return packageNames.contains(packageName);
    }

}
