/*
 * Holds six int resource IDs for integer values as compile-time constants in a final class that
 * cannot be instantiated; their values rise with the names but skip some numbers, starting with
 * 2131361795.
 */
package com.galmenix.android.sdk;

public final class R$integer {
    public static final int abc_config_activityDefaultDur = 2131361792;
    public static final int abc_config_activityShortDur = 2131361793;
    public static final int animation_default_duration = 2131361794;
    public static final int cancel_button_image_alpha = 2131361797;
    public static final int config_tooltipAnimTime = 2131361798;
    public static final int status_bar_notification_info_maxnum = 2131361861;

    private R$integer() {
    }
}
