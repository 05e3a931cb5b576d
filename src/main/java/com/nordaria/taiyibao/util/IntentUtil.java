/*
 * Builds and starts system intents: it dials a number, views links, installs an apk through a
 * content URI, opens one of two map apps from a bottom dialog, and launches an image picker. Most
 * launchers catch the failure to start an activity and show a toast or log it instead of throwing.
 * Apk installs go through the install-permission request first, and the file is then exposed with
 * FileProviderUtil and a read grant. Dialing with confirmation shows a dialog that calls call when
 * the positive button is pressed.
 */
package com.nordaria.taiyibao.util;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.Matisse;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.nordaria.permission.PKPermission;
import com.nordaria.permission.listener.Action;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.widget.CommonBottomDialog;
import com.nordaria.utils.PKLogUtil;
import com.nordaria.utils.StringUtil;
import com.nordaria.utils.ToastUtil;

import java.io.File;

public class IntentUtil {
    private static final String TAG = "IntentUtil";

    /**
     * 打开拨号界面
     *
     * @param context 上下文
     * @param phone   电话号码
     */
    public static void call(Context context, String phone) {
        // A null context or an empty number is ignored.
        if (context == null || StringUtil.isNull(phone)) {
            return;
        }
        try {
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed.
            Intent phoneIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            context.startActivity(phoneIntent);
        } catch (Exception e) {
            PKLogUtil.e("IntentUtil", e.getMessage());
        }
    }

    /**
     * 获取安装apk的意图
     */
    public static Intent getInstallApkIntent(Context context, File file) {
        try {
            // The apk is shared through a content URI, and FLAG_GRANT_READ_URI_PERMISSION lets the
            // installer read it.
            Uri photoURI = FileProviderUtil.getFileUri(context, file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(photoURI, "application/vnd.android.package-archive");
            return intent;
        } catch (Exception e) {
            PKLogUtil.e(TAG, e.getMessage(), e);
            // On failure a bare Intent is returned, so callers get null from getData instead of an
            // exception.
            return new Intent();
        }
    }

    /**
     * 安装app
     *
     * @param filePath apk文件路径
     */
    public static void installApk(Context context, String filePath) {
        // An empty path is ignored; otherwise the call goes to the File overload, which requests
        // install permission first.
        if (StringUtil.isNotNull(filePath)) {
            installApk(context, new File(filePath));
        }
    }

    /**
     * 安装app
     *
     * @param file app文件
     */
    public static void intentToInstall(Context context, File file) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // Takes only the content URI from getInstallApkIntent; this intent adds no NEW_TASK flag
        // and skips the install-permission request.
        intent.setDataAndType(getInstallApkIntent(context, file).getData(), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        context.startActivity(intent);
    }


    /**
     * 选择地图应用查看位置
     */
    public static void intentToMap(final Context context, final double dLat, final double dLng, final String szMark, final String szAddr) {
        // Item type 0 is the first option, which uses the androidamap scheme; every other type
        // uses the baidumap scheme.
        new CommonBottomDialog(context, "高德地图", "百度地图")
                .setBottomItemListener((int type, String text) -> {
                    if (type == 0) {
                        try {
                            Intent intent = new Intent();
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.setAction(Intent.ACTION_VIEW);
                            // Latitude and longitude are appended as Java double text, and the
                            // mark text is inserted without URL encoding.
                            intent.setData(Uri.parse("androidamap://viewMap?sourceApplication=&poiname=" + szMark
                                    + "&lat=" + dLat + "&lon=" + dLng + "&dev=0&style=2"));
                            context.startActivity(intent);// 启动调用
                        } catch (Exception e) {
                            ToastUtil.show("请检查手机是否安装高德地图!");
                            PKLogUtil.e("MapUtil", "跳转地图出错：" + e.getMessage(), e);
                        }
                    } else {
                        try {
                            Intent intent = new Intent();
                            // With no app registered for the scheme, startActivity throws, and the
                            // catch asks the user to install the map app.
                            intent.setData(Uri.parse("baidumap://map/marker?location=" + dLat + "," + dLng
                                    + "&title=" + szMark
                                    + "&content=" + szAddr + "&traffic=off"));
                            context.startActivity(intent);
                        } catch (Exception e) {
                            ToastUtil.show("请检查手机是否安装百度地图!");
                            PKLogUtil.e("MapUtil", "跳转百度地图出错：" + e.getMessage(), e);
                        }
                    }
                }).show();
    }

    /**
     * 弹窗确认后拨打电话
     */
    public static void intentToTel(final Context context, final String tel, String name) {
        if (context == null || StringUtil.isNull(tel)) {
            return;
        }
        final String number;
        // A leading "tel:" is removed by cutting after the last colon: "tel:12345" becomes
        // "12345".
        if (tel.startsWith("tel:")) {
            int index = tel.lastIndexOf(":");
            number = tel.substring(index + 1);
        } else {
            number = tel;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppThemeBlackDialog);
        builder.setTitle(name)
                .setPositiveButton(R.string.button_call_phone, (DialogInterface dialogInterface, int i) -> {
                    PKLogUtil.d(TAG, "number=" + number);
                    call(context, number);
                })
                .setNegativeButton(R.string.button_cancel, null)
                .setCancelable(true)
                .create().show();
    }

    /**
     * 跳转到应用详情页面
     */
    public static void launchAppDetail1(Context context) {
        // Opens a fixed store detail page through a VIEW intent; if no app can handle it, a toast
        // tells the user to search the store.
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse("http://m.app.so.com/detail/index?pname=com.nordaria.taiyibao&id=4053238"));
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtil.show("请到手机应用商店搜索太医保下载！");
        }
    }

    /**
     * A URL that no installed app can view shows the no-browser toast.
     */
    public static void openBrowser(Context context, String url) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtil.show("没有找到浏览器");
            e.printStackTrace();
        }
    }

    /**
     * 安装app
     *
     * @param apkFile app文件
     */
    public static void installApk(Context context, File apkFile) {
        // Asks for the install-unknown-apps permission first; denial shows a toast, and only
        // onSuccess builds and starts the installer intent.
        PKPermission.withOp(context)
                .install()
                .listener(new Action<Void>() {
                    @Override
                    public void onDenied(@Nullable Void data) {
                        ToastUtil.show("安装需要允许安装应用权限，请打开！");
                    }

                    @Override
                    public void onSuccess(@Nullable Void data) {
                        try {
                            // NEW_TASK is set because the context may not be an activity, and the
                            // read grant lets the installer open the content URI.
                            Uri photoURI = FileProviderUtil.getFileUri(context, apkFile);
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.setDataAndType(photoURI, "application/vnd.android.package-archive");
                            context.startActivity(intent);
                        } catch (Exception e) {
                            ToastUtil.show("APK安装失败，您可选择卸载后从市场安装。");
                            PKLogUtil.e(TAG, e.getMessage(), e);
                        }
                    }
                }).request();
    }

    /**
     * 用能打开该链接的应用打开（ACTION_VIEW）；false when no app takes it.
     */
    public static boolean startView(Context context, String url) {
        // Any exception, including the absence of a handling app, is logged and reported as false.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            PKLogUtil.e(TAG, e.getMessage(), e);
            return false;
        }
    }

    /** Opens the image picker for up to maxCount images; the paths come back to onActivityResult under requestCode. */
    public static void intentToImgSelector(Activity activity, int maxCount, int requestCode) {
        // A maxCount of 0 or less falls back to 9 selectable images.
        Matisse.from(activity).choose(MimeType.ofImage()).maxSelectable(maxCount > 0 ? maxCount : 9).forResult(requestCode);
    }

    /** Opens the image picker for one image (single) or up to maxCount. */
    public static void intentToImgSelector(Activity activity, int maxCount, boolean single) {
        // Always uses request code 0, and single limits the selection to 1 regardless of maxCount.
        intentToImgSelector(activity, single ? 1 : maxCount, 0);
    }
}
