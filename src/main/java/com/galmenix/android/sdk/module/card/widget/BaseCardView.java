/*
 * Base for card widgets that bind from an untyped view model: each subclass inflates its own
 * layout and implements bind, checking the model's type itself. Long presses go to the view
 * returned by getLongClickView, which by default is the child with id main_content and which
 * subclasses may override.
 */
package com.galmenix.android.sdk.module.card.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.card.viewModel.CardBindable;

abstract public class BaseCardView extends FrameLayout implements CardBindable {
    public BaseCardView(@NonNull Context context) {
        super(context);
    }

    public BaseCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public abstract void bind(Object viewModel);

    public View getLongClickView() {
        return findViewById(R.id.main_content);
    }

    @Override
    public void longClick(OnLongClickListener listener) {
        View longClick = getLongClickView();
        if (longClick != null) {
            longClick.setOnLongClickListener(listener);
        }
    }
}
