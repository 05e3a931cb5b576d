/*
 * Supplies hot-bank rows to an AdapterView, showing each bank's name and logo and reporting taps
 * by position to an optional listener. Row views are recycled through a ViewHolder kept in the
 * view's tag. setNewData refills the held list in place and triggers a refresh.
 */
package com.nordaria.taiyibao.insure.tpa.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nordaria.taiyibao.R;
import com.nordaria.utils.ListUtil;

import java.util.ArrayList;
import java.util.List;

import app.event.OnItemClickListener;

public class HotBankAdapter extends BaseAdapter {

    private OnItemClickListener listener;

    private List<BankBean> list;

    /**
     * Keeps the given list object itself, so setNewData later clears and refills that same object.
     */
    public HotBankAdapter(List<BankBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getView is not asked for any.
        return list == null ? 0 :list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        HotBankAdapter.ViewHolder holder;
        // A new row is inflated only when no recycled view is offered; otherwise the cached holder
        // avoids repeated findViewById calls.
        if (null == view) {
            holder = new HotBankAdapter.ViewHolder();
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.hotbank_item_layout_btl, viewGroup, false);
            holder.iconIv = view.findViewById(R.id.iconIv);
            holder.nameTv = view.findViewById(R.id.nameTv);
            view.setTag(holder);
        } else {
            holder = (HotBankAdapter.ViewHolder) view.getTag();
        }
        final BankBean bankBean = list.get(i);
        // The listener is read at click time, so one set after binding still receives taps; the
        // position is captured on each bind.
        view.setOnClickListener(view1 -> {
            if (listener != null)
                listener.onClick(view1, i);
        });
        holder.nameTv.setText(bankBean.bankName);
        // Loading into the ImageView through Glide replaces any pending load on a recycled view.
        Glide.with(holder.iconIv).load(bankBean.bankLogo).into(holder.iconIv);
        return view;
    }

    private static class ViewHolder {
        ImageView iconIv;
        TextView nameTv;

    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Creates the list if it is null, then replaces its contents; a null or empty argument leaves
     * the adapter with zero rows.
     */
    public void setNewData(List<BankBean> list) {
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        this.list.clear();
        if (!ListUtil.isEmpty(list)) this.list.addAll(list);
        notifyDataSetChanged();
    }
}
