package com.galmenix.android.sdk.module.rts.command;

import java.util.List;

/**
 * One white-board command as the doctor's side sends it: its name (Start, Curve, End) and its
 * parameters.
 */
public class Command {
    public String command;
    public List<String> param;
}
