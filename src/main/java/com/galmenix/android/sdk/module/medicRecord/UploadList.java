/*
 * Serializable carrier for a list of HHCaseImageModel. checkData builds a new UploadItemInfo list
 * on every call and marks items whose URL is in the uploader's current error list. The returned
 * list keeps the order of mDatas, so its positions line up with getList().
 */
package com.galmenix.android.sdk.module.medicRecord;

import com.galmenix.android.sdk.model.HHCaseImageModel;

import uploader.UploaderProvider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UploadList implements Serializable {
    private ArrayList<HHCaseImageModel> mDatas;

    public UploadList(List<HHCaseImageModel> datas) {
        // The argument must really be an ArrayList, otherwise the cast throws ClassCastException.
        this.mDatas = (ArrayList<HHCaseImageModel>) datas;
    }

    public ArrayList<UploadAdapter.UploadItemInfo> checkData() {
        ArrayList<UploadAdapter.UploadItemInfo> data = new ArrayList<>();
        List<String> list = UploaderProvider.getUploader().getErrorList();
        for (HHCaseImageModel it : mDatas) {
            UploadAdapter.UploadItemInfo info = new UploadAdapter.UploadItemInfo();
            // Matched by exact imageurl string against the error list as it stands at this call.
            if(list.contains(it.imageurl)){
                info.error.set(true);
            }
            info.smallImage = it.getSmallUrl();
            info.imageUrl = it.imageurl;
            info.upload.set(it.haveUpload());
            data.add(info);
        }
        return data;

    }

    public ArrayList<HHCaseImageModel> getList() {
        return mDatas;
    }
}
