/*
 * Shows popups one after another in priority order. Callers add an Android Dialog or a
 * CustomDialogModel with a priority, and each is wrapped in a Builder and inserted into a queue
 * kept in ascending priority order. showNextDialog then displays the head if nothing else is
 * marked as showing. The head gets a dismiss callback that clears _isShowing, removes that Builder
 * and shows the next entry, which is how the queue advances. The queue is guarded by lock, while
 * _isShowing is read and written outside it.
 */
package com.nordaria.taiyibao.comm.manager;

import android.app.Dialog;

import com.nordaria.utils.ListUtil;
import com.nordaria.utils.PKLogUtil;
import com.nordaria.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc    : 弹窗管理
 * </pre>
 */
public class DialogManager {

    private static final String TAG = "DialogManager";
    private static DialogManager manager;
    /**
     * Ordered by ascending priority value. Equal priorities keep arrival order, and entries
     * already on screen are never displaced by an insert.
     */
    private final List<Builder> queue = new ArrayList<>();
    private final Object lock = new Object();
    /**
     * True from the moment a head is shown until its dismiss callback runs, so showNextDialog will
     * not start a second popup while this is set.
     */
    private boolean _isShowing = false;

    private DialogManager() {
    }

    private void checkAllFinished() {
        //开始展示直接去对比优先级
        showNextDialog();
    }

    /**
     * Lazily creates the single instance under a class lock.
     */
    public static DialogManager get() {
        if (manager == null) {
            synchronized (DialogManager.class) {
                if (manager == null) {
                    manager = new DialogManager();
                }
            }
        }
        return manager;
    }

    /**
     * Drops the head, which is reached when the head entry is null, then tries the next one.
     */
    private void removeCurrentAndNext() {
        try {
            synchronized (lock) {
                if (ListUtil.isNotEmpty(queue)) {
                    queue.remove(0);
                }
            }
        } catch (Exception e) {
            PKLogUtil.e(TAG, e.getMessage(), e);
        }
        showNextDialog();
    }

    /**
     * Removes by identity rather than by index, so the dismissed entry is the one deleted even if
     * it is no longer at the head, then shows the next.
     */
    private void removeNext(Builder oldBuilder) {
        try {
            synchronized (lock) {
                if (ListUtil.isNotEmpty(queue)) {
                    queue.remove(oldBuilder);
                }
            }
        } catch (Exception e) {
            PKLogUtil.e(TAG, e.getMessage(), e);
        }
        showNextDialog();
    }

    /**
     * 进入队列中，优先级最高的第一个，才能具备显示的权限
     */
    private void showNextDialog() {
        // Another popup is on screen and will call back here through its dismiss listener.
        if (_isShowing) {
            return;
        }
        Builder builder;
        synchronized (lock) {
            if (ListUtil.isEmpty(queue)) {
                return;
            }
            builder = queue.get(0);
        }
        if (builder == null) {
            removeCurrentAndNext();
            return;
        }
        // A head that is already visible is not shown again, but it still gets the dismiss
        // listener below.
        boolean alreadyVisible = builder.isShowing();
        // Marked before showing, so from here on showNextDialog returns early until this entry's
        // dismiss callback clears it.
        _isShowing = true;
        // The callback captures this exact builder, and removeNext deletes that entry before
        // advancing to the new head.
        builder.setDismissListener(() -> {
            _isShowing = false;
            removeNext(builder);
        });
        if (!alreadyVisible) {
            builder.showDialog();
        }
    }

    /************************ 添加队列 start ************************/

    public void addDialog(Dialog dialog, int priority) {
        addDialog(dialog, priority, "");
    }

    /**
     * Uses the same ordered insertion as addDialog, plus replacement: an entry flagged replace
     * with the same priority is overwritten in place instead of having the new one queued beside
     * it. A null model is ignored, but the queue is still checked for something to show.
     */
    public void addDmInterface(CustomDialogModel dmInterface, int priority, String tag) {
        PKLogUtil.w(TAG, "addDmInterface=" + dmInterface + ", priority=" + priority);
        synchronized (lock) {
            //空弹框不添加到队列中，无意义
            if (dmInterface != null) {
                boolean isReplace = false;
                int foundIndex = -1;
                for (int i = 0, size = queue.size(); i < size; i++) {
                    Builder builder = queue.get(i);
                    if (builder.isReplace() && builder.getPriority() == priority) {
                        foundIndex = i;
                        isReplace = true;
                        break;
                    }
                    // Example: with priorities [2 (showing), 4] and a new priority 1, index 0 is
                    // skipped because it is showing, and index 1 matches since 1 < 4, giving [2,
                    // 1, 4].
                    if (priority < builder.getPriority() && !builder.isShowing()) {
                        foundIndex = i;
                        break;
                    }
                }
                if (foundIndex >= 0) {
                    if (isReplace) {
                        queue.set(foundIndex, Builder.create(dmInterface, priority, tag));
                    } else {
                        queue.add(foundIndex, Builder.create(dmInterface, priority, tag));
                    }
                } else {
                    // No larger, non-showing priority was found, so the entry is appended; equal
                    // priorities therefore queue behind existing ones.
                    queue.add(Builder.create(dmInterface, priority, tag));
                }
            }
        }
        checkAllFinished();
    }

    /**
     * Empties the queue under the lock, then dismisses the copies outside it. The shown entry's
     * callback then finds the queue empty and shows nothing.
     */
    public void clear() {
        _isShowing = false;
        List<Builder> tempList;
        synchronized (lock) {
            tempList = new ArrayList<>(queue);
            queue.clear();
        }
        for (Builder builder : tempList) {
            builder.dismissDialog();
        }
        PKLogUtil.d(TAG, "已清空所有弹窗和任务");
    }

    /**
     * Dismisses queued entries whose tag equals tag. dismissDialog acts only on entries currently
     * showing, so matching entries still waiting stay in the queue.
     */
    public void closeDialog(String tag) {
        if (ListUtil.isEmpty(queue) || StringUtil.isNull(tag)) {
            return;
        }
        List<Builder> tempList = new ArrayList<>();
        synchronized (lock) {
            for (Builder builder : queue) {
                if (builder == null) {
                    continue;
                }
                //指定关闭某个名称弹窗的地方在此编写
                if (StringUtil.isNotNull(builder.getTag()) && tag.equals(builder.getTag())) {
                    tempList.add(builder);
                }
            }
        }
        // Dismissal runs outside the lock; a shown entry's callback then removes it and advances
        // the queue.
        for (Builder builder : tempList) {
            builder.dismissDialog();
        }
    }

    /**
     * Inserts before the first entry with a strictly larger priority value that is not on screen,
     * or appends if there is none. A null dialog is skipped, but showing is still attempted.
     */
    public void addDialog(Dialog dialog, int priority, String tag) {
        PKLogUtil.w(TAG, "addDialog=" + dialog + ", priority=" + priority + ", tag=" + tag);
        synchronized (lock) {
            if (dialog != null) {
                int foundIndex = -1;
                for (int i = 0, size = queue.size(); i < size; i++) {
                    Builder builder = queue.get(i);
                    if (priority < builder.getPriority() && !builder.isShowing()) {
                        foundIndex = i;
                        break;
                    }
                }
                if (foundIndex >= 0) {
                    queue.add(foundIndex, Builder.create(dialog, priority, tag));
                } else {
                    queue.add(Builder.create(dialog, priority, tag));
                }
            }
        }
        checkAllFinished();
    }

    /************************ 添加队列 end ************************/

    /************************ Builder start ************************/

    private static class Builder {

        /**
         * Each constructor sets at most one of dialog or dmInterface, and every method checks both
         * for null.
         */
        private CustomDialogModel dmInterface;
        private Dialog dialog;
        private final int priority;
        private final String tag ;
        private boolean replace;

        public Builder(Dialog oDialog, int oPriority, String oTag) {
            this.dialog = oDialog;
            this.priority = oPriority;
            this.tag = oTag;
        }

        public static Builder create(Dialog oDialog, int oPriority, String oTag) {
            return new Builder(oDialog, oPriority, oTag);
        }

        /**
         * Closes only what is currently showing; exceptions thrown while closing the popup are
         * logged, not rethrown.
         */
        public void dismissDialog() {
            try {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (dmInterface != null && dmInterface.isShowing()) {
                    dmInterface.dmDismiss();
                }
            } catch (Exception e) {
                PKLogUtil.e(TAG, "关闭弹窗异常：" + e.getMessage(), e);
            }
        }

        public Dialog getDialog() {
            return dialog;
        }

        public CustomDialogModel getDmInterface() {
            return dmInterface;
        }

        public int getPriority() {
            return priority;
        }

        public String getTag() {
            return tag;
        }

        public boolean isReplace() {
            return replace;
        }

        /**
         * A wrapped Dialog decides on its own; otherwise the model's own flag is used.
         */
        public boolean isShowing() {
            if (dialog != null) {
                return dialog.isShowing();
            } else {
                return dmInterface != null && dmInterface.isShowing();
            }
        }

        /**
         * Replaces any dismiss listener set earlier on the Dialog or the model with one that runs
         * listener.
         */
        public void setDismissListener(Runnable listener) {
            if (dialog != null) {
                dialog.setOnDismissListener(di -> {
                    if (listener != null) {
                        listener.run();
                    }
                });
            } else if (dmInterface != null) {
                dmInterface.setDmDismissListener(() -> {
                    if (listener != null) {
                        listener.run();
                    }
                });
            }
        }

        public void setReplace(boolean replace) {
            this.replace = replace;
        }

        public void showDialog() {
            if (dialog != null) {
                dialog.show();
            }
            if (dmInterface != null) {
                dmInterface.dmShow();
            }
        }

        public static Builder create(CustomDialogModel dmInterface, int priority, String tag) {
            return new Builder(dmInterface, priority, tag);
        }

        public Builder(CustomDialogModel dmInterface, int priority, String tag) {
            this.dmInterface = dmInterface;
            this.priority = priority;
            this.tag = tag;
        }
    }

    /************************ Builder end ************************/
}
