/*
 * Binds product items into item_pc through BaseQuickAdapter, whose convert calls bindItem for each
 * row. bindItem loads the thumbnail with Glide, strikes through the original price, and sets the
 * name, introduction and both prices. buildYuanPrice puts a smaller yen sign in front of each
 * price. The current price is first shortened by formatPrice, while the original price is shown as
 * received.
 */
package com.nordaria.taiyibao.adapter;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.model.PackageClassificationInfo;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * @ClassName PackageClassificationAdapter
 * @Description 功能描述：单品adapter
 */
public class PackageClassificationAdapter
        extends BaseQuickAdapter<PackageClassificationInfo.Lists, BaseViewHolder> {
  public PackageClassificationAdapter() {
    super(R.layout.item_pc);//调用父类的有参构造方法
  }
  /**
   * Puts the yen sign in front and sizes only that first character to 10dp, leaving the number at
   * the view's own text size.
   */
  private SpannableString buildYuanPrice(String priceText) {
    String currency = "¥" + priceText;
    SpannableString spannableString = new SpannableString(currency);
    AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(10, true);
    spannableString.setSpan(sizeSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    return spannableString;
  }

  //小数点后保留两位（四舍五入），整数时不显示小数部分
  private static String formatPrice(double data) {

    // Building from String.valueOf skips the binary expansion of the double, so 0.1 stays 0.1
    // before rounding.
    BigDecimal b = new BigDecimal(String.valueOf(data));
    // Rounds half up to two places, so 12.341 becomes 12.34.
    b = b.setScale(2, RoundingMode.HALF_UP);  //保留两位小数

    // Whole values drop the decimal part: 12.00 becomes 12.0, equals its rounded value and prints
    // as 12, while 12.5 prints as 12.5.
    double data2 = b.doubleValue();  //转换成double
    double d3 = Math.round(data2);
    if (d3 - data2 == 0) {
      return (long) data2 + "";
    } else {
      return data2 + "";
    }
  }
  protected void bindItem(BaseViewHolder helper,PackageClassificationInfo.Lists item) {
    final ImageView geneProImage = helper.getView(R.id.iv_gene_pro_Image);
    Glide.with(mContext).load("https://www.images.example/" + item.getGeneproLittleImg()).into(
    geneProImage);
    //加删除线
    TextView oriPrice = helper.getView(R.id.tv_gene_pro_OriginalPrice);
    // setFlags replaces all paint flags with strike-through plus anti-aliasing.
    oriPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    helper.setText(R.id.tv_gene_pro_Name, item.getGeneproName())
    .setText(R.id.tv_gene_pro_Introduction,item.getGeneproContext())
    .setText(R.id.tv_gene_pro_OriginalPrice,buildYuanPrice(item.getGeneproOriginalPrice()))
    .setText(R.id.tv_gene_pro_Price,buildYuanPrice(formatPrice(item.getGeneproPrice())))
    ;
  }

  @Override
  protected void convert(BaseViewHolder helper, PackageClassificationInfo.Lists item) {
    bindItem(helper, item);
  }
}
