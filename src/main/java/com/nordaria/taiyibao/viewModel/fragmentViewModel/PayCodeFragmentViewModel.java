/*
 * Polls the server for the user's payment code, shows it as five text groups plus a QR code and a
 * CODE_128 barcode, and reacts to payment events posted on RxBus. initData must run first, because
 * it sets clientId and screenWidth, which requestNet and the image builders read. Each poll result
 * goes through CodeInfoSubscriber. That subscriber stores captchaCode, which loadCodeImages and
 * the password-confirm payment check both read later. Password entry, payment checking and
 * navigation to the result screen are driven by action strings in ActionEventHandler. Both
 * subscriptions are released when the view or the fragment is destroyed.
 */
package com.nordaria.taiyibao.viewModel.fragmentViewModel;

import com.nordaria.taiyibao.base.BaseFragmentViewModel;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableField;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.igexin.sdk.PushManager;
import com.nordaria.taiyibao.R;
import app.event.RxBus;
import com.nordaria.taiyibao.databinding.FragmentPayCodeBinding;
import com.nordaria.taiyibao.model.DealResponseInfo;
import com.nordaria.taiyibao.model.PayCodeInfo;
import com.nordaria.taiyibao.model.PaymentCheckInfo;
import com.nordaria.taiyibao.model.eventModel.ActionBean;
import com.nordaria.taiyibao.net.ApiException;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.RequestService;
import com.nordaria.taiyibao.service.PushService;
import com.nordaria.taiyibao.service.PushServiceHelper;
import com.nordaria.taiyibao.util.SpUtil;
import com.nordaria.taiyibao.view.fragment.PayCodeFragment;
import com.nordaria.taiyibao.view.fragment.PayResultByCodeFragment;
import com.nordaria.utils.DisplayUtil;
import com.nordaria.utils.StringUtil;

import java.util.Hashtable;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 直付码ViewModel
 *
 */

public class PayCodeFragmentViewModel extends BaseFragmentViewModel<PayCodeFragment, FragmentPayCodeBinding> {

    /**直付码文字*/
    public ObservableField<String> codePart1 = new ObservableField<>(),
            codePart2 = new ObservableField<>(),
            codePart3 = new ObservableField<>(),
            codePart4 = new ObservableField<>(),
            codePart5 = new ObservableField<>();

    /**
     * Written on an io thread inside loadCodeImages and read on the main thread once that work
     * finishes.
     */
    private Bitmap qrBitmap, barcodeBitmap;
    /**
     * netSubscription owns the 60-second polling and actionSubscription owns the RxBus listener.
     */
    private Subscription netSubscription, actionSubscription;
    /**
     * captchaCode stays null until the first successful poll and is replaced on every later one;
     * clientId may be null if SpUtil has no stored value.
     */
    private String captchaCode, clientId;
    /**
     * Stays 0 until initData runs, and every image size and the container width are derived from
     * it.
     */
    private int screenWidth;

    private RequestService requestService;

    public PayCodeFragmentViewModel(PayCodeFragment fragment, FragmentPayCodeBinding viewBinding) {
        super(fragment, viewBinding);
    }

    /**
     * Encodes content as a square QR code with a UTF-8 hint and returns null if encoding fails;
     * only dark modules are written, so the background stays transparent.
     */
    public static Bitmap createQrBitmap(String content, int widthAndHeight) {
        Bitmap encodeBitmap;
        Hashtable<EncodeHintType,String> hints = new Hashtable<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        BitMatrix matrix;
        try {
            matrix = new MultiFormatWriter().encode(content,
                    BarcodeFormat.QR_CODE, widthAndHeight, widthAndHeight);
        } catch (WriterException e) {
            return null;
        }

        int width = matrix.getWidth();
        int height = matrix.getHeight();
        // Row-major layout, index y * width + x; Java zero-fills the array, which in ARGB is fully
        // transparent.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (matrix.get(x, y)) {
                    pixels[y * width + x] = 0xff000000;
                }
            }
        }
        encodeBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        encodeBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return encodeBitmap;

    }


    /**显示直付码文字状态*/
    private void showCode(String msg){
        binding.errorLayout.setVisibility(View.VISIBLE);
        // An empty or null message shows the generic empty hint; a non-empty one hides the hint
        // and leaves the text visible.
        binding.emptyHintView.setVisibility(StringUtil.isNotNull(msg) ? View.GONE : View.VISIBLE);
        binding.errorMessageText.setText(msg);
    }


    /**
     * Despite its name, widthAndHeight is only the requested width, and height is replaced by the
     * matrix's actual height; unlike the QR code, every pixel is painted, black or opaque white.
     */
    private static Bitmap createBarcodeBitmap(String content, BarcodeFormat format, int widthAndHeight, int height) {
        MultiFormatWriter writer = new MultiFormatWriter();
        BitMatrix matrix;
        try {
            matrix = writer.encode(content, format, widthAndHeight, height, null);
        } catch (WriterException e) {
            return null;
        }

        int width = matrix.getWidth();
        // The encoder can return a matrix of a different size than requested, so the bitmap uses
        // the matrix dimensions rather than the arguments.
        height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                boolean color = matrix.get(x, y);
                if (color) pixels[offset + x] = 0xff000000;
                else pixels[offset + x] = 0xffffffff;
            }
        }
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        b.setPixels(pixels, 0, width, 0, 0, width, height);
        return b;

    }

    /**生成直付码二维码和条形码*/
    private void loadCodeImages(){
        // Encoding runs off the main thread and the bitmaps are set on the main thread. Sizes use
        // integer division: with screenWidth 1080, the barcode is requested at 810 by 240 and the
        // QR code at 648 square.
        Observable.just(1).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).map(num -> {
            barcodeBitmap = createBarcodeBitmap(captchaCode, BarcodeFormat.CODE_128, screenWidth * 3 / 4, screenWidth * 2 / 9);
            qrBitmap = createQrBitmap(captchaCode, screenWidth * 3 / 5);
            return true;
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(ok -> {
            // A null bitmap from a failed encode is passed to the image views unchanged.
            binding.qrCodeImage.setImageBitmap(qrBitmap);
            binding.barcodeImage.setImageBitmap(barcodeBitmap);
        });
    }

    @Override
    public void requestNet() {
        fragment.showProgressDialog(getString(R.string.progressing));
        // Created lazily once and reused by every later poll.
        if (requestService == null) requestService = RequestHelper.getRxRequest(context);
        // stop the previous polling before starting a new one
        if (netSubscription != null) netSubscription.unsubscribe();
        // Fires at once and then every 60 seconds, fetching a fresh code each time. Any failed
        // request ends the whole stream through onError, so polling stops until requestNet runs
        // again from the menu, refresh or a refreshCode event.
        netSubscription = Observable.interval(0, 60, TimeUnit.SECONDS)
                .flatMap(aLong -> requestService.getOrderCaptcha(clientId))
                .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CodeInfoSubscriber(context));
    }

    private class CodeInfoSubscriber extends PKSubscriber{

        CodeInfoSubscriber(Context context) {
            super(context);
        }

        public void handleCodeInfo(PayCodeInfo info){
            // Keeps the container at least as wide as the QR code, which is 3/5 of the screen.
            binding.codeContainer.setMinimumWidth(screenWidth * 3 / 5);
            fragment.dismissProgressDialog();
            // A missing response or person code shows the empty hint and leaves the previous code,
            // images and captchaCode in place.
            if (info == null || info.getPersonCode() == null) {
                showCode("");
                return;
            }
            binding.errorLayout.setVisibility(View.GONE);
            PayCodeInfo.PersonCodeBean code = info.getPersonCode();
            captchaCode = code.getCaptchaCeptchCode();
            // Splits the code into groups of four and puts the remainder in the last group. For
            // example, an 18-character code gives groups of 4, 4, 4, 4 and 2 characters. The code
            // must have at least 16 characters or substring throws.
            codePart1.set(captchaCode.substring(0,4));
            codePart2.set(captchaCode.substring(4,8));
            codePart3.set(captchaCode.substring(8,12));
            codePart4.set(captchaCode.substring(12,16));
            codePart5.set(captchaCode.substring(16,captchaCode.length()));
            loadCodeImages();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            fragment.dismissProgressDialog();
            // Only error code 1009 shows the server's message; any other failure, including
            // non-API errors, falls through to the empty hint.
            if (e != null && e instanceof ApiException) {
                ApiException apiException = (ApiException) e;
                if (apiException.getErrorCode() == 1009){
                    showCode(apiException.getErrorMessage());
                    return;
                }
            }
            showCode("");
        }

        @Override
        public void onNext(Object object) { handleCodeInfo((PayCodeInfo) object); }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        PushManager.getInstance().initialize(context, PushServiceHelper.class);
        PushManager.getInstance().registerPushIntentService(context.getApplicationContext(), PushService.class);

        binding.toolbarBinding.toolbar.setTitle("");
        binding.toolbarBinding.toolbar.setNavigationOnClickListener(v -> context.finish());
        binding.toolbarBinding.setTitle("直付码");
        binding.toolbarBinding.toolbar.inflateMenu(R.menu.menu_paycode);
        // The listener does not check which item was chosen, so any menu item restarts polling.
        binding.toolbarBinding.toolbar.setOnMenuItemClickListener(item -> {
            requestNet();
            return true;
        });

        // Events arrive on the main thread, so the handler can update dialogs and navigate
        // directly.
        actionSubscription = RxBus.getInstance().toObservable(ActionBean.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionEventHandler());
        clientId = (String) SpUtil.getParam(context, "clientId", null);
        screenWidth = DisplayUtil.getLcdWidth(context);
    }

    /**
     * Same as requestNet; it restarts polling with an immediate fetch.
     */
    public void refresh() { requestNet();}

    @Override
    public void onDestroyView() {
        // Stops polling and event handling before the binding goes away, so later callbacks cannot
        // touch destroyed views.
        if (netSubscription != null) netSubscription.unsubscribe();
        if (actionSubscription != null) actionSubscription.unsubscribe();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isUnsubscribed checks make this a no-op when onDestroyView has already released both
        // subscriptions.
        if (netSubscription != null && !netSubscription.isUnsubscribed()) netSubscription.unsubscribe();
        if (actionSubscription != null && !actionSubscription.isUnsubscribed()) actionSubscription.unsubscribe();
    }

    /**消息处理*/
    private class ActionEventHandler implements Action1<ActionBean> {
        @Override
        public void call(ActionBean actionBean) {
            // Action strings with no matching case are ignored.
            switch (actionBean.getAction()){
                case "pwdDone":{
                    context.dismissInputPwdDialog();
                    context.showProgressDialog(context.getString(R.string.progressing));

                    // For pwdDone, the bean must be a String or the cast throws. It is sent
                    // together with the current captchaCode, which is null if no poll has
                    // succeeded yet.
                    String size = (String) actionBean.getBean();
                    RequestHelper.getRxRequest(context).checkPayment(size, captchaCode).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new PaymentCheckSubscriber(context));
                    break;}
                case "pushDealResult":{
                    // For pushDealResult, the bean must be a DealResponseInfo; it is passed to the
                    // result screen under the "dealInfo" key.
                    DealResponseInfo info = (DealResponseInfo) actionBean.getBean();
                    context.dismissProgressDialog();
                    Bundle args = new Bundle();
                    args.putSerializable("dealInfo", info);
                    context.start(PayResultByCodeFragment.newInstance(args));
                    break;}
                case "refreshCode":
                    requestNet();
                    break;
                case "inputPsw":
                    context.showInputPwdDialog();
                    break;
                case "dismissBottom":
                    context.dismissProgressDialog();
                    break;
            }
        }
    }

    /**查询扣款结果回调*/
    private class PaymentCheckSubscriber extends PKSubscriber {

        PaymentCheckSubscriber(Context context) {
            super(context);
        }

        /**
         * A non-zero errorCode reopens the password dialog so the user can retry. When it is zero,
         * the progress dialog stays up until a pushDealResult or dismissBottom event dismisses it.
         */
        public void handlePaymentCheck(PaymentCheckInfo info){
            super.onNext(info);
            if (0 != info.getErrorCode()){
                PayCodeFragmentViewModel.this.context.showToast(info.getErrorMessage());
                PayCodeFragmentViewModel.this.context.dismissProgressDialog();
                PayCodeFragmentViewModel.this.context.showInputPwdDialog();
            }
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            // Any request failure also returns the user to the password dialog.
            super.onError(e);
            PayCodeFragmentViewModel.this.context.dismissProgressDialog();
            PayCodeFragmentViewModel.this.context.showInputPwdDialog();
        }

        @Override
        public void onNext(Object object) { handlePaymentCheck((PaymentCheckInfo) object); }
    }

}
