/*
 * Card view model holding a video's cover, title and url with type id 1002. Only the cover and
 * title have getters; the public mOnClick field starts as null and can be assigned directly by the
 * owner.
 */
package com.galmenix.android.sdk.module.card.viewModel;

import android.view.View;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.card.widget.CardVideoView;

public class VideoCard extends ICardViewModel<CardVideoView> {
    public View.OnClickListener mOnClick;
    private String mCover;
    private String mTitle;
    private String mUrl;

    @Override
    public int getLayoutId() {
        return R.layout.hh_card_list_video_layout;
    }

    @Override
    int getId() {
        return R.id.video_card;
    }

    @Override
    public int typeId() {
        return 1002;
    }

    public VideoCard(String cover, String title, String url) {
        this.mCover = cover;
        this.mTitle = title;
        this.mUrl = url;
    }

    public String getCover() {
        return this.mCover;
    }

    public String getTitle() {
        return this.mTitle;
    }
}
