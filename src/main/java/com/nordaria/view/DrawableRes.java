/*
 * Exposes three drawable resource ids from this package's R as public static constants, named as
 * in R.
 */
package com.nordaria.view;

/**
 * Icons of the top snackbar prompts (see com.nordaria.tsnackbar.Prompt).
 */
public final class DrawableRes {
    public static final int common_bounced_icon_error = R.drawable.common_bounced_icon_error;
    public static final int common_bounced_icon_warning = R.drawable.common_bounced_icon_warning;
    public static final int common_bounced_icon_successful = R.drawable.common_bounced_icon_successful;

    private DrawableRes() {
    }
}
