/*
 * Base for popups that are not Android Dialogs but can be queued by DialogManager. dmShow marks
 * the model shown before calling the subclass's actualSmShow, and dmDismiss clears the mark and
 * then notifies the listener the manager installs, so subclasses must close through dmDismiss for
 * the queue to advance.
 */
package com.nordaria.taiyibao.comm.manager;

public abstract class CustomDialogModel {

    /************************* 展示相关 start ********************************/

    private boolean isShow = false;

    public void dmDismiss() {
        isShow = false;
        if (dismissListener != null) {
            dismissListener.dismiss();
        }
    }

    public void dmShow() {
        isShow = true;
        actualSmShow();
    }

    public abstract void actualSmShow();

    public boolean isShowing() {
        return isShow;
    }

    /**************************** 展示相关 end ********************************/

    /************** 关闭监听 start **************/

    private DmDismissListener dismissListener;

    public void setDmDismissListener(DmDismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * Package-private, so only classes in this package can supply a listener.
     */
    interface DmDismissListener {
        void dismiss();
    }

    /************** 关闭监听 end **************/
}
