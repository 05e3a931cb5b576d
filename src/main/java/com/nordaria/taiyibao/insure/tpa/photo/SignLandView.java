/*
 * Shows a landscape signature pad over a portrait screen. The layout is inflated into the given
 * parent, then its root is rotated -90 degrees and sized to the swapped screen dimensions. The
 * first stroke reveals the done and re-sign buttons. Done captures the drawing as a Bitmap for the
 * callback, re-sign clears it and hides both buttons again, and back runs the optional close
 * action and then hides the pad. Visibility can be switched directly or with bottom push
 * animations, and removeFromParent detaches the root.
 */
package com.nordaria.taiyibao.insure.tpa.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.core.widget.TextViewCompat;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ItemTpaSignatureLandBinding;
import com.nordaria.utils.CoreUtil;
import com.nordaria.utils.DisplayUtil;
import com.nordaria.utils.IOperateClickListener;
import com.nordaria.utils.StringUtil;
import com.nordaria.utils.ToastUtil;
import com.rm.freedrawview.FreeDrawView;
import com.rm.freedrawview.PathDrawnListener;

public class SignLandView {

    /**
     * Inflated with attachToRoot true, so the root is added to the parent during construction.
     */
    private final ItemTpaSignatureLandBinding binding;

    /**
     * Optional, set through setCloseAction, and run before hideView when back is tapped.
     */
    private Runnable closeAction;
    private final IOperateClickListener<Bitmap> callback;

    public SignLandView(Context context, ViewGroup parent, String tip, IOperateClickListener<Bitmap> callback) {
        this.callback = callback;
        binding = ItemTpaSignatureLandBinding.inflate(LayoutInflater.from(context), parent, true);

        rotationView(binding.getRoot());
        // With a tip, the text auto-sizes uniformly within the given range. Without one, only a
        // fixed 50 sp size is applied and the text stays as the layout sets it.
        if (StringUtil.isNotNull(tip)) {
            TextViewCompat.setAutoSizeTextTypeWithDefaults(binding.itemTpaSignLandTipTv, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            // Uniform auto-size from 100 to 120 sp in steps of 2.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(binding.itemTpaSignLandTipTv, 100, 120, 2, TypedValue.COMPLEX_UNIT_SP);
            binding.itemTpaSignLandTipTv.setText(tip);
        } else {
            binding.itemTpaSignLandTipTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 50);
        }

        binding.itemTpaSignLandFreeDrawView.setOnPathDrawnListener(new PathDrawnListener() {
            @Override
            public void onNewPathDrawn() {

            }

            @Override
            public void onPathStart() {
                //开始绘制按钮可见
                binding.itemTpaSignDoneTv.setVisibility(View.VISIBLE);
                binding.itemTpaLandResignTv.setVisibility(View.VISIBLE);
            }
        });
        //返回按钮
        binding.itemTpaSignBack.setOnClickListener(v -> {
            if (closeAction != null) {
                closeAction.run();
            }
            hideView();
        });
        //重签
        binding.itemTpaLandResignTv.setOnClickListener(v -> clearDrawAction());
        //完成
        binding.itemTpaSignDoneTv.setOnClickListener(v -> generateSign());
    }

    public SignLandView setCloseAction(Runnable closeAction) {
        this.closeAction = closeAction;
        return this;
    }

    private void generateSign() {
        int pathCount = binding.itemTpaSignLandFreeDrawView.getPathCount(false);
        // With no strokes there is no signature, so a toast is shown and nothing is captured or
        // passed to the callback.
        if (pathCount == 0) {
            ToastUtil.show("请先签名！");
            return;
        }
        // The bitmap arrives asynchronously through the listener. On a creation error the callback
        // is not called and the user gets no message.
        binding.itemTpaSignLandFreeDrawView.getDrawScreenshot(new FreeDrawView.DrawCreatorListener() {
            @Override
            public void onDrawCreated(Bitmap draw) {
                if (callback != null) {
                    callback.action(draw);
                }
            }

            @Override
            public void onDrawCreationError() {

            }
        });

    }

    /**
     * 旋转根布局-90度
     */
    private void rotationView(View root) {
        // On a 1080x1920 screen the root is laid out 1920 wide and 1080 tall, then rotated about
        // its center. The offsets are y = (1920-1080)>>1 = 420 and x = (1080-1920)>>1 = -420,
        // which puts the center at (540, 960), the screen's center. The layout params are
        // FrameLayout params.
        int lcdWidth = DisplayUtil.getLcdWidth(CoreUtil.getApp());
        int lcdHeight = DisplayUtil.getLcdHeight(CoreUtil.getApp());
        root.setRotation(-90f);
        root.setLayoutParams(new FrameLayout.LayoutParams(lcdHeight, lcdWidth));
        root.setY((lcdHeight - lcdWidth) >> 1);
        root.setX((lcdWidth - lcdHeight) >> 1);
    }

    private Animation hideAnimator;
    private Animation showAnimator;

    /**
     * 隐藏签名
     */
    public boolean animHide() {
        // Returns false when the pad is already gone, so callers can tell whether anything was
        // hidden. The animation is loaded once and reused, and GONE is set only when it ends, so
        // the view stays visible while it plays.
        if (binding.getRoot().getVisibility() == View.GONE) {
            return false;
        }
        if (hideAnimator == null) {
            hideAnimator = AnimationUtils.loadAnimation(binding.getRoot().getContext(), R.anim.push_bottom_out);
            hideAnimator.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    binding.getRoot().setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
        binding.getRoot().startAnimation(hideAnimator);
        return true;
    }

    /**
     * 直接显示
     */
    public void showView() {
        binding.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * 直接隐藏
     */
    public void hideView() {
        binding.getRoot().setVisibility(View.GONE);
    }

    /**
     * 展示签名
     */
    public void animShow() {
        if (binding.getRoot().getVisibility() == View.VISIBLE) {
            return;
        }
        // The root is made visible before the animation starts, since an animation on a GONE view
        // does not show.
        binding.getRoot().setVisibility(View.VISIBLE);
        if (showAnimator == null) {
            showAnimator = AnimationUtils.loadAnimation(binding.getRoot().getContext(), R.anim.push_bottom_in);
        }
        binding.getRoot().startAnimation(showAnimator);
    }

    /**
     * 清空签名
     */
    public void clearDrawAction() {
        // Clears every stroke and hides both buttons until the next stroke starts.
        binding.itemTpaSignLandFreeDrawView.clearDraw();
        //重新绘制按钮不可见
        binding.itemTpaSignDoneTv.setVisibility(View.INVISIBLE);
        binding.itemTpaLandResignTv.setVisibility(View.INVISIBLE);
    }

    public void removeFromParent() {
        ViewParent parent = binding.getRoot().getParent();
        if (parent != null) {
            ((ViewGroup)parent).removeView(binding.getRoot());
        }
    }
}
