/*
 * Base for dialogs in the SDK's dialog style that back and outside taps cannot dismiss.
 */
package com.galmenix.android.sdk.module.protocol.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.galmenix.android.sdk.R;

/**
 * A centred dialog that the user must answer: its layout is set up by setupUI.
 */
public abstract class HHBaseDialog extends Dialog {

    public interface AgreeListener {
        void agree(boolean agree);
    }

    public HHBaseDialog(@NonNull Context context) {
        super(context, R.style.hh_sdk_dialog);
        setCancelable(false);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflating with a null root lets setupUI receive the layout's own root view.
        View view = LayoutInflater.from(getContext()).inflate(layoutResID, null);
        super.setContentView(view);
        // Runs after super.setContentView, so subclasses can look up views in it.
        setupUI(view);
    }

    public abstract void setupUI(View view);
}
