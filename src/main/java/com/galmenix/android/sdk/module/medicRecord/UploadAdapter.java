/*
 * Shows a grid of upload items, each with a thumbnail, progress bar, error overlay and done
 * overlay, backed by a list of UploadItemInfo. Uploader callbacks find an item by imageUrl, change
 * its flags or progress, and redraw the whole list. Tapping the error overlay queues the file with
 * the uploader again and resets its progress to 0. Tapping the done overlay passes the position to
 * the click listener.
 */
package com.galmenix.android.sdk.module.medicRecord;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galmenix.android.sdk.R;
import androidx.databinding.ObservableBoolean;
import com.orhanobut.logger.Logger;

import uploader.UploaderProvider;
import app.media.FileUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class UploadAdapter extends RecyclerView.Adapter<UploadAdapter.UploadViewHolder> {
    /**
     * Held by reference; every update changes items in this list in place.
     */
    private ArrayList<UploadItemInfo> mData;
    private OnItemClickListener onItemClickListener;

    public static class UploadItemInfo implements Serializable {
        public String smallImage;
        /**
         * Key used by findItem to match uploader callbacks; a duplicate path updates only its
         * first item.
         */
        public String imageUrl;//filepath or imagurl
        /**
         * Set by updateError and cleared by any progress or success report for the same path.
         */
        public final ObservableBoolean error = new ObservableBoolean();
        public final ObservableBoolean edit = new ObservableBoolean();
        /**
         * True once uploaded; from then on, bind shows the done overlay and hides the progress
         * bar.
         */
        public final ObservableBoolean upload = new ObservableBoolean();
        public int progress;
    }

    UploadAdapter(ArrayList<UploadItemInfo> data) {
        this.mData = data;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    class UploadViewHolder extends RecyclerView.ViewHolder {

        private ImageView mItemImage;
        private View mStatusLayout;
        private View mErrorLayout;
        private ProgressBar mProgress;
        private ImageView mVideoIcon;

        UploadViewHolder(View itemView) {
            super(itemView);
            mItemImage = itemView.findViewById(R.id.item);
            mErrorLayout = itemView.findViewById(R.id.error_tips);
            mStatusLayout = itemView.findViewById(R.id.status_layout);
            mProgress = itemView.findViewById(R.id.progress);
            mVideoIcon = itemView.findViewById(R.id.iv_upload_video);
        }

        private void onRetryClicked(UploadItemInfo info, View v) {
            // Queues the path again, then resets progress to 0, which also clears the error flag
            // and redraws.
            UploaderProvider.getUploader().addFilePath(info.imageUrl);
            resetProgress(info.imageUrl);
        }

        private void onStatusClicked(int position, View v) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        }

        void bind(UploadItemInfo data, int position) {
            try {
                Glide.with(mItemImage.getContext()).load(data.smallImage).apply(new RequestOptions().centerCrop()).into(mItemImage);
                mErrorLayout.setVisibility(data.error.get() ? View.VISIBLE : View.GONE);
                mStatusLayout.setVisibility(data.upload.get() ? View.VISIBLE : View.GONE);
                mVideoIcon.setVisibility(FileUtils.isVideo(data.imageUrl) ? View.VISIBLE : View.GONE);
                mProgress.setProgress(data.progress);
                // The bar shows only while an item is neither done nor failed; for example,
                // upload=false, error=false, progress=40 shows 40.
                if (data.upload.get() || data.error.get()) {
                    mProgress.setVisibility(View.GONE);
                } else {
                    mProgress.setVisibility(View.VISIBLE);
                }

                // Listeners are assigned again on every bind, so a reused holder captures its
                // current item and position.
                mErrorLayout.setOnClickListener(v -> onRetryClicked(data, v));
                mStatusLayout.setOnClickListener(v -> onStatusClicked(position, v));
            } catch (Exception e) {
                Logger.e(e.toString());
            }

        }
    }


    @Override
    public void onBindViewHolder(@Nullable UploadViewHolder holder, int position) {
        // Skips a null holder, a missing list, or a position past the end.
        if (holder == null || mData == null || position >= mData.size()) {
            return;
        }
        holder.bind(mData.get(position), position);
    }

    @Override
    public UploadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh_upload_item_layout,
                parent, false);
        return new UploadViewHolder(v);
    }

    /**
     * Linear search; TextUtils.equals treats two nulls as equal, so a null path matches the first
     * item whose imageUrl is null.
     */
    private UploadItemInfo findItem(String imagUrl) {
        if (mData == null) return null;
        for (UploadItemInfo item : mData) {
            if (TextUtils.equals(imagUrl, item.imageUrl)) {
                return item;
            }
        }
        return null;
    }

    public void updateError(String url) {
        // A path that is not in the list is ignored and nothing is redrawn.
        UploadItemInfo info = findItem(url);
        if (info != null) {
            info.error.set(true);
            notifyDataSetChanged();
        }
    }

    private void resetProgress(String url) {
        updateProgress(0, url);
    }

    public void updateProgress(int process, String url) {
        UploadItemInfo info = findItem(url);
        if (info != null) {
            info.progress = process;
            // Progress also clears the error flag, so after a retry the first progress report
            // hides the error overlay.
            info.error.set(false);
            notifyDataSetChanged();
        }
    }

    public void updateSuccess(String url) {
        UploadItemInfo info = findItem(url);
        if (info != null) {
            // Leaves progress as it was; bind hides the bar for uploaded items anyway.
            info.error.set(false);
            info.upload.set(true);
            notifyDataSetChanged();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
