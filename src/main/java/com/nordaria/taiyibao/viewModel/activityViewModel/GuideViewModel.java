/*
 * Runs the first-launch guide: three full-screen images are paged through a ViewPager while a
 * moving dot slides across three fixed indicator dots. initData builds the page views, attaches
 * the adapter, adds the dots, schedules the dot-spacing measurement and registers the page
 * listener. The spacing is measured once after layout and then drives the moving dot's left margin
 * on every scroll callback. Tapping start opens the login screen, records that the guide was seen
 * and closes this activity.
 */
package com.nordaria.taiyibao.viewModel.activityViewModel;

import com.nordaria.taiyibao.base.BaseViewModel;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.adapter.DepthPageTransformer;
import com.nordaria.taiyibao.databinding.ActivityGuideBinding;
import com.nordaria.taiyibao.util.SpUtil;
import com.nordaria.taiyibao.view.activity.GuideActivity;
import com.nordaria.taiyibao.login.LoginActivity;

import java.util.ArrayList;

public class GuideViewModel extends BaseViewModel<GuideActivity, ActivityGuideBinding> {
    /**
     * Holds the three page views for the adapter's whole life; the adapter adds and removes these
     * same instances rather than creating new ones.
     */
    private ArrayList<ImageView> pageViews;
    /**
     * Pixel distance between the left edges of two neighbouring indicator dots, zero until the
     * first layout pass has run.
     */
    private int dotSpacing;

    public GuideViewModel(GuideActivity context, ActivityGuideBinding activityGuideBinding) {
        super(context, activityGuideBinding);
    }

    /**
     * 添加指示点
     */
    private void addIndicators() {
        //小圆点，定义在一个透明的容器里，为确定间距
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        //设置初始位置为，小圆点与大圆的左边相差20
        params.leftMargin = 20;
        binding.movingDot.setLayoutParams(params);
        //代表第0页的导航小圆点
        ImageView first = new ImageView(this.context);
        first.setImageResource(R.drawable.light_dot);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // One params object is shared by all three dots, giving each a margin of 20 on both sides,
        // so in a horizontal row neighbouring left edges sit a dot width plus 40 apart.
        params1.setMargins(20, 0, 20, 0);
        binding.dotContainer.addView(first, params1);
        //代表第1页的导航小圆点
        ImageView log = new ImageView(this.context);
        log.setImageResource(R.drawable.light_dot);
        binding.dotContainer.addView(log, params1);
        //代表第2页的导航小圆点
        ImageView regist = new ImageView(this.context);
        regist.setImageResource(R.drawable.light_dot);
        binding.dotContainer.addView(regist, params1);
    }

    /**
     * 为了精确确定大圆点每次移动的距离，计算两个小圆点之间的间距
     */
    private void computeDotSpacing() {
        ViewTreeObserver vto = binding.movingDot.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Child positions are read only after layout, when getLeft is valid; dots 20 wide,
                // for example, give 60. The listener removes itself so the measurement runs once.
                dotSpacing = binding.dotContainer.getChildAt(1).getLeft()
                        - binding.dotContainer.getChildAt(0).getLeft();
                ViewTreeObserver vto2 = binding.movingDot.getViewTreeObserver();
                vto2.removeOnGlobalLayoutListener(this);
            }
        });
    }

    //当立即体验点击时
    public void onStartClick(View view) {
        context.intentActivity(LoginActivity.class);
        // Storing false for isFirstTime marks the guide as seen; finish then removes this screen
        // from the back stack behind the login screen.
        SpUtil.setParam(context, "isFirstTime", false);
        context.finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        pageViews = new ArrayList<>();
        // 添加三页内容
        ImageView imgFirst = new ImageView(context);
        imgFirst.setBackgroundResource(R.mipmap.splash_guide_one);
        imgFirst.setScaleType(ImageView.ScaleType.FIT_XY);
        pageViews.add(imgFirst);

        ImageView imgSecond = new ImageView(context);
        imgSecond.setBackgroundResource(R.mipmap.splash_guide_two);
        imgSecond.setScaleType(ImageView.ScaleType.FIT_XY);
        pageViews.add(imgSecond);

        ImageView imgThird = new ImageView(context);
        imgThird.setBackgroundResource(R.mipmap.splash_guide_three);
        imgThird.setScaleType(ImageView.ScaleType.FIT_XY);
        pageViews.add(imgThird);

        GuidePagerAdapter pageAdapter = new GuidePagerAdapter();
        // 引导页的适配器
        binding.viewPager.setAdapter(pageAdapter);

        // 添加指示点
        addIndicators();

        // 计算指示小点之间的距离
        computeDotSpacing();

        // 为viewPager添加页面切换的监听器
        binding.viewPager.addOnPageChangeListener(new PageChangeListener());

        // Passing true reverses the drawing order, so later pages are drawn beneath earlier ones
        // while the transformer animates them.
        binding.viewPager.setPageTransformer(true, new DepthPageTransformer(binding.viewPager));
    }

    @Override
    public void requestNet() {

    }

    private class GuidePagerAdapter extends PagerAdapter {
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; it stays in pageViews and is added back by instantiateItem
            // when the page returns.
            container.removeView(pageViews.get(position));
        }

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = pageViews.get(position);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return (view == object);
        }
    }

    //监听页面滑动改变
    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float v, int i2) {
            // Position plus the fraction v gives the page offset. With dotSpacing 60, position 1
            // and v 0.5 give s = 90 and a left margin of 110, halfway between the second and third
            // dots at 80 and 140.
            float s = (position + v) * dotSpacing;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.movingDot
                    .getLayoutParams();
            params.leftMargin = (int) (s + 20);
            binding.movingDot.setLayoutParams(params);
            // Index 2 is the third and last page, where setTipVisible(true) is called on every
            // scroll callback; on other pages the tip is hidden only while the start button is
            // visible, and otherwise nothing more happens.
            if (position == 2) {
                context.setTipVisible(true);
            } else {
                if(binding.startButton.getVisibility() == View.VISIBLE) {
                    context.setTipVisible(false);
                }else {
                    return;
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageSelected(int arg0) {
        }

    }
}
