/*
 * Supplies the flow-layout tag views for filter options, turning each OptionTeamBean into a newly
 * inflated tag_store_option binding that shows its display value.
 */
package com.nordaria.taiyibao.home.inquiry;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.nordaria.flowlayout.FlowLayout;
import com.nordaria.flowlayout.TagAdapter;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.TagStoreOptionBinding;
import com.nordaria.taiyibao.model.OptionTeamBean;

import java.util.List;

public class TagFilterAdapter extends TagAdapter<OptionTeamBean> {
    private final Context context;

    public TagFilterAdapter(Context context, List<OptionTeamBean> list) {
        super(list);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, OptionTeamBean s) {
        // attachToRoot is false because the FlowLayout adds the returned root itself; each call
        // builds a new binding.
        TagStoreOptionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.tag_store_option, parent, false);
        binding.setContent(s.getOptionDisplayValue());
        return binding.getRoot();
    }
}
