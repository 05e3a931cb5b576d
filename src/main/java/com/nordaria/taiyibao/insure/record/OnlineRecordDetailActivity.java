/*
 * Hosts the direct-pay claim detail screen, which is opened with a "needId" extra. bindData reads
 * that id; if it is missing, the activity finishes and creates no view model. Otherwise it binds a
 * new OnlineRecordDetailViewModel, which reads mNeedId back.
 */
package com.nordaria.taiyibao.insure.record;

import android.content.Context;
import android.content.Intent;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.databinding.ActivityRecordDetailBinding;
import com.nordaria.utils.StringUtil;

public class OnlineRecordDetailActivity extends BaseActivity<ActivityRecordDetailBinding, OnlineRecordDetailViewModel> {

    protected String mNeedId;

    /**
     * This static overload takes a context and an id, so it is separate from Activity's own
     * getIntent(). It returns null for a null context, and in that case start does nothing.
     */
    public static Intent getIntent(Context context, String needId) {
        if (context == null) {
            return null;
        }
        Intent intent = new Intent(context, OnlineRecordDetailActivity.class);
        intent.putExtra("needId", needId);
        return intent;
    }

    public static void start(Context context, String needId) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, OnlineRecordDetailActivity.class);
        intent.putExtra("needId", needId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_record_detail;
    }

    @Override
    protected OnlineRecordDetailViewModel bindData() {
        // Here getIntent() is the inherited Activity method, which returns the intent that
        // launched this screen.
        mNeedId = getIntent().getStringExtra("needId");
        if (StringUtil.isNull(mNeedId)) {
            finish();
            return null;
        }
        OnlineRecordDetailViewModel viewModel = new OnlineRecordDetailViewModel(this, binding);
        binding.setVm(viewModel);
        return viewModel;
    }
}
