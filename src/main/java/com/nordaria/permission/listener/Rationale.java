/*
 * Hook run before a request moves on; the implementation calls executeRationale on the executor to
 * continue or cancelRationale to give up.
 */
package com.nordaria.permission.listener;

import android.content.Context;

import java.util.List;

/**
 * 当用户第一次被拒绝权限时，需要给予用户提示，以便下次允许申请
 *
 * @param <T> permission
 */
public interface Rationale<T> {

    void rationale(Context context, T data, RequestExecutor executor);

    interface RequestExecutor {

        void executeRationale();

        void cancelRationale();

    }

    /**
     * Default for string-list permissions that continues at once without showing anything;
     * dismissRationale does nothing.
     */
    class InnerRationale implements Rationale<List<String>> {

        @Override
        public void rationale(Context context, List<String> data, RequestExecutor executor) {
            executor.executeRationale();
        }

        public void dismissRationale() {
        }
    }
}
