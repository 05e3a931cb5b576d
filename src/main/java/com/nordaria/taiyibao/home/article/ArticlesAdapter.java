/*
 * Binds home article items into item_page_home_visible_article rows through BaseQuickAdapter. Each
 * row gets its image from UrlRemote.URL_IMAGE with the item's relative image path appended, loaded
 * with Glide. The title and content text are shown, and the upload time is reformatted from
 * "yyyy-MM-dd HH:mm:ss" to a date-only "yyyy-MM-dd" string.
 */
package com.nordaria.taiyibao.home.article;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.comm.UrlRemote;
import com.nordaria.taiyibao.model.HomeArticlesInfo;
import com.nordaria.utils.DateUtils;

public class ArticlesAdapter extends BaseQuickAdapter<HomeArticlesInfo.PkecArticlesBean, BaseViewHolder> {

    public ArticlesAdapter() {
        super(R.layout.item_page_home_visible_article);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeArticlesInfo.PkecArticlesBean item) {
        // A null holder or item leaves the row untouched rather than throwing.
        if (helper == null || item == null) {
            return;
        }
        Glide.with(mContext)
                .load(UrlRemote.URL_IMAGE + item.getArticleImgUrl())
                .into((ImageView) helper.getView(R.id.iv_article_img));
        helper.setText(R.id.tv_title, item.getArticleTitle())
                .setText(R.id.tv_content, item.getArticleContent())
                .setText(R.id.tv_date,
                        DateUtils.dateStrFormatChange(
                        item.getArticleUploadTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));

    }
}
