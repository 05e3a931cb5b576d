/*
 * Sits between SideBarSortView and the screen. It registers itself as the sort view's index
 * listener, shows each reported word in tvTips and passes it on, and hides the tip when the sort
 * view reports that the touch has ended. The tip starts hidden. Without a listener, only the
 * passing on is skipped, and the tip still shows.
 */
package com.nordaria.taiyibao.widget.sidebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.nordaria.taiyibao.databinding.ViewSidebarLayoutBinding;

/**
 * 字母索引：the index bar and a tip showing the word being touched; the listener gets each word.
 */
public class SideBarLayout extends FrameLayout implements SideBarSortView.OnIndexChangedListener {

    private final ViewSidebarLayoutBinding binding;
    private OnSideBarLayoutListener listener;

    public SideBarLayout(Context context) {
        this(context, null);
    }

    public SideBarLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attachToParent true, so the bar and the tip become children of this layout
        // with no addView.
        binding = ViewSidebarLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        binding.tvTips.setVisibility(View.GONE);
        binding.sortView.setOnIndexChangedListener(this);
    }

    public void setSideBarLayout(OnSideBarLayoutListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSideBarScrollUpdateItem(String word) {
        // The tip is updated and shown before the outer listener is told.
        binding.tvTips.setText(word);
        binding.tvTips.setVisibility(View.VISIBLE);
        if (listener != null) {
            listener.onSideBarScrollUpdateItem(word);
        }
    }

    @Override
    public void onSideBarScrollEndHideText() {
        // Only the tip is hidden; the outer listener is not told that the touch ended.
        binding.tvTips.setVisibility(View.GONE);
    }

    public interface OnSideBarLayoutListener {
        void onSideBarScrollUpdateItem(String word);
    }
}
