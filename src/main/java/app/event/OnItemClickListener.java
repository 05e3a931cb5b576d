/*
 * Interface for callbacks that report a click on a view at a list position.
 */
package app.event;

import android.view.View;

public interface OnItemClickListener {
    void onClick(View view, int position);
}
