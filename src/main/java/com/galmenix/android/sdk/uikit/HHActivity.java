package com.galmenix.android.sdk.uikit;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Base of the SDK's screens: sets the screen's layout (getContentLayoutId) and then runs
 * doOnCreate; initActionBar makes the layout's toolbar the action bar, with a back arrow.
 */
public abstract class HHActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentLayoutId());
        doOnCreate(savedInstanceState);
    }

    protected abstract int getContentLayoutId();

    protected abstract void doOnCreate(@Nullable Bundle savedInstanceState);

    protected void initActionBar(Toolbar toolbar) {
        if (toolbar == null) return;
        // the bar shows the activity's title, and a later setTitle changes it
        setSupportActionBar(toolbar);
        ActionBar bar = getSupportActionBar();
        if (bar != null) bar.setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }
}
