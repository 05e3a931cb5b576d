/*
 * Fetches a whole-pay breakdown for an ID card number and shows each amount as a text row in a
 * given container. request runs the call on the io scheduler and handles the reply on the Android
 * main thread, where initWholePayView clears the container and adds one row for each non-null
 * amount, in a fixed order that ends with the total.
 */
package com.nordaria.taiyibao.insure.record;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.model.ResponseData;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.utils.StringUtil;

import java.math.BigDecimal;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WholePayView {

    private final Activity context;
    private final ViewGroup parent;

    public WholePayView(Activity context, ViewGroup parent) {
        this.context = context;
        this.parent = parent;
    }

    public void request(String idCardNo) {
        if (context == null || parent == null || StringUtil.isNull(idCardNo)) {            // 三个参数中只要存在空情况，跳过本次调取
            return;
        }

        // The reply is observed on the main thread because initWholePayView adds views to parent.
        RequestHelper.getRxRequest().tpaRecordDetailWholePay(idCardNo)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new PKSubscriber<ResponseData<WholePayBean>>(context) {
                @Override
                public void onNext(ResponseData<WholePayBean> responseData) {
                    super.onNext(responseData);
                    if (responseData == null) {
                        return;
                    }

                    // A null payload is handled by initWholePayView, which then leaves the
                    // existing rows in place.
                    initWholePayView(responseData.getData());
                }
            });
    }

    private void addWholeItemView(String key, BigDecimal val) {
        if (val == null) {
            return;
        }

        TextView itemView = (TextView) context.getLayoutInflater().inflate(R.layout.item_record_detail_text, null, false);
        // %s prints the BigDecimal through toString, so its scale is kept: 12.50 shows as 12.50元.
        itemView.setText(String.format("%s：%s元", key, val));
        parent.addView(itemView);
    }

    private void initWholePayView(WholePayBean wholePay) {
        if (context == null || parent == null || wholePay == null) {
            return;
        }

        // Clearing here makes a repeated request replace the rows rather than add a second set.
        parent.removeAllViews();

        // Null amounts get no row, so the list shrinks to the fields the reply filled.
        addWholeItemView("统筹内普享赔付金额", wholePay.overallplanninguniversalAmount);
        addWholeItemView("统筹内特享赔付金额", wholePay.overallplanningspecialAmount);
        addWholeItemView("统筹内溢享赔付金额", wholePay.overallplanningenjoyAmount);
        addWholeItemView("统筹外特享赔付金额", wholePay.outsideoverallplanningspecialAmount);
        addWholeItemView("统筹外溢享赔付金额", wholePay.outsideoverallplanningenjoyAmount);
        addWholeItemView("统筹内补助金额", wholePay.overallplanningsubsidyAmount);
        addWholeItemView("统筹外补助金额", wholePay.outsideoverallplanningsubsidyAmount);
        addWholeItemView("统筹内自付金额", wholePay.overallplanningmyselfAmount);
        addWholeItemView("统筹外自付金额", wholePay.outsideoverallplanningmyselfAmount);
        addWholeItemView("个人负担金额", wholePay.myselfAmount);
        addWholeItemView("赔付总金额", wholePay.compensationdAmount);
    }
}
