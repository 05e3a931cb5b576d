package com.nordaria.android.compress;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unused")
public class ImageCompressor {
    public static final String TAG = "PKImageCompressor";

    // 默认不开启调试
    private static boolean DEBUG = false;

    // 默认缓存目录名称
    private static String CACHE_FILE_NAME = "pkb_luban_cache";

    // 默认图片压缩质量
    private static int DEFAULT_QUALITY = 80;

    // 忽略压缩的大小，传给 ignoreBy
    private static int MIN_SIZE = 500;

    /**
     * Returns {width, height}. Both stay 0 when the file is null or does not exist.
     */
    private static int[] getImageSize(File image) {
        int[] result = new int[2];
        if (image != null && image.exists()) {
            BitmapFactory.Options option = new BitmapFactory.Options();
            // Bounds-only decode: only the header is read, no pixel memory is allocated, and the
            // size lands in outWidth and outHeight.
            option.inJustDecodeBounds = true;
            option.inSampleSize = 1;
            BitmapFactory.decodeFile(image.getAbsolutePath(), option);
            result[0] = option.outWidth;
            result[1] = option.outHeight;
        }
        return result;
    }

    /**
     * 供外调用，压缩图片，异步获得结果
     *
     * @param context  context
     * @param filePath 图片的路径
     * @param listener 压缩完成的回调
     */
    public static void compressAsync(Context context, String filePath, OnCompressListener listener) {
        compressAsync(context, Collections.singletonList(filePath), listener);
    }

    /**
     * 供外调用，压缩图片，同步获得结果
     *
     * @param context  context
     * @param filePath 图片的路径
     * @return 图片的 absolute path
     */
    public static String compressSync(Context context, String filePath) {
        return compressSync(context, filePath, DEFAULT_QUALITY);
    }

    public static File compressSyncToFile(Context context, String filePath) {
        return compressSyncToFile(context, filePath, MIN_SIZE, DEFAULT_QUALITY);
    }

    /**
     * 获得图片缓存目录，如果不存在就创建一个
     *
     * @param context Context
     * @return 目录
     */
    public static File getImageCacheDir(Context context) {
        // The external cache can be null when external storage is unavailable, so the internal
        // cache is used instead.
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }

        File file = new File(cacheDir, CACHE_FILE_NAME);

        // If the subfolder cannot be created, the cache root is returned, so output files are
        // written there.
        if (!file.exists() && !file.mkdirs()) {
            // 创建失败时退回到缓存根目录
            return cacheDir;
        }

        return file;
    }

    /**
     * 设置缓存文件的名称，默认为<em>pkb_luban_cache</em>
     *
     * @param cacheFileName 文件名
     */
    public static void setCacheFileName(String cacheFileName) {
        // Takes effect on the next getImageCacheDir call. Files already written stay in the old
        // folder.
        ImageCompressor.CACHE_FILE_NAME = cacheFileName;
    }

    /**
     * 开启日志
     *
     * @param debug true：开启日志
     */
    public static void setDebug(boolean debug) {
        DEBUG = debug;
    }

    /**
     * 设置默认的图片压缩质量
     *
     * @param defaultQuality 压缩质量
     */
    public static void setDefaultQuality(int defaultQuality) {
        // Not range-checked. The value goes straight to setQuality on later calls that use the
        // default.
        ImageCompressor.DEFAULT_QUALITY = defaultQuality;
    }

    /**
     * 设置忽略压缩的大小
     *
     * @param minSize 忽略的 size 大小
     */
    public static void setIgnoreSize(int minSize) {
        ImageCompressor.MIN_SIZE = minSize;
    }

    /**
     * 供外调用，压缩图片，异步获得结果
     *
     * @param context  context
     * @param filePath 图片的路径
     * @param quality  压缩质量
     * @param listener 压缩完成的回调
     */
    public static void compressAsync(Context context, String filePath, int quality, OnCompressListener listener) {
        compressAsync(context, Collections.singletonList(filePath), quality, listener);
    }

    /**
     * 供外调用，压缩图片，同步获得结果
     *
     * @param context  context
     * @param filePath 图片的路径
     * @param quality  压缩质量
     * @return 图片的 absolute path
     */
    public static String compressSync(Context context, String filePath, int quality) {
        // MIN_SIZE and the other settings are static and shared, and are read when each call is
        // made.
        return compressSyncToFile(context, filePath, MIN_SIZE, quality).getAbsolutePath();
    }

    /**
     * 供外调用，压缩图片，同步获得结果
     *
     * @param context    context
     * @param filePath   图片的路径
     * @param ignoreSize 忽略的 size 大小
     * @param quality    压缩质量
     * @return 压缩后的图片文件，失败时返回原图文件
     */
    public static File compressSyncToFile(Context context, String filePath, int ignoreSize, int quality) {

        if (DEBUG) {
            File file = new File(filePath);
            int[] metaData = getImageSize(file);
            // A right shift by 10 turns bytes into KB, e.g. 204800 >> 10 = 200.
            Log.d(TAG, String.format("%s \u538b\u7f29\u524d\uff1a%d*%d\uff0c\u5927\u5c0f\uff1a%dk",
                    filePath,
                    metaData[0], metaData[1],
                    file.length() >> 10));
        }

        try {
            // The result is taken directly from get(), so this call returns only after compression
            // finishes.
            List<File> list = CompressBuilder.with(context)
                    .ignoreBy(ignoreSize)
                    .setQuality(quality)
                    .setTargetDir(getImageCacheDir(context).getAbsolutePath())
                    .load(filePath)
                    .get();

            // Only one path was loaded, so only the first file is used.
            if (list != null && list.size() > 0) {
                if (DEBUG) {
                    int[] metaData = getImageSize(list.get(0));
                    Log.d(TAG, String.format("%s \u538b\u7f29\u540e\uff1a\u8def\u5f84=%s\uff0c%d*%d\uff0c\u5927\u5c0f\uff1a%dk",
                            filePath, list.get(0).getAbsolutePath(),
                            metaData[0], metaData[1],
                            list.get(0).length() >> 10));
                }
                return list.get(0);
            }
        } catch (Exception e) {
            // Any failure is swallowed here. The caller then receives the original file.
            e.printStackTrace();
        }

        // On failure or an empty result, the original path is returned unchanged. Compare paths to
        // tell whether compression happened.
        return new File(filePath);
    }

    /**
     * 供外调用，压缩图片，异步获得结果
     *
     * @param context      context
     * @param pathOrBitmap 图片列表
     * @param listener     压缩完成的回调
     */
    public static <T> void compressAsync(Context context, List<T> pathOrBitmap, OnCompressListener listener) {
        compressAsync(context, pathOrBitmap, DEFAULT_QUALITY, listener);
    }

    /**
     * 供外调用，压缩图片，异步获得结果
     *
     * @param context      context
     * @param pathOrBitmap 图片列表
     * @param quality      压缩质量
     * @param listener     压缩完成的回调
     */
    public static <T> void compressAsync(Context context, List<T> pathOrBitmap, int quality, OnCompressListener listener) {
        // There is no return value. Results arrive only through the listener.
        CompressBuilder.with(context)
                .load(pathOrBitmap)
                .ignoreBy(MIN_SIZE)
                .setQuality(quality)
                .setTargetDir(getImageCacheDir(context).getAbsolutePath())
                .setCompressListener(listener)
                .launch();
    }
}
