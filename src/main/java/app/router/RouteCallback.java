/*
 * Callback contract that receives a parent Activity together with an Intent.
 */
package app.router;

import android.app.Activity;
import android.content.Intent;

public interface RouteCallback {

    void callBack(Activity parent, Intent data);

}
