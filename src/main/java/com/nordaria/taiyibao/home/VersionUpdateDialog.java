/*
 * Shows a dialog with the new version name and release notes, an update button and an optional
 * close icon. Views are found and bound in onContentReady. A forced update hides the close icon
 * and its divider, and getCancelOutside returns false, so an outside tap does not close it either.
 * Pressing update dismisses the dialog and then either opens a download progress dialog for a
 * forced update or hands the URL to DownloadHelper for an optional one.
 */
package com.nordaria.taiyibao.home;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.comm.update.DownloadHelper;
import com.nordaria.taiyibao.comm.update.DownloadProgressDialog;
import com.nordaria.taiyibao.comm.update.VersionBean;
import com.nordaria.taiyibao.widget.BaseDialog;
import com.nordaria.utils.StringUtil;
import com.nordaria.utils.ToastUtil;

public class VersionUpdateDialog extends BaseDialog {
    private TextView versionCodeTv;
    private TextView versionContentTv;
    private TextView versionUpdateTv;
    private ImageView deleteIv;
    private View lineView;
    /**
     * May be null; bindVersionInfo then leaves the layout's default content and attaches no update
     * listener.
     */
    private final VersionBean mVersionBean;

    public VersionUpdateDialog(@NonNull Context context, VersionBean versionBean) {
        super(context);
        mVersionBean = versionBean;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_version_update;
    }

    @Override
    public boolean getCancelOutside() {
        return false;
    }

    @Override
    protected WindowManager.LayoutParams buildWindowAttributes(@NonNull Window window) {
        // Returns the window's existing attributes unmodified, so no size or position override is
        // applied here.
        return window.getAttributes();
    }

    @Override
    protected void onContentReady() {
        super.onContentReady();

        versionCodeTv = findViewById(R.id.version_code_tv);
        versionContentTv = findViewById(R.id.version_content_tv);
        // Lets long release notes scroll inside the text view.
        versionContentTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        versionUpdateTv = findViewById(R.id.version_update_tv);
        deleteIv = findViewById(R.id.iv_delete);
        lineView = findViewById(R.id.line_view);
        // Wired before the null check in bindVersionInfo, so the close icon works even without
        // version data.
        deleteIv.setOnClickListener(this::onCloseClick);
        bindVersionInfo();
    }

    private void bindVersionInfo() {
        if (mVersionBean == null) {
            return;
        }
        // For example, an appVersions of "2.3.1" shows as "V 2.3.1".
        versionCodeTv.setText(String.format("V %s", mVersionBean.appVersions));
        versionContentTv.setText(mVersionBean.updateExplain);
        versionUpdateTv.setOnClickListener(this::onUpdateClick);
        if (mVersionBean.isForceUpdate()) {
            lineView.setVisibility(View.GONE);
            deleteIv.setVisibility(View.GONE);
        } else {
            lineView.setVisibility(View.VISIBLE);
            deleteIv.setVisibility(View.VISIBLE);
        }

    }

    private void onUpdateClick(View view) {
        // The dialog closes before any check, so it is gone even when the URL is empty and only a
        // toast follows.
        dismiss();
        if (mVersionBean == null) {
            return;
        }
        if (StringUtil.isNull(mVersionBean.url)) {
            ToastUtil.show("应用下载地址为空，请到应用商店下载!");
            return;
        }
        // A forced update shows a progress dialog for the download, while an optional one is
        // handed to DownloadHelper's shared instance.
        if (mVersionBean.isForceUpdate()) {
            DownloadProgressDialog.start(getContext(), mVersionBean.url);
        } else {
            DownloadHelper.get().start(mVersionBean.url);
        }
    }

    private void onCloseClick(View view) {
        dismiss();
    }
}
