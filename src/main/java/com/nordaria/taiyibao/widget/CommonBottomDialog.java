/*
 * Bottom-sheet list of strings with a cancel button. initView binds the items to a ListView
 * through StringListAdapter. Item taps are forwarded to BottomItemListener with their position and
 * text, and both item taps and cancel close the dialog. Listeners are stored by chained setters
 * and read at click time.
 */
package com.nordaria.taiyibao.widget;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.nordaria.taiyibao.R;

import java.util.Arrays;
import java.util.List;

public class CommonBottomDialog extends BaseBottomDialog implements View.OnClickListener {

    private View.OnClickListener cancelListener;
    private final List<String> contents;
    private CommonBottomDialog.BottomItemListener listener;

    public CommonBottomDialog(@NonNull Context context, String... items) {
        // Arrays.asList gives a fixed-size list backed by the varargs array.
        this(context, Arrays.asList(items));
    }

    public CommonBottomDialog(@NonNull Context context, List<String> items) {
        super(context);
        this.contents = items;
    }

    /**
     * The text passed to the listener is read from the adapter at the tapped position, not from
     * contents directly. For example, tapping the second row passes 1 and the adapter's item at
     * index 1.
     */
    private void handleItemClick(AdapterView parent, View view, int position, long id) {
        if (parent != null) {
            if (parent.getAdapter() != null) {
                if (listener != null) {
                    String item = (String) parent.getAdapter().getItem(position);
                    listener.bottomItemClick(position, item);
                }
            }
        }
        // Dismiss runs even when there is no adapter or listener, so any row tap closes the
        // dialog.
        dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_common_bottom;
    }

    @Override
    protected void initView() {
        super.initView();

        final ListView listView = findViewById(R.id.dialog_common_bottom_list);

        final StringListAdapter adapter = new StringListAdapter(contents);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> handleItemClick(parent, view, position, id));

        findViewById(R.id.dialog_common_bottom_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.dialog_common_bottom_cancel) {
            dismiss();
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
        }
    }

    public CommonBottomDialog setBottomItemListener(CommonBottomDialog.BottomItemListener bottomItemListener) {
        this.listener = bottomItemListener;
        return this;
    }

    public CommonBottomDialog setCancelListener(View.OnClickListener listener) {
        this.cancelListener = listener;
        return this;
    }

    public interface BottomItemListener {

        void bottomItemClick(int pos, String item);
    }
}
