/*
 * Stand-in for Fragmentation (me.yokeyword.fragmentation): ISupportFragment, the fragment type the
 * support activity and fragments load, show, start and pop.
 */
package me.yokeyword.fragmentation;

import android.os.Bundle;

public interface ISupportFragment {
    /** Back press handed to the top fragment first; true when it consumed it. */
    boolean onBackPressedSupport();

    /** The result a fragment started for a result set before it was popped. */
    void onFragmentResult(int requestCode, int resultCode, Bundle data);

    void setFragmentResult(int resultCode, Bundle bundle);
}
