/*
 * Holds two message switch states as ints. Each one reads as enabled only when it equals 1; 0 or
 * any other value means disabled.
 */
package com.nordaria.taiyibao.personal.setting;

import java.io.Serializable;

public class MessageStateBean implements Serializable {

    public int messageActivity;
    public int messageTpa;

    public boolean isActivityEnable() {
        return messageActivity == 1;
    }

    public boolean isTpaEnable() {
        return messageTpa == 1;
    }

}
