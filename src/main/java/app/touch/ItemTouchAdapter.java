/*
 * Callback contract for moving and dismissing list items by position and for saying whether
 * swiping is enabled.
 */
package app.touch;

public interface ItemTouchAdapter {
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);

    boolean isItemViewSwipeEnabled();
}
