/*
 * Holds a video card's cover image address, title and target address. It also has a public click
 * listener, which CardVideoView attaches to the card body only when it is set. The overrides
 * supply the view id, the layout resource and a fixed type id.
 */
package com.galmenix.android.sdk.module.card.viewModel;

import android.view.View;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.card.widget.CardVideoView;

public class VideoCardModel extends BaseCard<CardVideoView> {
    private String mCover;
    private String mTitle;
    private String mUrl;
    public View.OnClickListener mOnClick;

    public VideoCardModel(String cover, String title, String url) {
        mCover = cover;
        mTitle = title;
        mUrl = url;
    }

    public String getCover() {
        return mCover;
    }

    @Override
    int getViewId() {
        return R.id.video_card;
    }

    @Override
    public int getLayoutId() {
        return R.layout.hh_card_list_video_layout;
    }

    @Override
    public int typeId() {
        return 1002;
    }

    public String getTitle() {
        return mTitle;
    }
}
