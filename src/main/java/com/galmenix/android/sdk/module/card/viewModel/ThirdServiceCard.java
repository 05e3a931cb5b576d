/*
 * Card with a name, content lines and a bottom label that opens a URL on click. The URL goes
 * through OpenCardHelper when the link-server flag is set, or straight to the SDK browser
 * otherwise. Unlike CommonListCard, it does no real-name check first.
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

public class ThirdServiceCard extends BaseCard<CardThirdServiceView> {
    private final String mCardName;
    private String mBottomName;

    private final List<String> mContent = new ArrayList<String>();

    private View.OnClickListener mClickListener;

    public ThirdServiceCard(String name) {
        mCardName = name;
    }

    /**
     * Null or empty entries are skipped; addAllContent adds a list as is, including any empty
     * strings in it.
     */
    public void addContent(String content) {
        if (!TextUtils.isEmpty(content)) mContent.add(content);
    }

    public void addAllContent(List<String> list) {
        if (list != null) mContent.addAll(list);
    }

    public void setBottomName(String name) {
        mBottomName = name;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<String> getShowContent() {
        return mContent;
    }

    public String getCardName() {
        if (TextUtils.isEmpty(mCardName)) return "";
        return mCardName;
    }

    public String getBottomName() {
        return mBottomName;
    }

    public View.OnClickListener getCardClickListener() {
        return mClickListener;
    }

    /**
     * The link-server flag is read at click time, so setting it after this call still takes
     * effect; on that path hhaction is ignored and false is passed.
     */
    public void addClickListener(Context context, String uri, boolean hhaction) {
        mClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getISLinkServer()) {
                    OpenCardHelper.build(context).openCardResult(getMegId(), uri, false);
                } else {
                    SDKRoute.browser(context, "", uri, hhaction);
                }
            }
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.hh_card_list_third_service_layout;
    }

    @Override
    public int typeId() {
        return 1004;
    }

    @Override
    int getViewId() {
        return R.id.service_card;
    }
}
