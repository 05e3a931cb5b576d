/*
 * Wires the store tag filter popup. It fills the tag flow layout from the option list and turns
 * each selection change, reset and confirm into an ActionBean whose action string tells the
 * listener what happened. Only selection changes carry data, a Set of Integers. Confirm sends
 * none, so the listener has to keep the set from the last "selectTagChange" event. Reset also
 * unchecks every tag view.
 */
package com.nordaria.taiyibao.home.inquiry;

import android.view.View;

import com.nordaria.flowlayout.TagView;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.base.BaseItemViewModel;
import com.nordaria.taiyibao.databinding.PopupInquireStoreTagBinding;
import com.nordaria.taiyibao.model.OptionTeamBean;
import com.nordaria.taiyibao.model.eventModel.ActionBean;
import com.nordaria.utils.IOperateClickListener;

import java.util.List;
import java.util.Set;

public class PopupStoreTagViewModel extends BaseItemViewModel implements View.OnClickListener {

    private final PopupInquireStoreTagBinding binding;
    /**
     * Replaced on every event, so it only ever holds the last one sent.
     */
    private ActionBean actionBean;
    /**
     * May be null; every dispatch checks it first.
     */
    private final IOperateClickListener<ActionBean> clickListener;


    public PopupStoreTagViewModel(BaseActivity context,
                                  PopupInquireStoreTagBinding mBinding,
                                  List<OptionTeamBean> optionTeamList,
                                  IOperateClickListener<ActionBean> clickListener) {
        super(context);
        binding = mBinding;
        this.clickListener = clickListener;

        binding.tagFilter.setAdapter(new TagFilterAdapter(context,optionTeamList));
        binding.tagFilter.setOnSelectListener(this::notifyTagChanged);
        binding.btReSet.setOnClickListener(this);
        binding.btConfirm.setOnClickListener(this);
    }

    /**
     * The set from the flow layout is passed on as-is as the bean.
     */
    private void notifyTagChanged(Set<Integer> list) {
        actionBean = new ActionBean();
        actionBean.setAction("selectTagChange");
        actionBean.setBean(list);
        if (clickListener != null) clickListener.action(actionBean);
    }

    @Override
    public void onClick(View view) {
        actionBean = new ActionBean();
        switch (view.getId()) {
            // The listener is told first, then every child is cast to TagView and unchecked.
            case R.id.bt_reSet:
               actionBean.setAction("reSetTag");
                if (clickListener != null) clickListener.action(actionBean);

                for (int i = 0; i < binding.tagFilter.getChildCount(); i++) {
                    TagView tagView = (TagView)binding.tagFilter.getChildAt(i);
                    tagView.setChecked(false);
                }
               break;
            case R.id.bt_confirm:
                // Carries no bean; the selection must come from earlier "selectTagChange" events.
                actionBean.setAction("selectTag");
                if (clickListener != null) clickListener.action(actionBean);
               break;
            default:
        }
    }
}
