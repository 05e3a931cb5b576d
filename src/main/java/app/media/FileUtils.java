/*
 * Copies user-picked content URIs into an "upload" folder under the app cache, saves bitmaps to a
 * "bitmap" cache folder, resolves URIs to file-system paths and classifies paths as video by
 * extension. copyFile and copyFiles stream raw bytes into the upload folder, naming each copy by
 * the current time in milliseconds. deleteUploadFiles empties that same folder once the copies are
 * no longer needed. copyNewFile instead decodes the source as a bitmap and writes it under the
 * app's external Pictures directory, which deleteUploadFiles does not touch. I/O failures inside
 * the copy and save steps are caught and reported as a null result.
 */
package app.media;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;

import storage.CacheDirs;
import storage.ImageSaver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class FileUtils {

    public static final String SNAPSHOT = "snapshot.jpg";

    /**
     * Returns the absolute path of the new copy, or null when an argument is null, the provider
     * yields no stream, or any step inside the try fails.
     */
    public static String copyFile(Context context, Uri srcUri) {
        if (context == null || srcUri == null) {
            return null;
        }
        // The resolved path is used only to borrow the original extension; the bytes themselves
        // are read through the content resolver.
        String filePath = getRealFilePath(context, srcUri);
        String suffix = null;
        try{
            // Keeps everything from the last dot, e.g. "/sdcard/DCIM/a.jpg" gives ".jpg"; a null
            // path or one with no dot (lastIndexOf gives -1) throws, which is swallowed so the
            // copy falls back to ".png".
            suffix = filePath.substring(filePath.lastIndexOf("."));
        }catch (Exception e) {
        }
        File cacheDir = CacheDirs.getCacheDirectory(context);
        if(!cacheDir.exists()) {
            cacheDir.mkdir();
        }
        try {
            File fileDir = new File(cacheDir.getAbsoluteFile() + File.separator + "upload");
            if(!fileDir.exists()) {
                fileDir.mkdir();
            }
            // The name is the current time in milliseconds plus the borrowed suffix, placed
            // directly in the upload folder.
            File mCurrentFile = new File(fileDir.getAbsolutePath()+ File.separator +System.currentTimeMillis()+(suffix!=null? suffix : ".png"));
            Logger.i("copy File - " + mCurrentFile.getAbsolutePath());
            InputStream is = context.getContentResolver().openInputStream(srcUri);
            FileOutputStream fos = new FileOutputStream(mCurrentFile);
            if (is == null) {
                return null;
            }
            // Copies in 4 KB chunks until read returns -1; the nested finally blocks close the
            // output stream even if closing the input throws.
            byte[] buffer = new byte[4096];
            int byteCount = 0;
            Logger.e("start copy file");
            try {
                while ((byteCount = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, byteCount);
                }
                fos.flush();
            } finally {
                try {
                    is.close();
                } finally {
                    fos.close();
                }
            }
            Logger.e("end copy file");
            return mCurrentFile.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Returns null only for null arguments; otherwise a list in input order holding paths of the
     * copies that succeeded, so it can be shorter than uris, and empty for an empty list.
     */
    public static List<String> copyFiles(Context context, List<Uri> uris) {
        List<String> paths = null;
        if (context == null || uris == null) {
            return null;
        }
        paths = new ArrayList<>();
        for (Uri uri : uris) {
            String path = copyFile(context, uri);
            if(path != null) {
                paths.add(path);
            }
        }
        return paths;
    }

    /**
     * Unlike copyFile, this re-encodes through a decoded Bitmap instead of copying bytes, and
     * always names the result with a .png extension.
     */
    public static String copyNewFile(Context context, Uri srcUri) {
        if (context == null || srcUri == null) {
            return  null;
        }
        File cacheDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if(!cacheDir.exists()) {
            cacheDir.mkdir();
        }
        try {
            File fileDir = new File(cacheDir.getAbsoluteFile() + File.separator + "upload");
            if(!fileDir.exists()) {
                fileDir.mkdir();
            }
            File mCurrentFile = new File(fileDir.getAbsolutePath()+ File.separator +System.currentTimeMillis()+".png");
            ParcelFileDescriptor parcelFileDescriptor = context.getContentResolver().
                    openFileDescriptor(srcUri, "r");
            Logger.e("start copy new file");
            ImageSaver.bitmaoSaveFile(BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor()), mCurrentFile.getAbsolutePath());
            parcelFileDescriptor.close();
            Logger.e("end copy new file");
            return mCurrentFile.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Deletes the direct children of the upload folder that copyFile fills; the folder itself
     * stays, and delete results are ignored.
     */
    public static void deleteUploadFiles(Context context) {
        if(context == null) {
            return;
        }
        try {
            File cacheDir = CacheDirs.getCacheDirectory(context);
            if (cacheDir.exists()) {
                File uploadDir = new File(cacheDir.getAbsoluteFile() + File.separator + "upload");
                if(uploadDir.exists()) {
                    File[] files = uploadDir.listFiles();
                    if(files != null ) {
                        for (File file : files) {
                            file.delete();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A missing path is created as a directory, parents included; returns false only when the path
     * is missing and mkdirs fails.
     */
    public static boolean fileIsExist(String strFile) {
        File f = new File(strFile);
        if(f.exists()){
            return true;
        }
        return f.mkdirs();
    }

    public static String saveBitmap(Context context, Bitmap bitmap, String bitName) {
        String fileName = null;
        // The trailing slash is harmless because the file is later built with new File(dir,
        // bitName).
        String dir = CacheDirs.getCacheDirectory(context, false).getAbsolutePath() + "/bitmap/";
        if(fileIsExist(dir)){
            File file =new File(dir, bitName);
            FileOutputStream out=null;
            Bitmap newBitmap = bitmap;
            try{
                out=new FileOutputStream(file);
                // Writes JPEG at quality 80 whatever extension bitName carries; fileName is set
                // only after the write and flush succeed, so a failed write returns null.
                newBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                out.flush();
                fileName =  file.getAbsolutePath();
            }catch (IOException e) {
                e.printStackTrace();
                Logger.i("takePhoto saveException - " + e.getMessage());
            }finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return fileName;
    }

    /**
     * Turns a URI into a path: a scheme-less or file: URI gives its path part, a content: URI
     * gives the MediaStore DATA column of its first row, and any other scheme, an empty cursor or
     * a missing column gives null.
     */
    public static String getRealFilePath(final Context context, final Uri uri) {
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }

    /**
     * Compares the text from the last dot, trimmed and lower-cased, with a fixed list of video
     * extensions, e.g. "clip.MP4" gives ".mp4" and true; a null path or one without a dot throws
     * inside the try and returns false.
     */
    public static boolean isVideo(String path) {
        try {
            String suffix = path.substring(path.lastIndexOf("."));
            if(TextUtils.equals(suffix.trim().toLowerCase(), ".mp4")
                    || TextUtils.equals(suffix.trim().toLowerCase(), ".mpeg")
                    || TextUtils.equals(suffix.trim().toLowerCase(), ".mpg")
                    || TextUtils.equals(suffix.trim().toLowerCase(), ".m4v")
                    || TextUtils.equals(suffix.trim().toLowerCase(), ".mov")
                    || TextUtils.equals(suffix.trim().toLowerCase(), ".3gp")
                    || TextUtils.equals(suffix.trim().toLowerCase(), ".3gpp")
                    || TextUtils.equals(suffix.trim().toLowerCase(), ".3g2")
                    || TextUtils.equals(suffix.trim().toLowerCase(), ".3gpp2")
                    || TextUtils.equals(suffix.trim().toLowerCase(), ".mkv")
                    || TextUtils.equals(suffix.trim().toLowerCase(), ".webm")
                    || TextUtils.equals(suffix.trim().toLowerCase(), ".ts")
                    || TextUtils.equals(suffix.trim().toLowerCase(), ".avi")) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
