/*
 * Decides which server card messages may be shown by checking each card's command string against a
 * list of supported commands. The list is rebuilt on every isCard call from
 * SdkConfig.mMessageOptions. Three commands (summaryByFam, buyDrugInformation, buyService) depend
 * on those options, while the rest are always accepted. filterCards applies isFilter to each card
 * and collects the matches in a new list.
 */
package com.galmenix.android.sdk.module.card;

import android.text.TextUtils;

import com.galmenix.android.sdk.config.SdkConfig;
import com.galmenix.android.sdk.config.MessageOptions;
import com.galmenix.android.sdk.module.card.entity.CardMessageInfo;

import java.util.ArrayList;
import java.util.List;

public final class CardFilter {

    /**
     * 过滤可以展示的卡片
     * @param list 服务器卡片
     * @return 过滤后的展示的list;原list中的数据不被改变
     */
    static List<CardMessageInfo> filterCards(List<CardMessageInfo> list) {
        // The result list is created before the empty check, so callers always get a non-null
        // list, and the input list is never modified.
        List<CardMessageInfo> dupList = new ArrayList<>();
        if (null == list || list.isEmpty()) return dupList;
        for (CardMessageInfo card : list) {
            // isFilter is true only for a non-null card with a supported command, so null entries
            // are dropped and kept cards keep their input order.
            if (CardFilter.isFilter(card)) {
                dupList.add(card);
            }
        }
        return dupList;
    }

    /**
     * 获取支持展示的卡片命令；summaryByFam、buyDrugInformation、buyService 是否支持由消息配置决定
     */
    private static List<String> getSupportedCommands() {
        List<String> list = new ArrayList<>();
        MessageOptions options = SdkConfig.mMessageOptions;
        // With no options set, summary and drug cards are shown and buyService is left out. For
        // example, isFilterSummary true, isFilterMedicinal false and enableBuyService true give
        // buyDrugInformation and buyService but not summaryByFam.
        if (null == options) {
            list.add("summaryByFam");
            list.add("buyDrugInformation");
        } else {
            if (!options.isFilterSummary) {
                list.add("summaryByFam");
            }

            if (!options.isFilterMedicinal) {
                list.add("buyDrugInformation");
            }

            if (options.enableBuyService) {
                list.add("buyService");
            }
        }
        // Every command from here on is added whatever the options say.
        list.add("videoAdv");
        list.add("commandProductTips");
        list.add("nurseReport");
        list.add("nurseDetail");
        list.add("haoForm");
        list.add("appointmentExpertSuccess");
        list.add("command_recomment_doctor");
        list.add("psycholForm");
        list.add("psycholFeedback");
        list.add("hao");
        list.add("hao_detail");
        list.add("nurse_home");
        list.add("nurse_home_detail");
        list.add("fastchannel");
        list.add("fastchannel_detail");
        list.add("examineDetail");
        list.add("operationDetail");
        list.add("accompanyDetail");
        list.add("haoAccompanyDetail");
        list.add("hospitalizationAccompanyDetail");
        list.add("haoAccompany");
        list.add("hospitalizationAccompany");
        list.add("coopOrderCommonDetail");
        list.add("coopOrderCommon");
        list.add("command_health_assessment_report");
        return list;
    }

    static boolean isPromoCommand(String command) {
        // A null command returns false, since every constant compared here is non-null.
        return TextUtils.equals("videoAdv", command)
                || TextUtils.equals("commandProductTips", command)
                || TextUtils.equals("buyService", command);
    }
    /**
     * 判断相应的命令消息是卡片，不是卡片返回false
     */
    public static boolean isCard(String command) {
        // This is a linear search over a list rebuilt on each call, so a change to
        // SdkConfig.mMessageOptions applies on the very next check.
        return (command != null) && (getSupportedCommands().contains(command));
    }

    /**
     * 判断相应的卡片消息是否是要展示的卡片,否则返回false
     */
    public static boolean isFilter(CardMessageInfo info) {
        if (info != null) {
            return isCard(info.command);
        }
        return false;
    }
}
