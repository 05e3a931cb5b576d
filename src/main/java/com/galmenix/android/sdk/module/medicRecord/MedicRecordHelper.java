package com.galmenix.android.sdk.module.medicRecord;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.model.HHCaseImageModel;
import com.galmenix.android.sdk.module.uploader.HHUploadResponse;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import uploader.UploadListener;
import uploader.UploaderProvider;

/**
 * Medical records during a call: the user takes a photo (the call goes to audio meanwhile) or
 * picks photos; each is uploaded to the SDK's store, and when all are stored the call hears of
 * it (to send them to the doctor).
 */
public class MedicRecordHelper implements UploadListener {
    private static final int TAKE_PHOTO = 10006;
    private static final int PICK_PHOTOS = 10007;

    public interface OnWaysListener {
        void onSnapShot(boolean isHeader);

        void onStart();
    }

    public interface RecordUploadCallback {
        void onSuccess();
    }

    /** The photos of this call's records, uploaded or on their way. */
    public static class Records {
        private final ArrayList<HHCaseImageModel> mPhotos = new ArrayList<>();
        private String mOrderId;

        public ArrayList<HHCaseImageModel> getPhotos() {
            return mPhotos;
        }

        public String getOrderId() {
            return mOrderId;
        }
    }

    private final Activity mActivity;
    private final Records mRecords = new Records();
    private RecordUploadCallback mCallback;
    private OnWaysListener mOnWays;
    private String mPhotoPath;

    public MedicRecordHelper(Activity activity) {
        mActivity = activity;
        UploaderProvider.getUploader().addListener(this);
    }

    public void setCallback(RecordUploadCallback callback) {
        mCallback = callback;
    }

    public void setOnWays(OnWaysListener onWays) {
        mOnWays = onWays;
    }

    public void bindOrderId(String orderId) {
        mRecords.mOrderId = orderId;
    }

    public Records getMRecords() {
        return mRecords;
    }

    /** The file that the next taken photo is in. */
    public void resumePath(String path) {
        mPhotoPath = path;
    }

    /** Take a photo or pick photos. */
    public void doTakeSheet() {
        new AlertDialog.Builder(mActivity)
                .setItems(new String[]{mActivity.getString(R.string.hh_record_take_photo),
                        mActivity.getString(R.string.hh_record_pick_photos)}, (dialog, which) -> {
                    if (which == 0) takePhoto();
                    else Matisse.from(mActivity).choose(MimeType.ofImage()).maxSelectable(9).forResult(PICK_PHOTOS);
                })
                .show();
    }

    private void takePhoto() {
        if (mOnWays != null) mOnWays.onStart();
        File file = new File(mActivity.getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
        resumePath(file.getAbsolutePath());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // the camera writes the photo through the app's FileProvider (a file:// address is refused)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".provider", file));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        mActivity.startActivityForResult(intent, TAKE_PHOTO);
    }

    /** A taken (or snapped) photo, or the picked ones: each is uploaded. */
    public void onPhotos(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) return;
        List<String> paths = new ArrayList<>();
        if (requestCode == TAKE_PHOTO && mPhotoPath != null) paths.add(mPhotoPath);
        else if (requestCode == PICK_PHOTOS && data != null) paths.addAll(Matisse.obtainPathResult(data));
        for (String path : paths) {
            HHCaseImageModel photo = new HHCaseImageModel();
            photo.imageurl = path;
            mRecords.mPhotos.add(photo);
            UploaderProvider.getUploader().addFilePath(path);
        }
    }

    @Override
    public void onProgress(int progress, String imagUrl) {
    }

    @Override
    public void onSuccess(HHUploadResponse response) {
        for (HHCaseImageModel photo : mRecords.mPhotos) {
            if (photo.imageurl.equals(response.filePath)) photo.imageurl = response.url;
        }
        sendWhenStored();
    }

    /** A photo that cannot be stored is left out of the records (the user is told); the others go on. */
    @Override
    public void onFail(String originPath, String url) {
        int before = mRecords.mPhotos.size();
        for (Iterator<HHCaseImageModel> it = mRecords.mPhotos.iterator(); it.hasNext(); ) {
            if (it.next().imageurl.equals(originPath)) it.remove();
        }
        if (mRecords.mPhotos.size() == before) return;
        Toast.makeText(mActivity, R.string.hh_record_upload_fail, Toast.LENGTH_SHORT).show();
        sendWhenStored();
    }

    private void sendWhenStored() {
        boolean all = true;
        for (HHCaseImageModel photo : mRecords.mPhotos) all &= photo.haveUpload();
        if (all && !mRecords.mPhotos.isEmpty() && mCallback != null) mCallback.onSuccess();
    }

    public void release() {
        UploaderProvider.getUploader().removeListener(this);
    }
}
