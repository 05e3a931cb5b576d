/*
 * A BaseQuickAdapter over strings whose convert hands each item to bindText, which binds nothing
 * here; the protected constructor passes layout id 0.
 */
package com.nordaria.taiyibao.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * @ClassName RvfaAdapter
 * @Description 功能描述：保障范围adapter
 */
public class RvfaAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
  protected void bindText(BaseViewHolder helper, String text) {

  }
  @Override
  protected void convert(BaseViewHolder helper, String item) {
    bindText(helper, item);
  }

  protected RvfaAdapter() {
    super(0);
  }
}
