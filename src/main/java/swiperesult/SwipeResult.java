package swiperesult;

/**
 * What a swiped item asks of its swipe handler (SwipeCallback.onSwipeItem); its callers read
 * nothing of it.
 */
public class SwipeResult {
}
