/*
 * Shows a list of strings in an AdapterView, one per row, using the item_familymember layout with
 * the text in tv_name. A null list acts as an empty one, and rows are recycled through a
 * ViewHolder stored in each view's tag.
 */
package com.nordaria.taiyibao.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nordaria.taiyibao.R;

import java.util.List;

public class StringListAdapter extends BaseAdapter {

    private final List<String> data;

    public StringListAdapter(List<String> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getView is never asked for a position.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data == null ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the positions themselves, so they are not stable if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new row is inflated only when there is no recycled view; otherwise its tag already
        // holds the holder created here.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_familymember, null, false);
            holder.setNameTv(convertView.findViewById(R.id.tv_name));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // data is not null here, because a null list gives a count of zero.
        holder.getNameTv().setText(data.get(position));
        return convertView;
    }

    private static class ViewHolder {
        private TextView nameTv;

        public TextView getNameTv() {
            return nameTv;
        }

        public void setNameTv(TextView nameTv) {
            this.nameTv = nameTv;
        }
    }
}
