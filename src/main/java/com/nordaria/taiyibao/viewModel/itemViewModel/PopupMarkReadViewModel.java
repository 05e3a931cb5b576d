/*
 * Wires the two views of a mark-as-read popup to RxBus events when it is constructed, and keeps no
 * fields, so the listeners hold all the behaviour. Each tap posts an ActionBean that carries only
 * an action and no bean, and the subscriber decides what marking or dismissing means.
 */
package com.nordaria.taiyibao.viewModel.itemViewModel;

import com.nordaria.taiyibao.base.BaseItemViewModel;
import android.view.View;

import com.nordaria.taiyibao.databinding.PopupMarkReadBinding;
import app.event.RxBus;
import com.nordaria.taiyibao.model.eventModel.ActionBean;
import com.nordaria.taiyibao.base.BaseActivity;

public class PopupMarkReadViewModel extends BaseItemViewModel {


    public PopupMarkReadViewModel(BaseActivity activity, PopupMarkReadBinding bdPopup) {
        super(activity);
        bdPopup.markReadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionBean actionBean = new ActionBean();
                // Subscribers match on this exact action string, so changing it breaks the
                // receiving side.
                actionBean.setAction("点击了");
                RxBus.getInstance().post(actionBean);
            }
        });
        bdPopup.dismissView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionBean actionBean = new ActionBean();
                actionBean.setAction("dismiss");
                RxBus.getInstance().post(actionBean);
            }
        });
    }

}
