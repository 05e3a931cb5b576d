/*
 * Dialog for a word-click captcha tied to one type and mobile number. check() fetches a captcha;
 * if none is required, the listener gets an empty ticket and no dialog opens. When the user has
 * clicked the words, wordView hands the result to verify(), which sends it with the current token
 * and secretKey. Success turns the title green, notifies the listener and dismisses after one
 * second. Failure turns it red and loads a new captcha after one second. Refresh and retries go
 * through loadCaptcha, which rebinds a new bean or, if the server stops asking for one, dismisses
 * and notifies.
 */
package com.nordaria.taiyibao.widget.captcha;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import captcha.CaptchaCheckRequest;
import captcha.CaptchaGetRequest;

import com.nordaria.dialog.BaseDialog;
import com.nordaria.hhm.R;
import com.nordaria.taiyibao.databinding.CaptchaDialogWordBinding;
import com.nordaria.taiyibao.net.exception.ExceptionUtil;
import com.nordaria.taiyibao.net.listener.SimplifyRequestListener;
import com.nordaria.taiyibao.util.FileUtil;
import com.nordaria.utils.DisplayUtil;
import com.nordaria.utils.StringUtil;

public class WordCaptchaDialog extends BaseDialog {
    /**
     * Posts the one-second delays after verification; the no-argument constructor binds it to the
     * creating thread's looper.
     */
    private final Handler handler = new Handler();
    private final Context mContext;
    private final String type, mobile;
    /**
     * Replaced on each bindBean and sent with every verification.
     */
    private String token, secretKey;
    private CaptchaDialogWordBinding binding;
    private OnResultsListener onResultsListener;

    /**
     * bindBean touches binding, so the binding must already exist when super(mContext) returns;
     * setCustomView is where it is created.
     */
    public WordCaptchaDialog(@NonNull Context mContext, String type, String mobile, @NonNull WordCaptchaBean bean) {
        super(mContext);
        this.mContext = mContext;
        this.type = type;
        this.mobile = mobile;
        bindBean(bean);
    }

    public static void check(final Activity activity, final String type, final String mobile, OnResultsListener listener) {
        new CaptchaGetRequest(type, mobile)
                .loading(activity)
                .schedule(new SimplifyRequestListener<WordCaptchaBean>() {
                    @Override
                    public void onFailed(Throwable e) {

                    }

                    @Override
                    public void onSuccess(WordCaptchaBean bean) {
                        // A null bean and a bean with showCaptcha false are treated the same: the
                        // listener gets "" with no dialog.
                        if (bean != null && bean.showCaptcha) {
                            new WordCaptchaDialog(activity, type, mobile,bean)
                                    .setOnResultsListener(listener)
                                    .show();
                        } else {
                            if (listener != null) {
                                listener.onResultsClick("");
                            }
                        }
                    }
                });
    }

    private void verify(String code) {
        new CaptchaCheckRequest(type, mobile, token, secretKey, code)
                .schedule(new SimplifyRequestListener<String>() {
                    private void retry() {
                        loadCaptcha();
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        binding.bottomTitle.setText("验证失败");
                        binding.bottomTitle.setTextColor(Color.RED);
                        binding.wordView.fail();
                        // After a failure the current captcha is discarded and a fresh one is
                        // requested one second later.
                        handler.postDelayed(this::retry, 1000);
                    }

                    @Override
                    public void onSuccess(String s) {
                        binding.bottomTitle.setText("验证成功");
                        binding.bottomTitle.setTextColor(Color.GREEN);
                        binding.wordView.ok();
                        // The dismiss is delayed so the success state stays visible; the listener
                        // is notified at once, before the dialog closes.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                WordCaptchaDialog.this.dismiss();
                            }
                        }, 1000);
                        if (onResultsListener != null) {
                            onResultsListener.onResultsClick("");
                        }
                    }
                });
    }

    private void bindBean(WordCaptchaBean bean) {
        token = bean.token;
        secretKey = bean.secretKey;
        binding.wordView.reset();
        // -1 is passed when wordList is null, the same value loadCaptcha sets after a failed load.
        binding.wordView.setSize(bean.wordList == null ? -1 : bean.wordList.size());
        // The image is only replaced when the bean carries one.
        if (StringUtil.isNotNull(bean.originalImageBase64)) {
            binding.wordView.setUp(FileUtil.base64ToBitmap(bean.originalImageBase64));
        }
        binding.bottomTitle.setText("请依此点击【" + bean.splitWordList() + "】");
        binding.bottomTitle.setTextColor(Color.BLACK);
        // The word listener is attached again on each bind, so only the latest one triggers
        // verify.
        binding.wordView.setWordListener(new WordImageView.OnWordListener() {
            @Override
            public void onWord(String s) {
                verify(s);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.captcha_dialog_word;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Click handlers are wired here because binding is available by the time onCreate runs.
        binding.tvDelete.setOnClickListener(this::onDeleteClick);
        binding.tvRefresh.setOnClickListener(this::onRefreshClick);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setCustomView() {
        binding = CaptchaDialogWordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    private void onDeleteClick(View view) {
        dismiss();
    }

    private void onRefreshClick(View view) {
        loadCaptcha();
    }

    private void loadCaptcha() {
        binding.bottomTitle.setText("数据加载中......");
        binding.bottomTitle.setTextColor(Color.BLACK);
        // The cast requires the dialog to have been built with an Activity context, as check()
        // does.
        new CaptchaGetRequest(type, mobile)
                .loading((Activity) mContext)
                .hideApiToast()
                .schedule(new SimplifyRequestListener<WordCaptchaBean>() {

                    @Override
                    public void onFailed(Throwable e) {
                        // Load errors are shown in the title instead, falling back to a generic
                        // message when the exception carries none.
                        String message = ExceptionUtil.getApiMessage(e);
                        binding.bottomTitle.setText(StringUtil.isNull(message) ? "加载失败,请刷新" : message);
                        binding.bottomTitle.setTextColor(Color.RED);
                        binding.wordView.setSize(-1);
                    }

                    @Override
                    public void onSuccess(WordCaptchaBean bean) {
                        // A null bean leaves the loading text in place.
                        if (bean == null) {
                            return;
                        }

                        // When the server no longer requires a captcha, the dialog closes and the
                        // listener is notified as if verification had passed.
                        if (!bean.showCaptcha) {
                            WordCaptchaDialog.this.dismiss();
                            if (onResultsListener != null) {
                                onResultsListener.onResultsClick("");
                            }
                            return;
                        }

                        bindBean(bean);
                    }
                });
    }

    @Override
    public boolean getCancelOutside() {
        return false;
    }

    @Override
    protected WindowManager.LayoutParams getWindowLayoutParams(@NonNull Window mWindow) {
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        // Multiplying before dividing keeps integer precision: a 1080-pixel-wide screen gives 972.
        lp.width = DisplayUtil.getLcdWidth(getContext()) * 9 / 10;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        return lp;
    }

    public WordCaptchaDialog setOnResultsListener(OnResultsListener onResultsListener) {
        this.onResultsListener = onResultsListener;
        return this;
    }

    public interface OnResultsListener {

        /**
         * Every call in this class passes an empty string.
         */
        void onResultsClick(String ticket);
    }
}
