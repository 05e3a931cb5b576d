/*
 * Lists family members, each with a relation label and an action button. Relation code "0" shows
 * the fixed self label; other codes are looked up in the relation options passed at construction.
 * A button tap reports the row position to the listener given to the holder. From that tap until
 * the row is bound again, the button is unclickable.
 */
package com.nordaria.taiyibao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ItemFamilyBinding;
import app.event.OnItemClickListener;
import com.nordaria.taiyibao.model.FamilyInfo;
import com.nordaria.taiyibao.model.FamilyRelationInfo;

import java.util.List;

public class FamilyAdapter extends PKRecyclerViewAdapter {

    private List<FamilyInfo.PkecUserFamilyBean> families;
    /**
     * Used only to turn relation codes into labels. It must be non-null, with non-null item codes,
     * whenever a row has a code other than "0".
     */
    private List<FamilyRelationInfo.OptionTeamList0Bean> relations;

    public FamilyAdapter(Context context, List<FamilyInfo.PkecUserFamilyBean> families, List<FamilyRelationInfo.OptionTeamList0Bean> relations) {
        super(context);
        this.families = families;
        this.relations = relations;
    }

    /**
     * Replaces the list without notifying; the caller must refresh the adapter afterwards.
     */
    public void setFamilies(List<FamilyInfo.PkecUserFamilyBean> families) {
        this.families = families;
    }

    @Override
    public int getItemCount() {
        return families.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        FamilyViewHolder viewHolder = (FamilyViewHolder) holder;
        FamilyInfo.PkecUserFamilyBean bean = families.get(position);
        viewHolder.getBinding().setModel(bean);
        ((ItemFamilyBinding)viewHolder.getBinding()).btnAction.setClickable(true);
        // Self rows return here, before the option lookup.
        if ("0".equals(bean.getFamilyRelationship())) {
            ((ItemFamilyBinding)viewHolder.getBinding()).tvRelation.setText("自己");
            return;
        }
        // The first matching code wins. If no code matches, tvRelation is left empty.
        ((ItemFamilyBinding)viewHolder.getBinding()).tvRelation.setText("");
        // The option code is the receiver of equals, so each option needs a non-null code while
        // the member's code may be null.
        for (FamilyRelationInfo.OptionTeamList0Bean relation: relations) {
            if (relation.getOptionItemCode().equals(bean.getFamilyRelationship())) {
                ((ItemFamilyBinding)viewHolder.getBinding()).tvRelation.setText(relation.getOptionDisplayValue());
                break;
            }
        }
        viewHolder.getBinding().executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FamilyViewHolder((ItemFamilyBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_family, parent, false), listener);
    }

    private class FamilyViewHolder extends PKRecyclerViewHolder<ItemFamilyBinding> {

        /**
         * Row clicks use the base holder's handling; the button gets its own listener here.
         */
        FamilyViewHolder(final ItemFamilyBinding binding, final OnItemClickListener itemClickListener) {
            super(binding, itemClickListener);
            // The button disables itself before reporting the tap, so repeated taps are not
            // reported. Binding a row makes it clickable again.
            binding.btnAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setClickable(false);
                    // getAdapterPosition is read at tap time, so the position reflects the row's
                    // current place.
                    itemClickListener.onClick(v, getAdapterPosition());
                }
            });
        }
    }
}
