/*
 * A full-screen pager of photos with an "n/total" counter. show wraps the list in a
 * PhotoListHolder, serializes it to JSON with Gson, and passes it with the start index as intent
 * extras. onCreate sets the layout and toolbar, and initViewPager decodes the extras into a
 * PhotoPagerAdapter and jumps to the start page. Tapping a photo or the up button finishes the
 * activity.
 */
package com.galmenix.android.sdk.module.medicRecord;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.uikit.utils.HHStatusBarHelper;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

public class PhotoBrowserAct extends AppCompatActivity implements ViewPager.OnPageChangeListener{
    /**
     * These extra keys are shared by show, which writes them, and initViewPager, which reads them.
     */
    static final String PHOTO = "doctor.photos";
    static final String INDEX = "doctor.photos.index";

    private ViewPager mViewPager;
    private TextView number;

    private PhotoPagerAdapter mAdapter;

    private void initActionBar(Toolbar toolbar){
        if(toolbar == null){
            return;
        }
        setSupportActionBar(toolbar);
        if(getSupportActionBar() == null) return;
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    private void initViewPager() {
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        mAdapter = new PhotoPagerAdapter(mViewPager);
        number = (TextView)findViewById(R.id.number);
        try{
            String value = getIntent().getStringExtra(PHOTO);
            int index = getIntent().getIntExtra(INDEX, 0);
            // The list is decoded through the same PhotoListHolder wrapper that show writes. If
            // the extra is missing, Gson returns null and the field access throws. The catch below
            // then leaves the pager without an adapter.
            ArrayList<PhotoItem> items = new Gson().fromJson(value, PhotoListHolder.class).list;
            if(items != null){
                mAdapter.setPhotos(items);
            }

            mAdapter.setTapListener(() -> itemClick());
            mAdapter.setActivated(true);
            mViewPager.setAdapter(mAdapter);
            mViewPager.addOnPageChangeListener(this);
            mViewPager.setCurrentItem(index);
            // This is called directly because setCurrentItem reports no change for a page that is
            // already current, such as index 0. Without this call the counter would stay empty.
            onPageSelected(index);
        } catch (Exception e) {
            Logger.e("updateLineUpMessage error:" + e.getLocalizedMessage());
        }
    }

    private void itemClick(){
        finish();
    }

    public static void show(Context context, ArrayList<PhotoItem> items, int index){
        try{
            Intent bigIntent = new Intent(context, PhotoBrowserAct.class);
            bigIntent.putExtra(PhotoBrowserAct.PHOTO, new Gson().toJson(new PhotoListHolder(items)));
            bigIntent.putExtra(PhotoBrowserAct.INDEX, index);
            // NEW_TASK lets show start the activity from a context that is not an Activity.
            bigIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(bigIntent);
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hh_photo_browser_layout);
        initActionBar(findViewById(R.id.toolbar));
        initViewPager();
        HHStatusBarHelper.translucent(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home){
            finish();
            return true;
        }
        // Returning false passes any other menu item to the default handling.
        return false;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        int total = mViewPager.getAdapter().getCount();
        // The position is zero-based, so page 0 of five photos shows "1/5".
        number.setText(position + 1 +"/"+ total);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
