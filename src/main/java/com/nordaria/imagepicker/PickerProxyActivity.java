/*
 * Runs one pending PickRequest inside a short-lived activity. onCreate takes the request from the
 * static ImagePicker.pending slot and starts either a GET_CONTENT pick or a capture intent that
 * writes to a FileProvider Uri. onActivityResult gathers the returned Uris or the capture file,
 * copies provider content into a cache folder, crops each item when asked, and then either
 * delivers the items or reports a PickerError. The static slot is the only hand-off for the
 * request, so onSaveInstanceState puts the request back there for a recreated instance, while
 * captureFile travels in the saved Bundle.
 */
package com.nordaria.imagepicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.nordaria.imagepicker.bean.ImageItem;
import com.nordaria.imagepicker.bean.PickerError;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Invisible activity that runs one PickRequest: it opens the system gallery (or the camera app),
 * copies what comes back into the app's cache so callers get file paths, crops when asked, hands
 * the items to the request and finishes.
 */
public class PickerProxyActivity extends Activity {
    private static final int REQUEST_CODE = 0x2121;
    /**
     * Bundle key under which the capture file's absolute path survives recreation of the activity.
     */
    private static final String STATE_CAPTURE = "capture";

    /**
     * Read from ImagePicker.pending in onCreate; a null value means there was nothing to run, and
     * the activity finishes at once.
     */
    private PickRequest request;
    /**
     * Set only for camera actions; a non-null value makes onActivityResult read this file instead
     * of the Uris in the result Intent.
     */
    private File captureFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clearing the static slot at once keeps a later start from seeing this request;
        // onSaveInstanceState puts it back if the activity is recreated.
        request = ImagePicker.pending;
        ImagePicker.pending = null;
        if (request == null) {
            finish();
            return;
        }
        // On recreation the gallery or camera call is still running, so only captureFile is
        // restored and nothing is launched again; its result arrives in onActivityResult.
        if (savedInstanceState != null) {
            String capture = savedInstanceState.getString(STATE_CAPTURE);
            captureFile = capture == null ? null : new File(capture);
            return;
        }
        Intent intent;
        if (request.action == PickRequest.ACTION_PICK) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType(request.video ? "video/*" : "image/*");
            // Multi-select is requested only when maxCount exceeds 1 and crop is off; e.g.
            // maxCount 9 with crop on still asks for a single pick.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, request.maxCount > 1 && !request.crop);
        } else {
            boolean video = request.action == PickRequest.ACTION_TAKE_VIDEO;
            // Timestamped name in the picker cache folder; the extension follows the action, .mp4
            // for video and .jpg for photos.
            captureFile = new File(pickerDir(), System.currentTimeMillis() + (video ? ".mp4" : ".jpg"));
            // The authority is the package name plus ".picker.fileprovider"; the camera app writes
            // through this content Uri, and the grant flags below give it access.
            Uri output = FileProvider.getUriForFile(this, getPackageName() + ".picker.fileprovider", captureFile);
            intent = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // With no app to handle the intent, startActivityForResult throws; the request then fails
        // with MEDIA_NOT_FOUND, so the caller is not left waiting.
        try {
            startActivityForResult(intent, REQUEST_CODE);
        } catch (Exception e) {
            request.fail(PickerError.MEDIA_NOT_FOUND);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only camera actions have a file to remember.
        if (captureFile != null) {
            outState.putString(STATE_CAPTURE, captureFile.getAbsolutePath());
        }
        // The request object cannot be saved; hand it back for the recreated activity.
        ImagePicker.pending = request;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Finishing first means every return path below ends the activity; the rest of the result
        // handling still runs to the end of this call.
        finish();
        // Undoes the hand-back from onSaveInstanceState, but only while the slot still holds this
        // request, so a request started in the meantime is kept.
        if (ImagePicker.pending == request) {
            ImagePicker.pending = null;
        }
        // RESULT_CANCELED, or any code other than RESULT_OK, is reported as CANCEL.
        if (resultCode != RESULT_OK) {
            request.fail(PickerError.CANCEL);
            return;
        }
        try {
            ArrayList<ImageItem> items = new ArrayList<>();
            if (captureFile != null) {
                // A camera app can return OK without writing, which leaves the file missing or
                // empty; that case is reported as MEDIA_NOT_FOUND.
                if (!captureFile.exists() || captureFile.length() == 0) {
                    request.fail(PickerError.MEDIA_NOT_FOUND);
                    return;
                }
                // Camera items carry no source Uri, so ImageItem.getUri builds a file Uri from the
                // path.
                items.add(item(captureFile, null, request.action == PickRequest.ACTION_TAKE_VIDEO ? "video/mp4" : "image/jpeg"));
            } else {
                for (Uri uri : resultUris(data)) {
                    // Stops once maxCount items are copied; e.g. 5 returned Uris with maxCount 3
                    // copy only the first 3, and maxCount 0 copies none.
                    if (items.size() == request.maxCount) {
                        break;
                    }
                    items.add(copy(uri));
                }
            }
            // Each item keeps its original path; the path of the cropped copy is stored as
            // cropUrl.
            if (request.crop) {
                for (ImageItem item : items) {
                    item.setCropUrl(crop(item.path, request.cropAsCircle));
                }
            }
            request.deliver(items);
        } catch (IOException e) {
            request.fail(PickerError.MEDIA_NOT_FOUND);
        }
    }

    /**
     * Uses the external cache when it is available and the internal cache otherwise; mkdirs leaves
     * an existing folder as it is.
     */
    private File pickerDir() {
        File base = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        File dir = new File(base, "picker");
        dir.mkdirs();
        return dir;
    }

    /**
     * A multi-select result arrives as ClipData, a single pick usually only as getData; ClipData
     * wins when both are present. A null Intent gives an empty list, so the request is delivered
     * an empty item list.
     */
    private static ArrayList<Uri> resultUris(Intent data) {
        ArrayList<Uri> uris = new ArrayList<>();
        if (data == null) {
            return uris;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    private static ImageItem item(File file, Uri uri, String mimeType) {
        ImageItem item = new ImageItem();
        item.path = file.getAbsolutePath();
        item.mimeType = mimeType;
        item.setUri(uri);
        return item;
    }

    /** A file Uri is used as it is; content is copied into the picker cache. */
    private ImageItem copy(Uri uri) throws IOException {
        ContentResolver resolver = getContentResolver();
        String mimeType = resolver.getType(uri);
        // A file Uri already names a readable path, so that path is used directly and nothing is
        // copied.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return item(new File(uri.getPath()), uri, mimeType);
        }
        // Any type not reported as video, including a null type, gets .jpg; e.g. "image/png" is
        // still saved as .jpg.
        String suffix = mimeType != null && mimeType.startsWith("video/") ? ".mp4" : ".jpg";
        // nanoTime is used here because several files can be created in quick succession within
        // one result.
        File file = new File(pickerDir(), System.nanoTime() + suffix);
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            // openInputStream can return null; throwing sends that case to the caller's catch as
            // MEDIA_NOT_FOUND.
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        return item(file, uri, mimeType);
    }

    /**
     * Cuts the largest centred square out of the image (at most 1080 px a side) and saves it:
     * as JPEG, or as a PNG clipped to a circle when circle is set. Returns the new file's path.
     */
    private String crop(String path, boolean circle) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the image size, so the sample size can be chosen without
        // loading the full bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // Doubles the sample size while half the short side at the next step stays at or above
        // 1080; e.g. 4000×3000: 3000/2=1500 sets 2, then 3000/4=750 stops, so decoding gives
        // 2000×1500.
        while (Math.min(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= 1080) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap source = BitmapFactory.decodeFile(path, options);
        // decodeFile returns null for a file it cannot read as an image.
        if (source == null) {
            throw new IOException("cannot decode " + path);
        }
        int side = Math.min(source.getWidth(), source.getHeight());
        // The offsets centre the square; e.g. 2000×1500 gives side 1500 at x 250, y 0.
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
        if (circle) {
            Bitmap round = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The circle fits exactly inside the square, so the shader paints it with the square's
            // own pixels and the ARGB_8888 corners stay transparent.
            paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            new Canvas(round).drawCircle(side / 2f, side / 2f, side / 2f, paint);
            square = round;
        }
        File out = new File(pickerDir(), "crop_" + System.nanoTime() + (circle ? ".png" : ".jpg"));
        try (OutputStream stream = new FileOutputStream(out)) {
            // PNG keeps the transparent corners of the circle; the quality value 90 matters only
            // for JPEG, since PNG is lossless.
            square.compress(circle ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, stream);
        }
        return out.getAbsolutePath();
    }
}
