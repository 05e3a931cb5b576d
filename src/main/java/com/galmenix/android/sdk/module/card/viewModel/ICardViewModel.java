/*
 * Base for each card view model in a list: a subclass names its layout, the id of its card view
 * inside that layout and a numeric type id. bind finds that view in a holder and, when it
 * implements ICardView, gives it this model and the long-press listener. A long press asks for
 * confirmation and then reports mMegId to the delete listener. The megId and link-server flag are
 * set by the owner and read by subclasses when routing taps.
 */
package com.galmenix.android.sdk.module.card.viewModel;

import sdk.util.logging.Log2;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.call.widget.ConfirmDialog;
import com.galmenix.android.sdk.uikit.adapter.BaseViewHolder;

public abstract class ICardViewModel<Card extends View> {
    private boolean isLinkServer = false;
    private OnCardDeleteListener delListener;
    private long mMegId;
    /**
     * Confirm calls onCardDelete only if a delete listener is set, and cancel does nothing;
     * returning true marks the long press as consumed.
     */
    private View.OnLongClickListener onLongClick = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            ConfirmDialog.show(view.getContext(), R.string.hh_card_del_message_tips, R.string.hh_card_del_btn_del, R.string.hh_card_del_btn_cancel, new ConfirmDialog.Callback() {
                @Override
                public void onConfirm() {
                    if (delListener != null) {
                        delListener.onCardDelete(mMegId);
                    }
                }

                @Override
                public void cancel() {
                }
            });
            return true;
        }
    };

    public interface OnCardDeleteListener {
        void onCardDelete(long megId);
    }

    /**
     * Package-private, so only subclasses in this package can implement it.
     */
    @IdRes
    abstract int getId();

    @LayoutRes
    public abstract int getLayoutId();

    public abstract int typeId();

    /**
     * A view that does not implement ICardView is left unbound without notice; any exception from
     * the lookup or binding is logged and swallowed, so binding goes on.
     */
    public void bind(BaseViewHolder holder) {
        try {
            View view = holder.getView(getId());
            if (view instanceof ICardView) {
                ICardView cardView = (ICardView) view;
                cardView.bindModel(this);
                cardView.setOnCardLongClickListener(this.onLongClick);
            }
        } catch (Exception e) {
            Log2.error("bind card error:" + e.getLocalizedMessage());
        }
    }

    public void setDelListener(OnCardDeleteListener delListener) {
        this.delListener = delListener;
    }

    public void setMegId(long megId) {
        this.mMegId = megId;
    }

    public long getMegId() {
        return this.mMegId;
    }

    public void setIsLinkServer(boolean isLinkServer) {
        this.isLinkServer = isLinkServer;
    }

    public boolean getISLinkServer() {
        return this.isLinkServer;
    }
}
