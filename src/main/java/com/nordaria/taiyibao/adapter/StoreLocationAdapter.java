package com.nordaria.taiyibao.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * @explain 功能描述 ： 门店地址页面 adapter
 */
public class StoreLocationAdapter extends PagerAdapter {

  /**
   * Must hold at least two views, since getCount is fixed at 2 and the views are looked up by
   * position.
   */
  private List<View> pageViews;
  private String title;

  public StoreLocationAdapter(List<View> pageViews, String title) {
    this.pageViews = pageViews;
    this.title = title;
  }

  /**
   * @param container container
   * @param position position
   * @param object object
   */
  @Override public void destroyItem(ViewGroup container, int position, Object object) {
    // 将排好序的pageView集合中  对应position的View从要展示的父容器中移除。
    container.removeView(pageViews.get(position));
  }

  /**
   * 返回要展示的View 的数量
   */
  @Override public int getCount() {

    // There are always two pages. Page 0 is titled with the given title and page 1 with the
    // subway-route label.
    return 2;
  }

  @Override public CharSequence getPageTitle(int position) {
    if (position == 0) {
      return title;
    }
    return "地铁路线";
  }

  /**
   * 如果该view的Key相同的话，view也是就相同的。
   */
  @Override public boolean isViewFromObject(View view, Object object) {
    // Identity comparison works because instantiateItem returns the page view itself as its key.
    return view == object;
  }

  /**
   * 实例化一个View item 的对象 会根据预加载的数量调用。
   *
   * @param container view 的父容器
   * @param position 指定要得到View 的position
   */
  @Override public Object instantiateItem(ViewGroup container, int position) {
    // 从既定的位置View 容器中，添加一个View对象。
    container.addView(pageViews.get(position));
    return pageViews.get(position);
  }
}
