/*
 * Lists the uploads passed in the "images" extra as an UploadList, in a staggered grid. onCreate
 * calls initView, which registers the activity with the uploader. It then calls initData, which
 * builds the adapter. Uploader callbacks forward progress, failure and success to the adapter by
 * file path. Tapping an item's status overlay opens the video player for a video file. For any
 * other file it opens a photo browser over all non-video items, starting at the tapped one.
 */
package com.galmenix.android.sdk.module.medicRecord;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.config.SdkConfig;
import com.galmenix.android.sdk.module.uploader.HHUploadResponse;
import com.galmenix.android.sdk.module.video.player.HHVideoAct;
import com.galmenix.android.sdk.uikit.utils.HHStatusBarHelper;

import uploader.UploadListener;
import uploader.UploaderProvider;
import app.media.FileUtils;

import java.util.ArrayList;

/**
 * Shows upload status and receives uploader callbacks between initView and finish or onDestroy.
 */
public class UploadListAct extends AppCompatActivity implements UploadListener {

    private static final int COLUMN = 3;
    private boolean mEdit;
    private RecyclerView mRecyclerView;
    private UploadAdapter mAdapter;

    /**
     * Returns 0 when no URL matches, so the browser then opens at the first photo.
     */
    private int getImageIndex(ArrayList<PhotoItem> photos, String uimage) {
        for (int i = 0; i < photos.size(); i++) {
            if (TextUtils.equals(uimage, photos.get(i).getUrl())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Videos are left out, so an index into this list can differ from the grid position.
     */
    private ArrayList<PhotoItem> getPhotoList(UploadList list) {
        ArrayList<PhotoItem> photoItems = new ArrayList<>();
        ArrayList<UploadAdapter.UploadItemInfo> infos = list.checkData();
        for (UploadAdapter.UploadItemInfo it : infos) {
            if (!FileUtils.isVideo(it.imageUrl)) {
                photoItems.add(new PhotoItem(it.imageUrl));
            }
        }
        return photoItems;
    }

    private void initRecycler() {
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(COLUMN, RecyclerView.VERTICAL));
    }

    private void itemClick(UploadList list, int pos) {
        // checkData is rebuilt on each tap; pos indexes both this list and getList() because both
        // keep the same order.
        ArrayList<UploadAdapter.UploadItemInfo> infos = list.checkData();

        String uimage = infos.get(pos).imageUrl;
        String s3key = list.getList().get(pos).s3key;

        if (FileUtils.isVideo(uimage)) {
            HHVideoAct.startPlay(this, uimage, true, true);
        } else {
            ArrayList<PhotoItem> photos = getPhotoList(list);
            // Example: grid [photo A, video B, photo C]; tapping C at position 2 gives photos [A,
            // C] and index 1.
            int index = getImageIndex(photos, uimage);
            PhotoBrowserAct.show(this, photos, index);
        }
    }

    @Override
    public void finish() {
        // Unregisters before finishing so uploader callbacks stop reaching this screen; onDestroy
        // does the same for exits that skip finish().
        UploaderProvider.getUploader().removeListener(this);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        UploaderProvider.getUploader().removeListener(this);
        super.onDestroy();
    }

    protected void initActionBar(Toolbar toolbar) {
        if (toolbar == null) {
            return;
        }
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    protected void initData() {
        UploadList list = (UploadList) this.getIntent().getSerializableExtra("images");
        // If the extra is missing, mAdapter stays null and the callbacks' null checks ignore every
        // update.
        if (list != null) {
            UploadAdapter adapter = new UploadAdapter(list.checkData());
            mRecyclerView.setAdapter(adapter);
            mAdapter = adapter;
            adapter.setOnItemClickListener(position -> itemClick(list, position));
        }
    }

    protected void initView() {
        setRequestedOrientation(SdkConfig.ORIENTATION);
        Toolbar toolbar = findViewById(R.id.toolbar);
        initActionBar(toolbar);
        mRecyclerView = findViewById(R.id.recycler);
        initRecycler();
        // Registration happens before initData creates the adapter; a callback arriving in between
        // meets a null adapter and is dropped.
        UploaderProvider.getUploader().addListener(this);
        HHStatusBarHelper.setStatusBarLightMode(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hh_upload_list_layout);
        initView();
        initData();
    }

    @Override
    public void onFail(String originPath, String url) {
        if (mAdapter != null) {
            // Matches by url rather than originPath, the same key as the items' imageUrl.
            mAdapter.updateError(url);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        // Returning false leaves other menu items to default handling.
        return false;
    }

    @Override
    public void onProgress(int progress, String imagUrl) {
        if (mAdapter != null) {
            mAdapter.updateProgress(progress, imagUrl);
        }
    }

    @Override
    public void onSuccess(HHUploadResponse response) {
        if (mAdapter != null) {
            // The item is found by the response's filePath, compared with each item's imageUrl.
            mAdapter.updateSuccess(response.filePath);
        }
    }

}
