package com.nordaria.taiyibao.model;

import android.graphics.drawable.Drawable;

/**
 * An installed app offered in the map-app chooser: its icon and label.
 */
public class ApplicationInfo {
    private Drawable icon;
    private CharSequence label;

    public Drawable getIcon() {
        return icon;
    }

    public CharSequence getLabel() {
        return label;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setLabel(CharSequence label) {
        this.label = label;
    }
}
