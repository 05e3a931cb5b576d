/*
 * Hosts a multi-select tag popup built on a TagFlowLayout and reports selection changes and button
 * presses over RxBus. The select listener posts the whole set of checked positions on each change,
 * while the tap listener only recolours the tapped label to match its checked state. The button
 * handler posts a reset, confirm or dismiss action; reset also clears the check state and colours
 * in the layout itself.
 */
package com.nordaria.taiyibao.viewModel.itemViewModel;

import com.nordaria.taiyibao.base.BaseItemViewModel;
import android.view.View;
import android.widget.TextView;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.adapter.StoreTagAdapter;
import com.nordaria.taiyibao.databinding.PopupInquireStoreTagBinding;
import app.event.RxBus;
import com.nordaria.taiyibao.model.StoreTagListInfo;
import com.nordaria.taiyibao.model.eventModel.ActionBean;
import com.nordaria.taiyibao.base.BaseActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagView;

import java.util.List;
import java.util.Set;

public class PopupStoreTagViewModel extends BaseItemViewModel {


    private ActionBean actionBean;
    private PopupInquireStoreTagBinding binding;

    public PopupStoreTagViewModel(BaseActivity activity, PopupInquireStoreTagBinding storeTagBinding, List<StoreTagListInfo.OptionItemsBean> itemList) {
        super(activity);
        binding = storeTagBinding;
        storeTagBinding.tagFlowLayout.setAdapter(new StoreTagAdapter(activity, itemList));
        storeTagBinding.tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The checked flag is read from the TagView wrapper at that position, while the
                // colour is set on the view passed in, cast to TextView.
                TagView tagView = (TagView) parent.getChildAt(position);
                //根据选中状态修改文字颜色
                ((TextView) view).setTextColor(tagView.isChecked() ? 0xFFFFFFFF : 0xFF4A4A4A);
                return true;
            }
        });
        storeTagBinding.tagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                actionBean = new ActionBean();
                actionBean.setAction("selectTagChange");
                // The bean is the set of selected positions, which are indices into itemList.
                actionBean.setBean(selectPosSet);
                RxBus.getInstance().post(actionBean);
            }
        });
    }

    /**
     * Bound to the reset, confirm and translucent background views, and any other id returns
     * without posting. Confirm and dismiss post an action with no bean, so the subscriber must
     * already hold the last set it got from selectTagChange.
     */
    public void onButtonClick(View view) {
        actionBean = new ActionBean();
        switch (view.getId()) {
            case R.id.bt_reSet:
                actionBean.setAction("reSetTag");
                RxBus.getInstance().post(actionBean);
                binding.tagFlowLayout.getAdapter().notifyDataChanged();
                // Forces each child back to unchecked and to the same gray the tap listener uses
                // for unchecked tags, so the views match the reset the subscriber was just told
                // about.
                for (int i = 0; i < binding.tagFlowLayout.getChildCount(); i++) {
                    TagView tagView = (TagView) binding.tagFlowLayout.getChildAt(i);
                    tagView.setChecked(false);
                    TextView childText = (TextView) tagView.getChildAt(0);
                    childText.setTextColor(0xFF4A4A4A);
                }
                // Returns instead of breaking because reset has already posted its event, and the
                // post after the switch would send a second one.
                return;
            case R.id.bt_confirm:
                actionBean.setAction("selectTag");
                break;
            case R.id.view_translucence:
                actionBean.setAction("dismissTag");
                break;
            default:
                return;
        }
        RxBus.getInstance().post(actionBean);
    }
}
