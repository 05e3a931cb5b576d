/*
 * Keeps a view holder's swipe state as bit flags in one int, which setFlags replaces all at once
 * and the per-flag getters test.
 */
package swipe;

public class ViewHolderState {

    private static final int SWIPING = 1;
    private static final int ACTIVE = 1 << 1;

    // 视图被更新过了
    private static final int ITEM_UPDATED = 1 << 31;

    private int mFlags;

    public boolean isActive() {
        return (mFlags & ACTIVE) != 0;
    }

    public int getFlags() {
        return mFlags;
    }

    public boolean isSwiping() {
        return (mFlags & SWIPING) != 0;
    }

    public boolean isUpdated() {
        // ITEM_UPDATED is the sign bit, so flags that carry it are negative; the != 0 test still
        // works where > 0 would not.
        return (mFlags & ITEM_UPDATED) != 0;
    }

    public void setFlags(int mFlags) {
        // Replaces every bit: SWIPING is bit 0, ACTIVE is bit 1, and the updated flag is bit 31.
        this.mFlags = mFlags;
    }

}
