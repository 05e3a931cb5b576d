package com.nordaria.taiyibao.viewModel.itemViewModel;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nordaria.taiyibao.common.ItemClickListener;
import com.nordaria.taiyibao.common.RxBus;
import com.nordaria.taiyibao.adapter.HalfPopupFilterAdapter;
import com.nordaria.taiyibao.databinding.PopupFilterLeftBinding;
import com.nordaria.taiyibao.model.eventModel.ActionBean;
import com.nordaria.taiyibao.view.activity.BaseActivity;

import java.util.List;

/**
 * Single-column option popup; picks are reported over the bus instead of through a callback.
 */
public class PopupFilterLeftViewModel extends BaseItemViewModel {
    private List<String> options;
    private PopupFilterLeftBinding binding;

    public PopupFilterLeftViewModel(BaseActivity activity, List<String> options, PopupFilterLeftBinding binding) {
        super(activity);
        this.options = options;
        this.binding = binding;
        HalfPopupFilterAdapter adapter = new HalfPopupFilterAdapter(activity, options);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClick(new ItemClickListener() {
            @Override
            public void onClick(View v, int pos) {
                ActionBean action = new ActionBean();
                action.setAction("selectLeft");
                // The bean is the tapped index as an Integer; subscribers map it back into their
                // own options list.
                action.setBean(pos);
                RxBus.getInstance().post(action);
            }
        });
    }

    /**
     * The popup is closed by whoever listens for this action.
     */
    public void onDismissClick(View v) {
        ActionBean action = new ActionBean();
        action.setAction("dismissLeft");
        RxBus.getInstance().post(action);
    }
}
