/*
 * Shows one gene-test order's details from a string array passed in the launching Intent, and
 * picks the screen layout from the order's state label. initData reads the array, parses the
 * creation time, and works out the time left in the 30-minute payment window (pending orders) or
 * the 24-hour cancellation window (paid orders). The single action button is then dispatched by
 * its own text in btOnClick. Cancelling runs through a confirmation dialog, an Rx request and
 * CancelOrderSubscriber, with the refresh spinner used as a busy indicator from request start
 * until completion or error.
 */
package com.nordaria.taiyibao.viewModel.activityViewModel;

import com.nordaria.taiyibao.base.BaseViewModel;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityGeneOrderDetailsBinding;
import com.nordaria.taiyibao.model.ErrorResponse;
import com.nordaria.taiyibao.net.exception.ApiException;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.RequestService;
import com.nordaria.taiyibao.util.IntentUtil;
import com.nordaria.taiyibao.view.activity.GeneOrderDetailsActivity;
import com.nordaria.taiyibao.view.activity.GeneOrderPayActivity;
import com.nordaria.taiyibao.view.activity.ListReportsActivity;
import com.nordaria.utils.ToastUtil;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GeneOrderDetailsViewModel extends BaseViewModel<GeneOrderDetailsActivity, ActivityGeneOrderDetailsBinding>
        implements Serializable {
    /**
     * State labels compared against orderData[6]: index 0 is the pending-payment label and index 1
     * the paid label, the only two states that get a countdown window.
     */
    private static String[] STATE = {"待支付", "已支付", "已完成", "已取消"};
    private String[] orderData;
    private RequestService request;
    private int geneordId;
    private String geneCreateTime;
    private SimpleDateFormat dateFormat;
    private Date date;// 取出下单时的时间的毫秒值
    private long countDown;
    private long createOrderTime;
    private long currentTime;
    private long serviceTime;
    private CountDownTimer timer;
    /**
     * Window lengths in milliseconds: 86,400,000 for 24 hours and 1,800,000 for 30 minutes.
     */
    private long twenty_four_hour = 1000L * 60 * 60 * 24;
    private long thirty_minute = 1000L * 60 * 30;
    /**
     * True while the current window is still open, not after it has passed; it stays false for
     * completed and cancelled orders and when the creation time cannot be parsed.
     */
    private boolean isOvertime = false;
    /**
     * Milliseconds left in the open window; it is only assigned when isOvertime is true and
     * otherwise stays 0.
     */
    private long countDownTime = 0L;

    public GeneOrderDetailsViewModel(GeneOrderDetailsActivity context, ActivityGeneOrderDetailsBinding binding) {
        super(context, binding);
    }

    /**
     * 显示待支付订单倒计时
     */
    private void showPayCountdown() {
        // With time left, the pay countdown starts from the remaining milliseconds; otherwise the
        // countdown row is hidden and the pay button is greyed and disabled, the same end state as
        // the pay countdown's end listener.
        if (isOvertime) {
            binding.cvPayCountdown.start(countDownTime);
        } else {
//            超时 不显示倒计时
            binding.llCountdown.setVisibility(View.GONE);
            binding.btAction.setBackground(context.getDrawable(R.drawable.gene_details_button_gray));
            binding.btAction.setEnabled(false);
        }
    }

    /**
     * Reports no SIM only for the ABSENT and UNKNOWN states; every other state, such as a locked
     * or ready card, counts as present.
     */
    private static boolean hasSimCard(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        int simState = telephonyManager.getSimState();
        boolean result = true;
        switch (simState) {
            case TelephonyManager.SIM_STATE_ABSENT:
                result = false; // 没有SIM卡
                break;
            case TelephonyManager.SIM_STATE_UNKNOWN:
                result = false;
                break;
        }
        Log.e("try", result ? "有SIM卡" : "无SIM卡");
        return result;
    }

    @Override
    public void requestNet() {

    }

    /**
     * 显示已支付订单的取消倒计时
     */
    private void updateCancelCountdown() {
        // Once the 24-hour window has passed, the action button, which reads the cancel-order text
        // for paid orders, is hidden entirely, so the order can no longer be cancelled from this
        // screen.
        if (isOvertime) {
            binding.cvCancelCountdown.start(countDownTime);
        } else {
            //            超过24小时 不显示倒计时
            binding.llCountdown.setVisibility(View.GONE);
            binding.btAction.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏支付订单详情
     */
    private void hideDetailViews() {
        binding.detailHeader.setVisibility(View.GONE);
        binding.detailDivider.setVisibility(View.GONE);
        binding.detailFirstRow.setVisibility(View.GONE);
        binding.detailSecondRow.setVisibility(View.GONE);
    }

    /**
     * Assumes orderData has entries at indexes 7 and 8 for the two detail rows.
     */
    private void showDetailViews() {
        binding.detailHeader.setVisibility(View.VISIBLE);
        binding.detailDivider.setVisibility(View.VISIBLE);
        binding.detailFirstRow.setVisibility(View.VISIBLE);
        binding.detailSecondRow.setVisibility(View.VISIBLE);
        binding.tvDetailFirst.setText(orderData[7]);
        binding.tvDetailSecond.setText(orderData[8]);
    }

    /**
     * Only the positive button does anything; the negative button and an outside tap just dismiss,
     * so no request is sent.
     */
    private void showCancelDialog() {
        new AlertDialog.Builder(context, R.style.AlertDialogCustom)
                .setTitle("确定取消该订单?")
                .setPositiveButton(R.string.dialog_positive, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        cancelOrder();
                    }
                })
                .setNegativeButton(R.string.dialog_negative, null)
                .setCancelable(true).create().show();
    }

    /**
     * The request service is created lazily on the first cancel and reused afterwards.
     */
    private void cancelOrder() {
        if (request == null)
            request = RequestHelper.getRxRequest(context);
        // The pull-to-refresh layout is disabled for gestures in initData, so this spinner is only
        // a busy indicator; the subscriber's onCompleted or onError turns it off.
        binding.refreshLayout.setRefreshing(true);
        // The request runs on an IO thread and is observed on the main thread, so the subscriber's
        // view updates happen on the UI thread.
        request.cancelGeneOrder(geneordId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CancelOrderSubscriber(context));
    }

    /**
     * Dispatches on the button's visible text, which initData sets per order state; changing one
     * of those labels without changing the matching case here makes the click do nothing.
     */
    public void btOnClick(View view) {
        Intent intent = null;
        String btText = binding.btAction.getText().toString().trim();
        switch (btText) {
            case "查看报告":
                intent = new Intent(context, ListReportsActivity.class);
                intent.putExtra("godGeneordId", geneordId);
                break;
            case "取消订单":
                showCancelDialog();
                break;
            case "立即支付":
                intent = new Intent(context, GeneOrderPayActivity.class);
                // Passes the order number (index 5) and price (index 4) as strings, plus a true
                // flag under "godvm", to the payment screen.
                intent.putExtra("godvmOrderId", orderData[5]);
                intent.putExtra("godvmOrderPrice", orderData[4]);
                intent.putExtra("godvm", true);
                break;
        }
        if (intent != null)
            context.startActivity(intent);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.includeToolbar.setTitle("订单详情");
        binding.includeToolbar.toolbar.setTitle("");
        context.setSupportActionBar(binding.includeToolbar.toolbar);
        // Back navigation returns RESULT_OK with "result" set to "finish" so the caller can tell
        // the details screen was closed.
        binding.includeToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("result", "finish");
                context.setResult(Activity.RESULT_OK, intent);
                context.finish();
            }
        });
        // Captured once, so the remaining time is computed relative to when the screen opened, not
        // to later refreshes.
        currentTime = Calendar.getInstance().getTimeInMillis();
        binding.refreshLayout.setColorSchemeColors(-12873503);
        binding.refreshLayout.setEnabled(false);
        //获取订单详情数据
        orderData = context.getIntent().getStringArrayExtra("orderData");
        // Index layout: 0 to 3 are info rows, 4 the price, 5 the order number, 6 the state label,
        // 7 and 8 detail rows, the second-to-last entry the image path and the last entry the
        // creation time.
        geneordId = context.getIntent().getIntExtra("geneordId", 0);
        //显示基因订单详情数据
        binding.tvInfoFirst.setText(orderData[0]);
        binding.tvInfoSecond.setText(orderData[1]);
        binding.tvInfoThird.setText(orderData[2]);
        binding.tvInfoFourth.setText(orderData[3]);
        binding.tvTotalPrice.setText("总金额: " + orderData[4]);
        binding.tvOrderNumber.setText("订单编号：" + orderData[5]);
        binding.tvOrderState.setText(orderData[6]);
//        根据订单创建时间判断是否在有效时间内
        geneCreateTime = orderData[orderData.length - 1];
        // The creation time must match yyyy-MM-dd HH:mm:ss; on a parse failure createOrderTime
        // stays 0, so both windows count as long past.
        try {
            dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            date = dateFormat.parse(geneCreateTime);
            createOrderTime = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (orderData[6].equals(STATE[0])) {
            // Compares whole seconds: an order created at 10:00:00 and opened at 10:12:30 is still
            // within the window, giving countDownTime = 1,800,000 - 750,000 = 1,050,000 ms. Less
            // than a second before the deadline, both sides can truncate to the same second, and
            // the window is treated as closed.
            isOvertime = (currentTime / 1000) < ((createOrderTime + thirty_minute) / 1000);
            if (isOvertime)
                countDownTime = createOrderTime + thirty_minute - currentTime;
        } else if (orderData[6].equals(STATE[1])) {
            isOvertime = (currentTime / 1000) < ((createOrderTime + twenty_four_hour) / 1000);
            if (isOvertime)
                countDownTime = createOrderTime + twenty_four_hour - currentTime;
        }
        // The image path is relative and is appended to a fixed base URL.
        String imagePath = orderData[orderData.length - 2];
        Glide.with(context).load("https://www.app-host.example/" + imagePath).into(binding.ivGeneImage);
        //根据订单状态显示不同的界面
        switch (orderData[6]) {
            // Pending orders show the pay countdown and the pay button; paid orders show the
            // cancel countdown and a cancel button; completed orders offer the report list;
            // cancelled orders hide every action.
            case "待支付":
                binding.cvCancelCountdown.setVisibility(View.GONE);
                binding.cvPayCountdown.setVisibility(View.VISIBLE);
                hideDetailViews();
                binding.btAction.setText("立即支付");
                showPayCountdown();
                break;
            case "已支付":
                binding.cvPayCountdown.setVisibility(View.GONE);
                binding.cvCancelCountdown.setVisibility(View.VISIBLE);
                showDetailViews();
                binding.btAction.setText("取消订单");
                binding.tvCancelOrder.setVisibility(View.GONE);
                updateCancelCountdown();
                break;
            case "已完成":
                showDetailViews();
                binding.btAction.setText("查看报告");
                binding.llCountdown.setVisibility(View.GONE);
                binding.tvCancelOrder.setVisibility(View.GONE); //隐藏掉取消订单
                break;
            case "已取消":
                hideDetailViews();
                binding.llCountdown.setVisibility(View.GONE);
                binding.btAction.setVisibility(View.GONE);
                binding.tvCancelOrder.setVisibility(View.GONE);
                binding.tvOrderState.setText("已取消");
                break;
        }
        //拨打客服电话
        binding.llCallService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The call is only offered when a SIM is detected; otherwise a toast is shown.
                if (hasSimCard(context)) {
                    //呼叫
                    IntentUtil.intentToTel(context, getString(R.string.phone_number), getString(R.string.is_call_call_doctor_phone));
                } else {
                    Toast.makeText(context, "没有Sim卡！", Toast.LENGTH_SHORT).show();
                }

            }
        });
        binding.tvCancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCancelDialog();
            }
        });
        // Both end listeners apply the same views as the expired branches above, so a countdown
        // that runs out while the screen is open gives the same result as opening the screen after
        // the window has closed.
        binding.cvCancelCountdown.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
//                24小时倒计时结束后隐藏取消订单
                binding.llCountdown.setVisibility(View.GONE);
                binding.btAction.setVisibility(View.GONE);
            }
        });
        binding.cvPayCountdown.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
//                30分钟支付倒计时结束后禁用支付按钮
                binding.llCountdown.setVisibility(View.GONE);
                binding.btAction.setBackground(context.getDrawable(R.drawable.gene_details_button_gray));
                binding.btAction.setEnabled(false);
            }
        });
    }

    /**
     * Receives the cancel response on the main thread; a success switches the screen to the
     * cancelled layout, and completion or error stops the spinner started in cancelOrder.
     */
    private class CancelOrderSubscriber extends PKSubscriber {
        CancelOrderSubscriber(Context context) {
            super(context);
        }

        /**
         * Hides the same views as the cancelled-state branch in initData, so the screen matches a
         * cancelled order without being reloaded.
         */
        public void handleCancelResponse(ErrorResponse response) {
            super.onNext(response);
            hideDetailViews();
            binding.btAction.setVisibility(View.GONE);
            binding.tvCancelOrder.setVisibility(View.GONE);
            binding.tvOrderState.setText("已取消");
            binding.llCountdown.setVisibility(View.GONE);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            if (binding.refreshLayout.isRefreshing())
                binding.refreshLayout.setRefreshing(false);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            if (binding.refreshLayout.isRefreshing())
                binding.refreshLayout.setRefreshing(false);
            // Only API errors carry a message to show; other failures just stop the spinner after
            // the base class handles them.
            if (e instanceof ApiException)
                ToastUtil.show(context, ((ApiException) e).getErrorMessage(), Toast.LENGTH_SHORT);
        }

        @Override
        public void onNext(Object response) {
            // The response is cast directly to ErrorResponse; any other payload type throws
            // ClassCastException here.
            handleCancelResponse((ErrorResponse) response);
        }
    }

}
