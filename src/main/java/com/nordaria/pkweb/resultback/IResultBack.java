/*
 * Contract for activity-result observers; MainResultBack stops dispatching at the first observer
 * that returns true.
 */
package com.nordaria.pkweb.resultback;

import android.content.Intent;
import android.os.Bundle;

public interface IResultBack {
    boolean onActivityResult(int requestCode, int resultCode, Intent data, Bundle bundle);
}
