package com.nordaria.view;

/**
 * Background colours of the top snackbar prompts (see com.nordaria.tsnackbar.Prompt).
 */
public final class ColorRes {
    public static final int prompt_error = R.color.prompt_error;
    public static final int prompt_warning = R.color.prompt_warning;
    public static final int prompt_success = R.color.prompt_success;

    private ColorRes() {
    }
}
