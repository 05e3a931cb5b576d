package com.galmenix.android.sdk.module.video.viewModel.calling;

import android.content.Context;

/**
 * The calling screen's content before a doctor is known: the waiting picture, the tips, cancel.
 */
class EmptyCallModel extends DefaultCallModel {
    EmptyCallModel(Context context) {
        super(context, null, 0);
    }
}
