/*
 * Card view model for a third-party service: a name, text lines and a bottom label, with a tap
 * that opens a URL. Unlike CommonListVM there is no user check: addClickListener captures the
 * context, url and isIgnore, and the link-server flag is read at tap time to choose LinkServer or
 * the SDK browser.
 */
package com.galmenix.android.sdk.module.card.viewModel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.card.widget.CardThirdServiceView;

import java.util.ArrayList;
import java.util.List;

public class ThirdService extends ICardViewModel<CardThirdServiceView> {
    private String mBottomName;
    private final String mCardName;
    private final List<String> mContent = new ArrayList<>();
    private View.OnClickListener mClickListener;

    @Override
    public int getLayoutId() {
        return R.layout.hh_card_list_third_service_layout;
    }

    @Override
    int getId() {
        return R.id.service_card;
    }

    @Override
    public int typeId() {
        return 1004;
    }

    public ThirdService(String cardName) {
        this.mCardName = cardName;
    }

    /**
     * Null or empty strings are dropped here, while addAllContent adds list entries without that
     * filter.
     */
    public void addContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            this.mContent.add(content);
        }
    }

    public void addAllContent(List<String> list) {
        if (list != null) {
            this.mContent.addAll(list);
        }
    }

    /**
     * Returns the internal list itself, so changes made through it show on the card.
     */
    public List<String> getShowContent() {
        return this.mContent;
    }

    /**
     * Because the flag is read on click, setIsLinkServer works before or after this call; until
     * this is called getCardClickListener returns null, and each call replaces the listener.
     */
    public void addClickListener(final Context context, final String url, final boolean isIgnore) {
        this.mClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getISLinkServer()) {
                    LinkServer.with(context).open(getMegId(), url, false);
                } else {
                    SDKRoute.browser(context, "", url, isIgnore);
                }
            }
        };
    }

    /**
     * TextUtils.isEmpty covers null, so views get "" instead of null.
     */
    public String getCardName() {
        if (TextUtils.isEmpty(this.mCardName)) {
            return "";
        }
        return this.mCardName;
    }

    public String getBottomName() {
        return this.mBottomName;
    }

    public void setBottomName(String bottomName) {
        this.mBottomName = bottomName;
    }

    public View.OnClickListener getCardClickListener() {
        return this.mClickListener;
    }
}
