/*
 * Declares the video view operations: creating a tagged remote view, attaching views to the local,
 * remote and main layouts, showing local or per-user remote video, and the floating view.
 */
package app.videocall;

import android.view.View;
import android.widget.FrameLayout;

import com.galmenix.android.sdk.module.video.widget.chat.VideoContainerView;

public interface VideoRenderer {
    View createRemoteRender(String tag);
    void initRender(FrameLayout local, FrameLayout remote, FrameLayout main);
    void initVideoContainer(VideoContainerView container);
    void showLocal();
    void showRemote(String userId);
    void updateRemote(String userId);
    void showFloatView(boolean isVideo); // 切换小窗口画面
}
