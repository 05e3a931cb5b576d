/*
 * Binds each PermissionBean to an item_authorization row. Name and description are shown as given,
 * and the status view shows the granted label only when authorStatus is true, otherwise empty
 * text.
 */
package com.nordaria.taiyibao.personal.setting

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.nordaria.hhm.R

class PermissionAuthorAdapter :
        BaseQuickAdapter<PermissionBean, BaseViewHolder>(R.layout.item_authorization) {

    override fun convert(helper: BaseViewHolder?, item: PermissionBean?) {
        if (helper == null || item == null) {
            return
        }
        helper.setText(R.id.item_permission_name, item.name)
                .setText(R.id.item_permission_desc, item.desc)
                .setText(R.id.item_authorization_status, if (item.authorStatus) "已授权" else "")
    }


}
