/*
 * Lazily created singleton that holds at most one incoming-call listener: addIncoming replaces it,
 * clear drops it, and notifyInComing forwards to it if one is set.
 */
package call.listener;

public class IncomingCallManager {

    private IncomingCallManager() {
    }

    private static IncomingCallManager instance;

    /**
     * Creation and lookup share one class lock, so concurrent first calls still produce a single
     * instance.
     */
    public static IncomingCallManager getInstance() {
        synchronized (IncomingCallManager.class) {
            if (instance == null) {
                instance = new IncomingCallManager();
            }
            return instance;
        }
    }

    private IncomingCallListener mListener;

    public void addIncoming(IncomingCallListener listener) {
        this.mListener = listener;
    }

    public void clear() {
        mListener = null;
    }

    public void notifyInComing() {
        if (mListener != null) {
            mListener.onIncoming();
        }
    }

}
