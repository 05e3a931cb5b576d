/*
 * Hosts a calling screen whose inner content area is filled by a view from a provider. The
 * constructor inflates the layout and caches the content container, and bind later swaps in
 * whatever view the provider returns.
 */
package com.galmenix.android.sdk.module.video.widget.calling;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.android.sdk.R;

/*
 * 呼叫医生页面
 */
public class CallingView extends FrameLayout {

    private FrameLayout mContentLayout;

    public CallingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.hh_calling_layout, this);
        mContentLayout = findViewById(R.id.calling_content);
    }

    /**
     * A null provider, or a provider that returns null, leaves the current content in place.
     * Otherwise any earlier content is cleared first, so only the new view remains.
     */
    public void bind(CallingContentProvider provider) {
        if(null == provider) {
            return;
        }
        View callingContent = provider.getCallingContent();
        if(null != callingContent) {
            mContentLayout.removeAllViews();
            mContentLayout.addView(callingContent);
        }
    }

    public interface CallingContentProvider {
        View getCallingContent();
    }
}
