/*
 * Drives the payment-code screen. requestNet polls the server for a captcha code every 30 seconds,
 * turns each code into a CODE_128 barcode and a QR bitmap sized from the screen width, and shows
 * them with the digits grouped by four. An RxBus subscription made in initData listens for
 * actions: inputPsw opens a bottom-sheet keypad whose pwdDone result is sent to checkPayment
 * together with the current code, and pushDealResult opens the result fragment. mCaptchaCode, the
 * bitmaps and the two disposables are shared by the polling chain, the password check and the
 * lifecycle callbacks, which dispose both subscriptions.
 */
package com.nordaria.taiyibao.pay;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.base.BaseFragmentViewModel;
import com.nordaria.taiyibao.databinding.DialogInputPwdBinding;
import com.nordaria.taiyibao.databinding.FragmentPayCodeBinding;
import com.nordaria.taiyibao.model.DealResponseInfo;
import com.nordaria.taiyibao.model.PayCodeInfo;
import com.nordaria.taiyibao.model.PaymentCheckInfo;
import com.nordaria.taiyibao.model.eventModel.ActionBean;
import com.nordaria.taiyibao.net.BaseObserver;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.exception.ApiException;
import com.nordaria.taiyibao.util.SpUtil;
import com.nordaria.taiyibao.util.TextUtil;
import com.nordaria.utils.DisplayUtil;
import com.nordaria.taiyibao.util.IntentUtil;
import com.nordaria.utils.PKLogUtil;
import com.nordaria.utils.StringUtil;

import app.event.RxBus;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 直付码
 */
public class PayCodeFragmentViewModel extends BaseFragmentViewModel<PayCodeFragment, FragmentPayCodeBinding> {
    private static final String TAG = "PayCodeFragmentViewModel";
    /**
     * Latest rendered codes, written by buildCodes on the io thread and read in onSuccess on the
     * main thread after observeOn.
     */
    private Bitmap barCode, qrCode;
    /**
     * Handle for the polling chain; disposed before each restart in requestNet and when the view
     * or fragment is destroyed.
     */
    private Disposable getCodeSubscribe;
    /**
     * Built lazily once by showPasswordDialog and reused for every later prompt.
     */
    private BottomSheetDialog bottomSheetDialog;
    private PwdKeyboardViewModel pwdKeyboardViewModel;
    /**
     * Code from the latest poll; it is also sent with the password to checkPayment, so a check
     * uses whatever code was shown last.
     */
    private String mCaptchaCode;
    /**
     * Client id read from shared preferences under clientId, null when never stored; passed to
     * getOrderCaptcha.
     */
    private String mCid;
    /**
     * Screen width in pixels from DisplayUtil, the base for both code sizes.
     */
    private int mSize;
    /**
     * Handle for the RxBus subscription, stored by ActionObserver.onSubscribe.
     */
    private Disposable subscribe;

    public PayCodeFragmentViewModel(PayCodeFragment context, FragmentPayCodeBinding binding) {
        super(context, binding);
    }

    private void showPasswordDialog() {
        // The dialog is built on first use and then reused; each call clears the keypad through
        // setPassword(null), so a retry after a failed check starts empty.
        if (bottomSheetDialog == null) {
            bottomSheetDialog = new BottomSheetDialog(context);
            // Neither back nor an outside touch cancels it, so it closes only through
            // dismissPasswordDialog.
            bottomSheetDialog.setCancelable(false);
            bottomSheetDialog.setCanceledOnTouchOutside(false);
            DialogInputPwdBinding inputPwdBinding = DataBindingUtil
                    .inflate(LayoutInflater.from(context), R.layout.dialog_input_pwd, null, false);
            pwdKeyboardViewModel = new PwdKeyboardViewModel(context, bean -> handlePasswordAction(bean));
            inputPwdBinding.setVm(pwdKeyboardViewModel);
            bottomSheetDialog.setContentView(inputPwdBinding.getRoot());

            // Forces the sheet fully expanded and not hideable, so it cannot be dragged away half
            // open.
            BottomSheetBehavior from = BottomSheetBehavior.from((View) bottomSheetDialog.getDelegate().findViewById(com.baidu.location.R.id.design_bottom_sheet));
            from.setState(BottomSheetBehavior.STATE_EXPANDED);
            from.setHideable(false);
        }
        pwdKeyboardViewModel.setPassword(null);
        bottomSheetDialog.show();
    }

    private void showError(String message) {
        binding.fragmentPayErrorLl.setVisibility(View.VISIBLE);
        // When StringUtil.isNotNull accepts the message, the icon is hidden behind the text;
        // otherwise the icon is shown with empty text, as for showError("").
        binding.fragmentPayErrorIv.setVisibility(StringUtil.isNotNull(message) ? View.GONE : View.VISIBLE);
        binding.fragmentPayErrorTv.setText(message);
    }

    /**
     * 二维码
     *
     * @param message 内容
     * @param size    大小
     */
    public static Bitmap createQRCode(String message, int size) {
        //配置参数
        Map<EncodeHintType, Object> qRcodeHintType = new Hashtable<>();
        // The UTF-8 charset lets non-ASCII content be encoded; a WriterException yields null,
        // which later clears the ImageView.
        qRcodeHintType.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // 生成二维矩阵,编码时指定大小,不要生成了图片以后再进行缩放,这样会模糊导致识别失败
        BitMatrix martix;
        try {
            martix = new MultiFormatWriter().encode(message, BarcodeFormat.QR_CODE, size, size);
        } catch (com.google.zxing.WriterException e) {
            return null;
        }
        //二维矩阵转为一维像素数组,也就是一直横着排了
        int width = martix.getWidth();
        int height = martix.getHeight();
        // Pixels default to 0, which is fully transparent in ARGB_8888, so only dark modules are
        // painted and light ones show the view's background.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (martix.get(x, y)) {
                    // Row-major index: with width 200, module x=3, y=2 lands at 2*200+3 = 403.
                    pixels[y * width + x] = 0xff000000;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    @Override
    public void initData(Bundle bundle) {
        binding.payCodeToolbar.toolbar.setTitle("");
        binding.payCodeToolbar.toolbar.setNavigationOnClickListener(this::onBackClick);
        binding.payCodeToolbar.setTitle("直付码");
        binding.payCodeToolbar.toolbar.inflateMenu(R.menu.pay_code_menu);
        binding.payCodeToolbar.toolbar.setOnMenuItemClickListener(this::onRefreshMenuClick);

        // Subscribed on io but delivered on the main thread, since ActionObserver touches views
        // and dialogs; the handle is kept in subscribe for disposal.
        RxBus.getDefault()
                .toObservable(ActionBean.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionObserver());

        // Must run before requestNet, because fetchOrderCaptcha reads mCid.
        mCid = (String) SpUtil.getParam(context, "clientId", null);
        mSize = DisplayUtil.getLcdWidth(context);

        binding.payCodeTipTv.setText(TextUtil.textHtml("请提示医疗卫生机构使用 安禾 收银系统操作", "安禾", 0xFFFF380B, true, 16));
        binding.payCodeTel.setOnClickListener(this::callHotline);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 页面销毁,取消订阅
        if (getCodeSubscribe != null) {
            getCodeSubscribe.dispose();
        }
        if (subscribe != null) {
            subscribe.dispose();
        }
    }


    @Override
    public void onDestroyView() {
        // Same disposal as in onDestroy; dispose is idempotent in RxJava, so whichever callback
        // runs first stops both the polling and the RxBus listener.
        if (getCodeSubscribe != null) {
            getCodeSubscribe.dispose();
        }
        if (subscribe != null) {
            subscribe.dispose();
        }
        super.onDestroyView();
    }

    /**
     * 返回按钮，关闭页面
     *
     * @param view 按钮
     */
    private void onBackClick(View view) {
        context.finish();
    }

    /**
     * 刷新码显示
     */
    private boolean onRefreshMenuClick(MenuItem item) {
        // Restarts polling from tick 0, so the code is fetched at once instead of at the next
        // 30-second tick.
        requestNet();
        return true;
    }

    /**
     * 生成条码
     *
     * @param contents   值
     * @param format     条码类型
     * @param codeWidth  宽度
     * @param codeHeight 高度
     */
    private static Bitmap createBarCode(String contents, BarcodeFormat format, int codeWidth, int codeHeight) {
        MultiFormatWriter writer = new MultiFormatWriter();
        BitMatrix matrix;
        try {
            // No hints are passed, so the writer uses its defaults; a WriterException returns
            // null, shown as an empty ImageView.
            matrix = writer.encode(contents, format, codeWidth, codeHeight, null);
        } catch (WriterException e) {
            return null;
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        // 逐行扫描矩阵，黑白两色转为像素
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                if (matrix.get(x, y)) {
                    pixels[offset + x] = 0xFF000000;
                } else {
                    // Unlike createQRCode, light modules are painted opaque white here.
                    pixels[offset + x] = 0xFFFFFFFF;
                }
            }
        }
        //生成条形码图片的过程
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * 拨打服务热线
     *
     * @param view 打电话
     */
    private void callHotline(View view) {
        IntentUtil.call(context, "400-555-0100");
    }

    @Override
    public void requestNet() {
        // Shown once per call and dismissed in onSuccess or onError.
        fragment.showProgressDialog(getString(R.string.progress_msg));
        // Disposing the old chain keeps repeated refreshes from stacking several timers.
        if (getCodeSubscribe != null && !getCodeSubscribe.isDisposed()) {
            getCodeSubscribe.dispose();
        }
        // Ticks at 0 s, 30 s, 60 s and so on; each tick fetches a fresh code and renders it off
        // the main thread. An error ends the whole chain, so polling stops until requestNet is
        // called again.
        Observable.interval(0, 30, TimeUnit.SECONDS)
                .flatMap(aLong -> fetchOrderCaptcha(aLong))
                .map(payCodeInfo -> buildCodes(payCodeInfo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PKSubscriber<Boolean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        fragment.dismissProgressDialog();
                        // Only an ApiException with code 1009 shows the server's message; any
                        // other failure shows the generic error.
                        if (e != null && e instanceof ApiException && ((ApiException) e).getErrorCode() == 1009) {
                            showError(((ApiException) e).getErrorMessage());
                        } else {
                            showError("");
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Stored so that requestNet and the lifecycle callbacks can cancel the
                        // timer.
                        getCodeSubscribe = d;
                    }

                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        super.onSuccess(aBoolean);
                        fragment.dismissProgressDialog();
                        // false means the response had no person code or an empty code.
                        if (aBoolean) {
                            binding.fragmentPayErrorLl.setVisibility(View.GONE);
                            binding.ivQrcode.setImageBitmap(qrCode);
                            binding.ivBarcode.setImageBitmap(barCode);
                            try {
                                // Groups the code by four for reading, e.g. 12345678 becomes "1234
                                // 5678 " with a trailing space; on failure the raw code is shown
                                // and the error is logged.
                                binding.payCodeTv.setText(mCaptchaCode.replaceAll("(.{4})", "$1 "));
                            } catch (Exception e) {
                                binding.payCodeTv.setText(mCaptchaCode);
                                PKLogUtil.e(TAG, e.getMessage(), e);
                            }
                        } else {
                            showError("");
                        }
                    }
                });
    }

    /**
     * Runs on the io scheduler for each response and stores the code and both bitmaps in fields
     * before onSuccess reads them. On a 1080-pixel-wide screen the barcode is 810 x 240 and the QR
     * code 648 x 648.
     */
    private Boolean buildCodes(PayCodeInfo payCodeInfo) throws Exception {
        PayCodeInfo.PersonCodeBean personCodeBean = payCodeInfo.getPersonCode();
        if (personCodeBean != null && !StringUtil.isNull(personCodeBean.getCaptchaCeptchCode())) {
            mCaptchaCode = personCodeBean.getCaptchaCeptchCode();
            barCode = createBarCode(mCaptchaCode, BarcodeFormat.CODE_128, mSize * 3 / 4, mSize * 2 / 9);
            qrCode = createQRCode(mCaptchaCode, mSize * 3 / 5);
            return true;
        } else {
            return false;
        }
    }

    private ObservableSource<PayCodeInfo> fetchOrderCaptcha(Long aLong) throws Exception {
        // The tick value is unused; every tick asks for a new code for mCid.
        return RequestHelper.getRxRequest().getOrderCaptcha(mCid);
    }

    private void dismissPasswordDialog() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
    }

    private void handlePasswordAction(ActionBean data) {
        // pwdDone closes the keypad and checks the entered password against the code currently
        // shown; dismissBottom, sent by the close key, hides both the progress dialog and the
        // keypad.
        String action = data.getAction();
        if ("pwdDone".equals(action)) {
            dismissPasswordDialog();
            context.showProgressDialog(context.getString(R.string.progress_msg));
            // The bean of a pwdDone action is the password string built by
            // PwdKeyboardViewModel.appendDigit.
            String password = ((String) data.getBean());
            RequestHelper.getRxRequest()
                    .checkPayment(password, mCaptchaCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PaymentCheckSubscriber(this.context));
        } else if ("dismissBottom".equals(action)) {
            this.context.dismissProgressDialog();
            dismissPasswordDialog();
        }
    }


    /**
     * Handles the payment check. On an error or a nonzero error code it drops the progress dialog
     * and reopens the emptied keypad for another try. A zero code does nothing here, so the
     * progress stays until ActionObserver receives pushDealResult.
     */
    private class PaymentCheckSubscriber extends PKSubscriber<PaymentCheckInfo> {

        PaymentCheckSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            PayCodeFragmentViewModel.this.context.dismissProgressDialog();
            showPasswordDialog();
        }

        @Override
        public void onNext(PaymentCheckInfo paymentCheckInfo) {
            super.onNext(paymentCheckInfo);
            if (paymentCheckInfo.getErrorCode() != 0) {
                PayCodeFragmentViewModel.this.context.showToast(paymentCheckInfo.getErrorMessage());
                PayCodeFragmentViewModel.this.context.dismissProgressDialog();
                showPasswordDialog();
            }
        }
    }

    /**
     * Reacts to app-wide RxBus actions on the main thread. The action string must be non-null,
     * because a switch on a null String throws NullPointerException; unknown actions are ignored.
     */
    private class ActionObserver extends BaseObserver<ActionBean> {
        @Override
        protected void onNexted(ActionBean value) {
            super.onNexted(value);
            String action = value.getAction();
            switch (action) {
                case "inputPsw":
                    showPasswordDialog();
                    break;
                case "pushDealResult":
                    // The bean is passed on under dealInfo, the key that
                    // PayResultByCodeFragment.bindViewModel reads back.
                    DealResponseInfo info = (DealResponseInfo) value.getBean();
                    context.dismissProgressDialog();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("dealInfo", info);
                    context.start(PayResultByCodeFragment.getInstance(bundle));
                    break;
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            super.onSubscribe(d);
            subscribe = d;
        }
    }
}
