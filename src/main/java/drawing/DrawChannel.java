package drawing;

import com.galmenix.android.sdk.module.rts.doodle.action.Action2;

import java.util.ArrayList;
import java.util.List;

/**
 * The white-board's strokes: the finished ones and the one being drawn.
 */
public class DrawChannel {
    public Action2 mCurrentAction;
    public final List<Action2> mHistory = new ArrayList<>();

    public void clear() {
        mCurrentAction = null;
        mHistory.clear();
    }
}
