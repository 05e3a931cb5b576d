/*
 * Shows a VIP-activation card in one of two layouts, chosen by haveRights(). One is a three-column
 * grid of right icons with the new bottom bar; the other is a list of text rows with an expiry
 * date and the old bottom bar. Tapping the card parent or any grid item opens the VIP permission
 * page in the SDK browser, with the user token appended as a query parameter.
 */
package com.galmenix.android.sdk.module.card.widget;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.card.viewModel.VipSuccessCardModel;
import com.galmenix.android.sdk.uikit.adapter.BaseAdapter;
import com.galmenix.android.sdk.uikit.adapter.BaseViewHolder;

import java.util.List;

import app.hosts.WebUrls;
import com.galmenix.android.sdk.base.net.UserSession;

public class CardVipSuccessView extends BaseCardView {
    private LinearLayout mContent;
    private RecyclerView mRightView;
    /**
     * Child views are cached here once by initViews. Each bind path sets the visibility of all
     * four content and bottom views, so a reused view never shows both layouts.
     */
    private View mNewContent;
    private View mCardParentView;
    private View mOldBottomView;
    private View mNewBottomView;

    public CardVipSuccessView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.hh_card_vip_success_layout, this);
        mCardParentView = findViewById(R.id.hh_vip_card_parent);
        mContent = findViewById(R.id.content);
        mNewContent = findViewById(R.id.hh_vip_card_new_layout);

        mOldBottomView = findViewById(R.id.hh_bottom_old_layout);
        mNewBottomView = findViewById(R.id.hh_bottom_new_layout);

        // The layout manager and decoration are added only once, here, because addItemDecoration
        // on every bind would stack extra spacing. The grid is skipped if the layout has no
        // recycler.
        mRightView = findViewById(R.id.hh_recycler);
        if (mRightView != null) {
            setupRightList();
        }
        // The title is fixed text, not model data.
        final TitleView title = findViewById(R.id.card_title);
        if (title != null) {
            title.setTitle("会员开通成功");
        }

        mCardParentView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openVipPage();
            }
        });
    }


    private void setupRightList() {
        // Three items per row; for example, five rights give one row of three and one row of two.
        mRightView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRightView.addItemDecoration(new RightItemDecoration(getContext()));
    }

    /**
     * A missing token becomes an empty string, so the URL ends in UserToken= rather than the text
     * null.
     */
    private void openVipPage() {
        String token = UserSession.getUserToken(getContext());
        if (TextUtils.isEmpty(token)) {
            token = "";
        }
        String url = WebUrls.getVipPermissionUrl() + "?UserToken=" + token;
        SDKRoute.browser(getContext(), url);
    }

    @Override
    public void bind(Object viewModel) {
        if (viewModel instanceof VipSuccessCardModel) {
            VipSuccessCardModel model = (VipSuccessCardModel) viewModel;
            // Rights take priority: when any are present, content lines and the expiry date are
            // not shown.
            if (model.haveRights()) {
                bindRights(model);
            } else {
                bindContent(model);
            }
        }
    }

    private void bindRights(VipSuccessCardModel model) {
        mNewContent.setVisibility(VISIBLE);
        mContent.setVisibility(GONE);
        mNewBottomView.setVisibility(VISIBLE);
        mOldBottomView.setVisibility(GONE);

        // A new adapter is built on each bind from the model's cached list. Every item click opens
        // the same page, whatever its position.
        BaseAdapter<VipSuccessCardModel.VipRightItem> adapter = new VipRightAdapter(getContext(), model.getBindList());
        adapter.addOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseAdapter adapter, View view, int position) {
                openVipPage();
            }
        });
        mRightView.setAdapter(adapter);
    }

    private void bindContent(VipSuccessCardModel model) {
        mNewContent.setVisibility(GONE);
        mContent.setVisibility(VISIBLE);
        mNewBottomView.setVisibility(GONE);
        mOldBottomView.setVisibility(VISIBLE);

        // Old rows are cleared first so a rebind does not append to them; a null list leaves no
        // rows.
        mContent.removeAllViews();
        List<String> list = model.getShowContent();
        if (list != null) {
            for (String item : list) {
                mContent.addView(createContentItem(item));
            }
        }
        TextView expDate = findViewById(R.id.hh_vip_exp);
        expDate.setText(model.getVipExp());
    }

    @Override
    public View getLongClickView() {
        return findViewById(R.id.hh_vip_card_parent);
    }

    private View createContentItem(String item) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.hh_card_vip_success_item_layout, null);
        TextView text = view.findViewById(R.id.hp_vip_item);
        text.setText(item.trim());
        return view;
    }

    /**
     * Grid adapter that registers its layout for type 0, the type every VipRightItem reports.
     */
    private static class VipRightAdapter extends BaseAdapter<VipSuccessCardModel.VipRightItem> {
        private Context mContext;

        public VipRightAdapter(Context context, List<VipSuccessCardModel.VipRightItem> data) {
            super(data);
            mContext = context;
        }

        @Override
        protected void registerItemTypes() {
            addItemType(0, R.layout.hh_sdk_product_right_item_layout);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, VipSuccessCardModel.VipRightItem item) {
            helper.setText(R.id.hh_title, item.title);

            ImageView icon = helper.getView(R.id.hh_icon);

            // Clearing the request when there is no icon stops a reused holder from showing, or
            // later receiving, the previous item's image.
            if (item.icon != null) {
                Glide.with(mContext)
                        .load(item.icon)
                        .apply(new RequestOptions())
                        .into(icon);
            } else {
                Glide.with(mContext).clear(icon);
                icon.setImageDrawable(null);
            }
            // Both branches set the filter and title color because holders are reused; otherwise a
            // holder would keep an earlier expired item's grey look.
            if (!item.checkExpire) {
                icon.setColorFilter(null);
                helper.setTextColor(R.id.hh_title, R.color.hh_product_card_item_title);
            } else {
                // Grey out the icon of an expired right
                ColorMatrix matrix = new ColorMatrix();
                matrix.setSaturation(0);
                icon.setColorFilter(new ColorMatrixColorFilter(matrix));

                helper.setTextColor(R.id.hh_title, R.color.hp_black_99);
            }
        }
    }

    /**
     * Adds the hp_card_product_right_space dimension above every grid item, including the first
     * row. The other sides stay zero from the super call.
     */
    private static class RightItemDecoration extends RecyclerView.ItemDecoration {
        private Context mContext;

        RightItemDecoration(Context context) {
            mContext = context;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.top = mContext.getResources().getDimensionPixelSize(R.dimen.hp_card_product_right_space);
        }
    }
}
