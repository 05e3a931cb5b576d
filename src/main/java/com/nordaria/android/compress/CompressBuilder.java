/*
 * Compresses a list of image files and returns one File per input path. The builder methods
 * collect the paths and settings. launch() runs each path as its own task on a shared background
 * thread and posts the listener callbacks to the main thread, while get() does the same work on
 * the caller's thread. compress() first reads only the image bounds, then decodes a subsampled
 * bitmap, rotates it by its EXIF angle and writes a new JPEG, returning the source itself when it
 * is skipped.
 */
package com.nordaria.android.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Image compression: the image is subsampled (see sampleSize), turned upright from its EXIF
 * orientation and written as JPEG at the set quality into the target directory. Files not larger
 * than ignoreBy KB, and non-images, are kept as they are.
 */
public final class CompressBuilder {
    /**
     * This single-thread executor is shared by all builders, so tasks from every launch() call run
     * one at a time, in the order they were submitted.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final Context context;
    private final List<String> paths = new ArrayList<>();
    /**
     * The value is in KB and is compared as ignoreBy * 1024 bytes.
     */
    private int ignoreBy = 100;
    private int quality = 60;
    /**
     * When this is null or empty, the app's cache directory is used.
     */
    private String targetDir;
    private OnCompressListener listener;

    private CompressBuilder(Context context) {
        this.context = context;
    }

    public static CompressBuilder with(Context context) {
        return new CompressBuilder(context);
    }

    public CompressBuilder load(String path) {
        paths.add(path);
        return this;
    }

    /** Loads paths given as String or File. */
    public <T> CompressBuilder load(List<T> list) {
        // An element of any other type throws, but the items added before it stay in paths.
        for (T item : list) {
            if (item instanceof String) {
                paths.add((String) item);
            } else if (item instanceof File) {
                paths.add(((File) item).getAbsolutePath());
            } else {
                throw new IllegalArgumentException("Incoming data type exception, it must be String or File");
            }
        }
        return this;
    }

    /** Size in KB up to which a file is not compressed. */
    public CompressBuilder ignoreBy(int size) {
        this.ignoreBy = size;
        return this;
    }

    public CompressBuilder setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    public CompressBuilder setTargetDir(String targetDir) {
        this.targetDir = targetDir;
        return this;
    }

    public CompressBuilder setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    /** Compresses on a background thread; the listener hears of each file on the main thread. */
    public void launch() {
        Handler main = new Handler(Looper.getMainLooper());
        for (String path : paths) {
            // Each path is a separate task with its own onStart, so a failure reaches onError only
            // for that path and the later paths still run.
            EXECUTOR.execute(() -> {
                if (listener != null) {
                    main.post(listener::onStart);
                }
                try {
                    File result = compress(path);
                    if (listener != null) {
                        main.post(() -> listener.onSuccess(result));
                    }
                } catch (Exception e) {
                    if (listener != null) {
                        main.post(() -> listener.onError(e));
                    }
                }
            });
        }
    }

    /** Compresses on the calling thread. */
    public List<File> get() throws IOException {
        // The first path that fails throws, and the results gathered before it are lost.
        List<File> results = new ArrayList<>();
        for (String path : paths) {
            results.add(compress(path));
        }
        return results;
    }

    private File compress(String path) throws IOException {
        File source = new File(path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This decodes only the bounds, which fills outWidth and outHeight without allocating
        // pixels; a file that cannot be decoded leaves them non-positive.
        BitmapFactory.decodeFile(path, options);
        // With the default of 100, a file of 102400 bytes or less is returned unchanged. The 1024L
        // keeps the product in long arithmetic.
        if (options.outWidth <= 0 || options.outHeight <= 0 || source.length() <= ignoreBy * 1024L) {
            return source;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight);
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + path);
        }
        // The orientation is read from the original file's EXIF data, because the decoded bitmap
        // does not carry it.
        int degree = new ExifInterface(path).getRotationDegrees();
        if (degree != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        File dir = TextUtils.isEmpty(targetDir) ? context.getCacheDir() : new File(targetDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // The random int is added numerically to the millisecond value, not concatenated; for
        // example, 5000 + 123 gives "5123.jpg".
        File target = new File(dir, System.currentTimeMillis() + (int) (Math.random() * 1000) + ".jpg");
        try (FileOutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        // The bitmap is recycled only after the stream has been closed.
        bitmap.recycle();
        return target;
    }

    /** Halves the image while its long side stays at least 1280 px. */
    static int sampleSize(int width, int height) {
        // The sample size doubles while the halved long side stays at least 1280. For 4000x3000:
        // 4000/2 = 2000 gives 2, and 4000/4 = 1000 stops, so the result is 2. A 2559 px side gives
        // 1. The result is a power of two, at least 1.
        int longSide = Math.max(width, height);
        int size = 1;
        while (longSide / (size * 2) >= 1280) {
            size *= 2;
        }
        return size;
    }
}
