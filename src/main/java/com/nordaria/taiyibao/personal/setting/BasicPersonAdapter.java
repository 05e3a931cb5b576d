/*
 * Lists each UserPermissionInfo.OpenListBean as an item_setting_layout row: it shows the bean's
 * display name in the color given by its resource, or in the default main text color when no
 * resource is set.
 */
package com.nordaria.taiyibao.personal.setting;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.model.UserPermissionInfo;

public class BasicPersonAdapter extends BaseQuickAdapter<UserPermissionInfo.OpenListBean, BaseViewHolder> {

    public BasicPersonAdapter() {
        super(R.layout.item_setting_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserPermissionInfo.OpenListBean item) {
        helper.setText(R.id.tv_personal_name,item.getShowName());
        // A null or 0 resource means no color was given. Any other value is passed to getColor, so
        // it must be a valid color resource id.
        if (item.getResource() ==null || item.getResource()==0){
            helper.setTextColor(R.id.tv_personal_name,mContext.getResources().getColor(R.color.color_main_text));
        }else {
            helper.setTextColor(R.id.tv_personal_name,mContext.getResources().getColor(item.getResource()));
        }
    }
}
