/*
 * Builds a single-column options picker whose confirm and scroll callbacks both pass the full list
 * and the first-column index to one PickerListener. The boolean tells them apart: false for a
 * confirmed pick, true for a scroll change. bindOptionsPicker uses this to keep a TextView showing
 * the current item's display value. It also preselects a valid position and fills the text at once
 * when the list has one entry.
 */
package com.nordaria.taiyibao.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.nordaria.hhm.R;
import com.nordaria.pickerview.builder.CascadePickerBuilder;
import com.nordaria.pickerview.listener.OnOptionsSelectChangeListener;
import com.nordaria.pickerview.listener.OnOptionsSelectListener;
import com.nordaria.pickerview.view.OptionsPickerView;
import com.nordaria.taiyibao.model.OptionTeamBean;
import com.nordaria.utils.ListUtil;
import com.nordaria.utils.PKLogUtil;

import java.util.List;

public class PKOptionsPicker {

	/**
	 * A null listener is allowed; selections are then only logged. The same list is given to the
	 * picker and handed back to the listener, so indexes match.
	 */
	public static <T> OptionsPickerView<T> buildPicker(Context context, List<T> options, final PickerListener<T> listener) {
		CascadePickerBuilder builder = new CascadePickerBuilder(context, new OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int options2, int options3, View v) {
				PKLogUtil.d("onOptionsSelect", "options1=" + options1 + ", options2=" + options2 + ", options3=" + options3);
				if (listener != null) {
					// Only options1 is forwarded; the second and third column indexes are dropped.
					listener.onSelectedListener(false, options, options1);
				}
			}
		});
		// Submit, cancel, divider and centre text all use the same colour resource.
		builder.setSubmitColor(context.getResources().getColor(R.color.colorPrimaryDark));
		builder.setCancelColor(context.getResources().getColor(R.color.colorPrimaryDark));
		builder.setDividerColor(context.getResources().getColor(R.color.colorPrimaryDark));
		builder.setTextColorCenter(context.getResources().getColor(R.color.colorPrimaryDark));
		builder.setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
			@Override
			public void onOptionsSelectChanged(int options1, int options2, int options3) {
				PKLogUtil.d("onOptionsSelectChanged", "options1=" + options1 + ", options2=" + options2 + ", options3=" + options3);
				if (listener != null) {
					// Fires on every scroll step, not only on confirm, so listeners may run many
					// times per pick.
					listener.onSelectedListener(true, options, options1);
				}
			}
		});
		OptionsPickerView<T> pvOptions = builder.build();
		// The list is set as a single level, which is why only options1 carries meaning.
		pvOptions.setPicker(options);
		return pvOptions;
	}

	/**
	 * @param options  选项
	 * @param position 选中的位置
	 * @param show     用于显示选中内容
	 */
	public static OptionsPickerView<OptionTeamBean> bindOptionsPicker(Context context, List<OptionTeamBean> options, int position, TextView show) {
		// A null or empty list yields null, so callers must handle having no picker.
		if (ListUtil.isEmpty(options)) {
			return null;
		}

		// The flag is ignored, so the text follows both scrolling and confirming.
		OptionsPickerView<OptionTeamBean> picker = PKOptionsPicker.buildPicker(context, options, (changed, opts, pos) -> {
			show.setText(opts.get(pos).getOptionDisplayValue());
		});
		// An out-of-range position, such as -1 or 3 with three options, leaves the picker's
		// default selection.
		if (position >= 0 && position < options.size()) {
			picker.setSelectOptions(position);
		}

		// With exactly one option the text is filled now, without waiting for a pick; with more,
		// show keeps its text until an event fires.
		if (ListUtil.isNotEmpty(options) && options.size() == 1) {
			show.setText(options.get(0).getOptionDisplayValue());
		}
		return picker;
	}

	/**
	 * position indexes the given options list.
	 */
	public interface PickerListener<T> {
		void onSelectedListener(boolean isChanged, List<T> options, int position);
	}
}
