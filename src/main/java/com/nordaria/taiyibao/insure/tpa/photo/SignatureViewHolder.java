/*
 * Drives one electronic-signature card, either the patient's or the applicant's, chosen by isMine.
 * The signature comes from strokes on the FreeDrawView, from a separate landscape signing view, or
 * from an image already saved on the server. Whichever source arrives last clears the others.
 * preUpload and signOcr both use getBitmap, compress the result to bytes with TpaTool and may run
 * the TpaViewModel name OCR check; uploadSign then posts the bytes and calls initUI again with the
 * returned URL. generateSignFile turns the same sources into a local File and caches it in
 * signFile.
 */
package com.nordaria.taiyibao.insure.tpa.photo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.TextViewCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ItemTpaSignatureLayoutBinding;
import com.nordaria.taiyibao.insure.tpa.TpaTool;
import com.nordaria.taiyibao.insure.tpa.TpaViewModel;
import com.nordaria.taiyibao.net.BaseObserver;
import com.nordaria.taiyibao.net.NetParams;
import com.nordaria.taiyibao.net.PKDataSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.listener.SimplifyRequestListener;
import com.nordaria.taiyibao.util.FileUtil;
import com.nordaria.utils.DisplayUtil;
import com.nordaria.utils.IOperateClickListener;
import com.nordaria.utils.PKLogUtil;
import com.nordaria.utils.StringUtil;
import com.nordaria.utils.ToastUtil;
import com.rm.freedrawview.FreeDrawView;
import com.rm.freedrawview.PathDrawnListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SignatureViewHolder {
    private static final String TAG = "SignatureViewHolder";

    private final Activity context;
    private final String name;
    private final boolean patientSign;
    private final ItemTpaSignatureLayoutBinding binding;
    /**
     * True while the shown image is the server signature picked through userHistorySign. signOcr
     * skips the OCR check when it is set; drawing, landscape signing, reset and uploadSign clear
     * it.
     */
    private boolean useHistory;
    /**
     * Set before an OCR request is sent, so a later signOcr returns at once and an update upload
     * skips the check. Only reset clears it, and reset runs when OCR fails.
     */
    private boolean isSignOcr;
    private String patientId;
    private PopupWindow mTipWindow;
    /**
     * Saved server signature URL, set only by initUI. updateUI reads it to decide whether the "use
     * existing" label and the update button appear.
     */
    private String mServerSignUrl;
    /**
     * Local file cached by saveSignFile. A new source, checkSignature and reset all drop it, so
     * generateSignFile writes a fresh file for the current signature.
     */
    private File signFile;
    private SignLandView landSignView;
    /**
     * Signature image that was not drawn on the card: the landscape result or the loaded server
     * image. It is used only when the FreeDrawView has no paths.
     */
    private Bitmap landOrRemoteBitmap;

    /**
     * @param isMine        true = 就诊人签名, false = 申请人签名。
     * @param context       上下文
     * @param container     签名布局的父容器
     * @param landContainer 横屏签名布局的父容器
     */
    public SignatureViewHolder(Activity context, ViewGroup container, ViewGroup landContainer, boolean isMine, String name) {
        this.context = context;
        this.patientSign = isMine;
        this.name = name;

        binding = ItemTpaSignatureLayoutBinding.inflate(context.getLayoutInflater(), container, true);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(binding.itemTpaSignTipTv, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        // Uniform auto-size for the name tip, from 60 to 100 sp in 2 sp steps.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(binding.itemTpaSignTipTv, 60, 100, 2, TypedValue.COMPLEX_UNIT_SP);
        binding.itemTpaSignTitle.setText(isMine ? "就诊人电子签名" : "申请人电子签名");
        binding.itemTpaSignTipTv.setText(StringUtil.isNull(name) ? "" : name);
        // 监听手绘事件
        binding.itemTpaSignFreeDrawView.setOnPathDrawnListener(new PathDrawnListener() {
            @Override
            public void onNewPathDrawn() { }

            @Override
            public void onPathStart() {
                // 一旦开始手写签名就去掉服务器签名
                landOrRemoteBitmap = null;
                signFile = null;
                useHistory = false;
                binding.itemTpaSignShowIv.setImageBitmap(null);
                // Shows the re-sign action, and updateUI(true) reveals the save controls for this
                // new drawn signature.
                binding.itemTpaResignTv.setVisibility(View.VISIBLE);
                updateUI(true);
            }
        });

        // 重签名
        binding.itemTpaResignTv.setOnClickListener(v -> reset());

        // 保存签名
        binding.itemTpaSignSaveTv.setOnClickListener(v -> {
            // The save button also acts as "use existing". The label set by updateUI picks the
            // branch, so this string must match the one written there.
            if ("使用已有签名".equals(binding.itemTpaSignSaveTv.getText().toString())) {
                userHistorySign();
                return;
            }

            preUpload(context, false);
        });

        // 更新签名
        binding.itemTpaSignUpdateTv.setOnClickListener(v -> preUpload(context, true));

        // 横屏签名
        binding.itemTpaSignSetLand.setOnClickListener(v -> {
            // The landscape view is built once and reused. Its callback always hides it, but only
            // a non-null bitmap replaces the card's signature, through setImageUI with landSign
            // true.
            if (landSignView == null) {
                landSignView = new SignLandView(context, landContainer, name, bitmap -> {
                    landSignView.hideView();
                    if (bitmap != null) {
                        useHistory = false;
                        setImageUI(bitmap, true);
                    }
                });
            }

            // Clears earlier landscape strokes before showing the view again.
            landSignView.clearDrawAction();
            landSignView.showView();
        });

        // 保存签名说明
        binding.itemTpaSignIntroIv.setOnClickListener(v -> showSaveIntro(context));
    }

    /**
     * Drawn paths win over landOrRemoteBitmap. Only the drawn branch is asynchronous: it
     * screenshots the view, reloads it through Glide and passes Glide's bitmap on. With no
     * signature at all the callback receives null.
     */
    private void getBitmap(final IOperateClickListener<Bitmap> callback) {
        // 手动签名
        if (binding.itemTpaSignFreeDrawView.getPathCount(false) != 0) {
            // 开始生成本地保存文件
            binding.itemTpaSignFreeDrawView.getDrawScreenshot(new FreeDrawView.DrawCreatorListener() {
                @Override
                public void onDrawCreated(Bitmap draw) {
                    Glide.with(binding.itemTpaSignFreeDrawView)
                            .asBitmap()
                            .load(draw)
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) { }

                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    if (callback != null) {
                                        callback.action(resource);
                                    }
                                }
                            });
                }

                @Override
                public void onDrawCreationError() {
                    // On screenshot failure the callback is never called, so preUpload and signOcr
                    // stop after this log and a toast.
                    PKLogUtil.e(TAG, "onDrawCreationError(): 生成签名失败！");
                    ToastUtil.show("生成签名图片失败，请重试!");
                }
            });
            return;
        }

        if (landOrRemoteBitmap != null) {
            callback.action(landOrRemoteBitmap);
            return;
        }

        callback.action(null);
    }

    /**
     * updateServerSign is false for the save button and true for the update button. Only the
     * update path runs the OCR check, and only if it has not run yet.
     */
    private void preUpload(Activity context, boolean updateServerSign) {
        getBitmap(bitmap -> {
            if (bitmap == null) {
                ToastUtil.show("请先签名!");
                return;
            }

            // The upload extension follows the source bitmap's alpha channel: "png" with alpha,
            // "jpg" without. The compression format passed here is PNG either way.
            final boolean hasAlpha = bitmap.hasAlpha();
            PKLogUtil.d(TAG, "上传签名图片是否有透明通道：" + hasAlpha);
            TpaTool.saveAndCompressPic(bitmap, Bitmap.CompressFormat.PNG, new BaseObserver<byte[]>() {
                @Override
                public void onNexted(byte[] bitmap) {
                    super.onNexted(bitmap);
                    if (context == null || bitmap == null) return;

                    // A plain save, or an update after OCR already ran, uploads straight away.
                    if (!updateServerSign || isSignOcr) {
                        uploadSign(context, bitmap, hasAlpha ? "png" : "jpg");
                        return;
                    }

                    // 在更新签名时才走ocr校验
                    isSignOcr = true;
                    TpaViewModel.signOcr(context, patientSign, name, "tpaSign.png", bitmap, (ocrStatus -> {
                        // A null or false OCR result wipes the whole card, and the user must sign
                        // again before anything is uploaded.
                        if (ocrStatus == null || !ocrStatus) {
                            reset();
                            return;
                        }

                        uploadSign(context, bitmap, hasAlpha ? "png" : "jpg");
                    }));
                }
            });
        });
    }

    /**
     * Returns the card to an unsigned state. The server URL is kept, so "use existing" stays
     * available. isSignOcr is cleared so the next signature is checked again.
     */
    private void reset() {
        isSignOcr = false;
        landOrRemoteBitmap = null;
        signFile = null;
        useHistory = false;
        binding.itemTpaSignShowIv.setImageBitmap(null);
        binding.itemTpaSignFreeDrawView.clearDraw();
        binding.itemTpaResignTv.setVisibility(View.GONE);
        updateUI(false);
    }

    /**
     * A null bitmap fails at once with the same message used for screenshot errors. Otherwise the
     * file is written on the io scheduler and the result is delivered on the main thread.
     */
    private void saveSignFile(final Bitmap draw, final SimplifyRequestListener<File> callback) {
        if (draw == null) {
            if (callback != null) {
                callback.onFailed(new RuntimeException("生成签名图片失败，请重试!"));
            }
            return;
        }

        final boolean hasAlpha = draw.hasAlpha();
        PKLogUtil.d(TAG, "签名图片是否还有透明通道：" + hasAlpha);
        Observable.just(draw)
                .map(bitmap -> {
                    // The file name comes from TpaTool, with the extension chosen by alpha as in
                    // preUpload.
                    String fileName = TpaTool.generateTpaSignFileName(patientSign, hasAlpha ? "png" : "jpg");
                    return FileUtil.saveSignFile(bitmap, fileName);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<File>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (callback != null) {
                            callback.onFailed(e);
                        }
                    }

                    @Override
                    public void onNexted(File file) {
                        super.onNexted(file);
                        // The file is cached so repeated generateSignFile calls reuse it until the
                        // source changes.
                        signFile = file;
                        if (callback != null) {
                            callback.onSuccess(file);
                        }
                    }
                });
    }

    /**
     * url may be a server URL string or a Bitmap from the landscape view; Glide loads either one.
     * When the image is ready it becomes the only source: drawn paths and signFile are cleared.
     * landSign true shows the controls for a new signature, false shows the server-signature
     * state.
     */
    private void setImageUI(Object url, boolean landSign) {
        Glide.with(binding.itemTpaSignShowIv)
                .asBitmap()
                .load(url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) { }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        PKLogUtil.d(TAG, "设置远程 or 横屏签名图片：" + resource);
                        signFile = null;
                        landOrRemoteBitmap = resource;
                        binding.itemTpaSignShowIv.setImageBitmap(landOrRemoteBitmap);
                        binding.itemTpaSignFreeDrawView.clearDraw();
                        binding.itemTpaResignTv.setVisibility(View.VISIBLE);
                        updateUI(landSign);
                    }
                });
    }

    /**
     * The popup is built on the first tap. Later taps toggle it between shown and dismissed.
     */
    private void showSaveIntro(Context context) {
        if (mTipWindow == null) {
            TextView tv = new TextView(context);
            tv.setText("保存您的签名设置，方便之后使用。点击 '保存签名'，以便快速复用您的签名。");
            tv.setTextSize(12);
            tv.setTextColor(Color.WHITE);
            tv.setBackgroundResource(R.drawable.reg_dialog_share_copy_bg);

            int padding = DisplayUtil.dip2px(context, 10);
            tv.setPadding(padding, padding, padding, padding);

            int width = DisplayUtil.dip2px(context, 150);

            mTipWindow = new PopupWindow(tv, width, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A transparent background drawable, together with focusable and outside-touchable,
            // lets a tap outside the popup dismiss it.
            mTipWindow.setBackgroundDrawable(new ColorDrawable(0));
            mTipWindow.setFocusable(true);
            mTipWindow.setOutsideTouchable(true);
        }

        if (mTipWindow.isShowing()) {
            mTipWindow.dismiss();
        } else {
            mTipWindow.showAsDropDown(binding.itemTpaSignSaveTv);
        }
    }

    /**
     * With landSign true, the end row is shown. Without a server URL the update button is hidden
     * and the save button reads "save as default". With a URL the update button shows and save
     * reads "use existing". With landSign false and no URL, both are hidden; with a URL, only the
     * end row with "use existing" shows.
     */
    private void updateUI(boolean landSign) {
        if (landSign) {
            if (StringUtil.isNull(mServerSignUrl)) {
                binding.itemTpaSignUpdateTv.setVisibility(View.GONE);
                binding.itemTpaSignEndLl.setVisibility(View.VISIBLE);
                binding.itemTpaSignSaveTv.setText("保存为默认签名");
            } else {
                binding.itemTpaSignUpdateTv.setVisibility(View.VISIBLE);
                binding.itemTpaSignEndLl.setVisibility(View.VISIBLE);
                binding.itemTpaSignSaveTv.setText("使用已有签名");
            }
            return;
        }

        if (StringUtil.isNull(mServerSignUrl)) {
            binding.itemTpaSignUpdateTv.setVisibility(View.GONE);
            binding.itemTpaSignEndLl.setVisibility(View.GONE);
        } else {
            binding.itemTpaSignUpdateTv.setVisibility(View.GONE);
            binding.itemTpaSignEndLl.setVisibility(View.VISIBLE);
            binding.itemTpaSignSaveTv.setText("使用已有签名");
        }
    }

    private void uploadSign(Activity context, byte[] bytes, String extension) {
        if (context == null || bytes == null) return;

        useHistory = false;
        Map<String, RequestBody> textMap = new HashMap<>();
        // The type field is "2" for the patient signature and "1" for the applicant signature.
        textMap.put("type", NetParams.toTextRequestBody(patientSign ? "2" : "1"));
        // 被保人需要传入就诊人id
        if (patientSign && StringUtil.isNotNull(patientId)) {
            textMap.put("recognizeeId", NetParams.toTextRequestBody(patientId));
        }

        // For example, a patient signature with alpha is sent as tpaPatientSign.png in the
        // multipart part named "file".
        String fileName = patientSign ? ("tpaPatientSign." + extension) : ("tpaUserSign." + extension);
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), bytes);
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", fileName, body);
        RequestHelper.getRxRequest()
                .uploadUserSign(textMap, file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PKDataSubscriber<String>(context) {
                    @Override
                    public void onNexted(@Nullable String data) {
                        super.onNexted(data);
                        ToastUtil.show("保存签名文件成功！");
                        // The response data is taken as the new server URL. loadSign is false, so
                        // the image on screen stays and only the buttons refresh.
                        initUI(data, patientId, false);
                    }
                }.loading(context));
    }

    /**
     * Marks the server signature as chosen and loads it. setImageUI's Glide callback then clears
     * the drawing and caches the bitmap.
     */
    private void userHistorySign() {
        useHistory = true;
        setImageUI(mServerSignUrl, false);
    }

    /**
     * Returns true when strokes or a non-drawn bitmap exist. It also drops signFile, so the next
     * generateSignFile rebuilds the file from the current source.
     */
    public boolean checkSignature() {
        signFile = null;
        return (binding != null && binding.itemTpaSignFreeDrawView.getPathCount(false) != 0) || (landOrRemoteBitmap != null);
    }

    /**
     * Returns the cached signFile if it still exists on disk. Otherwise it saves the drawn paths,
     * or failing that landOrRemoteBitmap. With neither, it reports "please complete signature
     * authorisation" through onFailed.
     */
    public void generateSignFile(SimplifyRequestListener<File> callback) {
        if (signFile != null && signFile.exists()) {
            PKLogUtil.d(TAG, "使用signFile,直接返：" + signFile.getAbsolutePath());
            if (callback != null) {
                callback.onSuccess(signFile);
            }
            return;
        }

        if (binding.itemTpaSignFreeDrawView.getPathCount(false) != 0) {
            binding.itemTpaSignFreeDrawView.getDrawScreenshot(new FreeDrawView.DrawCreatorListener() {
                @Override
                public void onDrawCreated(Bitmap draw) {
                    Glide.with(binding.itemTpaSignFreeDrawView)
                            .asBitmap()
                            .load(draw)
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) { }

                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    saveSignFile(resource, callback);
                                }
                            });
                }

                @Override
                public void onDrawCreationError() {
                    PKLogUtil.e(TAG, "onDrawCreationError(): 生成签名失败！");
                    if (callback != null) {
                        callback.onFailed(new RuntimeException("生成签名图片失败，请重试!"));
                    }
                }
            });
        } else if (landOrRemoteBitmap != null) {
            PKLogUtil.d(TAG, "使用横屏 or 服务bitmap：" + landOrRemoteBitmap);
            saveSignFile(landOrRemoteBitmap, callback);
        } else if (callback != null) {
            callback.onFailed(new RuntimeException("请完成签名授权"));
        }
    }

    /**
     * loadSign true with a non-empty URL also puts the server signature on the card straight away
     * through userHistorySign.
     */
    public void initUI(String remoteUrl, String patientId, boolean loadSign) {
        mServerSignUrl = remoteUrl;
        this.patientId = patientId;
        updateUI(false);
        if (loadSign && StringUtil.isNotNull(mServerSignUrl)) {
            userHistorySign();
        }
    }

    /**
     * A gate to call before submitting. checkFinish runs at once when OCR already ran or the
     * server signature was chosen. Otherwise it runs only after a passing OCR result. With no
     * signature, or when OCR fails, it does not run: the user sees a toast, or the card is reset.
     */
    public void signOcr(Runnable checkFinish) {
        if (isSignOcr || useHistory) {
            if (checkFinish != null) {
                checkFinish.run();
            }
            return;
        }

        getBitmap(bitmap -> {
            if (bitmap == null) {
                ToastUtil.show("请先签名!");
                return;
            }

            TpaTool.saveAndCompressPic(bitmap, Bitmap.CompressFormat.PNG, new BaseObserver<byte[]>() {
                @Override
                public void onNexted(byte[] bitmap) {
                    super.onNexted(bitmap);
                    if (context == null || bitmap == null) return;

                    // Set before the request, as in preUpload, so a second call while waiting
                    // returns at once and runs checkFinish.
                    isSignOcr = true;
                    TpaViewModel.signOcr(context, patientSign, name, "tpaSign.png", bitmap, (ocrStatus -> {
                        if (ocrStatus == null || !ocrStatus) {
                            reset();
                            return;
                        }

                        if (checkFinish != null) {
                            checkFinish.run();
                        }
                    }));
                }
            });
        });
    }
}
