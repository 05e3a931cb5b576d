/*
 * Holds one static RootViewListener so other code can ask for the video root view; addListener
 * replaces any earlier listener, and after clear the lookup returns null.
 */
package com.galmenix.android.sdk.module.video.viewModel;

import android.view.View;

public class VideoRootProvider {
    private static RootViewListener mListener;

    public interface RootViewListener{
        View getRootView();
    }

    public static void addListener(RootViewListener listener){
        mListener = listener;
    }

    public static void clear(){
        mListener = null;
    }

    public static View getVideoRootView(){
        return mListener != null ? mListener.getRootView() : null;
    }
}
