/*
 * Gathers file helpers for the app: it picks storage directories, converts bitmaps to and from
 * bytes, saves images, copies, deletes, reads and writes files, and checks PDF sizes. The
 * directory helpers build on each other: getPKCacheFile chooses the cache root, createFileDir
 * makes subfolders under it, and getBaseImageFile, getImageFile, getImagePath, getApkFile and
 * saveBitmap all resolve paths through that chain. compressQuality is the one encoder shared by
 * bitmapToBytes, saveSignFile and the file-returning saveBitmap overloads. It lowers JPEG quality
 * step by step until the output fits a kilobyte cap. The class keeps no state, and its methods can
 * be called in any order.
 */
package com.nordaria.taiyibao.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import com.nordaria.utils.CoreUtil;
import com.nordaria.utils.PKLogUtil;
import com.nordaria.utils.StringUtil;
import com.nordaria.utils.ToastUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.UUID;

public class FileUtil {
    /**
     * Default cap in kilobytes for JPEG output in compressQuality, so 1024 means about 1 MB; it is
     * compared against the byte count divided by 1024.
     */
    public static final int MAX_SIZE_IMG = 1024;
    /**
     * 8 * 1024 * 1024 = 8388608 bytes; a PDF of exactly this size passes checkPdfSize, and one
     * byte more fails it.
     */
    private static final long PDF_MAX_SIZE = 8 * 1024 * 1024;

    /**
     * Decodes with Base64.DEFAULT, then BitmapFactory, which returns null when the bytes are not a
     * decodable image.
     */
    public static Bitmap base64ToBitmap(String base64Data) {
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Uses MAX_SIZE_IMG (1024 KB) as the JPEG cap; PNG output is never capped.
     */
    public static byte[] bitmapToBytes(Bitmap bitmap, Bitmap.CompressFormat format) {
        return bitmapToBytes(bitmap, format, MAX_SIZE_IMG);
    }

    /**
     * 判断pdf文件大小是否符合8M
     */
    public static boolean checkPdfSize(Context context, Uri uri) {
        // Reads the SIZE column of the first row the resolver gives for the uri; a null or empty
        // cursor leaves fileSize at 0, so the check fails as an invalid file.
        try {
            long fileSize = 0;
            ContentResolver resolver = context.getContentResolver();
            Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.SIZE},
                    null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    fileSize = cursor.getLong(0);
                }
                cursor.close();
            }
            PKLogUtil.d("FileUtil", "pdf文件大小：" + fileSize);
            // Three outcomes: a size of zero or less and a size above PDF_MAX_SIZE each show their
            // own toast and return false, and any other size returns true.
            if (fileSize <= 0) {
                ToastUtil.show("文件无效或为空文件");
                return false;
            } else if (fileSize > PDF_MAX_SIZE) {
                ToastUtil.show("文件上限8M，请重新选择上传!");
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            // An exception from the query or cursor is only logged, and control falls through to
            // return true, so the size check passes when the size cannot be read.
            PKLogUtil.e("FileUtil", "checkPdfSize异常", e);
        }
        return true;
    }

    /**
     * Encodes the whole bitmap into memory and returns the stream, which the caller then reads
     * with toByteArray.
     */
    private static ByteArrayOutputStream compressQuality(Bitmap bitmap, Bitmap.CompressFormat format, int maxSize) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless and ignores the quality value, and a maxSize of 0 or less means no cap,
        // so either case takes a single pass at quality 100.
        if (format == Bitmap.CompressFormat.PNG || maxSize <= 0) {
            bitmap.compress(format, 100, baos);
        } else {
            int quality = 100;
            do {
                // Each pass writes into the same stream, so it is cleared first; without this, the
                // sizes of earlier passes would add up and the loop would never fit.
                baos.reset();
                bitmap.compress(format, quality, baos);
                // Quality drops by 5 after each pass, and the loop stops once size/1024 <= maxSize
                // or quality reaches 0, so 5 is the lowest quality tried. Example: 1500 KB at 100
                // with maxSize 1024 retries at 95, 90 and so on; integer division counts 1049599
                // bytes as 1024 KB, which fits.
                quality -= 5;
            } while (baos.size() / 1024 > maxSize && quality > 0);
        }
        return baos;
    }

    /**
     * 复制文件
     */
    public static void copy(File oldFile, File newFile) {
        // Streams oldFile into newFile in 1 KB chunks and overwrites newFile. Any exception is
        // printed and swallowed, so the caller gets no signal of failure.
        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            fileInputStream = new FileInputStream(oldFile);
            fileOutputStream = new FileOutputStream(newFile);
            byte[] bytes_num = new byte[1024];
            int len;
            // read returns -1 at end of stream, which ends the loop.
            while ((len = fileInputStream.read(bytes_num)) > 0) {
                fileOutputStream.write(bytes_num, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 在 parent 下创建文件夹，创建失败时返回 parent
     *
     * @param dirName 文件夹名
     */
    private static File createFileDir(File parent, String dirName) {
        // An existing path is reused as is; mkdirs also creates any missing intermediate
        // directories.
        File file = new File(parent, dirName);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                file = parent;
            }
        }
        return file;
    }

    /**
     * 生成随机名称
     */
    public static String createRandomName() {
        // A random UUID with its dashes removed gives 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * 删除目录（或文件）
     *
     * @param filePath       文件路径
     * @param containSelfDir 完全删除目录时，是否删除自己
     */
    public static void deleteDir(File filePath, boolean containSelfDir) {
        // A null or missing path makes this a no-op.
        if (filePath == null || !filePath.exists()) {
            return;
        }
        try {
            if (filePath.isDirectory()) {
                // Each child is removed with containSelfDir set to true, so nested folders are
                // emptied and deleted; only the top-level directory follows the caller's flag.
                // Example: deleteDir(cacheDir, false) empties cacheDir but keeps it.
                File[] childFiles = filePath.listFiles();
                File childFile;
                for (int i = 0; i < childFiles.length; i++) {
                    childFile = childFiles[i];
                    deleteDir(childFile, true);
                }
                if (containSelfDir) {
                    filePath.delete();
                }
            } else {
                filePath.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only builds the path; the apk file is not created here. If the "apk" folder cannot be made,
     * the path falls back to the cache root.
     */
    public static File getApkFile() {
        File apkCacheDir = createFileDir(getPKCacheFile(CoreUtil.getApp()), "apk");
        return new File(apkCacheDir, "taiyibao.apk");
    }

    public static File getBaseImageFile(Context context) {
        return createFileDir(getPKCacheFile(context), "tyb_image");
    }

    /**
     * Returns the extension with its dot, from the last dot: "report.pdf" gives ".pdf" and
     * "a.tar.gz" gives ".gz". A name with no dot gives null, and an exception is logged and also
     * gives null.
     */
    public static String getFileExtension(File file) {
        try {
            String name = file.getName();
            int idx = name.lastIndexOf(".");
            if (idx == -1) {
                return null;
            }
            return name.substring(idx);
        } catch (Exception e) {
            PKLogUtil.e("FileUtil", e.getMessage(), e);
        }
        return null;
    }

    /**
     * 图片路径
     *
     * @param fileName 文件名
     */
    public static File getImageFile(String fileName) {
        // Resolves the name inside the tyb_image folder; the file itself is not created.
        return new File(getBaseImageFile(CoreUtil.getApp()), fileName);
    }

    public static String getImagePath(String fileName) {
        return new File(getBaseImageFile(CoreUtil.getApp()), fileName).getPath();
    }

    /**
     * Falls back to a random 32-character name when StringUtil treats name as null or empty.
     */
    public static String getNameWithDefault(String name) {
        if (StringUtil.isNotNull(name)) {
            return name;
        } else {
            return createRandomName();
        }
    }

    public static File getPKCacheFile(Context context) {
        // getExternalCacheDir returns null when external storage is unavailable, and then the
        // internal cache directory is used.
        File file = context.getExternalCacheDir();
        if (file == null) {
            file = context.getCacheDir();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * 获取 文件夹
     *
     * @param dirName 文件夹名
     */
    public static File getPKFileDir(Context context, String dirName) {
        // Passing "" gives the root of the app's external files area; when that is unavailable,
        // the internal files directory is used.
        File file = context.getExternalFilesDir("");
        if (file == null) {
            file = context.getFilesDir();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        // An empty dirName returns the root itself; otherwise a subfolder is made, falling back to
        // the root if creation fails.
        if (StringUtil.isNotNull(dirName)) {
            return createFileDir(file, dirName);
        } else {
            return file;
        }
    }

    public static boolean isExist(File file, String fileName) {
        return new File(file, fileName).exists();
    }

    /**
     * 读文件
     */
    public static String readFileToString(String file) {
        // Decodes as UTF-8 and joins lines without their line breaks, so "a\nb" becomes "ab". A
        // missing path or a directory gives "", and after an exception whatever was read so far is
        // returned.
        String result = "";
        try {
            File f = new File(file);
            if (f.isFile() && f.exists()) {
                InputStreamReader read = new InputStreamReader(new FileInputStream(f), "utf-8");
                BufferedReader reader = new BufferedReader(read);
                String line;
                while ((line = reader.readLine()) != null) {
                    result += line;
                }
                read.close();
            }
        } catch (Exception e) {
            PKLogUtil.e("FileUtil", "read file to String exception: filePath=" + file);
            e.printStackTrace();
        }
        return result;
    }

    public static void saveBitmap(Context context, Bitmap bitmap, String fileName) {
        // The target is resolved on the calling thread, but the delete, write and compress run on
        // a new thread, so this returns before the file exists and gives no completion signal. The
        // bitmap is read after return, so it should not be recycled right away.
        final File file = getImageFile(fileName);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (file.exists()) {
                        file.delete();
                    }
                    FileOutputStream out = new FileOutputStream(file);
                    // Full-quality JPEG with no size cap, unlike the file-returning saveBitmap
                    // overloads.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    // A failed write removes any partial file.
                    file.delete();
                }
            }
        });
        thread.start();

    }

    public static File saveSignFile(Bitmap bitmap, String fileName) {
        return saveSignFile(bitmap, fileName, MAX_SIZE_IMG);
    }

    /**
     * 将字符串保存到文件中
     *
     * @param str      要保存的字符串
     * @param filePath 保存文件的路径
     */
    public static boolean stringToFile(String str, String filePath) {
        // A null or empty string returns false before anything touches the disk.
        boolean isSuccess = false;
        if (StringUtil.isNull(str)) {
            return false;
        }
        BufferedReader reader = null;
        BufferedWriter writer = null;
        try {
            File file = new File(filePath);
            // Missing parent directories are created so that FileWriter can open the file.
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            //读写文件
            writer = new BufferedWriter(new FileWriter(file));
            reader = new BufferedReader(new StringReader(str));
            char[] buf = new char[1024];
            int len = -1;
            while ((len = reader.read(buf)) != -1) {
                writer.write(buf, 0, len);
            }
            writer.flush();
            // Set only after every chunk has been written and flushed; errors while closing in
            // finally do not change the result.
            isSuccess = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
                if (writer != null) {
                    writer.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return isSuccess;
    }

    public static byte[] bitmapToBytes(Bitmap bitmap, Bitmap.CompressFormat format, int maxSize) {
        // A null bitmap returns null instead of an empty array.
        byte[] result = null;
        if (bitmap != null) {
            ByteArrayOutputStream baos = compressQuality(bitmap, format, maxSize);
            result = baos.toByteArray();
        }
        return result;
    }

    /**
     * 保存bitmap到文件中
     */
    public static File saveSignFile(Bitmap bitmap, String filePath, int maxSize) {
        // Writes to the internal cache directory, not the external one used by getPKCacheFile;
        // filePath is taken as a name relative to it.
        File cacheDir = CoreUtil.getApp().getCacheDir();
        PKLogUtil.d("FileUtil", "getCacheDir是否存在：" + cacheDir.exists());
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        File iconFile = new File(cacheDir, filePath);
        FileOutputStream fileOutputStream = null;
        ByteArrayOutputStream baos = null;
        try {
            if (iconFile.exists()) {
                iconFile.delete();
            }
            fileOutputStream = new FileOutputStream(iconFile);
            // The name match is case-sensitive, so "sign.png" is saved as PNG at full quality,
            // while "sign.PNG" and every other name are saved as JPEG capped at maxSize KB.
            if (filePath.endsWith("png")) {
                baos = compressQuality(bitmap, Bitmap.CompressFormat.PNG, 0);
            } else {
                baos = compressQuality(bitmap, Bitmap.CompressFormat.JPEG, maxSize);
            }
            fileOutputStream.write(baos.toByteArray());
            fileOutputStream.flush();
        } catch (IOException e) {
            // On an IOException the partial file is deleted, the error is logged and reported, and
            // the caller gets null.
            iconFile.delete();
            PKLogUtil.e("FileUtil", "保存Bitmap到文件失败", e);
            CrashReportUtil.postError(e);
            return null;
        } finally {
            try {
                if (baos != null)
                    baos.close();
                if (fileOutputStream != null)
                    fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return iconFile;
    }

    public static File saveBitmap(Bitmap bitmap, String fileName) {
        return saveBitmap(bitmap, fileName, MAX_SIZE_IMG);
    }

    public static File saveBitmap(Bitmap bitmap, String fileName, int maxSize) {
        // Follows the same delete, encode and write steps as saveSignFile, but stores the file in
        // the tyb_image folder and only prints the failure before returning null.
        File iconFile = new File(getBaseImageFile(CoreUtil.getApp()), fileName);
        FileOutputStream fileOutputStream = null;
        ByteArrayOutputStream baos = null;
        try {
            if (iconFile.exists()) {
                iconFile.delete();
            }
            fileOutputStream = new FileOutputStream(iconFile);

            if (fileName.endsWith("png")) {
                baos = compressQuality(bitmap, Bitmap.CompressFormat.PNG, 0);
            } else {
                baos = compressQuality(bitmap, Bitmap.CompressFormat.JPEG, maxSize);
            }
            fileOutputStream.write(baos.toByteArray());
            fileOutputStream.flush();
        } catch (IOException e) {
            iconFile.delete();
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (baos != null)
                    baos.close();
                if (fileOutputStream != null)
                    fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return iconFile;
    }
}
