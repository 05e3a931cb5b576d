/*
 * Stand-in for the Share2 system-share helper (gdut.bsx.share2): FileUtil.getFileUri, the Uri another
 * app may read a file of ours by (through the app's FileProvider, authority <package>.provider).
 */
package gdut.bsx.share2;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileUtil {
    public static Uri getFileUri(Context context, String shareContentType, File file) {
        if (file == null || !file.exists()) return null;
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }
}
