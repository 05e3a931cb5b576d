/*
 * Drives a two-level filter popup built from two RecyclerView lists. Picking a first-level entry
 * selects it and swaps the second list to that entry's children. Picking a second-level entry
 * posts that child on RxBus as selectSecondFilter, and the dismiss button posts
 * dismissDoubleFilterPopup. The selectedFirstLevel field ties the two lists together, because
 * second-level taps index into its children.
 */
package com.nordaria.taiyibao.viewModel.itemViewModel;

import com.nordaria.taiyibao.base.BaseItemViewModel;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.event.OnItemClickListener;
import app.event.RxBus;
import com.nordaria.taiyibao.adapter.DoubleFilterFirstAdapter;
import com.nordaria.taiyibao.adapter.DoubleFilterSecondAdapter;
import com.nordaria.taiyibao.databinding.PopupDoubleLevelFilterBinding;
import com.nordaria.taiyibao.model.DoubleLevelFilterBean;
import com.nordaria.taiyibao.model.eventModel.ActionBean;
import com.nordaria.taiyibao.base.BaseActivity;

public class PopupDoubleLevelFilterViewModel extends BaseItemViewModel {
    private DoubleLevelFilterBean filterBean;
    private final DoubleFilterFirstAdapter firstAdapter;
    private final DoubleFilterSecondAdapter secondAdapter;
    private PopupDoubleLevelFilterBinding binding;
    /**
     * This must always be the entry whose children the second adapter shows, or second-level
     * positions would point into the wrong list.
     */
    private DoubleLevelFilterBean.FirstLevelBean selectedFirstLevel;

    public PopupDoubleLevelFilterViewModel(BaseActivity activity, DoubleLevelFilterBean filterBean, PopupDoubleLevelFilterBinding binding) {
        super(activity);
        this.filterBean = filterBean;
        this.binding = binding;
        // Needs a non-empty first-level list, since get(0) throws otherwise. The popup opens on
        // the first entry with its children already shown.
        selectedFirstLevel = filterBean.getFirstLevelBeans().get(0);
        firstAdapter = new DoubleFilterFirstAdapter(activity, filterBean.getFirstLevelBeans());
        secondAdapter = new DoubleFilterSecondAdapter(activity, filterBean.getFirstLevelBeans().get(0).getSecondContentList());
        firstAdapter.setOnItemClick(new FirstLevelClickListener());
        secondAdapter.setOnItemClick(new SecondLevelClickListener());
        binding.rvFirstLevel.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvSecondLevel.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvFirstLevel.setAdapter(firstAdapter);
        binding.rvSecondLevel.setAdapter(secondAdapter);
    }

    public void onDismissClick(View v) {
        ActionBean action = new ActionBean();
        action.setAction("dismissDoubleFilterPopup");
        RxBus.getInstance().post(action);
    }

    private class FirstLevelClickListener implements OnItemClickListener{
        @Override
        public void onClick(View v, int pos) {
            // Example: tapping first-level entry 2 sets index 2, swaps in entry 2's children and
            // refreshes both lists. A later second-level tap at 1 then sends entry 2's child 1.
            firstAdapter.setSelectedIndex(pos);
            selectedFirstLevel = filterBean.getFirstLevelBeans().get(pos);
            secondAdapter.setStations(selectedFirstLevel.getSecondContentList());
            secondAdapter.notifyDataSetChanged();
            firstAdapter.notifyDataSetChanged();
        }
    }

    private class SecondLevelClickListener implements OnItemClickListener{
        @Override
        public void onClick(View v, int pos) {
            ActionBean action = new ActionBean();
            action.setAction("selectSecondFilter");
            // Resolves the position against the same list that was given to the second adapter, so
            // the posted bean matches the tapped row.
            action.setBean(selectedFirstLevel.getSecondContentList().get(pos));
            RxBus.getInstance().post(action);
        }
    }
}
