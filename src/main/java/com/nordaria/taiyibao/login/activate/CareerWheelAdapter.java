/*
 * Feeds career entries to a wheel view and treats a null list as having zero items.
 */
package com.nordaria.taiyibao.login.activate;

import com.nordaria.taiyibao.model.CareerBean;
import com.nordaria.utils.ListUtil;

import com.nordaria.wheelview.adapter.ItemAdapter;

import java.util.List;

public class CareerWheelAdapter implements ItemAdapter<CareerBean> {
	private final List<CareerBean> items;
	public CareerWheelAdapter(List<CareerBean> items) {
		this.items = items;
	}

	@Override
	public int getItemsCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public CareerBean getItem(int index) {
		// An index outside the list gives null instead of throwing.
		if(ListUtil.checkRange(items,index)) return items.get(index);
		return null;
	}

	@Override
	public int indexOf(CareerBean o) {
		// Gives -1 for an empty list or a null item; otherwise List.indexOf decides, so a match
		// depends on CareerBean.equals.
		return ListUtil.isEmpty(items) || o == null ? -1 : items.indexOf(o);
	}

}
