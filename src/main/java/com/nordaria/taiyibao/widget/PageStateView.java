/*
 * A FrameLayout that covers a page with one of four states (loading, empty, error or no
 * permission) or hides itself entirely. The constructor reads optional icons and texts from XML
 * attributes, inflates its bound layout into itself and puts in fallback texts. Each show method
 * makes this view visible, shows one child and sets the other three GONE. hide sets everything
 * GONE. The only state kept is the children's visibility, so the last call wins.
 */
package com.nordaria.taiyibao.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ViewPageStateBinding;

public final class PageStateView extends FrameLayout {
	private final ViewPageStateBinding binding;

	public PageStateView(@NonNull Context context) {
		this(context, null);
	}

	public PageStateView(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PageStateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Values are read by position in the PageStateView styleable array, so reordering its
		// attrs changes which value lands in which variable. getResourceId returns 0 when an icon
		// is unset.
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PageStateView);
		int describeIcon = ta.getResourceId(0, 0);
		String describeText = ta.getString(1);
		int errorIcon = ta.getResourceId(2, 0);
		String errorText = ta.getString(3);
		// The TypedArray is returned to the pool before inflating and must not be read after this
		// line.
		ta.recycle();

		// Inflating with attachToRoot true adds the layout's views as children of this
		// FrameLayout.
		binding = ViewPageStateBinding.inflate(LayoutInflater.from(context), this, true);
		if (describeIcon != 0) {
			// The icon is drawn above the text at its intrinsic size, and only when one was
			// configured.
			binding.stateDescribeTv.setCompoundDrawablesWithIntrinsicBounds(0, describeIcon, 0, 0);
		}
		// A missing or empty attribute falls back to a built-in label, so the text view never
		// shows blank.
		if (describeText == null || describeText.isEmpty()) {
			describeText = "暂无数据";
		}
		binding.stateDescribeTv.setText(describeText);
		if (errorIcon != 0) {
			binding.stateErrorTv.setCompoundDrawablesWithIntrinsicBounds(0, errorIcon, 0, 0);
		}
		if (errorText == null || errorText.isEmpty()) {
			errorText = "加载失败";
		}
		binding.stateErrorTv.setText(errorText);
	}

	/**
	 * The listener is attached to the error text view, which is GONE outside the error state, so
	 * taps arrive only while showError is in effect.
	 */
	public void setOnErrorClickListener(OnClickListener listener) {
		binding.stateErrorTv.setOnClickListener(listener);
	}

	public void showEmpty() {
		// The view itself must be made visible again because hide sets it GONE.
		setVisibility(VISIBLE);
		binding.stateLoadingContainer.setVisibility(GONE);
		binding.stateErrorTv.setVisibility(GONE);
		binding.stateDescribeTv.setVisibility(VISIBLE);
		binding.stateNoPermissionTv.setVisibility(GONE);
	}

	public void showError() {
		setVisibility(VISIBLE);
		binding.stateLoadingContainer.setVisibility(GONE);
		binding.stateDescribeTv.setVisibility(GONE);
		binding.stateErrorTv.setVisibility(VISIBLE);
		binding.stateNoPermissionTv.setVisibility(GONE);
	}

	public void showLoading() {
		setVisibility(VISIBLE);
		binding.stateLoadingContainer.setVisibility(VISIBLE);
		binding.stateDescribeTv.setVisibility(GONE);
		binding.stateErrorTv.setVisibility(GONE);
		binding.stateNoPermissionTv.setVisibility(GONE);
	}

	public void hide() {
		setVisibility(GONE);
		binding.stateLoadingContainer.setVisibility(GONE);
		binding.stateDescribeTv.setVisibility(GONE);
		binding.stateErrorTv.setVisibility(GONE);
		binding.stateNoPermissionTv.setVisibility(GONE);
	}

	public void showNoPermission(String permission) {
		setVisibility(VISIBLE);
		binding.stateNoPermissionTv.setVisibility(VISIBLE);
		// The permission name is the single format argument of a string resource. A null argument
		// is formatted as the text "null".
		binding.stateNoPermissionTv.setText(getContext().getString(2131886287, permission));
		binding.stateLoadingContainer.setVisibility(GONE);
		binding.stateDescribeTv.setVisibility(GONE);
		binding.stateErrorTv.setVisibility(GONE);
	}
}
