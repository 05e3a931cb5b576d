/*
 * Compresses images with CompressBuilder into a pkb_luban_cache folder under the app's external
 * cache directory, passing MIN_SIZE to ignoreBy. The async methods taking an OnCompressCallback
 * never report errors; when the cache folder is unavailable or compression fails, they hand back
 * the original path. The sync methods block until CompressBuilder returns and fall back to the
 * original path on an exception or an empty result.
 */
package com.nordaria.taiyibao.util;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.nordaria.utils.PKLogUtil;
import com.nordaria.utils.StringUtil;

import java.io.File;
import java.util.List;

import com.nordaria.android.compress.CompressBuilder;
import com.nordaria.android.compress.OnCompressListener;

/**
 * 当前类注释: 图片压缩
 */
public class ImageCompressUtil {
    private static final String TAG = "ImageCompressUtil";
    public static final String CACHE_FILE_NAME = "pkb_luban_cache";
    /**
     * Threshold passed to ignoreBy in every compress call here.
     */
    public static final int MIN_SIZE = 500;

    public ImageCompressUtil() {
    }

    /**
     * Calls back with the compressed file's absolute path, or with the given path when there is no
     * cache folder, an error, or a null result.
     */
    public static void compressAsync(Context context, final String path, final OnCompressCallback<String> listener) {
        File cacheDir = getImageCacheDir(context);
        // Without a cache folder, the callback runs at once on the calling thread, with no
        // compression.
        if (cacheDir == null) {
            if (listener != null) {
                listener.onCallback(path);
            }
            return;
        }
        CompressBuilder.with(context)
                .load(path)
                .ignoreBy(MIN_SIZE)
                .setTargetDir(cacheDir.getAbsolutePath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        if (listener != null) {
                            if (file != null) {
                                listener.onCallback(file.getAbsolutePath());
                            } else {
                                listener.onCallback(path);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e1) {
                        if (listener != null) {
                            listener.onCallback(path);
                        }
                    }
                }).launch();
    }

    /**
     * Hands the caller's listener straight to CompressBuilder; only the missing cache folder case
     * is reported here, through onError without an earlier onStart.
     */
    public static void compressAsync(Context context, String filePath, OnCompressListener listener) {
        File cacheDir = getImageCacheDir(context);
        if (cacheDir == null) {
            if (listener != null) {
                listener.onError(new IllegalStateException("image cache dir is unavailable"));
            }
            return;
        }
        CompressBuilder.with(context)
                .load(filePath)
                .ignoreBy(MIN_SIZE)
                .setTargetDir(cacheDir.getAbsolutePath())
                .setCompressListener(listener)
                .launch();
    }


    /**
     * Same fallbacks as the String version, but calls back with a File, which is a new File for
     * the original path when compression gives nothing.
     */
    public static void compressAsyncFile(Context context, final String path, final OnCompressCallback<File> listener) {
        File cacheDir = getImageCacheDir(context);
        if (cacheDir == null) {
            if (listener != null) {
                listener.onCallback(new File(path));
            }
            return;
        }
        CompressBuilder.with(context)
                .load(path)
                .ignoreBy(MIN_SIZE)
                .setTargetDir(cacheDir.getAbsolutePath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        if (listener != null) {
                            listener.onCallback(file == null ? new File(path) : file);
                        }
                    }

                    @Override
                    public void onError(Throwable e1) {
                        if (listener != null) {
                            listener.onCallback(new File(path));
                        }
                    }
                }).launch();
    }


    public static String compressSync(Context context, String filePath) {
        // When StringUtil.isNull holds for the path, the path is returned unchanged without
        // compressing.
        if (StringUtil.isNull(filePath))
            return filePath;
        try {
            List<File> compressedFile = CompressBuilder.with(context)
                    .ignoreBy(MIN_SIZE)
                    .setTargetDir(getImageCacheDir(context).getAbsolutePath())
                    .load(filePath)
                    .get();
            if (compressedFile != null && compressedFile.size() > 0) {
                return compressedFile.get(0).getAbsolutePath();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filePath;
    }

    /**
     * Returns the first compressed file, or a File for the original path when compression throws
     * or returns nothing.
     */
    public static File compressSyncToFile(Context context, String filePath) {
        try {
            List<File> compressedFile = CompressBuilder.with(context)
                    .ignoreBy(MIN_SIZE)
                    .setTargetDir(getImageCacheDir(context).getAbsolutePath())
                    .load(filePath)
                    .get();
            if (compressedFile != null && compressedFile.size() > 0) {
                return compressedFile.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new File(filePath);
    }

    /**
     * Reads the width and height into a two-element array without decoding pixels; a missing file
     * gives {0, 0}, and a file that cannot be decoded gives -1 for both.
     */
    private static int[] computeSize(File compressedFile) {
        int[] size = new int[2];
        if (compressedFile != null && compressedFile.exists()) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            opts.inSampleSize = 1;
            BitmapFactory.decodeFile(compressedFile.getAbsolutePath(), opts);
            size[0] = opts.outWidth;
            size[1] = opts.outHeight;
        }
        return size;
    }


    /**
     * Returns the cache folder, creating it if needed, or null when the external cache directory
     * is unavailable or the folder cannot be made.
     */
    public static File getImageCacheDir(Context context) {
        File cacheFile = context.getExternalCacheDir();
        if (null == cacheFile) {
            PKLogUtil.e(TAG, "default disk cache dir is null");
            return null;
        }
        File mCacheDir = new File(cacheFile, CACHE_FILE_NAME);
        // mkdirs returns false for a folder that already exists, so null is returned only when the
        // path is still not a directory after the attempt.
        if (!mCacheDir.mkdirs() && (!mCacheDir.exists() || !mCacheDir.isDirectory())) {
            return null;
        }
        return mCacheDir;
    }

    public interface OnCompressCallback<T> {
        void onCallback(T data);
    }
}
