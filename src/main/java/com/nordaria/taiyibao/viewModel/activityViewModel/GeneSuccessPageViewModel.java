/*
 * Ends the gene order flow. Both the toolbar's navigation button and the finish button close every
 * activity tracked by AppManager and then finish this screen, so the user leaves the whole flow at
 * once.
 */
package com.nordaria.taiyibao.viewModel.activityViewModel;

import com.nordaria.taiyibao.base.BaseViewModel;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.nordaria.taiyibao.databinding.ActivityGeneSuccessPageBinding;
import com.nordaria.taiyibao.util.AppManager;
import com.nordaria.taiyibao.view.activity.GeneSuccessPageActivity;

import java.util.Stack;

public class GeneSuccessPageViewModel extends BaseViewModel<GeneSuccessPageActivity, ActivityGeneSuccessPageBinding> {

    public GeneSuccessPageViewModel(GeneSuccessPageActivity context, ActivityGeneSuccessPageBinding binding) {
        super(context, binding);
    }

    private Stack<Activity> activityStack;
    @Override
    public void initData(Bundle savedInstanceState) {
        binding.includeToolbar.setTitle("");
        binding.includeToolbar.toolbar.setTitle("");
        context.setSupportActionBar(binding.includeToolbar.toolbar);
        // Pressing back in the toolbar does not return to the payment form; it closes all tracked
        // activities as well.
        binding.includeToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭所有activity
                AppManager.getAppManager().finishAllActivity();
                //顺带把本类的实例也finish了
                context.finish();
            }
        });
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        // The finish button does exactly what the toolbar's navigation button does.
        binding.btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭所有activity
                AppManager.getAppManager().finishAllActivity();
                //顺带把本类的实例也finish了
                context.finish();
            }
        });

    }

    /**
     * Left empty because this page shows no data from the server.
     */
    @Override
    public void requestNet() {

    }
}
