/*
 * A bottom sheet that lists function entries in a four-column grid and closes on an outside touch
 * or the close button. The constructor sets the layout, and initUI finds the list and wires the
 * close button. bindData installs a FuncAdapter and wraps the caller's listener so that every item
 * tap is forwarded and then dismisses the sheet. bindData uses the list view that initUI stored.
 */
package com.galmenix.android.sdk.module.home.right;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.video.comment.HHBaseBottomDialog;
import com.galmenix.android.sdk.uikit.adapter.BaseAdapter;
import com.orhanobut.logger.Logger;

import java.util.List;

public final class MoreFuncDialog extends HHBaseBottomDialog {
    private RecyclerView mRecyclerView;

    public MoreFuncDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.hh_sdk_more_function_dialog_layout);
    }

    @Override
    protected boolean isCancelOnOutsideTouch() {
        return true;
    }

    @Override
    protected void initUI() {
        try {
            mRecyclerView = (RecyclerView) findViewById(R.id.hh_sdk_more_list);
            // The list has four columns, so the rows are the number of entries divided by four,
            // rounded up.
            mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
            mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            findViewById(R.id.hh_close_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        } catch (Exception e) {
            Logger.e("MoreFuncDialog initUI error:" + e.getMessage());
        }
    }

    /**
     * The caller's listener runs before the dismiss. A null listener still closes the sheet.
     */
    private void notifyItemClick(BaseAdapter.OnItemClickListener listener, BaseAdapter adapter, View view, int position){
        if(listener != null) listener.onItemClick(adapter, view, position);
        this.dismiss();
    }

    public MoreFuncDialog bindData(List<FuncItemInfo> datas, BaseAdapter.OnItemClickListener listener){
        // A null list leaves the grid without an adapter. The dialog is returned either way, so
        // chained calls still work.
        if(datas == null) return this;
        BaseAdapter adapter = new FuncAdapter(datas);
        adapter.addOnItemClickListener((BaseAdapter adapter1, View view, int position) -> notifyItemClick(listener, adapter1, view, position));
        mRecyclerView.setAdapter(adapter);
        return this;
    }
}
