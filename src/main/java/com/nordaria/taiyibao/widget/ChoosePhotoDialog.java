/*
 * Bottom-sheet menu offering take photo, pick from album, pick file and cancel. Every choice first
 * dismisses the dialog, then runs either a caller-supplied listener or a default ImagePickerUtil
 * flow. Taking a photo through takePhotoListener is gated on the camera permission: it is
 * requested when missing, and the listener runs on the main executor once it is granted. The
 * chained setters only store callbacks, so whatever is set at click time is what runs.
 */
package com.nordaria.taiyibao.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.nordaria.permission.PKPermission;
import com.nordaria.permission.PermissionUtils;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.comm.PKPermissionCallback;
import com.nordaria.taiyibao.util.ComponentUtil;
import com.nordaria.taiyibao.util.ImagePickerUtil;

import executor.AppExecutors;

import java.util.List;

public class ChoosePhotoDialog extends BaseBottomDialog implements View.OnClickListener {
    private View.OnClickListener cancelListener;
    private Runnable chooseFileListener;
    private Runnable choosePhotoAction;
    private View.OnClickListener choosePhotoListener;
    private ImagePickerUtil.IImageAction takePhotoAction;
    private View.OnClickListener takePhotoListener;
    /**
     * Fixed at construction; initView uses it to decide whether the file row is shown.
     */
    private final boolean showFile;

    public ChoosePhotoDialog(@NonNull Context context) {
        this(context, false);
    }

    public ChoosePhotoDialog(@NonNull Context context, boolean showFile) {
        super(context);
        this.showFile = showFile;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_choose_photo;
    }

    @Override
    protected void initView() {
        super.initView();
        final View takePhotoView = findViewById(R.id.dialog_choose_photo_photograph);

        takePhotoView.setOnClickListener(this);
        findViewById(R.id.dialog_choose_photo_from_photo).setOnClickListener(this);
        findViewById(R.id.dialog_choose_photo_cancel).setOnClickListener(this);

        final View chooseFile = findViewById(R.id.dialog_choose_photo_file);
        chooseFile.setOnClickListener(this);
        if (showFile) {
            chooseFile.setVisibility(View.VISIBLE);
            chooseFile.setOnClickListener(this);
        } else {
            chooseFile.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // Dismissing comes first in every branch, so callbacks run after the menu is closed.
        if (id == R.id.dialog_choose_photo_photograph) {
            dismiss();
            if (takePhotoListener != null) {
                // takePhotoListener takes precedence over takePhotoAction; the action is used only
                // when no listener is set.
                if (PermissionUtils.isGrantedPermissions(Manifest.permission.CAMERA)) {
                    takePhotoListener.onClick(v);
                } else {
                    // The cast requires the dialog's context to be an Activity, both here and for
                    // the ImagePickerUtil calls below.
                    final Activity activity = (Activity) mContext;
                    PKPermission.with(activity).permission(Manifest.permission.CAMERA)
                            .callback(new PKPermissionCallback(activity) {

                                // This runs later on the main executor. The activity is checked
                                // again and the listener re-read, because either may change
                                // between the grant and this run.
                                private void invokeTakePhotoListener(Activity activity, View v) {
                                    if (ComponentUtil.checkIfDestroyed(activity)) {
                                        return;
                                    }
                                    if (takePhotoListener != null) {
                                        takePhotoListener.onClick(v);
                                    }
                                }

                                @Override
                                public void onGranted(List<String> permissions) {
                                    // Skips the grant callback when the activity is already
                                    // destroyed, so nothing is posted for a finished screen.
                                    if (ComponentUtil.checkIfDestroyed(activity)) {
                                        return;
                                    }

                                    AppExecutors.getMainExecutor().execute(() -> invokeTakePhotoListener(activity, v));
                                }

                            }).request();
                }
            } else {
                // Without a listener no permission check is made here; ImagePickerUtil.takePhoto
                // receives the activity and takePhotoAction as they are.
                ImagePickerUtil.takePhoto((Activity) mContext, takePhotoAction);
            }
        } else if (id == R.id.dialog_choose_photo_from_photo) {
            dismiss();
            // As with taking a photo, a choosePhotoListener replaces the default picker that would
            // use choosePhotoAction.
            if (choosePhotoListener != null) {
                choosePhotoListener.onClick(v);
            } else {
                ImagePickerUtil.choosePhoto((Activity) mContext, choosePhotoAction);
            }
        } else if (id == R.id.dialog_choose_photo_cancel) {
            dismiss();
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
        } else if (id == R.id.dialog_choose_photo_file) {
            dismiss();
            // Reachable only when showFile made the file row visible, since initView hides it
            // otherwise.
            if (chooseFileListener != null) {
                chooseFileListener.run();
            }
        }
    }

    /**
     * The listener is called after the dialog is dismissed, with the cancel button as its view.
     */
    public ChoosePhotoDialog setCancelListener(View.OnClickListener listener) {
        this.cancelListener = listener;
        return this;
    }

    public ChoosePhotoDialog setChooseFileListener(Runnable runnable) {
        this.chooseFileListener = runnable;
        return this;
    }

    public ChoosePhotoDialog setChoosePhotoAction(Runnable choosePhotoAction) {
        this.choosePhotoAction = choosePhotoAction;
        return this;
    }

    public ChoosePhotoDialog setChoosePhotoListener(View.OnClickListener choosePhotoListener) {
        this.choosePhotoListener = choosePhotoListener;
        return this;
    }

    public ChoosePhotoDialog setTakePhotoAction(ImagePickerUtil.IImageAction takePhotoAction) {
        this.takePhotoAction = takePhotoAction;
        return this;
    }

    public ChoosePhotoDialog setTakePhotoListener(View.OnClickListener takePhotoListener) {
        this.takePhotoListener = takePhotoListener;
        return this;
    }
}
