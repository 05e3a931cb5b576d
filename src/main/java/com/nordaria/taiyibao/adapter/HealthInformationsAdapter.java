/*
 * Shows articles in a list that can end with one footer row. getItemCount and getItemViewType both
 * read showFooter, onCreateViewHolder picks the footer or article layout by view type, and
 * onBindViewHolder fills only article rows. setArticles and setShowFooter replace state without
 * sending any change notification from here.
 */
package com.nordaria.taiyibao.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ItemHealthInformationBinding;
import app.event.OnItemClickListener;
import com.nordaria.taiyibao.model.HomeArticlesInfo;
import com.nordaria.taiyibao.base.BaseActivity;

import java.util.List;

/**
 * @Description: 有上啦加载的健康咨询
 */
public class HealthInformationsAdapter extends PKRecyclerViewAdapter {
    private BaseActivity activity;
    private List<HomeArticlesInfo.PkecArticlesBean> articles;
    private boolean showFooter;
    /**
     * View-type codes; the footer code must differ from the item code, because onCreateViewHolder
     * tells the layouts apart only by this value.
     */
    private Integer itemViewType = 0;
    private Integer footerViewType = 1;

    public HealthInformationsAdapter(BaseActivity activity, List<HomeArticlesInfo.PkecArticlesBean> articles, boolean showFooter) {
        super(activity);
        this.articles = articles;
        this.activity = activity;
        this.showFooter = showFooter;
    }

    public void setArticles(List<HomeArticlesInfo.PkecArticlesBean> articles) {
        this.articles = articles;
    }

    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
    }

    @Override
    public int getItemCount() {
        // When shown, the footer sits after the last article, so 10 articles give 11 rows.
        return showFooter ? articles.size() + 1 : articles.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the index just past the articles is the footer, e.g. index 10 with 10 articles.
        return showFooter && position == articles.size() ? footerViewType : itemViewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders are plain PKRecyclerViewHolder instances, so this exact class check skips
        // them and articles.get is never called with the footer index.
        if (holder.getClass() == ArticleViewHolder.class) {
            ArticleViewHolder articleViewHolder = (ArticleViewHolder) holder;
            articleViewHolder.getBinding().setArticle(articles.get(position));
            articleViewHolder.getBinding().executePendingBindings();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == footerViewType) {
            // The footer is inflated as a generic binding and still receives the click listener.
            return new PKRecyclerViewHolder<ViewDataBinding>(
                    DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_footer_view, parent, false)
                    , listener);
        }
        return new ArticleViewHolder((ItemHealthInformationBinding) DataBindingUtil.inflate(LayoutInflater.from(activity),
            R.layout.item_health_information, parent, false), listener);
    }

    private class ArticleViewHolder extends PKRecyclerViewHolder<ItemHealthInformationBinding> {

        ArticleViewHolder(ItemHealthInformationBinding binding, OnItemClickListener listener) {
            super(binding, listener);
        }
    }
}
