/*
 * A bottom dialog that embeds two date pickers, one for a start date and one for an end date. The
 * constructor normalizes a TimePickerBuilder that holds each picker's range and initial date.
 * initView then builds both pickers inside their containers. On OK, each picker is asked to return
 * its data, its select callback stores startDate or endDate, and the listener receives both.
 * Cancel dismisses. OK leaves dismissing to the listener.
 */
package com.nordaria.taiyibao.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nordaria.hhm.R;
import com.nordaria.pickerview.view.TimePickerView;

import java.util.Calendar;
import java.util.Date;

import com.nordaria.pickerview.listener.OnTimeSelectListener;

public class TimePickerRangeDialog extends BaseBottomDialog implements View.OnClickListener {
	/**
	 * Normalized in the constructor so that none of its six Calendar fields is null when
	 * initPickers reads them.
	 */
	private final TimePickerBuilder builder;
	private TextView cancelTv;
	private TextView okTv;
	private FrameLayout firstTimepickerContainer;
	private FrameLayout secondTimepickerContainer;
	private TimePickerView startPickerView;
	private TimePickerView endPickerView;
	/**
	 * Set only by the pickers' select callbacks. Both stay null until OK first triggers
	 * returnData.
	 */
	private Date startDate;
	private Date endDate;
	private TimePickerListener listener;

	public TimePickerRangeDialog(@NonNull Context context) {
		this(context, null);
	}

	public TimePickerRangeDialog(@NonNull Context context, TimePickerBuilder builder) {
		super(context);
		if (builder == null) {
			builder = TimePickerBuilder.defaultBuilder();
		}
		// check fills any null field with a default, so a partly configured builder is still
		// usable.
		builder.check();
		this.builder = builder;
	}

	@Override
	protected int getLayoutId() {
		return 2131493011;
	}

	@Override
	protected void initView() {
		super.initView();
		cancelTv = findViewById(R.id.cancel_tv);
		okTv = findViewById(R.id.ok_tv);
		firstTimepickerContainer = findViewById(R.id.first_timepicker_container);
		secondTimepickerContainer = findViewById(R.id.second_timepicker_container);
		// The containers must be looked up first because each picker uses one as its decor view.
		initPickers(builder);
		cancelTv.setOnClickListener(this);
		okTv.setOnClickListener(this);
	}

	private void initPickers(TimePickerBuilder builder) {
		// Null guards build each picker at most once, even if initView runs again.
		if (startPickerView == null) {
			// The start picker uses the library builder directly and sets its own colors and
			// center-label flag. The end picker gets its defaults from
			// TimePickerHelper.createBuilder instead.
			startPickerView = new com.nordaria.pickerview.builder.TimePickerBuilder(mContext, new OnTimeSelectListener() {
				@Override
				public void onTimeSelect(Date date, View v) {
					startDate = date;
				}
			}).setDate(builder.startShowCurrent).setRangDate(builder.startC1, builder.startC2)
					.setTextColorCenter(mContext.getResources().getColor(R.color.colorPrimaryDark))
					.isCenterLabel(false)
					.setDividerColor(mContext.getResources().getColor(R.color.colorPrimaryDark))
					.setLayoutRes(2131493235, TimePickerRangeDialog::onStartPickerLayout)
					.setDecorView(firstTimepickerContainer)
					.setType(new boolean[]{true, true, false, false, false, false})
					.setOutSideColor(Color.TRANSPARENT).setOutSideCancelable(false).build();
			// Back key and outside taps cannot cancel the embedded picker. show() places it inside
			// its container.
			startPickerView.setKeyBackCancelable(false);
			startPickerView.show();
		}

		// Only the first two of the six fields are enabled, the same as the start picker.
		if (endPickerView == null) {
			endPickerView = TimePickerHelper.createBuilder(mContext, new OnTimeSelectListener() {
				@Override
				public void onTimeSelect(Date date, View v) {
					endDate = date;
				}
			}).setLayoutRes(2131493235, TimePickerRangeDialog::onEndPickerLayout)
					.setDecorView(secondTimepickerContainer)
					.setDate(builder.endShowCurrent).setRangDate(builder.endC1, builder.endC2).
							setType(new boolean[]{true, true, false, false, false, false})
					.setOutSideColor(Color.TRANSPARENT).setOutSideCancelable(false).build();
			endPickerView.setKeyBackCancelable(false);
			endPickerView.show();
		}
	}

	// The custom picker layout needs no extra setup.
	private static void onStartPickerLayout(View layoutRes) {
	}

	private static void onEndPickerLayout(View layoutRes) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.cancel_tv:
				dismiss();
				break;
			case R.id.ok_tv:
				// returnData runs before the listener so that each picker's onTimeSelect can store
				// its date in the fields the listener reads.
				if (startPickerView != null) {
					startPickerView.returnData();
				}
				if (endPickerView != null) {
					endPickerView.returnData();
				}
				// OK does not dismiss, and with no listener set it only updates startDate and
				// endDate.
				if (listener != null) {
					listener.select(startDate, endDate);
				}
				break;
		}
	}

	/**
	 * Moves the wheels only once the pickers exist (after initView). Before that the call does
	 * nothing, and the builder's show-current dates are used instead.
	 */
	public void setShowCurrentDate(Calendar startCalendar, Calendar endCalendar) {
		if (startPickerView != null) {
			startPickerView.setDate(startCalendar);
		}
		if (endPickerView != null) {
			endPickerView.setDate(endCalendar);
		}
	}

	/**
	 * Returns this so that it can be chained after the constructor.
	 */
	public TimePickerRangeDialog setTimePickerListener(TimePickerListener listener) {
		this.listener = listener;
		return this;
	}

	public interface TimePickerListener {
		/**
		 * Called with the selected start and end dates.
		 *
		 * @param start start date
		 * @param end   end date
		 */
		void select(Date start, Date end);
	}

	/**
	 * Mutable settings for the two pickers: a C1 to C2 range and an initial shown date for each,
	 * passed as the two arguments of setRangDate and to setDate.
	 */
	public static class TimePickerBuilder {
		public Calendar startC1;
		public Calendar startC2;

		public Calendar endC1;
		public Calendar endC2;

		public Calendar startShowCurrent;
		public Calendar endShowCurrent;

		/**
		 * Both pickers get the same default range from TimePickerHelper and open on the current
		 * time.
		 */
		public static TimePickerBuilder defaultBuilder() {
			return new TimePickerBuilder()
					.setStartPickerRangeDate(TimePickerHelper.getDefaultStartDate(), TimePickerHelper.getDefaultEndDate())
					.setEndPickerRangeDate(TimePickerHelper.getDefaultStartDate(), TimePickerHelper.getDefaultEndDate())
					.setCurrentStartDate(Calendar.getInstance())
					.setCurrentEndDate(Calendar.getInstance());
		}

		/**
		 * Each field is filled on its own. For example, a builder given only
		 * setStartPickerRangeDate ends up with the default end range and both show-current dates
		 * set to now.
		 */
		public void check() {
			if (startC1 == null) {
				startC1 = TimePickerHelper.getDefaultStartDate();
			}
			if (startC2 == null) {
				startC2 = TimePickerHelper.getDefaultEndDate();
			}
			if (startShowCurrent == null) {
				startShowCurrent = Calendar.getInstance();
			}

			if (endC1 == null) {
				endC1 = TimePickerHelper.getDefaultStartDate();
			}
			if (endC2 == null) {
				endC2 = TimePickerHelper.getDefaultEndDate();
			}
			if (endShowCurrent == null) {
				endShowCurrent = Calendar.getInstance();
			}
		}

		public TimePickerBuilder setStartPickerRangeDate(Calendar startC1, Calendar startC2) {
			this.startC1 = startC1;
			this.startC2 = startC2;
			return this;
		}

		public TimePickerBuilder setEndPickerRangeDate(Calendar endC1, Calendar endC2) {
			this.endC1 = endC1;
			this.endC2 = endC2;
			return this;
		}

		public TimePickerBuilder setCurrentStartDate(Calendar startShowCurrent) {
			this.startShowCurrent = startShowCurrent;
			return this;
		}

		public TimePickerBuilder setCurrentEndDate(Calendar endShowCurrent) {
			this.endShowCurrent = endShowCurrent;
			return this;
		}
	}
}
