/*
 * Bottom-sheet menu with a cancel button, built on a view-binding layout, that creates one
 * centered TextView row per string in contents. Tapping a row reports its index and text to
 * ItemClickListener and then dismisses. populateContents rebuilds the rows from scratch each time
 * it runs. updateContents swaps the items and listener after construction and refreshes the rows
 * at once.
 */
package com.nordaria.taiyibao.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.DialogBottomImitateBinding;
import com.nordaria.utils.DisplayUtil;
import com.nordaria.utils.NoDoubleClickListener;

public class ImitateBottomDialog extends BaseBottomDialog {
    private DialogBottomImitateBinding binding;
    private String[] contents;
    private ItemClickListener listener;

    public ImitateBottomDialog(@NonNull Context context) {
        this(context, null, null);
    }

    public ImitateBottomDialog(@NonNull Context context, String[] content, ItemClickListener listener) {
        super(context);
        this.contents = content;
        this.listener = listener;
    }

    private void addContentItem(int index, final String content, ViewGroup viewGroup) {
        // Each row is 16sp dark text with 16dp top and bottom padding, converted to pixels for the
        // current display.
        final TextView contentTv = new TextView(getContext());

        contentTv.setText(content);
        contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        contentTv.setTextColor(Color.parseColor("#222222"));
        contentTv.setGravity(Gravity.CENTER);

        final int padding = DisplayUtil.dip2px(getContext(), 16f);

        contentTv.setPadding(0, padding, 0, padding);
        // index and content are captured per row, so each row reports its own position; for
        // example, the third row reports 2.
        contentTv.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View mView) {

                if (ImitateBottomDialog.this.listener != null) {
                    ImitateBottomDialog.this.listener.itemClick(index, content);
                }
                // Dismiss runs whether or not a listener is set.
                ImitateBottomDialog.this.dismiss();
            }
        });

        viewGroup.addView(contentTv);
    }

    private void populateContents() {
        final ViewGroup viewGroup = binding.dialogBottomImitateContentLl;

        // Clearing first keeps repeated calls from stacking duplicate rows. A null or empty
        // contents leaves the list empty.
        viewGroup.removeAllViews();

        if (contents != null && contents.length > 0) {
            for (int i = 0; i < contents.length; ++i) {
                addContentItem(i, contents[i], viewGroup);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bottom_imitate;
    }

    @Override
    protected void initView() {
        super.initView();

        populateContents();

        binding.dialogBottomImitateCancel.setOnClickListener(view -> dismiss());
    }

    @Override
    protected void setCustomView() {
        // binding is assigned only here, and both initView and populateContents depend on it.
        binding = DialogBottomImitateBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());
    }

    /**
     * Builds the view first if the dialog has not been shown yet, because populateContents uses binding.
     */
    public ImitateBottomDialog updateContents(String[] contents, ItemClickListener listener) {
        this.contents = contents;
        this.listener = listener;
        if (binding == null) create();

        populateContents();

        return this;
    }

    public interface ItemClickListener {
        void itemClick(int position, String item);
    }
}
