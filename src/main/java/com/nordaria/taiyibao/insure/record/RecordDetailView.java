/*
 * Builds the read-only detail screen of a claim record from either an offline claim bean or a
 * rapid claim bean, adding one key/value row per non-empty field under titled groups, and offers
 * static helpers for an image pager and a whole-pay breakdown. Each fill path goes through
 * inflateContent and addItem, and hides a group when none of its rows were added. The offline path
 * keeps references to the applied-amount label, the basic group and the payout row, so that
 * updateSpecialSlip, called afterwards, can relabel or hide them. The whole-pay breakdown is
 * fetched on an IO thread and drawn on the main thread.
 */
package com.nordaria.taiyibao.insure.record;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.comm.Constants;
import com.nordaria.taiyibao.model.RecordListInfo;
import com.nordaria.taiyibao.model.ResponseData;
import com.nordaria.taiyibao.model.TPACompensationCasesInfo;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.util.ViewUtil;
import com.nordaria.utils.IDCardUtil;
import com.nordaria.utils.ListUtil;
import com.nordaria.utils.StringUtil;
import com.nordaria.view.PhotoViewPager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class RecordDetailView {
    /**
     * Activity used to inflate rows; every instance fill method passes it on as the context.
     */
    private final Activity context;
    /**
     * Container that receives the basic and payee groups; the rapid path clears it first, while
     * the offline path appends to it.
     */
    private final ViewGroup contentParent;
    /**
     * Basic info group from the last offline fill; updateSpecialSlip only relabels while this
     * group is visible.
     */
    private ViewGroup basicContainer;
    /**
     * Key label of the offline applied-amount row, kept so updateSpecialSlip can rename it; it
     * stays null when that amount was empty.
     */
    private TextView applyMoneyNameTv;
    /**
     * Offline payout row, or null when the payout value was empty or only the rapid path has run.
     */
    private ViewGroup compensatePayGroup;

    public RecordDetailView(Activity context, ViewGroup contentParent) {
        this.context = context;
        this.contentParent = contentParent;
    }

    /**
     * Package-level entry point to initWholePayView, used by the network callback in
     * requestWholePay.
     */
    static void fillWholePayView(Context context, ViewGroup resultView, ViewGroup wholeParent, WholePayBean bean) {
        initWholePayView(context, resultView, wholeParent, bean);
    }

    /**
     * Inflates one key/value row into parent and returns it; when StringUtil.isNull accepts the
     * value it adds nothing and returns null, which is how every empty field is dropped from the
     * screen.
     */
    private static ViewGroup addItem(Context context, ViewGroup parent, String key, String value) {
        if (StringUtil.isNull(value)) {
            return null;
        }
        // Inflated with attachToRoot false so the row gets the parent's layout params but is
        // attached only by the explicit addView below.
        View view = LayoutInflater.from(context).inflate(
                R.layout.layout_record_straight_item, parent, false);
        TextView keyTv = view.findViewById(R.id.record_key_tv);
        TextView valueTv = view.findViewById(R.id.record_content_tv);
        keyTv.setText(key);
        valueTv.setText(value);
        parent.addView(view);
        return (ViewGroup) view;
    }

    /**
     * 基本信息
     */
    private ViewGroup fillBasicInfo(Context context, ViewGroup parent, RecordListInfo.ClaimListBean bean) {
        ViewGroup group = inflateContent(context, parent, "基本信息");
        addItem(context, group, "赔案号", bean.getPclaimCode());
        addItem(context, group, "就诊人", bean.getClaimPersonName());
        addItem(context, group, "就诊人证件号", IDCardUtil.formatIdCard(bean.personCertId));
        // The row is remembered for updateSpecialSlip; getMoney turns an empty amount into an
        // empty string so no row is added, while a value of "120" becomes "120元" and is shown.
        View appleMoneyView = addItem(context, group, "申请金额", getMoney(bean.getApplyMoney()));
        if (appleMoneyView != null) {
            applyMoneyNameTv = appleMoneyView.findViewById(R.id.record_key_tv);
        }
        addItem(context, group, "申请时间", bean.claimSignDate);
        // Rows are appended inside the inflated group, so its child count rises by one per shown
        // field; the group is hidden unless the count is above one.
        group.setVisibility(group.getChildCount() > 1 ? View.VISIBLE : View.GONE);
        return group;
    }

    /**
     * 领款人信息
     */
    private static ViewGroup fillPayeeInfo(Context context, ViewGroup parent, RecordListInfo.ClaimListBean bean) {
        ViewGroup group = inflateContent(context, parent, "领款人信息");
        addItem(context, group, "户名", bean.payeeName);
        addItem(context, group, "开户人证件号", IDCardUtil.formatIdCard(bean.payeeCertId));
        addItem(context, group, "银行卡号", bean.payeeAccount);
        addItem(context, group, "所属银行", bean.claimBankName);
        group.setVisibility(group.getChildCount() > 1 ? View.VISIBLE : View.GONE);
        return group;
    }

    /**
     * Adds result rows directly into parent rather than into a titled group, and records the
     * parent's starting child count so visibility reflects only the rows this call added.
     */
    private ViewGroup fillResultInfo(Context context, ViewGroup parent, RecordListInfo.ClaimListBean bean) {
        int count = parent.getChildCount();
        addItem(context, parent, Constants.slipTypeFilterString("理赔结论"), bean.pclaimConclusion);
        // Kept in a field so updateSpecialSlip can hide or show the payout row later.
        compensatePayGroup = addItem(context, parent, Constants.slipTypeFilterString("赔付金额"), getMoney(bean.getCompensatePay()));
        addItem(context, parent, "结案时间", bean.claimEndDate);
        addItem(context, parent, Constants.slipTypeFilterString("未赔付原因"), bean.replaceNoCompensateReason());
        // Example: parent starts with 2 children and all four values are empty, so the count stays
        // 2 and the container is hidden; one non-empty conclusion makes it 3 and visible.
        parent.setVisibility(parent.getChildCount() != count ? View.VISIBLE : View.GONE);
        return parent;
    }

    /**
     * Renders a non-null amount through the record_price_format string resource; null yields an
     * empty string, so addItem skips the row.
     */
    private static String formatPrice(Context context,BigDecimal price) {
        if (price == null) {
            return "";
        }
        return context.getResources().getString(R.string.record_price_format, price);
    }

    /**
     * Appends the unit to any non-null value through its string form, so a value printing as 35.50
     * becomes "35.50元"; null gives an empty string and the row is skipped.
     */
    private String getAmt(Object amt) {
        if (amt == null) {
            return "";
        }
        return amt + "元";
    }

    private String getMoney(String money) {
        if (StringUtil.isNull(money)) {
            return "";
        }
        return money + "元";
    }

    /**
     * Inflates a titled group, attaches it to parent and returns it as the container for that
     * group's rows; the inflated root is cast to ViewGroup.
     */
    private static ViewGroup inflateContent(Context context, ViewGroup parent, String title) {
        View titleView = LayoutInflater.from(context).inflate(
                R.layout.layout_record_straight_group, parent, false);
        ((TextView) titleView.findViewById(R.id.group_title_tv)).setText(title);
        parent.addView(titleView);
        return (ViewGroup) titleView;
    }

    /**
     * Replaces rootView's content with a swipeable pager of the given image URLs plus a page
     * counter; it returns without changes for a null or destroyed activity, a null root or an
     * empty list.
     */
    public static void initImagePage(final Activity context, final ViewGroup rootView, List<String> imageUrls) {
        if (context == null || ViewUtil.checkIfDestroyed(context)) {
            return;
        }
        if (rootView == null) {
            return;
        }
        if (ListUtil.isEmpty(imageUrls)) {
            return;
        }
        rootView.removeAllViews();
        // With attachToRoot true, inflate returns rootView itself, so the lookups below search the
        // whole root.
        View content = LayoutInflater.from(context).inflate(R.layout.layout_slip_image_show, rootView, true);
        PhotoViewPager viewPager = content.findViewById(R.id.viewPager);
        TextView tvNowPage = content.findViewById(R.id.tv_now_page);
        final List<String> images = imageUrls;
        final List<PhotoView> photoViews = new ArrayList<>();
        // One PhotoView is created per URL up front and Glide starts loading into each
        // immediately; the adapter later reuses these same views by position instead of creating
        // new ones.
        for (String image1 : images) {
            PhotoView photoView = new PhotoView(context);
            Glide.with(context)
                    .setDefaultRequestOptions(new RequestOptions().fitCenter())
                    .load(image1).into(photoView);//图片资源
            photoViews.add(photoView);
        }
        // The counter starts on the first page, so four images show "1/4".
        tvNowPage.setText(String.format("1/%d", images.size()));
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Detaches the prebuilt view for this position; it stays in photoViews so
                // instantiateItem can add it again later.
                container.removeView(photoViews.get(position));
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PhotoView photoView = photoViews.get(position);
                photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Tapping any image hides the whole rootView, not just the pager.
                photoView.setOnViewTapListener((view, x, y) -> rootView.setVisibility(View.GONE));
                container.addView(photoView);
                return photoView;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int position) {
                // Updates the counter on the main thread with the 1-based page, so position 2 of 3
                // images shows "3/3".
                Observable.just(position).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        integer -> tvNowPage.setText(String.format("%s/%d", integer + 1, images.size())));
            }
        });
    }

    /**
     * Collects each detail's image URL in order and delegates to initImagePage, which also
     * performs the destroyed-activity check.
     */
    public static void initRapidImagePage(final Activity context, final ViewGroup rootView,
                                          List<TPACompensationCasesInfo.TPAPclaimDetail> pclaimDetails) {
        if (context == null) {
            return;
        }
        if (rootView == null) {
            return;
        }
        if (ListUtil.isEmpty(pclaimDetails)) {
            return;
        }
        List<String> imageUrls = new ArrayList<>();
        for (TPACompensationCasesInfo.TPAPclaimDetail pclaimDetail : pclaimDetails) {
            imageUrls.add(pclaimDetail.getDetailImgOssUrl());
        }
        initImagePage(context, rootView, imageUrls);
    }

    /**
     * Clears wholeParent and adds up to eleven amount rows; null amounts are skipped by
     * formatPrice and addItem.
     */
    private static void initWholePayView(Context context, ViewGroup resultView, ViewGroup wholeParent, WholePayBean bean) {
        if (context == null || wholeParent == null) {
            return;
        }
        if (bean == null) {
            return;
        }
        wholeParent.removeAllViews();
        addItem(context, wholeParent, "统筹内普享赔付金额", formatPrice(context, bean.overallplanninguniversalAmount));
        addItem(context, wholeParent, "统筹内特享赔付金额", formatPrice(context, bean.overallplanningspecialAmount));
        addItem(context, wholeParent, "统筹内溢享赔付金额", formatPrice(context, bean.overallplanningenjoyAmount));
        addItem(context, wholeParent, "统筹外特享赔付金额", formatPrice(context, bean.outsideoverallplanningspecialAmount));
        addItem(context, wholeParent, "统筹外溢享赔付金额", formatPrice(context, bean.outsideoverallplanningenjoyAmount));
        addItem(context, wholeParent, "统筹内补助金额", formatPrice(context, bean.overallplanningsubsidyAmount));
        addItem(context, wholeParent, "统筹外补助金额", formatPrice(context, bean.outsideoverallplanningsubsidyAmount));
        addItem(context, wholeParent, "统筹内自付金额", formatPrice(context, bean.overallplanningmyselfAmount));
        addItem(context, wholeParent, "统筹外自付金额", formatPrice(context, bean.outsideoverallplanningmyselfAmount));
        addItem(context, wholeParent, "个人负担金额", formatPrice(context, bean.myselfAmount));
        addItem(context, wholeParent, "赔付总金额", formatPrice(context, bean.compensationdAmount));
        // If at least one amount row exists, a hidden resultView is made visible; it is never
        // hidden here when all amounts are null.
        if (wholeParent.getChildCount() > 0 && resultView != null) {
            if (resultView.getVisibility() == View.GONE) {
                resultView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Fetches the whole-pay breakdown for claimCode on an IO thread and fills wholeParent on the
     * main thread; no request is made for a null context or container or an empty code.
     */
    public static void requestWholePay(Context context, ViewGroup resultView, ViewGroup wholeParent, String claimCode) {
        if (context == null || wholeParent == null) {
            return;
        }
        if (StringUtil.isNull(claimCode)) {
            return;
        }
        RequestHelper.getRxRequest().tpaRecordDetailWholePay(claimCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PKSubscriber<ResponseData<WholePayBean>>(context) {
                    @Override
                    public void onNext(ResponseData<WholePayBean> data) {
                        // The superclass handler runs first; a null response stops here, while a
                        // null payload is ignored later by initWholePayView.
                        super.onNext(data);
                        if (data == null) {
                            return;
                        }
                        fillWholePayView(context, resultView, wholeParent, data.getData());
                    }
                });
    }

    /**
     * Fills result rows into statusContainer only once the parsed status reaches 4, then appends
     * the basic and payee groups to contentParent; this sets the fields updateSpecialSlip relies
     * on, so it must run before that method.
     */
    public void fillOfflineContentView(RecordListInfo.ClaimListBean bean, ViewGroup statusContainer) {
        if (bean.parseNeedStatusValue() >= 4) {
            fillResultInfo(context, statusContainer, bean);
        }
        this.basicContainer = fillBasicInfo(context, contentParent, bean);
        fillPayeeInfo(context, contentParent, bean);
    }

    public void fillRapidContentView(TPACompensationCasesInfo.TPAPclaim rapid, boolean isTicket,
                                     ViewGroup statusContainer) {
        // For an integer status this is the same threshold as the offline path, so result rows
        // appear from status 4 upward.
        if (rapid.getPclaimStatus() > 3) {
            fillResultInfo(context, statusContainer, rapid, isTicket);
        }
        // Unlike the offline path, existing groups are removed before refilling, so repeated calls
        // don't stack basic and payee groups.
        contentParent.removeAllViews();
        fillBasicInfo(context, contentParent, rapid, isTicket);
        fillPayeeInfo(context, contentParent, rapid);
    }

    /**
     * With add true, hides the payout row and, when the basic group is visible, renames the
     * applied-amount label; with add false it only shows the payout row again and leaves the label
     * as it is. Each step is skipped while its view reference is null.
     */
    public void updateSpecialSlip(boolean add){
        if (compensatePayGroup != null) {
            compensatePayGroup.setVisibility(add ? View.GONE : View.VISIBLE);
        }
        if (add) {
            if (basicContainer != null && basicContainer.getVisibility() == View.VISIBLE) {
                if (applyMoneyNameTv != null) {
                    applyMoneyNameTv.setText("发票金额");
                }
            }
        }
    }

    /**
     * 领款人信息
     */
    private static ViewGroup fillPayeeInfo(Context context, ViewGroup parent, TPACompensationCasesInfo.TPAPclaim bean) {
        ViewGroup group = inflateContent(context, parent, "领款人信息");
        addItem(context, group, "户名", bean.payeeName);
        addItem(context, group, "开户人证件号", IDCardUtil.formatIdCard(bean.payeeCertid));
        addItem(context, group, "银行卡号", bean.payeeBankAccount);
        addItem(context, group, "所属银行", bean.payeeBank);
        group.setVisibility(group.getChildCount() > 1 ? View.VISIBLE : View.GONE);
        return group;
    }

    /**
     * 基本信息
     */
    private ViewGroup fillBasicInfo(Context context, ViewGroup parent, TPACompensationCasesInfo.TPAPclaim bean,
                                    boolean isTicket) {
        ViewGroup group = inflateContent(context, parent, "基本信息");
        addItem(context, group, "报案号", bean.getPclaimCode());
        addItem(context, group, "赔案号", bean.pclaimTpaClaimCode);
        addItem(context, group, "就诊人", bean.recognizeeName);
        addItem(context, group, "就诊人证件号", IDCardUtil.formatIdCard(bean.recognizeeCertid));
        // For ticket claims the amount row carries the invoice label from the start, matching what
        // updateSpecialSlip does on the offline path.
        addItem(context, group,isTicket?"发票金额":"申请金额", getAmt(bean.getPclaimTotalamt()));
        addItem(context, group, "申请时间", bean.getPclaimCreatetime());
        group.setVisibility(group.getChildCount() > 1 ? View.VISIBLE : View.GONE);
        return group;
    }

    /**
     * Unlike the offline version, this neither stores the payout row nor changes parent's
     * visibility, and ticket claims get no payout row at all.
     */
    private ViewGroup fillResultInfo(Context context, ViewGroup parent, TPACompensationCasesInfo.TPAPclaim bean, boolean isTicket) {
        addItem(context, parent, Constants.slipTypeFilterString("理赔结论"), bean.pclaimConclusion);
        if (!isTicket) {
            addItem(context, parent, Constants.slipTypeFilterString("赔付金额"), getAmt(bean.getPclaimApprovedamt()));
        }
        addItem(context, parent, "结案时间", bean.pclaimEndtime);
        addItem(context, parent, Constants.slipTypeFilterString("未赔付原因"), bean.replacePClaimMemo());
        return parent;
    }

}
