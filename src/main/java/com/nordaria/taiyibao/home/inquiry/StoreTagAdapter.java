/*
 * Adapts a list of OptionTeamBean items for a FlowLayout. Each tag is its own data-bound
 * tag_store_option view whose content is the item's display value.
 */
package com.nordaria.taiyibao.home.inquiry;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.TagStoreOptionBinding;
import com.nordaria.taiyibao.model.OptionTeamBean;
import com.nordaria.flowlayout.FlowLayout;
import com.nordaria.flowlayout.TagAdapter;

import java.util.List;

public class StoreTagAdapter extends TagAdapter<OptionTeamBean> {

    private final Context context;

    public StoreTagAdapter(Context context, List<OptionTeamBean> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, OptionTeamBean option) {
        // Passing parent with attachToRoot false lets the layout's root params be resolved while
        // FlowLayout itself adds the returned view.
        TagStoreOptionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.tag_store_option, parent, false);
        binding.setContent(option.getOptionDisplayValue());
        return binding.getRoot();
    }
}
