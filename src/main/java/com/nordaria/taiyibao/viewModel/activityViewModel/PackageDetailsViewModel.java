/*
 * Shows a gene package's detail page. A web view loads a link taken from the launching intent, and
 * a price line is styled from the original and current prices passed as intent extras. The order
 * button opens ConfirmAnOrderActivity with the current price and the package code. initData drives
 * all of this, and buildPriceSpan runs both prices through formatPrice before styling them.
 */
package com.nordaria.taiyibao.viewModel.activityViewModel;

import com.nordaria.taiyibao.base.BaseViewModel;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.View;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityPackageDetailsBinding;
import com.nordaria.taiyibao.view.activity.ConfirmAnOrderActivity;
import com.nordaria.taiyibao.view.activity.PackageDetailsActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 功能：基因套餐详情
 */

public class PackageDetailsViewModel extends BaseViewModel<PackageDetailsActivity, ActivityPackageDetailsBinding> {

    private double originalPrice = 1180;//原价格
    private double discountPrice = 118;//现价格

    public PackageDetailsViewModel(PackageDetailsActivity mContext, ActivityPackageDetailsBinding mBinding) {
        super(mContext, mBinding);
    }

    /**
     * 构建套餐价格文本（带样式Span）
     */

    private SpannableString buildPriceSpan(double original, double discount) {
        // The resource string takes the two formatted prices as arguments, and the character '活'
        // must appear in the result because it splits the text into a struck-through part and a
        // highlighted part. If it is absent, indexOf returns -1 and the setSpan calls below throw.
        String priceStr = context.getResources().getString(R.string.package_details_prices, formatPrice(original),
                formatPrice(discount));
        int index = priceStr.indexOf('活');
        int length = priceStr.length();
        SpannableString priceSpan = new SpannableString(priceStr);
        priceSpan.setSpan(new ForegroundColorSpan(context.getColor(R.color.red)), index, length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 红色粗体
        // Bold covers the whole text. The spans below split the text at index: the part before '活'
        // is struck through and set to 12dp, and the part from '活' to the end is red and 1.2 times
        // larger.
        priceSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        priceSpan.setSpan(new StrikethroughSpan(), 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 删除线
        priceSpan.setSpan(new RelativeSizeSpan(1.2f), index, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE); // 字体放大
        priceSpan.setSpan(new AbsoluteSizeSpan(12, true), 0, index, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return priceSpan;
    }

    /**
     * 格式化数值类型，非小数点就不需要显示成double类型
     */
    private static String formatPrice(double price) {
        // Going through String.valueOf avoids the full binary expansion of the double, and HALF_UP
        // at two places rounds 99.456 to 99.46. Whole values lose their decimal part: 118.0
        // becomes 118.00, rounds to itself, and returns "118", while 12.5 returns "12.5".
        BigDecimal bigPrice = new BigDecimal(String.valueOf(price)).setScale(2, RoundingMode.HALF_UP);
        double doublePrice = bigPrice.doubleValue();
        if (Math.round(doublePrice) - doublePrice == 0) {
            return String.valueOf((long) doublePrice);
        }
        return String.valueOf(doublePrice);
    }

    @Override
    public void requestNet() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.toolbar.setTitle("");//标题设为空
        binding.toolbar.toolbar.setTitle("");//标题设为空
        context.setSupportActionBar(binding.toolbar.toolbar);

        binding.toolbar.toolbar.setNavigationOnClickListener(new BaseViewModel.BackPressClickListener());//点击返回事件

        //原价
        double pkciGeneOriginalPrice = context.getIntent().getDoubleExtra("pkciGeneOriginalPrice", 0);
        //现价
        double price = context.getIntent().getDoubleExtra("pkciGenePrice", 0);
        String geneproLink = context.getIntent().getStringExtra("geneproLink");
        binding.detailsWebView.loadUrl(geneproLink);
        //价格处理
        binding.priceText.setText(buildPriceSpan(pkciGeneOriginalPrice,price));

        //点击跳转下单
        binding.orderNowText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // price is the current price from the "pkciGenePrice" extra, or 0 when it is
                // missing. This listener captures it and forwards it as "pkdGenePrice", and the
                // package code is forwarded from "geneproCode".
                Intent intent = new Intent();
                intent.setClass(context, ConfirmAnOrderActivity.class);
                //传递值
                intent.putExtra("pkdGenePrice", price);
                intent.putExtra("pkdTitle",context.getIntent().getStringExtra(""));
                intent.putExtra("pkdGeneproCode",context.getIntent().getStringExtra("geneproCode"));

                context.startActivity(intent);

            }
        });
    }
}
