/*
 * Lists three prompt kinds, each pairing an icon drawable id with a background colour resource id.
 * The setters change the shared enum constant, so any change affects every later use of that kind.
 */
package com.nordaria.tsnackbar;

import com.nordaria.view.ColorRes;
import com.nordaria.view.DrawableRes;

public enum Prompt {
    ERROR(DrawableRes.common_bounced_icon_error,
          ColorRes.prompt_error),
    WARNING(DrawableRes.common_bounced_icon_warning,
            ColorRes.prompt_warning),
    SUCCESS(DrawableRes.common_bounced_icon_successful,
            ColorRes.prompt_success);
    /**
     * Not final, so both values can change after creation.
     */
    private int resIcon;
    private int backgroundColor;

    Prompt(int resIcon, int backgroundColor) {
        this.resIcon = resIcon;
        this.backgroundColor = backgroundColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getResIcon() {
        return resIcon;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setResIcon(int resIcon) {
        this.resIcon = resIcon;
    }
}
