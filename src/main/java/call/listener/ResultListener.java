/*
 * Reports the outcome of an operation as either success or an error message.
 */
package call.listener;

/**
 * 执行结果监听
 */

public interface ResultListener {
    void onError(String error);
    void onSuccess();
}
