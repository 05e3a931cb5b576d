package storage;

import android.content.Context;

import java.io.File;

/**
 * The app's cache folder: the external one where there is one and it is preferred, else the
 * internal one.
 */
public final class CacheDirs {

    public static File getCacheDirectory(Context context) {
        return getCacheDirectory(context, true);
    }

    public static File getCacheDirectory(Context context, boolean preferExternal) {
        File dir = preferExternal ? context.getExternalCacheDir() : null;
        return dir != null ? dir : context.getCacheDir();
    }
}
