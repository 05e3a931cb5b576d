/*
 * Declares the call lifecycle callbacks; CallNotifier forwards all of them except onLineUpTimeout.
 */
package call.listener;

public interface CallListener {
    void onCalling();
    void onCallSuccess();
    void onCancel();
    void onFail(int error);
    void onInTheCall();
    void onFinish();
    void onLineUp();
    void onStart(String orderId);
    void onLineUpTimeout();
}
