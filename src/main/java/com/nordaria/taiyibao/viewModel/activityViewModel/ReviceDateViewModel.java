/*
 * Lets the user move an existing appointment to another date. initData loads the order from the
 * intent and seeds a Calendar with its current checkup date. requestNet chains two calls: the
 * appointment detail for the shop and product codes, then the remaining capacity for the date in
 * dateText, which is written into slotText as "unused/max". Picking a date reruns requestNet, and
 * the commit button refuses when the remaining count is 0 and otherwise submits the new date.
 * finishWithResult returns whether the change succeeded, and packageTimeInfo, filled by the
 * capacity response, must arrive before the date picker opens.
 */
package com.nordaria.taiyibao.viewModel.activityViewModel;

import com.nordaria.taiyibao.base.BaseViewModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import androidx.databinding.ObservableField;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityReviceDateBinding;
import com.nordaria.taiyibao.model.AppointmentDetailInfo;
import com.nordaria.taiyibao.model.ErrorResponse;
import com.nordaria.taiyibao.model.MyAppointmentInfo;
import com.nordaria.taiyibao.model.PackageTimeInfo;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.RequestService;
import com.nordaria.taiyibao.view.activity.ReviceDateActivity;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 功能：修改预约日期
 */

public class ReviceDateViewModel extends BaseViewModel<ReviceDateActivity, ActivityReviceDateBinding> {
    private RequestService requestService;
    public ObservableField<MyAppointmentInfo.MecOrdersBean> mecOrder = new ObservableField<>();//需要修改的预约实体bean
    private Calendar calendar;//日期选择器Calendar
    private PackageTimeInfo packageTimeInfo;//保存可用时间段及余量实体，用于判断选择后的日期是否可用
    private SimpleDateFormat dateFormat;

    /**
     * Set only by ReviseSubscriber and read by finishWithResult, it stays false until a submission
     * succeeds.
     */
    private boolean reviseSuccess;

    public ReviceDateViewModel(ReviceDateActivity mContext, ActivityReviceDateBinding mBinding) {
        super(mContext, mBinding);
    }

    @Override
    public void requestNet() {
        // 取预约详情，用于拿到门店代码
        context.showProgressDialog(getString(R.string.progressing));
        requestService = RequestHelper.getRxRequest(context);
        // Both requests run off the main thread, and only the final capacity result is observed on
        // the main thread.
        requestService.getAppointmentDetail(mecOrder.get().getOrderId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new io.reactivex.functions.Function<AppointmentDetailInfo, io.reactivex.Observable<PackageTimeInfo>>() {
                    @Override
                    public io.reactivex.Observable<PackageTimeInfo> apply(AppointmentDetailInfo appointmentDetailInfo) {
                        // 取可预约时间段，用于判断目标日期是否有余量
                        HashMap<String, String> requestBody = new HashMap<>();
                        List<AppointmentDetailInfo.MecOrderDetailBean.OrderTagListBean> tags = appointmentDetailInfo.getMecOrderDetail().getOrderTagList();
                        // Stays empty when no tag is named mecShopCode, and if several tags match,
                        // the last one wins.
                        String shopCode = "";
                        for (AppointmentDetailInfo.MecOrderDetailBean.OrderTagListBean tag : tags) {
                            if ("mecShopCode".equals(tag.getOrderTagName())) {
                                shopCode = tag.getOrderTagValue();
                            }
                        }
                        // 门店代码
                        requestBody.put("shopCode", shopCode);
                        // The date sent is the current text of dateText, so each run reflects
                        // whatever onDateSelected last wrote there.
                        requestBody.put("checkupTime", binding.dateText.getText().toString());
                        // 产品代码
                        requestBody.put("productCode", String.valueOf(appointmentDetailInfo.getMecOrderDetail().getOrderProductCode()));
                        return requestService.getPackageTimeInfo(requestBody);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PackageTimeSubscriber(context));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.toolbar.setTitle("");//标题设为空
        binding.toolbar.toolbar.setTitle("");//标题设为空
        context.setSupportActionBar(binding.toolbar.toolbar);

        binding.toolbar.toolbar.setNavigationOnClickListener(new BaseViewModel.BackPressClickListener());//点击返回事件

        mecOrder.set((MyAppointmentInfo.MecOrdersBean) context.getIntent().getSerializableExtra("order"));
        if (mecOrder == null) {
            return;
        }
        // 以原预约日期初始化日期选择器
        calendar = Calendar.getInstance();
        // checkupTime is expected as year, month and day separated by "-". The month is lowered by
        // one because Calendar months start at 0, so a month part of 3 becomes Calendar.MARCH,
        // whose value is 2. A null date leaves the calendar at the current time.
        String date = mecOrder.get().getCheckupTime();
        if (date != null) {
            String[] dateInfo = date.split("-");
            calendar.set(Integer.parseInt(dateInfo[0]), Integer.parseInt(dateInfo[1]) - 1, Integer.parseInt(dateInfo[2]));
        }
    }

    /**
     * 视图处理
     *
     * @param view 被点击的视图
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            // 提交日期修改申请按钮
            case R.id.bt_revice_date_commit:
                // slotText holds "unused/max" from PackageTimeSubscriber. "0/12" splits to
                // ["0","12"] and blocks submission, "5/12" goes ahead, and a text of just "/"
                // splits to an empty array and returns.
                final String[] slotNumber = binding.slotText.getText().toString().split("/");
                if (slotNumber.length == 0) {
                    return;
                }
                if ("0".equals(slotNumber[0])) {
                    context.showToast(R.string.no_enough_human_appointment);
                    return;
                }
                // 发起请求
                context.showProgressDialog(getString(R.string.progressing));
                // The result goes to ReviseSubscriber, which hides the progress dialog and shows
                // the outcome dialog.
                RequestHelper.getRxRequest(context)
                        .reviceAppointmentDate(mecOrder.get().getOrderId(), binding.dateText.getText().toString())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ReviseSubscriber(context));
                break;
            // 弹出日期选择器
            case R.id.tv_appointment_date:
                //开启时间选择器
                if (packageTimeInfo == null) {
                    // packageTimeInfo stays null until a capacity response with thirdInfos
                    // arrives, and the picker's upper bound is taken from it.
                    return;
                }
                long startDate= Calendar.getInstance().getTimeInMillis();
                // Date.valueOf needs the latest date as yyyy-[m]m-[d]d and throws
                // IllegalArgumentException otherwise. The picker then spans from now to the start
                // of that day in local time.
                long endDate=Date.valueOf(packageTimeInfo.getLatestDate()).getTime();
                context.showDatePicker(calendar, startDate,endDate);
                break;
        }
    }

    /**
     * 响应日期选择
     */
    public void onDateSelected(
            DatePicker view,
            int year,
            int monthOfYear,
            int dayOfMonth
    ) {
        // monthOfYear is already 0-based like Calendar's months, so it is passed unchanged.
        calendar.set(year, monthOfYear, dayOfMonth);
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        }
        binding.dateText.setText(dateFormat.format(calendar.getTime()));
        // 拉取新日期的余量
        requestNet();
    }

    /**
     * 完成修改并返回
     */
    public void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("isReviseSuccess", reviseSuccess);
        // Result code 1 is returned on both success and failure, and the outcome travels in the
        // isReviseSuccess extra.
        context.setResult(1, intent);
        context.finish();
    }

    /**
     * 预约修改订单的订阅者
     */
    private class ReviseSubscriber extends PKSubscriber<ErrorResponse> {
        public ReviseSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(ErrorResponse errorResponse) {
            // The flag set here is what finishWithResult later reports.
            super.onNext(errorResponse);
            context.dismissProgressDialog();
            reviseSuccess = true;
            context.showAppointmentDialog(true, mecOrder.get().getOrderProductName());
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            context.dismissProgressDialog();
            reviseSuccess = false;
            context.showAppointmentDialog(false, null);
        }
    }

    /**
     * 可预约日期及时段余量的订阅者
     */
    private class PackageTimeSubscriber extends PKSubscriber<PackageTimeInfo> {
        public PackageTimeSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(PackageTimeInfo packageTimeInfo) {
            onPackageTimeResponse(packageTimeInfo);
        }

        public void onPackageTimeResponse(PackageTimeInfo response) {
            if (response != null && response.getThirdInfos() != null) {
                // A response without thirdInfos leaves packageTimeInfo at its previous value and
                // shows "0/0", which the commit button then rejects.
                packageTimeInfo = response;
                PackageTimeInfo.ThirdInfosBean info = response.getThirdInfos();
                // 刷新可用时段
                binding.slotText.setText(info.getUnusedNum() + "/" + info.getMaxNum());
            } else {
                binding.slotText.setText("0/0");
            }
        }

        @Override
        public void onCompleted() {
            // The progress dialog is hidden here or in onError rather than in onNext, so it stays
            // up until the stream ends.
            context.dismissProgressDialog();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            context.dismissProgressDialog();
            // On failure slotText reads "0/0", which blocks the commit button.
            binding.slotText.setText("0/0");
        }
    }
}
