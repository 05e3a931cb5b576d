/*
 * Shows one report name per row of a quick-adapter list, casting each untyped item to a
 * DownloadToken in convert before setting the title view.
 */
package com.nordaria.taiyibao.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.model.GeneTokenBean;

public class ListReportsAdapter extends BaseQuickAdapter {
    public ListReportsAdapter(int layoutResId) {
        super(layoutResId);
    }

    protected void  convertReport(BaseViewHolder helper, GeneTokenBean.DownloadToken item) {
        helper.setText(R.id.tv_list_reports_title,item.getReportName());
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items of any other type fail this cast.
        convertReport(helper, (GeneTokenBean.DownloadToken) item);
    }
}
