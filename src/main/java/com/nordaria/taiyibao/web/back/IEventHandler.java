/*
 * Back-handling contract; both methods return true when the event is consumed.
 */
package com.nordaria.taiyibao.web.back;

import android.view.KeyEvent;

public interface IEventHandler {

    boolean back();

    boolean onKeyDown(int keyCode, KeyEvent e);
}
