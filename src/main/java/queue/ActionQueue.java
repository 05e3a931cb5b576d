/*
 * Serializes actions on the main thread so that each runs only after the previous action's time
 * window has passed. enqueue posts the action to the main Handler, which appends it to a FIFO
 * queue, and the head runs at once if the queue was idle. After an action runs, a delayed callback
 * removes it from the head and starts the next one, so the head stays queued for its whole
 * duration. Type 1 takes its duration from the back-stack top fragment's exit animation, type 3 is
 * dropped while a type 1 sits at the head, and type 4 may bypass the queue.
 */
package queue;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedList;
import java.util.Queue;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportHelper;

public class ActionQueue {
    private Handler mMainHandler;
    private Queue<QueuedAction> mQueue = new LinkedList<>();

    public ActionQueue(Handler handler) {
        this.mMainHandler = handler;
    }

    private void addToQueue(QueuedAction action) {
        mQueue.add(action);
        // A size of one means no delayed callback is pending, so this action must be started here.
        // Example: enqueue A then B. A runs at once, and B waits until A's delay fires.
        if (mQueue.size() == 1) runNext();
    }

    private void scheduleTimeout(final QueuedAction action) {
        // 类型1的任务按栈顶Fragment的退场动画时长等待
        if (action.action == 1) {
            ISupportFragment top = SupportHelper.getBackStackTopFragment(action.fragmentManager);
            // Falls back to 300 ms when the back stack has no top fragment, and it overwrites any
            // duration the action already carried.
            action.duration = top == null ? 300L : top.getSupportDelegate().getExitAnimDuration();
        }

        mMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The head is removed only here, after its delay, which is why shouldSkip can
                // still see a type 1 action that has already run.
                mQueue.poll();
                runNext();
            }
        }, action.duration);
    }

    private void runNext() {
        if (mQueue.isEmpty()) return;
        QueuedAction action = mQueue.peek();
        action.run();

        scheduleTimeout(action);
    }

    private boolean shouldSkip(QueuedAction action) {
        // 队首为类型1的任务时,忽略类型3的任务
        if (action.action == 3) {
            QueuedAction lastQueuedAction = mQueue.peek();
            if (lastQueuedAction != null && lastQueuedAction.action == 1) {
                return true;
            }
        }
        return false;
    }

    public void enqueue(final QueuedAction action) {
        if (shouldSkip(action)) return;
        // A type 4 action called on the main thread while the queue is empty runs synchronously
        // and never enters the queue or gets a delay.
        if (action.action == 4 && mQueue.isEmpty() &&
                Thread.currentThread() == Looper.getMainLooper().getThread()) {
            action.run();
            return;
        }

        // 在主线程中加入任务队列
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                addToQueue(action);
            }
        });
    }
}
