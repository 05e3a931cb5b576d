/*
 * Shows two pages in a ViewPager, taken from a list of views the caller builds. The first page is
 * titled with the city name and the second with a fixed label. instantiateItem adds the view and
 * returns that same view as the page key, so isViewFromObject can match by identity.
 */
package com.nordaria.taiyibao.home.inquiry;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class StoreLocationAdapter extends PagerAdapter {

  private final List<View> viewList;
  private final String cityName;

  public StoreLocationAdapter(List<View> viewList, String cityName) {
    this.viewList = viewList;
    this.cityName = cityName;
  }

  @Override
  public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    container.removeView(viewList.get(position));
  }

  @Override
  public int getCount() {
    // The count is fixed at two whatever the list size, so the list must hold at least two views,
    // or the get calls below throw IndexOutOfBoundsException.
    return 2;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    if (position == 0) {
      return cityName;
    }
    return "地铁路线";
  }

  @NonNull
  @Override
  public Object instantiateItem(@NonNull ViewGroup container, int position) {
    container.addView(viewList.get(position));
    return viewList.get(position);
  }

  @Override
  public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
    return view == object;
  }
}
