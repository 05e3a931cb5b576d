/*
 * Card view showing an expert's profile: after inflation with a fixed title, bind takes the doctor
 * info from an ExpertInfoCard, writes the name, hospital, and department with title into text
 * views, and loads the photo with Glide. If the card carries a click listener, bind attaches it to
 * the main content.
 */
package com.galmenix.android.sdk.module.card.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;
import com.galmenix.android.sdk.module.card.viewModel.ExpertInfoCard;

public class ExpertInfoView extends BaseCardView {
    public ExpertInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.hh_card_expert_info_layout, this);
        TitleView titleView = findViewById(R.id.card_title);
        if(titleView != null) {
            titleView.setTitle(getContext().getString(R.string.hh_card_expert_title));
        }
    }

    @Override
    public void bind(Object data) {
        if(!(data instanceof ExpertInfoCard)) return;
        ExpertInfoCard card = (ExpertInfoCard) data;
        HHDoctorInfo doctorInfo = card.getDoctorInfo();
        // Without doctor info nothing is filled, so the views keep whatever an earlier bind
        // showed.
        if(doctorInfo == null) return;
        TextView nameView = findViewById(R.id.hh_name);
        TextView infoView = findViewById(R.id.hh_departInfo);
        TextView hosView = findViewById(R.id.hh_hospital);
        nameView.setText(doctorInfo.name);
        hosView.setText(doctorInfo.hospital);
        // The two parts are joined with two spaces; a null department or title shows as the text
        // "null" through string concatenation.
        infoView.setText(doctorInfo.department + "  " + doctorInfo.title);

        ImageView iconView = findViewById(R.id.hh_icon);
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.hh_chat_default_icon)
                .dontAnimate();
        // The placeholder shows until the photo loads, and dontAnimate drops the transition, so a
        // reused card swaps its image at once.
        Glide.with(iconView.getContext())
                .load(doctorInfo.photourl)
                .apply(options)
                .into(iconView);

        View.OnClickListener listener = card.getOnClickListener();
        if(listener != null) {
            View content = findViewById(R.id.main_content);
            content.setOnClickListener(listener);
        }

    }
}
