/*
 * Binds order records to item_aof rows: order code, status text, product name and image, and a
 * price with a smaller yuan sign. The time shown is the creation time for unpaid orders and the
 * update time otherwise. The order status decides which of the pay and cancel buttons are visible.
 * Clicks on the pay, details and cancel buttons are registered as child clicks through the
 * quick-adapter library.
 */
package com.nordaria.taiyibao.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.model.OrderBean;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class AllOrderAdapter extends BaseQuickAdapter {
    private Context context;
    /**
     * Indexed directly by order status, so only statuses 0 to 3 have text; any other value throws
     * ArrayIndexOutOfBoundsException in getStatusText.
     */
    private static String[] statusNames = {"待支付", "已支付", "已完成", "已取消"};
    /**
     * Overwritten on each bind, so it holds the id of the most recently bound order rather than
     * that of any one row.
     */
    private int orderId;

    public AllOrderAdapter(Context context) {
        super(R.layout.item_aof);
        this.context = context;
    }


    /**
     * Going through Double.toString keeps the decimal form the double prints as, and HALF_UP then
     * rounds to two places. For example, 3.456 becomes 3.46, and 9.999 rounds to 10.00, which the
     * whole-number check turns into "10".
     */
    private static String formatPrice(double value) {
        //BigDecimal非整型，如15.2为15.2，4.0为4而不是4.0
        BigDecimal bigDecimal = new BigDecimal(Double.toString(value))
                .setScale(2, RoundingMode.HALF_UP);
        double realPrice = bigDecimal.doubleValue();
        if (Math.round(realPrice) - realPrice == 0) {
            return String.valueOf((long) realPrice);
        }

        return String.valueOf(realPrice);
    }

    private String getStatusText(int status) {
        return statusNames[status];
    }

    private String nullToEmpty(String value) {
        if (value == null) {
            // A null field is shown as this placeholder text, not as an empty string.
            value = "null[数据显示为空]";
        }
        return value;
    }

    private SpannableString buildPriceSpan(String priceText) {
        String fullPriceText = "¥" + priceText;
        SpannableString span = new SpannableString(fullPriceText);
        // Only the first character, the yuan sign, is set to 10 dp; the price digits keep the
        // view's own text size.
        span.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return span;
    }

    protected void bindOrder(BaseViewHolder holder, OrderBean.AllOrderInfo useList) {
        orderId = useList.getGeneordId();
        final Button btnPay = (Button) holder.getView(R.id.bt_gene_pay);
        final Button btnCancel = (Button) holder.getView(R.id.bt_cancel_order);
        // 复用的条目需先恢复按钮可见
        btnPay.setVisibility(View.VISIBLE);
        btnCancel.setVisibility(View.VISIBLE);
        // Status 0 keeps both buttons, 1 hides pay, and 2 or 3 hide both; any other value leaves
        // both shown.
        switch (useList.getGeneordStatus()) {
            case 0: {
                break;
            }
            case 1: {
                btnPay.setVisibility(View.GONE);
                break;
            }
            case 2:
            case 3: {
                btnPay.setVisibility(View.GONE);
                btnCancel.setVisibility(View.GONE);
                break;
            }
        }
        ImageView imageView = (ImageView) holder.getView(R.id.iv_gene_all_order_img);
        if (imageView != null) {
            if (context != null) {
                // The image loads only when both the view and the context exist; the order's image
                // path is appended to a fixed base URL.
                Glide.with(context).load("https://www.orders.example/" + useList.getOrderProLittleImg()).into(imageView);
            }

        }


        // tv_order_info prints the raw double, so a price of 4.0 shows as "4.0" there while the
        // price line shows "¥4".
        holder.setText(R.id.tv_order_id, "订单编号:" + nullToEmpty(useList.getGeneordCode()))
                .setText(R.id.tv_order_state, getStatusText(useList.getGeneordStatus()))
                .setText(R.id.tv_order_title, nullToEmpty(useList.getOrderProName()))
                .setText(R.id.tv_order_price, buildPriceSpan(formatPrice(useList.getGeneordPrice())))
                .setText(R.id.tv_order_time, nullToEmpty(useList.getGeneordStatus() == 0 ? useList.getGeneordCreateTime() : useList.getGeneordUpdateTime()))
                .setText(R.id.tv_order_info, "共1件商品,合计" + useList.getGeneordPrice() + "元")
                .addOnClickListener(R.id.bt_gene_pay)
                .addOnClickListener(R.id.bt_see_details)
                .addOnClickListener(R.id.bt_cancel_order);
    }

    @Override
    protected void convert(final BaseViewHolder holder, Object item) {
        bindOrder(holder, (OrderBean.AllOrderInfo) item);
    }
}
