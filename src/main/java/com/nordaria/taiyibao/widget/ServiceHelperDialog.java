/*
 * A bottom dialog with a cancel button and a call button. Cancel closes the dialog. Call closes it
 * and dials the stored service number through IntentUtil, using a built-in default number when the
 * stored one is null or empty according to StringUtil.isNull.
 */
package com.nordaria.taiyibao.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.util.IntentUtil;
import com.nordaria.utils.StringUtil;

public class ServiceHelperDialog extends BaseBottomDialog implements View.OnClickListener {
	private String servicePhone;
	private Context context;

	public ServiceHelperDialog(@NonNull Context context) {
		// Callers with no number get the same default that onClick falls back to.
		this(context, "400-000-0000");
	}

	public ServiceHelperDialog(@NonNull Context context, String servicePhone) {
		super(context);
		this.context = context;
		this.servicePhone = servicePhone;
	}

	@Override
	protected int getLayoutId() {
		return 2131493010;
	}

	@Override
	protected void initView() {
		super.initView();
		View callButton = (Button) findViewById(R.id.tv_call);
		((Button) findViewById(R.id.tv_cancel)).setOnClickListener(this);
		callButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_cancel:
				// Dismiss only while showing, so a repeated tap does nothing.
				if (isShowing()) {
					dismiss();
				}
				break;
			case R.id.tv_call:
				dismiss();
				// The default is written back into the field, so later taps reuse it without
				// checking again.
				if (StringUtil.isNull(servicePhone)) {
					servicePhone = "400-000-0000";
				}
				IntentUtil.call(context, servicePhone);
				break;
		}
	}
}
