/*
 * Fluent builder that fills one PickerOptions object for an options picker. Each setter writes one
 * field and returns the builder, and build hands the same options object to a new
 * OptionsPickerView.
 */
package com.nordaria.pickerview.builder;

import android.content.Context;

import com.nordaria.pickerview.configure.PickerOptions;
import com.nordaria.pickerview.listener.OnOptionsSelectChangeListener;
import com.nordaria.pickerview.listener.OnOptionsSelectListener;
import com.nordaria.pickerview.view.OptionsPickerView;

/**
 * Builds an OptionsPickerView of one to three linked columns (e.g. province / city / district).
 */
public class CascadePickerBuilder {
    private final PickerOptions options;

    public CascadePickerBuilder(Context context, OnOptionsSelectListener listener) {
        // The select listener is required at construction; every other setting keeps its
        // PickerOptions default unless a setter is called.
        options = new PickerOptions(context);
        options.optionsSelectListener = listener;
    }

    public CascadePickerBuilder setSubmitColor(int color) {
        options.textColorSubmit = color;
        return this;
    }

    public CascadePickerBuilder setCancelColor(int color) {
        options.textColorCancel = color;
        return this;
    }

    public CascadePickerBuilder setDividerColor(int color) {
        options.dividerColor = color;
        return this;
    }

    public CascadePickerBuilder setTextColorCenter(int color) {
        options.textColorCenter = color;
        return this;
    }

    public CascadePickerBuilder setOptionsSelectChangeListener(OnOptionsSelectChangeListener listener) {
        options.optionsSelectChangeListener = listener;
        return this;
    }

    /**
     * The item type T is chosen at the call site; the builder itself holds nothing of that type.
     */
    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(options);
    }
}
