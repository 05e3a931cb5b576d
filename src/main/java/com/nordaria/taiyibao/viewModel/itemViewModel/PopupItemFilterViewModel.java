/*
 * Turns a list of strings into a vertical pick list inside a popup and reports the user's choices
 * over the RxBus event bus rather than through a callback to the caller. A row tap posts the
 * tapped index, so the subscriber must map it back into the same list it passed in. The dismiss
 * handler posts its own action so the subscriber can close the popup.
 */
package com.nordaria.taiyibao.viewModel.itemViewModel;

import com.nordaria.taiyibao.base.BaseItemViewModel;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nordaria.taiyibao.adapter.ItemPopupFilterAdapter;
import com.nordaria.taiyibao.databinding.PopupItemFilterBinding;
import app.event.OnItemClickListener;
import app.event.RxBus;
import com.nordaria.taiyibao.model.eventModel.ActionBean;
import com.nordaria.taiyibao.base.BaseActivity;

import java.util.List;

public class PopupItemFilterViewModel extends BaseItemViewModel {
    public PopupItemFilterViewModel(BaseActivity activity, List<String> secondList, PopupItemFilterBinding binding) {
        super(activity);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        ItemPopupFilterAdapter itemPopupFilterAdapter = new ItemPopupFilterAdapter(activity, secondList);
        itemPopupFilterAdapter.setOnItemClick(new OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                ActionBean actionBean = new ActionBean();
                actionBean.setAction("selectPopupItem");
                // The bean is the row index within secondList, not the string itself; for example,
                // tapping the third row posts 2.
                actionBean.setBean(position);
                RxBus.getInstance().post(actionBean);
            }
        });
        binding.recyclerView.setAdapter(itemPopupFilterAdapter);
    }

    public void onDismissClick(View view) {
        ActionBean actionBean = new ActionBean();
        actionBean.setAction("dismissPopupItem");
        RxBus.getInstance().post(actionBean);
    }
}
