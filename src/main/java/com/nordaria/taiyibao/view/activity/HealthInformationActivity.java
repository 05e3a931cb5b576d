/*
 * Health information screen that binds HealthInformationViewModel and inspects every touch before
 * normal dispatch to detect an upward swipe. When such a swipe ends while hasMoreData is true, it
 * shows a no-more-data toast and clears the flag.
 */
package com.nordaria.taiyibao.view.activity;

import com.nordaria.taiyibao.base.BaseActivity;
import android.view.MotionEvent;
import android.widget.Toast;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityHealthInfomationBinding;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.viewModel.activityViewModel.HealthInformationViewModel;
import com.nordaria.utils.ToastUtil;

public class HealthInformationActivity extends BaseActivity {

    /**
     * Touch position recorded on ACTION_DOWN and compared with the ACTION_UP position.
     */
    private float downX, downY;
    /**
     * Public flag left for other code to set. It is cleared right after the toast, so the toast
     * appears once each time the flag is set.
     */
    public boolean hasMoreData = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_infomation;
    }

    protected HealthInformationViewModel initViewModel() {
        HealthInformationViewModel viewModel = new HealthInformationViewModel(this,
                (ActivityHealthInfomationBinding) binding);
        ((ActivityHealthInfomationBinding) binding).setViewModel(viewModel);

        return viewModel;
    }

    @Override
    protected BaseViewModel bindData() {
        return initViewModel();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        }
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // An upward swipe means the finger lifted more than 50 px above its down point. For
            // example, down at y=400 and up at y=340 gives 60, which shows the toast.
            float moveX = ev.getX();
            float moveY = ev.getY();
            // 上滑
            if (downY - moveY > 50.0F && hasMoreData) {
                hasMoreData = false;
                ToastUtil.show(context, "没有更多数据了", Toast.LENGTH_SHORT);
            }
        }

        // The event is always passed on, so this check never consumes a touch.
        return super.dispatchTouchEvent(ev);
    }
}
