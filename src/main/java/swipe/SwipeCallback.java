/*
 * Callback contract for a swiped list item. It returns the allowed reaction at a touch point,
 * reports when a swipe starts, sets the background for a swipe type, and turns the swipe result
 * into an optional SwipeResult.
 */
package swipe;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import swiperesult.SwipeResult;

public interface SwipeCallback<T extends RecyclerView.ViewHolder> {

    /**
     * Receives the touch coordinates, so the reaction type can depend on where in the item the
     * touch landed.
     */
    int onGetSwipeReactionType(@NonNull T holder, int position, int x, int y);

    void onSwipeItemStarted(@NonNull T holder, int position);
    
    /**
     *  设置滑动背景
     **/
    void onSetSwipeBackground(@NonNull T holder, int position, int type);

    /**
     * 当Item被滑动的时候被调用
     *
     * @param holder viewHolder
     */
    @Nullable
    SwipeResult onSwipeItem(@NonNull T holder, int position, int result);
}
