/*
 * Drives a two-column subway picker, with lines in one list and the stations of the selected line
 * in the other. selectedLine is the state the two click listeners share: a line tap replaces it
 * and refills the station adapter, and a station tap reads from it to post the chosen station over
 * RxBus. The constructor starts on the first line, and dismissing posts the same action as the
 * district popup.
 */
package com.nordaria.taiyibao.viewModel.itemViewModel;

import com.nordaria.taiyibao.base.BaseItemViewModel;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nordaria.taiyibao.adapter.SubwayLineAdapter;
import com.nordaria.taiyibao.adapter.SubwayStationAdapter;
import com.nordaria.taiyibao.databinding.LayoutInquireStoreSubwayBinding;
import app.event.OnItemClickListener;
import app.event.RxBus;
import com.nordaria.taiyibao.model.SubwayListInfo;
import com.nordaria.taiyibao.model.eventModel.ActionBean;
import com.nordaria.taiyibao.base.BaseActivity;

public class PopupStoreSubwayViewModel extends BaseItemViewModel {

    private SubwayListInfo subwayInfo;
    private SubwayLineAdapter lineAdapter;
    private SubwayStationAdapter stationAdapter;
    private SubwayListInfo.LineWithStationListBean selectedLine;

    public PopupStoreSubwayViewModel(BaseActivity activity, SubwayListInfo subwayInfo, LayoutInquireStoreSubwayBinding storeSubwayBinding) {
        super(activity);
        this.subwayInfo = subwayInfo;
        // Any exception during setup is caught and dropped. If the line list is empty or null,
        // get(0) fails first, so no adapters, listeners or layout managers are set and
        // selectedLine stays null.
        try {
            selectedLine = subwayInfo.getLineWithStationList().get(0);
            lineAdapter = new SubwayLineAdapter(activity, subwayInfo);
            stationAdapter = new SubwayStationAdapter(activity, subwayInfo.getLineWithStationList().get(0).getStations());
            lineAdapter.setOnItemClick(new LineClickListener());
            stationAdapter.setOnItemClick(new StationClickListener());
            storeSubwayBinding.lineRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
            storeSubwayBinding.stationRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
            storeSubwayBinding.lineRecyclerView.setAdapter(lineAdapter);
            storeSubwayBinding.stationRecyclerView.setAdapter(stationAdapter);
        } catch (Exception e) {

        }
    }

    public void onDismissClick(View view) {
        ActionBean actionBean = new ActionBean();
        actionBean.setAction("dismissLocationPopup");
        RxBus.getInstance().post(actionBean);
    }

    private class StationClickListener implements OnItemClickListener {

        @Override
        public void onClick(View view, int position) {
            ActionBean actionBean = new ActionBean();
            actionBean.setAction("selectStation");
            // Posts the station bean itself rather than its index, looked up in the currently
            // selected line, so the position must come from the station adapter that holds this
            // same line's stations.
            actionBean.setBean(selectedLine.getStations().get(position));
            RxBus.getInstance().post(actionBean);
        }
    }

    private class LineClickListener implements OnItemClickListener {

        @Override
        public void onClick(View view, int position) {
            lineAdapter.setSelectedPosition(position);
            selectedLine = subwayInfo.getLineWithStationList().get(position);
            stationAdapter.setStations(selectedLine.getStations());
            stationAdapter.notifyDataSetChanged();
            lineAdapter.notifyDataSetChanged();
        }
    }
}
