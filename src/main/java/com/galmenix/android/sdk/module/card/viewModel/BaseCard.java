/*
 * Base view model for the message cards in this package: each subclass supplies its layout, a type
 * id and the id of the card view inside that layout, while this class holds the message id, the
 * link-server flag and deletion. bind finds that view in a BaseViewHolder and, when it implements
 * CardBindable, passes it this card and a shared long-click listener. A long press opens a confirm
 * dialog whose submit reports the message id to the DelListener.
 */
package com.galmenix.android.sdk.module.card.viewModel;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.call.widget.DialogHelper;
import com.galmenix.android.sdk.uikit.adapter.BaseViewHolder;
import com.orhanobut.logger.Logger;

abstract public class BaseCard<Card extends View> {
    /**
     * Message id reported to DelListener on delete; it stays 0 until setMegId is called.
     */
    private long mMegId;
    private boolean isLinkServer = false;// 是否需要请求打开协议

    private DelListener delListener;

    /**
     * Returns true so the long press is consumed; with no DelListener set, confirming the dialog
     * does nothing.
     */
    private View.OnLongClickListener onLongClick = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            DialogHelper.alertWith2Button(v.getContext(), R.string.hh_card_del_message_tips,
                    R.string.hh_card_del_btn_del, R.string.hh_card_del_btn_cancel,
                    new DialogHelper.SubmitCancelListener() {
                        @Override
                        public void cancel() {

                        }

                        @Override
                        public void submit() {
                            if (delListener != null) delListener.onDel(mMegId);
                        }
                    });
            return true;
        }
    };

    abstract public @LayoutRes
    int getLayoutId();

    abstract public int typeId();

    /**
     * Package-private, so only subclasses in this package can implement it; bind uses it to find
     * the card view in the holder.
     */
    abstract @IdRes
    int getViewId();

    public void setMegId(long megId) {
        this.mMegId = megId;
    }

    public long getMegId() {
        return mMegId;
    }

    public boolean getISLinkServer() {
        return isLinkServer;
    }

    public void setIsLinkServer(boolean isLinkServer) {
        this.isLinkServer = isLinkServer;
    }

    public void setDelListener(DelListener delListener) {
        this.delListener = delListener;
    }

    /**
     * Any exception from the lookup or from binding is logged and swallowed, so one failing card
     * does not stop list binding; views that are not CardBindable are left untouched.
     */
    public void bind(BaseViewHolder holder) {
        try {
            View v = holder.getView(getViewId());
            if (v instanceof CardBindable) {
                CardBindable bindView = (CardBindable) v;
                bindView.bind(this);
                bindView.longClick(onLongClick);
            }
        } catch (Exception e) {
            Logger.e("bind card error:" + e.getLocalizedMessage());
        }
    }

    public interface DelListener {
        void onDel(long megId);
    }
}
