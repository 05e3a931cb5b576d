/*
 * Collects options for a gallery pick and turns them into a PickRequest passed to
 * ImagePicker.start. The four pick overloads differ only in the listener type, which the request
 * carries as a plain Object. crop builds its own single-photo crop request and does not pass on
 * maxCount or the video setting.
 */
package com.nordaria.imagepicker.builder;

import android.app.Activity;
import android.content.Context;

import com.nordaria.imagepicker.ImagePicker;
import com.nordaria.imagepicker.PickRequest;
import com.nordaria.imagepicker.bean.MimeType;
import com.nordaria.imagepicker.data.OnImagePickCompleteListener;
import com.nordaria.imagepicker.data.OnImagePickCompleteListener2;
import com.nordaria.imagepicker.data.OnStringCompleteListener;
import com.nordaria.imagepicker.data.OnStringListCompleteListener;
import com.nordaria.imagepicker.data.OnUriListCompleteListener;

import java.util.Set;

/**
 * Picks up to maxCount photos (or videos, with mimeTypes(MimeType.ofVideo())) from the gallery.
 */
public class MultiPickerBuilder {
    /**
     * Defaults to 9 unless setMaxCount is called; a single-video pick overrides it with 1.
     */
    private int maxCount = 9;
    private boolean video;
    private boolean videoSinglePick;
    private boolean cropAsCircle;

    public MultiPickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public MultiPickerBuilder mimeTypes(Set<MimeType> mimeTypes) {
        // video ends up true only when the set is non-empty and every type in it is a video; e.g.
        // {MP4, JPEG} gives false, and the empty set gives false.
        video = !mimeTypes.isEmpty();
        for (MimeType type : mimeTypes) {
            video &= type.isVideo();
        }
        return this;
    }

    /** Only one video may be picked. */
    public MultiPickerBuilder setVideoSinglePick(boolean videoSinglePick) {
        this.videoSinglePick = videoSinglePick;
        return this;
    }

    public MultiPickerBuilder cropAsCircle() {
        cropAsCircle = true;
        return this;
    }

    /** Picks one photo and crops it; the item's getCropUrl() is the cropped file. */
    public void crop(Activity activity, OnImagePickCompleteListener listener) {
        PickRequest request = new PickRequest(PickRequest.ACTION_PICK, listener);
        request.crop = true;
        // cropAsCircle reaches only crop requests; the pick overloads do not pass it on.
        request.cropAsCircle = cropAsCircle;
        ImagePicker.start(activity, request);
    }

    public void pick(Context context, OnStringCompleteListener listener) {
        start(context, listener);
    }

    public void pick(Context context, OnStringListCompleteListener listener) {
        start(context, listener);
    }

    public void pick(Context context, OnUriListCompleteListener listener) {
        start(context, listener);
    }

    public void pick(Activity activity, OnImagePickCompleteListener2 listener) {
        start(activity, listener);
    }

    private void start(Context context, Object listener) {
        PickRequest request = new PickRequest(PickRequest.ACTION_PICK, listener);
        request.video = video;
        // videoSinglePick matters only for video picks: with video on it forces 1; otherwise
        // maxCount is used.
        request.maxCount = video && videoSinglePick ? 1 : maxCount;
        ImagePicker.start(context, request);
    }
}
