/*
 * Turns a chat message into a card list item. CardTypeResolver switches on the message's command
 * string and picks one parse method. That method decodes the JSON content with Gson into a private
 * holder class and builds a card view model from it. parser then stamps the model with the message
 * id and delete listener, and wraps it with sender info and a formatted time. Unknown commands
 * yield null. Any exception raised while decoding or building, including a null command reaching
 * the switch, is logged and also yields null, so callers must skip null results.
 */
package com.galmenix.android.sdk.module.card;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.config.SenderDefaults;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;
import com.galmenix.android.sdk.module.card.entity.CardItem;
import com.galmenix.android.sdk.module.card.entity.CardMessageInfo;
import com.galmenix.android.sdk.module.card.entity.CardSenderInfo;
import com.galmenix.android.sdk.module.card.entity.Medication;
import com.galmenix.android.sdk.module.card.viewModel.BaseCard;
import com.galmenix.android.sdk.module.card.viewModel.BuyServiceCard;
import com.galmenix.android.sdk.module.card.viewModel.CommonListCard;
import com.galmenix.android.sdk.module.card.viewModel.DrugCard;
import com.galmenix.android.sdk.module.card.viewModel.ExpertDateCard;
import com.galmenix.android.sdk.module.card.viewModel.ExpertInfoCard;
import com.galmenix.android.sdk.module.card.viewModel.HealthReportCard;
import com.galmenix.android.sdk.module.card.viewModel.ProductRight;
import com.galmenix.android.sdk.module.card.viewModel.VipSuccessCardModel;
import com.galmenix.android.sdk.module.card.viewModel.SummaryCard;
import com.galmenix.android.sdk.module.card.viewModel.ThirdServiceCard;
import com.galmenix.android.sdk.module.card.viewModel.VideoCardModel;
import com.galmenix.android.sdk.module.video.player.HHVideoAct;
import com.orhanobut.logger.Logger;

import time.TimeFormatter;

import app.hosts.WebUrls;

import java.io.Serializable;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 卡片解析器
 */
public class CardParser {

    /**
     * Entry of parsing
     * @param context   context
     * @param messageInfo  info
     * @param listener  DelListener
     * @return CardItem
     */
    public static CardItem parser(Context context, CardMessageInfo messageInfo, BaseCard.DelListener listener) {
        try {
            // The card comes back null for any command the resolver does not list.
            BaseCard card = CardTypeResolver.createCard(context, messageInfo);
            if (card != null) {
                card.setMegId(messageInfo.id);
                card.setDelListener(listener);
                CardItem item = new CardItem(card);
                // The sender comes from the message unless the command is a promo command, in
                // which case it comes from SenderDefaults.
                item.setSenderInfo(parseSenderInfo(messageInfo));
                String time = TimeFormatter.getTimeShowString(messageInfo.createTime, false);
                item.setTime(time);
                item.setId(messageInfo.id);
                return item;
            }
        } catch (Exception e) {
            Logger.e("CardParser error:" + e.getLocalizedMessage());
        }
        // Reached both for unrecognised commands and after any exception.
        return null;
    }

    private static VipSuccessCardModel parseProductTips(CardMessageInfo messageInfo) {
        // commandProductTips
        ProductSuccess json = new Gson().fromJson(messageInfo.content, ProductSuccess.class);
        // Gson returns null for empty content, so the field reads here throw; parser catches that
        // and returns null.
        return new VipSuccessCardModel(json.content, json.expireTips, json.productRightsList);
    }

    /**
     * 解析健康评估报告卡片
     * @param info  info
     * @return HealthReportCard
     */
    private static HealthReportCard parseHealthReport(CardMessageInfo info) {
        // command_health_assessment_report
        HealthReportJson json = new Gson().fromJson(info.content, HealthReportJson.class);
        // The decoded JSON object is passed to the card as it is.
        return new HealthReportCard(json);
    }

    /**
     * command: psycholForm, psycholFeedback
     */
    private static ThirdServiceCard parsePsycholCard(Context context, CardMessageInfo messageInfo, String title, String bottom) {
        // The title and bottom button label come from the resolver, so psycholForm and
        // psycholFeedback share this one decoder.
        PsycholService feedback = new Gson().fromJson(messageInfo.content, PsycholService.class);
        ThirdServiceCard card = new ThirdServiceCard(title);
        card.setBottomName(bottom);
        String doctor;
        HHDoctorInfo info = feedback.doctor;
        // The counsellor name comes from the nested doctor object when one is present, and
        // otherwise from expertName.
        if (info != null) {
            doctor = info.name;
        } else {
            doctor = feedback.expertName;
        }
        // Each content line is a label, three spaces and a value; a missing value is concatenated
        // as the text "null".
        card.addContent("咨询人" + "   " + feedback.userName);
        card.addContent("咨询师" + "   " + doctor);
        card.addClickListener(context, feedback.url, false);
        return card;
    }

    private static SummaryCard parseSummaryCard(final Context context, final CardMessageInfo messageInfo) {
        // summaryByFam
        final SummaryJson json = new Gson().fromJson(messageInfo.content, SummaryJson.class);
        // showLinkDoctor is only used to choose the default title: with no orderId and no title,
        // the second default title is used.
        boolean showLinkDoctor = true;
        if (TextUtils.isEmpty(json.orderId)) {
            showLinkDoctor = false;
        }
        SummaryCard card = new SummaryCard();
        card.mName = json.name;
        card.mOrderId = json.orderId;
        card.mTime = TimeFormatter.formatTime(messageInfo.createTime);
        if (TextUtils.isEmpty(json.title)) {
            card.mTitle = showLinkDoctor ? "专家视频咨询总结" : "医生视频咨询总结";
        } else {
            card.mTitle = json.title;
        }
        card.mMedicId = json.medicRecordId;
        card.mPatientUUID = messageInfo.patientUuid;
        // The click handler captures the message and the decoded JSON, so the detail URL is built
        // from the patient UUID and record id each time the card is tapped.
        card.mClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String medicDetail = WebUrls.getMedicDetailUrl(messageInfo.patientUuid, json.medicRecordId);
                SDKRoute.browser(context, medicDetail);
            }
        };
        return card;
    }

    private static ThirdServiceCard parseThirdServiceForm(Context context, CardMessageInfo info, String title, boolean canForward) {
        // command: nurseDetail, nurseReport, haoForm
        ThirdServiceJson json = new Gson().fromJson(info.content, ThirdServiceJson.class);
        ThirdServiceCard card = new ThirdServiceCard(title);
        card.addContent("患者姓名" + "   " + json.name);
        card.addContent("服务提供" + "   " + json.factory);
        // canForward comes from the resolver: false for haoForm, true for nurseReport and
        // nurseDetail.
        card.addClickListener(context, json.forwardUrl, canForward);
        return card;
    }

    private static VideoCardModel parseVideoCard(Context context, CardMessageInfo info) {
        // command: videoAdv
        final VideoJson json = new Gson().fromJson(info.content, VideoJson.class);
        VideoCardModel model = new VideoCardModel(json.thumb, json.title, json.content);
        // The same content string shown on the card is handed to the player when the card is
        // tapped.
        model.mOnClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HHVideoAct.startPlay(context, json.content, true);
            }
        };
        return model;
    }

    private static SpannableString highlightTips(Context context, String tips, String highlight) {
        // Worked example: tips "abc" and highlight "xy" give "abc xy", and the blue span covers
        // indices 3 to 6, which is the space plus the highlight. INCLUSIVE_EXCLUSIVE makes text
        // inserted at the span's start take the colour too.
        String ret = tips + " " + highlight;
        SpannableString spannable = new SpannableString(ret);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.hp_sdk_blue)),
                tips.length(), ret.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * Method-reference targets that keep the drug card's system-tip lambdas short.
     */
    private static void onRealNameClick(DrugCard card, View view) {
        card.doRealName();
    }

    private static void onSampleClick(DrugCard card, View view) {
        card.sample();
    }


    private static DrugCard parseDrugCard(Context context, CardMessageInfo info) {
        DrugJson dji = new Gson().fromJson(info.content, DrugJson.class);
        List<DrugCard.DrugInfo> infoList = new ArrayList<>();
        // Becomes true if any one medication is prescription-only; a null medication list leaves
        // the card with no rows and isRx false.
        boolean isRx = false;
        if (dji.medicationList != null) {
            for (Medication item : dji.medicationList) {
                if (item.rx) {
                    isRx = true;
                }
                infoList.add(new DrugCard.DrugInfo(item.namePro(), item.getCountStr(),
                        item.getRemark(), item.rx));
            }
        }
        String orderId = dji.drugOrderId;
        // A purchase counts as done only when isSuccess is 1 and an order id exists: isSuccess 1
        // with an empty drugOrderId is treated as not bought, and because 1 is not negative it is
        // not marked failed either.
        boolean isBuySuccess = info.isSuccess == 1;
        if (TextUtils.isEmpty(orderId)) {
            isBuySuccess = false;
        }
        DrugCard card = new DrugCard(context, dji.name, infoList, isBuySuccess, orderId);
        card.tips = dji.tips;
        card.isRx = isRx;
        card.mJson = dji;
        card.messageId = info.id;
        card.isO20 = dji.isO2O();
        // A completed purchase replaces the server tips with the order button title and the
        // success message.
        if (isBuySuccess) {
            card.mCardBtnTitle = context.getString(R.string.hp_card_drug_but_btn_order);
            card.tips = context.getString(R.string.hp_drug_buy_success_tips);
        } else {
            if (TextUtils.isEmpty(dji.buttonName)) {
                card.mCardBtnTitle = context.getString(R.string.hp_card_drug_buy_btn);
            } else {
                card.mCardBtnTitle = dji.buttonName;
            }
            // A negative isSuccess marks a failure. Bottom tips appear only when systemTips is
            // non-empty. Missing real-name authentication takes priority over a missing
            // examination upload, and when both are done the tips are shown with no highlight or
            // click.
            if (info.isSuccess < 0) {
                card.isFail = true;
                if (!TextUtils.isEmpty(dji.systemTips)) {
                    card.showBottomTips = true;
                    card.systemTips = new SpannableString(dji.systemTips);
                    if (!dji.isAuth) {
                        card.systemTips = highlightTips(context, dji.systemTips,
                                context.getString(R.string.hh_drug_card_real_name_tips));
                        card.mSystemClick = view -> onRealNameClick(card, view);
                    } else if (!dji.isUploadExamination) {
                        card.systemTips = highlightTips(context, dji.systemTips,
                                context.getString(R.string.hh_card_drug_rx_sample));
                        card.mSystemClick = view -> onSampleClick(card, view);
                    }
                }
            }
        }
        card.mPatientUUID = info.patientUuid;
        // Receives the raw isSuccess value, not the derived purchase flag.
        card.initContentClick(context, dji, info.isSuccess);
        return card;
    }

    private static BuyServiceCard parseBuyService(Context context, CardMessageInfo info) {
        BuyService item = new Gson().fromJson(info.content, BuyService.class);
        return new BuyServiceCard(context, item.title, item.price);
    }

    private static ExpertDateCard parseExpertDate(Context context, CardMessageInfo info) {
        ExpertDateJson json = new Gson().fromJson(info.content, ExpertDateJson.class);
        // A null doctor in the JSON throws here, which parser logs before returning null.
        String time = context.getString(R.string.hh_card_expert_date_time, TimeFormatter.formatTime(json.time));
        String name = context.getString(R.string.hh_card_expert_date_name, json.doctor.name);
        return new ExpertDateCard(time, name, json.orderId);
    }

    private static ExpertInfoCard parseRecommendExpert(Context context, CardMessageInfo info) {
        RecommendExpert json = new Gson().fromJson(info.content, RecommendExpert.class);
        return new ExpertInfoCard(context, json.doctor);
    }

    private static CommonListCard parseNewService(Context context, CardMessageInfo info) {
        // command: hao, fastchannel, haoAccompany, hospitalizationAccompany, coopOrderCommon, nurse_home
        NewServiceJson json = new Gson().fromJson(info.content, NewServiceJson.class);
        String title = json.title;
        if (TextUtils.isEmpty(title)) {
            // Default title used when the server sends none.
            title = "挂号绿通";
        }
        CommonListCard card = new CommonListCard(context, title);
        card.addAllContent(json.contentList);
        card.patientUserToken = json.realPatientUserToken;
        card.addClickListener(json.getRequestUrl(), false);
        // Only an isSuccess of exactly 0 enables booking. The enabled and disabled states each
        // take their button label from the JSON, or fall back to a built-in label.
        card.isEnable = info.isSuccess == 0;
        card.setIsLinkServer(json.isLinkServer);
        if (card.isEnable) {
            String btnName = "立即预约";
            if (!TextUtils.isEmpty(json.buttonBeforeName)) {
                btnName = json.buttonBeforeName;
            }
            card.setBottomName(btnName);
        } else {
            String btnName = "已预约";
            if (!TextUtils.isEmpty(json.buttonAfterName)) {
                btnName = json.buttonAfterName;
            }
            card.setBottomName(btnName);
        }
        return card;
    }

    private static ThirdServiceCard parseThirdService(Context context, CardMessageInfo info) {
        // command: hao_detail, fastchannel_detail, haoAccompanyDetail, accompanyDetail and other detail commands
        ThirdServiceJson json = new Gson().fromJson(info.content, ThirdServiceJson.class);
        ThirdServiceCard card = new ThirdServiceCard(json.title);
        card.setMegId(info.id);
        card.setIsLinkServer(json.isLinkServer);
        // When no text list is sent, the card falls back to two lines built from the name and the
        // creation time.
        if (json.textList == null || json.textList.isEmpty()) {
            card.addContent("预约人" + "   " + json.name);
            card.addContent("提交时间" + "   " + json.createTime);
        } else {
            card.addAllContent(json.textList);
        }
        card.addClickListener(context, json.forwardUrl, false);
        return card;
    }

    private static CardSenderInfo parseSenderInfo(CardMessageInfo info) {
        // Promo commands always show the built-in sender name and icon instead of the message's
        // talker.
        if (!CardFilter.isPromoCommand(info.command)) {
            return new CardSenderInfo(info.talkName, info.talkUserPic);
        } else {
            return new CardSenderInfo(SenderDefaults.NAME, SenderDefaults.ICON);
        }
    }

    private static class NewServiceJson implements Serializable {
        String title;
        List<String> contentList;
        String forwardUrl;
        String buttonBeforeName;
        String buttonAfterName;
        String realPatientUserToken;
        /**
         * Gson keeps this default when the key is absent, because the class has an implicit
         * no-argument constructor.
         */
        boolean isLinkServer = false;

        /**
         * Appends its parameters with '&', so forwardUrl must already carry a query string.
         * Example: "u?a=1", token "t" and title "A B" give
         * "u?a=1&realPatientUserToken=t&title=A+B". A null title is first replaced by an empty
         * string, which also changes the field. If encoding throws, the title parameter is left
         * off.
         */
        String getRequestUrl() {
            try {
                if (TextUtils.isEmpty(title)) {
                    title = "";
                }
                return forwardUrl + "&realPatientUserToken=" + realPatientUserToken + "&title=" + URLEncoder.encode(title, "UTF-8");
            } catch (Exception e) {
                Logger.e("getRequestUrl error:" + e.getMessage());
                return forwardUrl + "&realPatientUserToken=" + realPatientUserToken;
            }
        }
    }


    private static class RecommendExpert implements Serializable {
        String orderId;
        HHDoctorInfo doctor;
    }

    private static class ProductSuccess implements Serializable {
        List<String> content;
        String expireTips;
        List<ProductRight> productRightsList;
    }

    private static class ThirdServiceJson implements Serializable {
        String title;
        String name;
        String factory;
        String forwardUrl;
        String createTime;
        List<String> textList;
        boolean isLinkServer = false;
    }

    private static class ExpertDateJson implements Serializable {
        HHDoctorInfo doctor;
        long medicRecordId;
        String orderId;
        float price;
        long time;
    }

    private static class PsycholService implements Serializable {
        HHDoctorInfo doctor;
        String expertName;
        String title;
        String userName;
        String url;
    }

    private static class SummaryJson implements Serializable {
        long medicRecordId;
        String name;
        String orderId;
        String title;
    }

    /**
     * 药品卡片数据
     */
    public static class DrugJson implements Serializable {
        /**
         * Public because the card keeps this object and passes it to initContentClick.
         */
        public String medicRecordId;
        public int drugCount;
        public boolean isHaveRx;
        public String cartUrl;
        public String drugOrderId;
        public boolean isTempUser;
        public boolean isUploadExamination;
        public List<Medication> medicationList;
        public String source;
        String name;
        String tips;
        /**
         * Defaults to true, so a message without the key never triggers the real-name prompt.
         */
        public boolean isAuth = true;
        String systemTips;
        String buttonName;
        public int drugSourceType = -1;  // 1 : O2O

        public boolean isO2O() {
            return drugSourceType == 1;
        }
    }

    private static class VideoJson implements Serializable {
        String thumb;
        String title;
        String content;
    }

    private static class BuyService implements Serializable {
        String title;
        String price;
    }

    /**
     * 区分卡片类型
     */
    public static class CardTypeResolver {
        /**
         * Several commands share one parse method, with titles and flags passed in. A command not
         * listed here returns null, and a null command throws, which parser catches.
         */
        static BaseCard createCard(Context context, CardMessageInfo info) {
            String command = info.command;
            switch (command) {
                case "command_health_assessment_report":
                    return CardParser.parseHealthReport(info);
                case "buyDrugInformation":
                    return CardParser.parseDrugCard(context, info);
                case "buyService":
                    return CardParser.parseBuyService(context, info);
                case "appointmentExpertSuccess":
                    return CardParser.parseExpertDate(context, info);
                case "command_recomment_doctor":
                    return CardParser.parseRecommendExpert(context, info);
                case "haoAccompany":
                case "fastchannel":
                case "hospitalizationAccompany":
                case "hao":
                case "coopOrderCommon":
                case "nurse_home":
                    return CardParser.parseNewService(context, info);
                case "haoForm":
                    // Each form command supplies its own card title and forward flag to the shared
                    // form parser.
                    return CardParser.parseThirdServiceForm(context, info, "挂号", false);
                case "nurseReport":
                    return CardParser.parseThirdServiceForm(context, info, "护理报告", true);
                case "nurseDetail":
                    return CardParser.parseThirdServiceForm(context, info, "护理详情", true);
                case "commandProductTips":
                    return CardParser.parseProductTips(info);
                case "psycholFeedback":
                    // The last argument is the bottom button label: one for the feedback card, one
                    // for the application card.
                    return CardParser.parsePsycholCard(context, info, "心理咨询评价", "评价");
                case "psycholForm":
                    return CardParser.parsePsycholCard(context, info, "心理咨询申请", "立即申请");
                case "haoAccompanyDetail":
                case "accompanyDetail":
                case "fastchannel_detail":
                case "hao_detail":
                case "hospitalizationAccompanyDetail":
                case "examineDetail":
                case "nurse_home_detail":
                case "coopOrderCommonDetail":
                case "operationDetail":
                    return CardParser.parseThirdService(context, info);
                case "videoAdv":
                    return CardParser.parseVideoCard(context, info);
                case "summaryByFam":
                    return CardParser.parseSummaryCard(context, info);
                default:
                    return null;
            }
        }
    }

    /**
     * Public because HealthReportCard, in another package, takes this object in its constructor.
     */
    public static class HealthReportJson implements Serializable {
        public String title;
        public String patientName;
        public String url;
        public String createTime;
    }


}
