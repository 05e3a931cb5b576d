/*
 * Shows the family cards of the logged-in account as selectable rows, taking the card list from
 * the login data stored in XclSingleton's map rather than from the item passed in.
 * onBindViewHolder reloads that data on every bind. It then fills in the name, balance and
 * relation, plus the masked card and ID numbers, for the row's position and marks the selected
 * row. Until setSelectedPosition is first called, the first row is the selected one; afterwards
 * only the chosen position is. Clicks reach the OnItemClickListener only if it was set before the
 * row was bound.
 */
package com.nordaria.taiyibao.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.model.LoginFamilyFirst;
import com.nordaria.taiyibao.util.XclSingleton;

import java.util.Map;

public class AccountAdapter extends BaseQuickAdapter {
    /**
     * Login data read from the singleton map; loadLoginFamily refreshes it on each bind.
     */
    private LoginFamilyFirst loginFamily;
    private int selectedPosition = -1;//默认一个不存在的position
    private Boolean useSelectedPosition = false;//是否使用了选中的position，默认是false。当选中时把它改成true

    private OnItemClickListener itemClickListener;


    public AccountAdapter(int layoutResId) {
        super(layoutResId);
    }


    /**
     * Has an empty body, so convert binds nothing; all row text is set in onBindViewHolder.
     */
    protected void bindCard(BaseViewHolder holder, LoginFamilyFirst.CardListBean item) {
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    /**
     * 查询登录的数据
     */
    private LoginFamilyFirst loadLoginFamily() {
        //遍历map集合中的数据
        for (Map.Entry<String, Object> entry : XclSingleton.getInstance().mMap.entrySet()) {
            String key = entry.getKey();
            // Every entry is cast to LoginFamilyFirst and overwrites the field, so the last entry
            // in iteration order wins. On an empty map the earlier value, or null, is kept.
            loginFamily = (LoginFamilyFirst) entry.getValue();

        }
        return loginFamily;
    }

    @Override
    protected void convert(final BaseViewHolder holder, Object item) {
        bindCard(holder, (LoginFamilyFirst.CardListBean) item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Casts the holder and routes the generic bind to the BaseViewHolder overload below.
        onBindViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        loadLoginFamily();
        holder.setText(R.id.tv_txt1, "姓名: " + loginFamily.getCardList().get(position).getPersonName())
                .setText(R.id.tv_txt2, "余额: " + loginFamily.getCardList().get(position).getCurrentAmt() + "元")
                .setText(R.id.tv_txt3, "关系:" + " " + loginFamily.getCardList().get(position).getFamilyRelationDisplay())
                .setText(R.id.tv_txt4, "卡号:" + " " + maskMiddle(loginFamily.getCardList().get(position).getCardCode(), 6, 4))
                .setText(R.id.tv_txt6, "身份证:" + " " + maskMiddle(loginFamily.getCardList().get(position).getPersonCertId(), 6, 4));

        // 未手动选中时默认选中第一项
        if (useSelectedPosition ? selectedPosition == position : position == 0) {
            holder.itemView.setSelected(true);
        } else {
            holder.itemView.setSelected(false);
        }
        if (itemClickListener != null) {
            // When no listener is set, no click listener is attached here.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at click time, so the reported position follows
                    // any moves made since the row was bound.
                    itemClickListener.onItemClick(holder.itemView, holder.getAdapterPosition());
                }
            });
        }
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Setting the flag turns off the default first-row selection, and notifyDataSetChanged
        // rebinds every row so the old highlight is cleared.
        useSelectedPosition = true;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * <pre>
     * 将字符串 <i>target</i> 中间的一部分字符替换成 <i>*</i> 字符
     * maskMiddle(this.phoneNumber, 3,4);
     * </pre>
     *
     * @param target         目标字符串
     * @param frontComponent 前面不替换的长度
     * @param endComponent   后面不替换的长度
     */
    private static String maskMiddle(String target, int frontComponent, int endComponent) {
        if (TextUtils.isEmpty(target)) {
            return null;
        }
        if (frontComponent + endComponent > target.length()) {
            return null;
        }
        if ((frontComponent < 0) || (endComponent < 0)) {
            return null;
        }
        // 要被替换成的字符长度
        int maskLength = target.length() - frontComponent - endComponent;

        StringBuffer replaceChars = new StringBuffer();
        for (int i = 0; i < maskLength; i++) {
            replaceChars.append("*");
        }
        // For a 16-digit card with 6 and 4, maskLength is 6 and "1234567890123456" becomes
        // "123456******3456"; the greedy middle group backtracks to leave exactly endComponent
        // characters for the third group. If the string is exactly front plus end long, the middle
        // \w+ still needs one more character, so nothing matches and the value comes back
        // unmasked. A character outside \w also stops the match.
        return target.replaceAll(
                "(\\w{" + String.valueOf(frontComponent) + "})(\\w+)(\\w{"
                        + String.valueOf(endComponent) + "})", "$1"
                        + replaceChars + "$3");
    }

}
