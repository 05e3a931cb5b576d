package com.nordaria.taiyibao.util;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 文件 Uri：a content Uri of the app's FileProvider (authority "<package>.provider") from
 * Android 7 on, where file Uris may not leave the app; a file Uri before.
 */
public class FileProviderUtil {

    public static Uri getFileUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        }
        return Uri.fromFile(file);
    }
}
