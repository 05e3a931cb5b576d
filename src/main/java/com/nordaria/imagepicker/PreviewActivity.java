/*
 * Shows the static ImagePicker.previewItems list in a full-screen pager built in code, with a
 * centred counter at the top, opening at the page passed in EXTRA_POSITION. Each page is a
 * PhotoView created when needed and loaded by Glide from the item's Uri, and tapping a page
 * finishes the activity. A null list is shown as an empty pager.
 */
package com.nordaria.imagepicker;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.nordaria.imagepicker.bean.ImageItem;
import com.nordaria.view.PhotoViewPager;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

/**
 * Full-screen pager over the items given to ImagePicker.preview, with an "n/m" counter; a tap on
 * a photo closes it.
 */
public class PreviewActivity extends Activity {
    /**
     * Intent extra giving the zero-based page to open first; values out of range are clamped in
     * onCreate.
     */
    static final String EXTRA_POSITION = "position";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list comes from a static field rather than the Intent; when that field is null, an
        // empty list is used.
        final ArrayList<ImageItem> items = ImagePicker.previewItems != null ? ImagePicker.previewItems : new ArrayList<>();
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(0xFF000000);
        PhotoViewPager pager = new PhotoViewPager(this);
        TextView counter = new TextView(this);
        counter.setTextColor(0xFFFFFFFF);
        counter.setTextSize(16);
        // setPadding takes pixels, not dp.
        counter.setPadding(0, 48, 0, 0);
        root.addView(pager);
        root.addView(counter, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as its key, so an identity check is
                // enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                PhotoView photoView = new PhotoView(container.getContext());
                photoView.setOnViewTapListener((view, x, y) -> finish());
                // getUri falls back to a file Uri built from the path when the item has no stored
                // Uri.
                Glide.with(PreviewActivity.this).load(items.get(position).getUri()).into(photoView);
                container.addView(photoView);
                return photoView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The counter is one-based; e.g. index 2 of 5 items shows 3/5.
                counter.setText((position + 1) + "/" + items.size());
            }
        });
        // Clamps the extra into 0..size-1; e.g. 7 with 5 items becomes 4, -3 becomes 0, and an
        // empty list gives 0 because max is applied last.
        int position = Math.max(0, Math.min(getIntent().getIntExtra(EXTRA_POSITION, 0), items.size() - 1));
        pager.setCurrentItem(position);
        // The listener reacts only to page changes, so the first counter text is set here; an
        // empty list shows no text.
        counter.setText(items.isEmpty() ? "" : (position + 1) + "/" + items.size());
    }
}
