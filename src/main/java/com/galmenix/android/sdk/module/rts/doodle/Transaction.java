/*
 * Parses a whiteboard Command into a stroke step with coordinates, pen size and colour, and maps
 * those to drawing values. unpack reads params by position for each command name and returns null
 * if any read or number parse fails.
 */
package com.galmenix.android.sdk.module.rts.doodle;

import android.graphics.Color;
import android.text.TextUtils;

import com.galmenix.android.sdk.module.rts.command.Command;
import com.orhanobut.logger.Logger;

import java.io.Serializable;

public class Transaction implements Serializable {

    /**
     * An unrecognised command name returns this default unchanged: a start step at (0, 0).
     */
    public Transaction() {
        step = 1;
        x = 0;
        y = 0;
    }

    public Transaction(byte step, float x, float y) {
        this.step = step;
        this.x = x;
        this.y = y;
    }

    public static Transaction unpack(Command command) {
        try {
            Transaction action = new Transaction();
            String style = null;
            // style is the first param for Start and stays null when there are no params.
            if (command.param != null && !command.param.isEmpty()) {
                style = command.param.get(0);
            }
            switch (command.command) {
                case "Start":
                    action.step = 1;
                    if (TextUtils.equals(style, "Curve")) {
                        action.x = Float.parseFloat(command.param.get(1));
                        action.y = Float.parseFloat(command.param.get(2));
                        // Size and colour are read only when at least five params are present,
                        // e.g. [Curve, 10, 20, 3, #FF0000]; otherwise the defaults stay.
                        if (command.param.size() > 4) {
                            action.sizeStyle = Integer.parseInt(command.param.get(3));
                            action.color = command.param.get(4);
                        }
                    }
                    break;
                case "Curve":
                    action.step = 2;
                    action.x = Float.parseFloat(command.param.get(0));
                    action.y = Float.parseFloat(command.param.get(1));
                    break;
                case "End":
                    action.step = 3;
                    break;
            }
            return action;
        } catch (Exception exception) {
            Logger.e(exception.getMessage());
            return null;
        }
    }

    public int getColor() {
        // A missing or unparseable colour falls back to red.
        if(TextUtils.isEmpty(this.color)){
            return Color.RED;
        }
        try{
            return Color.parseColor(color);
        }catch (Exception exception){
            Logger.e("COLOR ERROR");
            return Color.RED;
        }
    }

    public int getFontSize() {
        // Maps size style to stroke width: 1 to 3, 2 to 8 (the default), 3 to 12, anything else to
        // 6.
        switch (sizeStyle) {
            case 1:
                return 3;
            case 2:
                return 8;
            case 3:
                return 12;
            default:
                return 6;

        }
    }

    public byte step;
    public float x;
    public float y;
    private int sizeStyle = 2;
    private byte style = 1;
    private String color;

}
