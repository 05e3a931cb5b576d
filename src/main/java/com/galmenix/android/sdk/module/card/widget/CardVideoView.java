/*
 * Displays a VideoCardModel as a title above a cover image loaded with Glide. A placeholder icon
 * shows while the image loads, and dontAnimate skips Glide's transition. The model's click
 * listener, when set, goes on the main_content child.
 */
package com.galmenix.android.sdk.module.card.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.card.viewModel.VideoCardModel;
import com.orhanobut.logger.Logger;

public class CardVideoView extends BaseCardView {
    public CardVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    private void inflateLayout() {
        inflate(getContext(), R.layout.hh_card_video_layout, this);
    }

    @Override
    public void bind(Object viewModel) {
        Logger.e("bind video card");
        if (viewModel instanceof VideoCardModel) {
            VideoCardModel model = (VideoCardModel)viewModel;
            TitleView title = findViewById(R.id.card_title);
            title.setTitle(model.getTitle());
            ImageView cover = findViewById(R.id.cover);
            // The request is tied to the cover's context, so it follows that context's lifecycle.
            // Loading into the same ImageView again replaces the earlier request.
            Glide.with(cover.getContext())
                    .load(model.getCover())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.hh_chat_default_icon)
                            .dontAnimate())
                    .into(cover);

            // With a null listener, the body keeps any listener from an earlier bind.
            if (model.mOnClick != null){
                View parent = findViewById(R.id.main_content);
                parent.setOnClickListener(model.mOnClick);
            }
        }
    }
}
