/*
 * Shows a list of family cards, one row per card with holder name, balance, relation, and masked
 * card and ID numbers, and keeps one row highlighted. Until setSelectedPosition is first called
 * the first row is highlighted; after that, the chosen position is. Rows are filled from the list
 * given to the constructor, and a row tap reports the row's current adapter position to the
 * listener set through setOnItemClickListener.
 */
package com.nordaria.taiyibao.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.model.MyFamilyCardList;

import java.util.List;

public class ChangeCardAdapter extends BaseQuickAdapter {
    /**
     * Stays false until setSelectedPosition runs, so until then the highlight falls on position 0.
     */
    private Boolean hasSelection = false;
    private int selectedPosition = -1;
    /**
     * The same list object handed to the base adapter; every row reads from it by position.
     */
    private List<MyFamilyCardList.CardList> cards;
    /**
     * Only consulted while binding, so it must be set before rows are bound to reach them.
     */
    private ChangeCardAdapter.OnItemClickListener listener;

    public ChangeCardAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
        cards = data;
    }

    /**
     * Marks the row and rebinds every row, so the previous highlight is cleared along with setting
     * the new one.
     */
    public void setSelectedPosition(int selectedPosition){
        this.selectedPosition = selectedPosition;
        hasSelection = true;
        notifyDataSetChanged();
    }

    /**
     * Empty hook reached through convert; a subclass can fill a row from its card here.
     */
    protected void bindCard(BaseViewHolder holder, MyFamilyCardList.CardList card) {

    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindCard(helper, (MyFamilyCardList.CardList) item);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        this.onBindViewHolder((BaseViewHolder)holder, position);
    }

    /**
     * Every text view is filled straight from cards at this position, so cards must hold at least
     * position + 1 entries.
     */
    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder holder, final int position) {
        holder.setText(R.id.tv_txt1, "姓名: " + cards.get(position).getPersonName())
                .setText(R.id.tv_txt2, "余额: " + cards.get(position).getCurrentAmt()+"元")
                .setText(R.id.tv_txt3, "关系: " + cards.get(position).getFamilyRelationDisplay())
                .setText(R.id.tv_txt4, "卡号: " + maskText(cards.get(position).getCardCode(), 6, 4))
                .setText(R.id.tv_txt6, "身份证: " + maskText(cards.get(position).getPersonCertId(), 6, 4));

        // The label is cleared on the other rows because recycled holders keep their previous
        // text.
        String str = position == 0 ? "当前默认消费卡" :"";
        holder.setText(R.id.tv_txt7, str);

        // Both branches set the selected state on every bind, so a recycled view never keeps an
        // old highlight.
        if(hasSelection){
            holder.itemView.setSelected(selectedPosition == position);
        }else {
            holder.itemView.setSelected(position == 0);
        }

        //设置事件
        if (listener != null) {
            // Attached only when a listener exists at bind time; a listener set later reaches only
            // rows bound afterwards.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at tap time, so the reported position follows any
                    // move since the row was bound.
                    listener.onItemClick(holder.itemView,holder.getAdapterPosition());
                }
            });
        }
    }



    /**
     * Keeps the first begin and last end characters and puts one asterisk per hidden character
     * between them. Returns null for empty text, text shorter than begin + end, or a negative
     * count.
     */
    private static String maskText(String text,int begin,int end){
        if (TextUtils.isEmpty(text)){
            return null;
        }
        if (begin+end > text.length()){
            return null;
        }
        if (begin < 0 || end < 0){
            return null;
        }
        // Example: an 18-character card code with begin 6 and end 4 gives 18 - 4 - 6 = 8
        // asterisks.
        int len = text.length()-end-begin;
        StringBuffer xing = new StringBuffer();
        for (int i = 0;i < len;i++){
            xing.append("*");
        }
        // The middle group needs at least one character, so text of exactly begin + end characters
        // does not match and comes back unchanged. The groups count word characters only, so the
        // mask lines up with begin and end when the text is all letters, digits or underscores.
        return text.replaceAll("(\\w{"+String.valueOf(begin)+"})(\\w+)(\\w{"+String.valueOf(end)+"})","$1"+xing+"$3");
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(ChangeCardAdapter.OnItemClickListener listener){
        this.listener = listener;
    }
}
