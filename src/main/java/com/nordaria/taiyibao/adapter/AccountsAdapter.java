/*
 * Lists plain strings in item_multiple_accounts rows, showing each string in tv_txt1.
 * RecyclerView's create and bind callbacks cast and delegate to createHolder and bindHolder, so
 * every holder is an AccountViewHolder. selectedIndex is a public field that bindHolder compares
 * with each row's position.
 */
package com.nordaria.taiyibao.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordaria.taiyibao.R;

import java.util.ArrayList;

public class AccountsAdapter extends RecyclerView.Adapter {
    /**
     * Backs both getItemCount and the row text; it starts empty.
     */
    private ArrayList<String> items = new ArrayList<>();
    public int selectedIndex;

    @NonNull
    public AccountViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_multiple_accounts, parent, false);
        return new AccountViewHolder(itemView);
    }

    public void bindHolder(@NonNull final AccountViewHolder holder, int position) {
        holder.titleView.setText(items.get(position));
        final boolean isSelected = (selectedIndex == position);
        // Tagging the row with its holder lets code that has only the view get back to the holder.
        holder.itemView.setTag(holder);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    class AccountViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;

        AccountViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_txt1);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only makes AccountViewHolder instances.
        bindHolder((AccountViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

}
