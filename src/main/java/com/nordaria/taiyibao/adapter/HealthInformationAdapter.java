/*
 * Binds each article in a quick-adapter list: Glide loads the article image into the image view,
 * and the title and a shortened upload time are set as text.
 */
package com.nordaria.taiyibao.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.model.HomeArticlesInfo;

public class HealthInformationAdapter extends BaseQuickAdapter {
    public HealthInformationAdapter() {
        super(R.layout.item_health_information);
    }

    protected void convertArticle(BaseViewHolder helper, HomeArticlesInfo.PkecArticlesBean item) {
        ImageView imageView = (ImageView) helper.getView(R.id.iv_health_information_img);
        Glide.with(mContext)
                .load("https://www.app.example/" + item.getArticleImgUrl())
                .into(imageView);
        helper.setText(R.id.tv_health_information_title, item.getArticleTitle())
                .setText(R.id.tv_health_information_time, item.getArticleUploadTime().substring(0, 10));
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertArticle(helper, (HomeArticlesInfo.PkecArticlesBean) item);
    }


}
