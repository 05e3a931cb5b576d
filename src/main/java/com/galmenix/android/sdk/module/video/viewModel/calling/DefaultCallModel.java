package com.galmenix.android.sdk.module.video.viewModel.calling;

import android.content.Context;

import com.galmenix.android.sdk.model.HHCallInfo;

/**
 * The calling screen's content of a plain call (CallingViewModel's).
 */
class DefaultCallModel extends CallingViewModel {
    DefaultCallModel(Context context, HHCallInfo info, int callMode) {
        super(context, info);
    }
}
