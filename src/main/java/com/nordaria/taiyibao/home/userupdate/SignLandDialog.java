/*
 * Shows a full-screen bottom dialog where the user draws a signature on a FreeDrawView that is
 * laid out sideways, then passes the drawn bitmap to a callback. initView inflates the binding and
 * rotates the content before the constructor wires the listeners. Starting a stroke reveals the
 * done and re-sign buttons, and resetSignature hides them again and clears the pad. When needOcr
 * is true, the OCR tip shows, the user name becomes the hint, and a finished signature leaves the
 * dialog open.
 */
package com.nordaria.taiyibao.home.userupdate;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.nordaria.dialog.BaseBottomDialog;
import com.nordaria.hhm.R;
import com.nordaria.taiyibao.comm.manager.UserDataManager;
import com.nordaria.taiyibao.databinding.ViewSignLandBinding;
import com.nordaria.utils.CoreUtil;
import com.nordaria.utils.DisplayUtil;
import com.nordaria.utils.IOperateClickListener;
import com.nordaria.utils.StringUtil;
import com.nordaria.utils.ToastUtil;
import com.rm.freedrawview.FreeDrawView;
import com.rm.freedrawview.PathDrawnListener;

public class SignLandDialog extends BaseBottomDialog {
    private final IOperateClickListener<Bitmap> callback;
    private final boolean needOcr;
    private ViewSignLandBinding binding;

    /**
     * binding is assigned only in initView, so every use of it below depends on initView having
     * run during the super constructor.
     */
    public SignLandDialog(@NonNull Context context, boolean needOcr, IOperateClickListener<Bitmap> callback) {
        super(context);
        this.needOcr = needOcr;
        this.callback = callback;
        if (needOcr) {
            String string = UserDataManager.get().getUserName();
            if (StringUtil.isNotNull(string)) {
                // The empty regex matches before, between and after every character, so two spaces
                // go into each gap: "AB" becomes "  A  B  ".
                binding.viewSignLandTipTv.setHint(string.replaceAll("", "$0  "));
            }
            binding.dialogSignLandOcrTip.setVisibility(View.VISIBLE);
        } else {
            binding.dialogSignLandOcrTip.setVisibility(View.GONE);
        }
        binding.viewSignLandFreeDrawView.setOnPathDrawnListener(new PathDrawnListener() {
            @Override
            public void onPathStart() {
                // Shown on the first stroke; resetSignature makes them INVISIBLE again, so they
                // come back only when drawing restarts.
                binding.viewSignLandDoneTv.setVisibility(View.VISIBLE);
                binding.viewSignLandResignTv.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNewPathDrawn() {

            }
        });
        binding.viewSignLandClose.setOnClickListener(this::onCloseClick);
        binding.viewSignLandResignTv.setOnClickListener(this::onResignClick);
        binding.viewSignLandDoneTv.setOnClickListener(this::onDoneClick);
    }

    @Override
    protected WindowManager.LayoutParams getWindowLayoutParams(@NonNull Window window) {
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        return layoutParams;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_sign_land;
    }

    @Override
    protected void initView() {
        // Window features must be requested before setContentView, so this call comes ahead of the
        // inflate and set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = ViewSignLandBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        rotateContentView(binding.viewSignLandContent);
    }

    private void resetSignature() {
        binding.viewSignLandFreeDrawView.clearDraw();
        binding.viewSignLandDoneTv.setVisibility(View.INVISIBLE);
        binding.viewSignLandResignTv.setVisibility(View.INVISIBLE);
        binding.viewSignLandFreeDrawView.setBackgroundColor(Color.TRANSPARENT);
    }

    private void submitSignature() {
        // Paths are counted before the capture, so an empty pad produces a toast instead of
        // handing a blank bitmap to the callback.
        if (binding.viewSignLandFreeDrawView.getPathCount(false) == 0) {
            ToastUtil.show("请先签名！");
            return;
        }
        binding.viewSignLandFreeDrawView.getDrawScreenshot(new FreeDrawView.DrawCreatorListener() {
            @Override
            public void onDrawCreated(Bitmap draw) {
                // With OCR the dialog stays open after capture, so the callback gets the bitmap
                // while the pad is still on screen.
                if (!needOcr) {
                    dismiss();
                }
                if (callback != null) {
                    callback.action(draw);
                }
            }

            @Override
            public void onDrawCreationError() {
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The pad is cleared after every dismiss, including the non-OCR submit path, so the dialog
        // next opens with an empty pad and hidden buttons.
        resetSignature();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onResignClick(View view) {
        resetSignature();
    }

    private void onDoneClick(View view) {
        submitSignature();
    }

    // Lays the content out rotated by 90 degrees so the signature is drawn in landscape
    private void rotateContentView(View view) {
        // Example: a width of 1080px and a height of 2000px minus 56dp taken as 168px give 1080
        // and 1832. The view is sized 1832 by 1080 and shifted to y = 376 and x = -376, which puts
        // its centre at (540, 916). Turning it 90 degrees about that centre makes it fill 1080 by
        // 1832.
        int screenWidth = DisplayUtil.getLcdWidth(CoreUtil.getApp());
        int screenHeight = DisplayUtil.getLcdHeight(CoreUtil.getApp()) - DisplayUtil.dip2px(CoreUtil.getApp(), 56.0F);

        view.setRotation(90);
        view.setLayoutParams(new LinearLayout.LayoutParams(screenHeight, screenWidth));
        view.setY((screenHeight - screenWidth) >> 1);
        view.setX((screenWidth - screenHeight) >> 1);
    }
}
