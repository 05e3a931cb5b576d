/*
 * Backs a single-column filter popup. It fills a RecyclerView with the option strings and posts
 * RxBus actions for a pick and for dismissal, leaving the response to a subscriber.
 */
package com.nordaria.taiyibao.viewModel.itemViewModel;

import com.nordaria.taiyibao.base.BaseItemViewModel;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.event.OnItemClickListener;
import app.event.RxBus;
import com.nordaria.taiyibao.adapter.HalfPopupFilterAdapter;
import com.nordaria.taiyibao.databinding.PopupFilterRightBinding;
import com.nordaria.taiyibao.model.eventModel.ActionBean;
import com.nordaria.taiyibao.base.BaseActivity;

import java.util.List;

public class PopupFilterRightViewModel extends BaseItemViewModel {
    private List<String> options;
    private PopupFilterRightBinding binding;

    public PopupFilterRightViewModel(BaseActivity activity, List<String> options, PopupFilterRightBinding binding) {
        super(activity);
        this.options = options;
        this.binding = binding;
        HalfPopupFilterAdapter adapter = new HalfPopupFilterAdapter(activity, options);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClick(new OnItemClickListener() {
            @Override
            public void onClick(View v, int pos) {
                ActionBean action = new ActionBean();
                action.setAction("selectRight");
                // Only the tapped index is sent as selectRight, not the option text, so a
                // subscriber must hold the same list to resolve it.
                action.setBean(pos);
                RxBus.getInstance().post(action);
            }
        });
    }

    public void onDismissClick(View v) {
        ActionBean action = new ActionBean();
        // Carries no bean, so the action name is the whole message.
        action.setAction("dismissRight");
        RxBus.getInstance().post(action);
    }
}
