/*
 * Card title header that inflates its own layout and keeps the inner text view so that setTitle
 * can write to it.
 */
package com.galmenix.android.sdk.module.card.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.android.sdk.R;

public class TitleView extends FrameLayout {
    private TextView mTitleView;

    public TitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.hp_card_title_layout, this);
        mTitleView = findViewById(R.id.title);
    }

    public void setTitle(String title) {
        // Null or empty titles are skipped, so the text set earlier, or the layout's default,
        // stays.
        if(TextUtils.isEmpty(title)) return;
        mTitleView.setText(title);
    }
}
