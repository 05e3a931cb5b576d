package storage.prefs;

import android.content.Context;

import java.io.File;
import java.util.List;

/**
 * SharedPreferences文件提供者
 */
public interface SharedPrefsProvider {

    /**
     * 获取SharedPreferences文件
     */
    List<File> getSharedPrefFiles(Context context);
}
