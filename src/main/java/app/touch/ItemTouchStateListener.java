/*
 * Callbacks for when an item becomes selected and when that selection is cleared.
 */
package app.touch;

public interface ItemTouchStateListener {
    void onItemSelected();
    void onItemClear();
}
