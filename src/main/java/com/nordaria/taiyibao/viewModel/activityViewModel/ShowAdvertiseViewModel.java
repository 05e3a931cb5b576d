/*
 * Shows a full-screen advertisement image taken from the launching intent and moves on to the home
 * screen. That happens either when the user taps the countdown area or when a 3-second countdown
 * ends. Both paths start HomeActivity and finish this activity, so back navigation does not return
 * to the advertisement.
 */
package com.nordaria.taiyibao.viewModel.activityViewModel;

import com.nordaria.taiyibao.base.BaseViewModel;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.nordaria.taiyibao.databinding.ActivityShowAdvertiseBinding;
import com.nordaria.taiyibao.home.HomeActivity;
import com.nordaria.taiyibao.view.activity.ShowAdvertiseActivity;

public class ShowAdvertiseViewModel extends BaseViewModel<ShowAdvertiseActivity, ActivityShowAdvertiseBinding> {


    public ShowAdvertiseViewModel(ShowAdvertiseActivity context,
                                  ActivityShowAdvertiseBinding binding) {
        super(context, binding);
    }


    @Override
    public void initData(Bundle bundle) {

        // The image address comes from the "showAdvertiseImg" extra, and Glide loads whatever
        // string that extra holds into the image view.
        String img = context.getIntent().getStringExtra("showAdvertiseImg");
        Glide.with(context).load(img).into(binding.advertiseImage);
        binding.countTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, HomeActivity.class);
                context.startActivity(intent);
                context.finish();
            }
        });

        // 3000 ms equals the 3-second countdown; its end listener performs the same navigation as
        // a tap.
        binding.countdownView.start(3000L);
        binding.countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView countdownView) {
                Intent intent = new Intent(context, HomeActivity.class);
                context.startActivity(intent);
                context.finish();
            }
        });
    }

    @Override
    public void requestNet() {

    }
}
