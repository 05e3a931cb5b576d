/*
 * Full-screen transparent popup that shows a web whiteboard page with the doctor's video view laid
 * over it. show builds the window and moves the given render view into its container. It then
 * loads a URL chosen by conference type and test mode, and displays the window at the top-left of
 * the anchor's window. The hang-up button notifies the HangupListener and dismisses the window;
 * release only drops the listener.
 */
package com.galmenix.android.sdk.module.rts.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.net.AppInfo;
import com.galmenix.android.sdk.config.SdkConfig;
import com.galmenix.android.sdk.module.rts.entity.HHRTSMessage;
import com.orhanobut.logger.Logger;

import com.galmenix.android.sdk.base.net.UserSession;

import call.listener.HangupListener;

import app.media.ViewHelper;

/**
 * RTS网页弹窗，叠加医生视频画面
 */
public class RtsWindow extends PopupWindow {
    private final Context mContext;
    private WebView mWebView;
    private FrameLayout mDoctorRender;
    private HangupListener mListener;

    public RtsWindow(Context context, HangupListener listener) {
        super(context);
        mContext = context;
        mListener = listener;
        init( context );
    }

    private void init(Context context) {
        //默认填充父Activity
        View view = View.inflate(context, R.layout.hh_rts_web_window_layout, null);
        bindViews( view );
        setContentView( view );
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Not focusable, so key events such as Back go to the window underneath.
        setFocusable(false);
        setOutsideTouchable( false );
        setBackgroundDrawable(new ColorDrawable( Color.TRANSPARENT ));
        // Clipping is off so the popup may extend past the screen bounds, e.g. under the status
        // bar.
        setClippingEnabled( false );
    }

    private void bindViews(View content) {
        if (null != content) {
            mWebView = content.findViewById( R.id.webView);
            ViewHelper.configWeb( mWebView);
            mDoctorRender = content.findViewById( R.id.hh_doctor_render);
            content.findViewById( R.id.hh_hang_up ).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hangupAndDismiss();
                }
            });
        }
    }

    private void hangupAndDismiss(){
        if(mListener != null){
            mListener.onHangup();
        }
        // The listener is cleared before dismissing, so a repeated call cannot report the hang-up
        // twice.
        mListener = null;
        dismiss();
    }

    private String getAdminUrl(){
        // Test mode picks the test host, and the same flag switches the host in getWebUrl.
        return SdkConfig.isTest() ? "https://admin-test.service.example":"https://admin.service.example";
    }

    private String getWebUrl() {
        return SdkConfig.isTest() ? "https://test.service.example":"https://wmp.service.example";
    }

    private String buildUrl(HHRTSMessage message){
        // Type 2 opens the shared-image page, with the file URL and user signature percent-encoded
        // so their characters cannot break the query. Every other type opens the whiteboard page.
        if (message.conferenceType == 2) {
            return String.format("%s/sharedimage.html?sdkAppId=YOUR_SDK_APP_ID&roomId=%s&imgUrl=%s&userId=%s&userSig=%s&source=%s"
                    , getAdminUrl()     //url
                    , message.groupId
                    , Uri.encode(message.fileUrl)   //图片地址
                    , UserSession.getUUID(mContext) //用户id，当前用的是uuid
                    , Uri.encode(UserSession.getUserInfo(mContext).tencentUserSign)
                    , AppInfo.getAppType());
        } else {
            // Positional format indexes fill the whiteboard query; videoStartTime is the time this
            // URL was built, in milliseconds.
            return String.format("%1$s/wmp/trtc/whiteboard?sdkProductId=%2$s&userToken=%3$s&classId=%4$s&famOrderId=%5$s&videoStartTime=%6$s",
                    getWebUrl(),
                    SdkConfig.getPid(),
                    UserSession.getUserToken( mContext),
                    message.groupId,
                    message.orderId,
                    System.currentTimeMillis());
        }
    }

    public static RtsWindow show(Context context, View anchor, HHRTSMessage message, View doctorRender, HangupListener listener){
        RtsWindow rtsWindow = new RtsWindow( context, listener);
        // The render is attached before the page loads and before the window shows.
        rtsWindow.bindRender( doctorRender );
        rtsWindow.loadRTS( message);
        rtsWindow.showAtLocation( anchor, Gravity.NO_GRAVITY, 0 ,0);
        return rtsWindow;
    }

    public void bindRender(View render){
        // A null render or a missing container is skipped. The render must not already have a
        // parent, or addView throws.
        if(null != mDoctorRender && null != render){
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            mDoctorRender.addView(  render, layoutParams);
        }
    }

    public void loadRTS(HHRTSMessage message){
        String url = buildUrl(message);
        // Without a WebView the URL is built but not loaded.
        if(null != mWebView){
            mWebView.loadUrl( url );
        }
    }

    public void release(){
        try{
            // Only the listener is dropped: the window stays open, and its button still dismisses
            // it without notifying anyone.
            mListener = null;
        }catch (Exception e){
            Logger.e(e.getMessage());
        }
    }
}
