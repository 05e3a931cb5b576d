/*
 * Contract a card view implements so that BaseCard.bind can pass it its card and its long-click
 * listener.
 */
package com.galmenix.android.sdk.module.card.viewModel;

import android.view.View;

public interface CardBindable {
    void bind(Object card);
    void longClick(View.OnLongClickListener click);
}
